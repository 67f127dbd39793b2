package com.instacart.client.express.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;

/**
 * Binding for the terms section with a header and the terms text.
 */
public final class IcExpressPartnershipLandingPageTermsAndConditionsSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICTextView header;

  @NonNull
  public final ICTextView termsAndConditions;

  /**
   * The spinnerView Space is taken but not kept, so it cannot be reached through this binding.
   */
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

}
