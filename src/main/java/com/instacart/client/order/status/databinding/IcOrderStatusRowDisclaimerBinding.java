/*
 * Binds a layout whose root is itself the disclaimer text view. bind only casts the root, and
 * inflate adds the usual optional attachment before calling it.
 */
package com.instacart.client.order.status.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcOrderStatusRowDisclaimerBinding implements ViewBinding {
  @NonNull
  public final ICNonActionTextView rootView;

  /**
   * text is the same view as rootView and is not stored separately.
   */
  public IcOrderStatusRowDisclaimerBinding(@NonNull ICNonActionTextView rootView,
      @NonNull ICNonActionTextView text) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcOrderStatusRowDisclaimerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached, and parent is used directly only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ic__order_status_row_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcOrderStatusRowDisclaimerBinding bind(@NonNull View rootView) {
    // The layout's root is the text view itself.
    ICNonActionTextView text = (ICNonActionTextView) rootView;
    return new IcOrderStatusRowDisclaimerBinding(text, text);
  }

}
