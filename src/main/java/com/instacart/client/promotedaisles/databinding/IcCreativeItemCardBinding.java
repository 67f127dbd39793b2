package com.instacart.client.promotedaisles.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.design.organisms.internal.RetailerLogoView;

/**
 * View binding for the creative item card; every view reference is fixed at construction and never
 * reassigned.
 */
public final class IcCreativeItemCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeableImageView heroImage;

  public final RetailerLogoView logoImage;

  public final TextView sponsoredBy;

  public final TextView title;

  public IcCreativeItemCardBinding(ConstraintLayout rootView, ShapeableImageView heroImage,
      RetailerLogoView logoImage, TextView sponsoredBy, TextView title) {
    this.rootView = rootView;
    this.heroImage = heroImage;
    this.logoImage = logoImage;
    this.sponsoredBy = sponsoredBy;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
