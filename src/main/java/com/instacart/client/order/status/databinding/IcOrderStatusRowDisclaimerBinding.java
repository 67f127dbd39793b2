package com.instacart.client.order.status.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

/**
 * The text view is itself the root. The constructor's `text` argument is ignored, so use
 * `rootView` to reach it.
 */
public final class IcOrderStatusRowDisclaimerBinding implements ViewBinding {
  @NonNull
  public final ICNonActionTextView rootView;

  public IcOrderStatusRowDisclaimerBinding(@NonNull ICNonActionTextView rootView,
      @NonNull ICNonActionTextView text) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
