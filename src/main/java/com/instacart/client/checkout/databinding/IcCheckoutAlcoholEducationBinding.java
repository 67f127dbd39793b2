package com.instacart.client.checkout.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

/**
 * Binding for a row with a leading image, text and trailing icon; the container argument is the
 * root itself and is not kept.
 */
public final class IcCheckoutAlcoholEducationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView leadingImage;

  public final ICNonActionTextView text;

  public final ImageView trailingIcon;

  /**
   * The parameter order must match what the inflating code passes; a swap between the two
   * ImageViews would still compile.
   */
  public IcCheckoutAlcoholEducationBinding(ConstraintLayout rootView,
      ConstraintLayout container, ImageView leadingImage,
      ICNonActionTextView text, ImageView trailingIcon) {
    this.rootView = rootView;
    this.leadingImage = leadingImage;
    this.text = text;
    this.trailingIcon = trailingIcon;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
