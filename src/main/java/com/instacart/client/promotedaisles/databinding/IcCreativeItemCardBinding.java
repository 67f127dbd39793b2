/*
 * Holds typed references to the creative item card's views: a constraint layout root, a hero
 * image, a retailer logo, a sponsored-by text and a title. The inflate overloads turn the layout
 * resource into views and hand the root to bind, which looks up each child by id and stores it in
 * the final fields.
 */
package com.instacart.client.promotedaisles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.design.organisms.internal.RetailerLogoView;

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

  @NonNull
  public static IcCreativeItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcCreativeItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params. Attaching is done
    // separately below so that bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.ic__creative_item_card, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcCreativeItemCardBinding bind(@NonNull View rootView) {
    // The root is cast to ConstraintLayout, so a root of any other type throws ClassCastException.
    return new IcCreativeItemCardBinding(
        (ConstraintLayout) rootView,
        ICBindingViews.<ShapeableImageView>require(rootView, R.id.hero_image),
        ICBindingViews.<RetailerLogoView>require(rootView, R.id.logo_image),
        ICBindingViews.<TextView>require(rootView, R.id.sponsored_by),
        ICBindingViews.<TextView>require(rootView, R.id.title));
  }
}
