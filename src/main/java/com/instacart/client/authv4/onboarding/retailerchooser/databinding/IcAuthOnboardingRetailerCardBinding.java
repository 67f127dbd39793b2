/*
 * Holds direct references to the views of the retailer card layout, so callers can set the logo,
 * the name and the delivery and pickup ETA rows without looking them up again. inflate() creates
 * the layout and passes its root to bind(), which finds each child by id and builds the binding.
 * getRoot() returns the card itself, which is the view callers attach or recycle.
 */
package com.instacart.client.authv4.onboarding.retailerchooser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.starmarket.R;
import com.instacart.design.organisms.internal.RetailerLogoView;

public final class IcAuthOnboardingRetailerCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView deliveryEtaRow;

  @NonNull
  public final AppCompatTextView pickupEtaRow;

  @NonNull
  public final RetailerLogoView retailerLogo;

  @NonNull
  public final ICNonActionTextView retailerName;

  public IcAuthOnboardingRetailerCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout deliveryEtaContainer, @NonNull AppCompatTextView deliveryEtaRow,
      @NonNull CardView layout_root, @NonNull AppCompatTextView pickupEtaRow,
      @NonNull RetailerLogoView retailerLogo, @NonNull ICNonActionTextView retailerName) {
    this.rootView = rootView;
    this.deliveryEtaRow = deliveryEtaRow;
    this.pickupEtaRow = pickupEtaRow;
    this.retailerLogo = retailerLogo;
    this.retailerName = retailerName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcAuthOnboardingRetailerCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching lets the parent supply layout params without
    // adding the view; the view is added explicitly only when attachToParent is true.
    View root = inflater.inflate(R.layout.ic__auth_onboarding_retailer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcAuthOnboardingRetailerCardBinding bind(@NonNull View rootView) {
    // The layout root must be a CardView or this cast throws ClassCastException; the same card is
    // passed twice, as rootView and as layout_root. findViewById returns null for any id the
    // layout lacks, and that null is stored as it is.
    CardView card = (CardView) rootView;
    return new IcAuthOnboardingRetailerCardBinding(card,
        rootView.findViewById(R.id.delivery_eta_container),
        rootView.findViewById(R.id.delivery_eta_row),
        card,
        rootView.findViewById(R.id.pickup_eta_row),
        rootView.findViewById(R.id.retailer_logo),
        rootView.findViewById(R.id.retailer_name));
  }
}
