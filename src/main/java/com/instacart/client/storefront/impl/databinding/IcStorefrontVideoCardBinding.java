package com.instacart.client.storefront.impl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.instacart.library.widgets.ILForegroundConstraintLayout;

/**
 * View binding for the video card; the root is a CardView holding the preview image, duration,
 * title and subtitle.
 */
public final class IcStorefrontVideoCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ILForegroundConstraintLayout container;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * previewContainer and previewIconBackground are accepted but dropped, so no field exposes those
   * views after construction.
   */
  public IcStorefrontVideoCardBinding(@NonNull CardView rootView,
      @NonNull CardView previewContainer, @NonNull ILForegroundConstraintLayout container,
      @NonNull TextView duration, @NonNull ImageView previewIconBackground,
      @NonNull ImageView previewImage, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.duration = duration;
    this.previewImage = previewImage;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

}
