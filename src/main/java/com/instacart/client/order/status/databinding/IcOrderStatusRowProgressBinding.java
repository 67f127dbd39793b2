package com.instacart.client.order.status.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.orderstatus.progress.ICOrderProgressView;

/**
 * The progress view is the root. The constructor's `root` argument is not stored.
 */
public final class IcOrderStatusRowProgressBinding implements ViewBinding {
  @NonNull
  public final ICOrderProgressView rootView;

  public IcOrderStatusRowProgressBinding(@NonNull ICOrderProgressView rootView,
      @NonNull ICOrderProgressView root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
