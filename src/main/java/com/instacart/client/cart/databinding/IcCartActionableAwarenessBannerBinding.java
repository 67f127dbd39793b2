package com.instacart.client.cart.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;
import com.instacart.snacks.button.SecondaryButton;

/**
 * Holds the views of the actionable awareness banner so callers reach them without repeated
 * lookups; getRoot returns the ConstraintLayout that contains the others.
 */
public final class IcCartActionableAwarenessBannerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SecondaryButton button;

  public final ICTextView header;

  public final ImageView icon;

  public final ICTextView subHeader;

  public IcCartActionableAwarenessBannerBinding(ConstraintLayout rootView,
      SecondaryButton button, ICTextView header, ImageView icon,
      ICTextView subHeader) {
    this.rootView = rootView;
    this.button = button;
    this.header = header;
    this.icon = icon;
    this.subHeader = subHeader;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
