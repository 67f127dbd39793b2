package com.instacart.client.checkout.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

/**
 * View binding for the express payment placement row, holding the root and its child views.
 */
public final class IcCheckoutPaymentExpressPlacementBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView actionIcon;

  @NonNull public final View background;

  @NonNull public final ImageView icon;

  @NonNull public final ICNonActionTextView text;

  /**
   * Every view argument must be non-null; the fields are final and assigned once here.
   */
  public IcCheckoutPaymentExpressPlacementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionIcon, @NonNull View background, @NonNull ImageView icon,
      @NonNull ICNonActionTextView text) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.background = background;
    this.icon = icon;
    this.text = text;
  }

  /**
   * Returns the ConstraintLayout root so callers can attach or measure the whole placement.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
