package com.instacart.client.express.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout; fields are assigned once in the constructor and never
 * change afterwards.
 */
public final class IcExpressPartnershipCalloutImageBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView imageView;

  public IcExpressPartnershipCalloutImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root is an ImageView itself, so callers get the image view as the whole layout.
    return rootView;
  }

}
