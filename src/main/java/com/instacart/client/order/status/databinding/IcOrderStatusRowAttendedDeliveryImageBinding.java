/*
 * Binds a layout whose only view is the root image. bind needs no child lookups, so it cannot fail
 * for a missing child, only for a root of another type.
 */
package com.instacart.client.order.status.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IcOrderStatusRowAttendedDeliveryImageBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  /**
   * The picture argument is the same view as rootView and is not kept, so the image is reached
   * through rootView.
   */
  public IcOrderStatusRowAttendedDeliveryImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView picture) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcOrderStatusRowAttendedDeliveryImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.ic__order_status_row_attended_delivery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcOrderStatusRowAttendedDeliveryImageBinding bind(@NonNull View rootView) {
    // The layout's root is the picture view itself.
    ImageView picture = (ImageView) rootView;
    return new IcOrderStatusRowAttendedDeliveryImageBinding(picture, picture);
  }

}
