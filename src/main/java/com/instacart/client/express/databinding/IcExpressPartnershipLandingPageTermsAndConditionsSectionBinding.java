/*
 * Binds the terms and conditions section layout, a ConstraintLayout root with a header and the
 * terms text, either by inflating it or by wrapping an existing view. bind looks up the children
 * by id and passes them to the constructor, which keeps the header and terms views as fields.
 */
package com.instacart.client.express.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

import com.instacart.client.core.views.text.ICTextView;

public final class IcExpressPartnershipLandingPageTermsAndConditionsSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICTextView header;

  @NonNull
  public final ICTextView termsAndConditions;

  public IcExpressPartnershipLandingPageTermsAndConditionsSectionBinding(
      @NonNull ConstraintLayout rootView, @NonNull ICTextView header,
      @NonNull Space spinnerView, @NonNull ICTextView termsAndConditions) {
    this.rootView = rootView;
    this.header = header;
    this.termsAndConditions = termsAndConditions;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcExpressPartnershipLandingPageTermsAndConditionsSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching is a separate addView
    // call that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ic__express_partnership_landing_page_terms_and_conditions_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcExpressPartnershipLandingPageTermsAndConditionsSectionBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout. Each lookup result is cast to its declared type, so a
    // view of another class under one of these ids throws ClassCastException.
    return new IcExpressPartnershipLandingPageTermsAndConditionsSectionBinding((ConstraintLayout) rootView,
        (ICTextView) rootView.findViewById(R.id.header),
        (Space) rootView.findViewById(R.id.spinner_view),
        (ICTextView) rootView.findViewById(R.id.terms_and_conditions));
  }
}
