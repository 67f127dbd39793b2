package com.instacart.client.expresspartnershiptoolkit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

/**
 * Here the root view itself is a text view, so rootView and landingRowContent are both
 * ICNonActionTextView.
 */
public final class IcExpressPartnershipToolkitLandingRowBinding implements ViewBinding {
  @NonNull
  public final ICNonActionTextView rootView;

  @NonNull
  public final ICNonActionTextView landingRowContent;

  /**
   * No check ties landingRowContent to rootView; the caller decides which views are passed in.
   */
  public IcExpressPartnershipToolkitLandingRowBinding(@NonNull ICNonActionTextView rootView,
      @NonNull ICNonActionTextView landingRowContent) {
    this.rootView = rootView;
    this.landingRowContent = landingRowContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
