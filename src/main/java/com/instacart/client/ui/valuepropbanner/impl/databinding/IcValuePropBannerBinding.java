package com.instacart.client.ui.valuepropbanner.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the value prop banner; its LinearLayoutCompat root is kept while a second valuePropBanner
 * argument is accepted but not stored.
 */
public final class IcValuePropBannerBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final AppCompatImageView valuePropBannerIcon;

  public final FrameLayout valuePropBannerIconFrame;

  public final TextView valuePropBannerText;

  /**
   * The valuePropBanner parameter is discarded; only the root, icon, icon frame and text are kept.
   */
  public IcValuePropBannerBinding(LinearLayoutCompat rootView, LinearLayoutCompat valuePropBanner,
      AppCompatImageView valuePropBannerIcon, FrameLayout valuePropBannerIconFrame,
      TextView valuePropBannerText) {
    this.rootView = rootView;
    this.valuePropBannerIcon = valuePropBannerIcon;
    this.valuePropBannerIconFrame = valuePropBannerIconFrame;
    this.valuePropBannerText = valuePropBannerText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
