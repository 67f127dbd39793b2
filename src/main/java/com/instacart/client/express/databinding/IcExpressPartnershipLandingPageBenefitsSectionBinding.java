/*
 * Binds the benefits section layout. Its ConstraintLayout root holds a benefits header, list and
 * terms text, plus a value-props header, icon, subheader and list. inflate creates the view tree
 * and passes it to bind, which looks up every child by id under the root and hands them all to the
 * constructor in one call. The constructor stores the views as public final fields for callers to
 * fill in.
 */
package com.instacart.client.express.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

import com.instacart.client.core.views.text.ICTextView;

public final class IcExpressPartnershipLandingPageBenefitsSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICTextView benefitsHeader;

  /**
   * Nothing here sets an adapter or layout manager on this list or on valuePropsRecycler; that is
   * left to whoever holds the binding.
   */
  @NonNull
  public final RecyclerView benefitsRecycler;

  @NonNull
  public final ICTextView benefitsTermsAndConditions;

  @NonNull
  public final ICTextView valuePropsHeader;

  @NonNull
  public final ImageView valuePropsIcon;

  @NonNull
  public final RecyclerView valuePropsRecycler;

  @NonNull
  public final ICTextView valuePropsSubheader;

  public IcExpressPartnershipLandingPageBenefitsSectionBinding(
      @NonNull ConstraintLayout rootView, @NonNull ICTextView benefitsHeader,
      @NonNull RecyclerView benefitsRecycler, @NonNull ICTextView benefitsTermsAndConditions,
      @NonNull FrameLayout calloutDivider, @NonNull ICTextView valuePropsHeader,
      @NonNull ImageView valuePropsIcon, @NonNull RecyclerView valuePropsRecycler,
      @NonNull ICTextView valuePropsSubheader) {
    this.rootView = rootView;
    this.benefitsHeader = benefitsHeader;
    this.benefitsRecycler = benefitsRecycler;
    this.benefitsTermsAndConditions = benefitsTermsAndConditions;
    this.valuePropsHeader = valuePropsHeader;
    this.valuePropsIcon = valuePropsIcon;
    this.valuePropsRecycler = valuePropsRecycler;
    this.valuePropsSubheader = valuePropsSubheader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcExpressPartnershipLandingPageBenefitsSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the view is attached only through
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ic__express_partnership_landing_page_benefits_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcExpressPartnershipLandingPageBenefitsSectionBinding bind(@NonNull View rootView) {
    // The lookups run in the constructor's parameter order. Each result is cast to its declared
    // widget type, so a view of a different class under one of these ids throws
    // ClassCastException.
    return new IcExpressPartnershipLandingPageBenefitsSectionBinding((ConstraintLayout) rootView,
        (ICTextView) rootView.findViewById(R.id.benefits_header),
        (RecyclerView) rootView.findViewById(R.id.benefits_recycler),
        (ICTextView) rootView.findViewById(R.id.benefits_terms_and_conditions),
        (FrameLayout) rootView.findViewById(R.id.callout_divider),
        (ICTextView) rootView.findViewById(R.id.value_props_header),
        (ImageView) rootView.findViewById(R.id.value_props_icon),
        (RecyclerView) rootView.findViewById(R.id.value_props_recycler),
        (ICTextView) rootView.findViewById(R.id.value_props_subheader));
  }
}
