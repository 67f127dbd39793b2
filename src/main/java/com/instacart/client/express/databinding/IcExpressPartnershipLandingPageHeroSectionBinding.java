/*
 * Binds the landing page hero section layout. It holds a title, description, disclaimer and image,
 * plus a callout made of an image, text, divider and an icon list. inflate passes the new tree to
 * bind, which looks up each child by id and hands them to the constructor in parameter order.
 * Callers then read the fields to fill in content.
 */
package com.instacart.client.express.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

import com.instacart.client.core.views.text.ICTextView;

public final class IcExpressPartnershipLandingPageHeroSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so a widget of any class with this id passes the cast in bind.
   */
  @NonNull
  public final View calloutDivider;

  @NonNull
  public final RecyclerView calloutIconRecycler;

  @NonNull
  public final ImageView calloutImage;

  @NonNull
  public final TextView calloutText;

  /**
   * Found with findViewById, which also matches the root itself; if the root carries this id, this
   * field and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout expressPartnershipLandingPageHeroSection;

  @NonNull
  public final ICTextView landingDescription;

  @NonNull
  public final ICTextView landingDisclaimer;

  @NonNull
  public final ImageView landingImage;

  @NonNull
  public final ICTextView landingTitle;

  public IcExpressPartnershipLandingPageHeroSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View calloutDivider, @NonNull RecyclerView calloutIconRecycler,
      @NonNull ImageView calloutImage, @NonNull TextView calloutText,
      @NonNull ConstraintLayout expressPartnershipLandingPageHeroSection,
      @NonNull ICTextView landingDescription, @NonNull ICTextView landingDisclaimer,
      @NonNull ImageView landingImage, @NonNull ICTextView landingTitle) {
    this.rootView = rootView;
    this.calloutDivider = calloutDivider;
    this.calloutIconRecycler = calloutIconRecycler;
    this.calloutImage = calloutImage;
    this.calloutText = calloutText;
    this.expressPartnershipLandingPageHeroSection = expressPartnershipLandingPageHeroSection;
    this.landingDescription = landingDescription;
    this.landingDisclaimer = landingDisclaimer;
    this.landingImage = landingImage;
    this.landingTitle = landingTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcExpressPartnershipLandingPageHeroSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ic__express_partnership_landing_page_hero_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcExpressPartnershipLandingPageHeroSectionBinding bind(@NonNull View rootView) {
    // Each lookup is cast to the type the constructor expects, so a view of a different class
    // under one of these ids throws ClassCastException.
    return new IcExpressPartnershipLandingPageHeroSectionBinding((ConstraintLayout) rootView,
        (View) rootView.findViewById(R.id.callout_divider),
        (RecyclerView) rootView.findViewById(R.id.callout_icon_recycler),
        (ImageView) rootView.findViewById(R.id.callout_image),
        (TextView) rootView.findViewById(R.id.callout_text),
        (ConstraintLayout) rootView.findViewById(R.id.express_partnership_landing_page_hero_section),
        (ICTextView) rootView.findViewById(R.id.landing_description),
        (ICTextView) rootView.findViewById(R.id.landing_disclaimer),
        (ImageView) rootView.findViewById(R.id.landing_image),
        (ICTextView) rootView.findViewById(R.id.landing_title));
  }
}
