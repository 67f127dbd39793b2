package com.instacart.client.checkout.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.loading.ShimmerFrameLayout;
import com.instacart.library.widgets.ICCheckableConstraintLayout;

/**
 * Binding for a checkable tier row, holding the icon, both labels and the price modifier with its
 * shimmer placeholder.
 */
public final class IcCheckoutDeliveryTierBinding implements ViewBinding {
  public final ICCheckableConstraintLayout rootView;

  public final ImageView icon;

  public final TextView priceModifier;

  public final ShimmerFrameLayout priceModifierLoading;

  public final TextView primaryLabel;

  public final TextView secondaryLabel;

  /**
   * priceModifier and priceModifierLoading are separate views, so code showing one state has to
   * set visibility on both.
   */
  public IcCheckoutDeliveryTierBinding(ICCheckableConstraintLayout rootView,
      ICCheckableConstraintLayout container, ImageView icon,
      TextView priceModifier, ShimmerFrameLayout priceModifierLoading,
      TextView primaryLabel, TextView secondaryLabel) {
    this.rootView = rootView;
    this.icon = icon;
    this.priceModifier = priceModifier;
    this.priceModifierLoading = priceModifierLoading;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
