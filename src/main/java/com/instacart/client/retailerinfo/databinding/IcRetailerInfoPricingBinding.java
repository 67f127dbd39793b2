/*
 * Holds typed references to the retailer info pricing layout's image, pricing container and title
 * under a ConstraintLayout root. Both inflate forms route through bind, which always calls the
 * RecyclerView and TextView constructor, so every instance bind builds carries classId 0. The
 * FrameLayout and ICNonActionTextView constructor sets classId 1 instead. Because the two
 * constructors store different view types, pricingContainer and title are declared as Object, and
 * callers must cast them to the type their constructor used.
 */
package com.instacart.client.retailerinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcRetailerInfoPricingBinding implements ViewBinding {
  // Two layouts share this class; tells which constructor built the instance.
  public final int classId;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Holds a RecyclerView when classId is 0 and a FrameLayout when classId is 1.
   */
  @NonNull
  public final Object pricingContainer;

  /**
   * Holds a TextView when classId is 0 and an ICNonActionTextView when classId is 1.
   */
  @NonNull
  public final Object title;

  public IcRetailerInfoPricingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull RecyclerView pricingContainer, @NonNull TextView title) {
    classId = 0;
    this.rootView = rootView;
    this.image = image;
    this.pricingContainer = pricingContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Both branches delegate to getConstraintRoot, so every classId yields the same root view.
    switch (classId) {
      case 0:
        return getConstraintRoot();
      default:
        return getConstraintRoot();
    }
  }

  @NonNull
  public ConstraintLayout getConstraintRoot() {
    switch (classId) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  public IcRetailerInfoPricingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull FrameLayout pricingContainer, @NonNull ICNonActionTextView title) {
    classId = 1;
    this.rootView = rootView;
    this.image = image;
    this.pricingContainer = pricingContainer;
    this.title = title;
  }

  @NonNull
  public static IcRetailerInfoPricingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcRetailerInfoPricingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ic__retailer_info_pricing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcRetailerInfoPricingBinding bind(@NonNull View rootView) {
    return new IcRetailerInfoPricingBinding(
        (ConstraintLayout) rootView,
        ICBindingViews.<ImageView>require(rootView, R.id.image),
        ICBindingViews.<RecyclerView>require(rootView, R.id.pricing_container),
        ICBindingViews.<TextView>require(rootView, R.id.title));
  }
}
