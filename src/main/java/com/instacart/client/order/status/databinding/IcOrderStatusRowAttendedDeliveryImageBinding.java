package com.instacart.client.order.status.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The image view is the whole row. The constructor's `picture` argument is not stored, so callers
 * reach it only through `rootView`.
 */
public final class IcOrderStatusRowAttendedDeliveryImageBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public IcOrderStatusRowAttendedDeliveryImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView picture) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
