package com.instacart.client.gifting.education.impl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The binding's root is the ImageView itself; there are no child views.
 */
public final class IcGiftingEducationViewpagerItemBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public IcGiftingEducationViewpagerItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
