/*
 * View binding for ic__checkout_delivery_tier, rooted at an ICCheckableConstraintLayout and
 * exposing an icon, three TextViews and a ShimmerFrameLayout. inflate builds the tree and hands it
 * to bind, which casts the root, looks up container, icon, price_modifier, price_modifier_loading,
 * primary_label and secondary_label in that order, and passes them on positionally.
 */
package com.instacart.client.checkout.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.loading.ShimmerFrameLayout;
import com.instacart.library.widgets.ICCheckableConstraintLayout;

public final class IcCheckoutDeliveryTierBinding implements ViewBinding {
  public final ICCheckableConstraintLayout rootView;

  public final ImageView icon;

  public final TextView priceModifier;

  public final ShimmerFrameLayout priceModifierLoading;

  public final TextView primaryLabel;

  public final TextView secondaryLabel;

  /**
   * Parameter order must match the argument order in bind. priceModifier, primaryLabel and
   * secondaryLabel are all TextViews, so reordering them would compile but wire the fields to the
   * wrong views.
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

    /**
     * Binds the views of an inflated ic__checkout_delivery_tier layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcCheckoutDeliveryTierBinding bind(View rootView) {
        // Arguments evaluate left to right, so the root cast runs before the six ID lookups and a
        // root of another class fails there first.
        return new IcCheckoutDeliveryTierBinding(
            (com.instacart.library.widgets.ICCheckableConstraintLayout) rootView,
            BindingViews.<com.instacart.library.widgets.ICCheckableConstraintLayout>require(rootView, R.id.container),
            BindingViews.<android.widget.ImageView>require(rootView, R.id.icon),
            BindingViews.<android.widget.TextView>require(rootView, R.id.price_modifier),
            BindingViews.<com.instacart.design.organisms.loading.ShimmerFrameLayout>require(rootView, R.id.price_modifier_loading),
            BindingViews.<android.widget.TextView>require(rootView, R.id.primary_label),
            BindingViews.<android.widget.TextView>require(rootView, R.id.secondary_label));
    }

    public static IcCheckoutDeliveryTierBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IcCheckoutDeliveryTierBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only supplies layout parameters. The explicit
        // addView then needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ic__checkout_delivery_tier, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
