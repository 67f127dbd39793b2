/*
 * Binds a layout whose root is itself an order progress view. inflate builds the view and
 * optionally attaches it. bind only casts the root, with no child lookups, so its only failure is
 * a ClassCastException for a root of another type.
 */
package com.instacart.client.order.status.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.client.starmarket.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.orderstatus.progress.ICOrderProgressView;

public final class IcOrderStatusRowProgressBinding implements ViewBinding {
  @NonNull
  public final ICOrderProgressView rootView;

  /**
   * Both parameters receive the same view, and only rootView is stored.
   */
  public IcOrderStatusRowProgressBinding(@NonNull ICOrderProgressView rootView,
      @NonNull ICOrderProgressView root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcOrderStatusRowProgressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.ic__order_status_row_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcOrderStatusRowProgressBinding bind(@NonNull View rootView) {
    return new IcOrderStatusRowProgressBinding((ICOrderProgressView) rootView, (ICOrderProgressView) rootView);
  }
}
