package com.instacart.client.ui.dismissablebanner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.core.views.text.ICTextView;

/**
 * Binds the dismissable banner's views; the bottomMargin view and both Guideline parameters are
 * taken but not stored.
 */
public final class IcContainerModuleDismissableBannerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The close icon sits alongside a separate click frame, so the icon and its touch area are
   * distinct fields.
   */
  public final ImageView icDismissableBannerClose;

  public final FrameLayout icDismissableBannerCloseClickFrame;

  public final ConstraintLayout icDismissableBannerContainer;

  public final ICNonActionTextView icDismissableBannerCta;

  public final ICTextView icDismissableBannerDisclaimer;

  public final ICNonActionTextView icDismissableBannerHeading;

  public final ImageView icDismissableBannerImage;

  public final ICNonActionTextView icDismissableBannerSubheading;

  public final ICNonActionTextView icDismissableBannerTag;

  /**
   * Parameter order must match what callers pass; bottomMargin, icDismissableBannerImageGuideline
   * and icDismissableTopMarginGuideline are discarded, leaving only the ten fields below set.
   */
  public IcContainerModuleDismissableBannerBinding(ConstraintLayout rootView, View bottomMargin,
      ImageView icDismissableBannerClose, FrameLayout icDismissableBannerCloseClickFrame,
      ConstraintLayout icDismissableBannerContainer, ICNonActionTextView icDismissableBannerCta,
      ICTextView icDismissableBannerDisclaimer, ICNonActionTextView icDismissableBannerHeading,
      ImageView icDismissableBannerImage, Guideline icDismissableBannerImageGuideline,
      ICNonActionTextView icDismissableBannerSubheading, ICNonActionTextView icDismissableBannerTag,
      Guideline icDismissableTopMarginGuideline) {
    this.rootView = rootView;
    this.icDismissableBannerClose = icDismissableBannerClose;
    this.icDismissableBannerCloseClickFrame = icDismissableBannerCloseClickFrame;
    this.icDismissableBannerContainer = icDismissableBannerContainer;
    this.icDismissableBannerCta = icDismissableBannerCta;
    this.icDismissableBannerDisclaimer = icDismissableBannerDisclaimer;
    this.icDismissableBannerHeading = icDismissableBannerHeading;
    this.icDismissableBannerImage = icDismissableBannerImage;
    this.icDismissableBannerSubheading = icDismissableBannerSubheading;
    this.icDismissableBannerTag = icDismissableBannerTag;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
