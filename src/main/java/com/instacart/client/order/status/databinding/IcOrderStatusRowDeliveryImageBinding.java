package com.instacart.client.order.status.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the picture, the retry text and the error group. The caption and imageSection arguments
 * are accepted but not kept.
 */
public final class IcOrderStatusRowDeliveryImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView retry;

  /**
   * Only four of the six constructor arguments end up in fields.
   */
  public IcOrderStatusRowDeliveryImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caption, @NonNull Group errorGroup,
      @NonNull ConstraintLayout imageSection, @NonNull ImageView picture, @NonNull TextView retry) {
    this.rootView = rootView;
    this.errorGroup = errorGroup;
    this.picture = picture;
    this.retry = retry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
