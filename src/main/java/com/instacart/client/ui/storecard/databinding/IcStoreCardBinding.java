package com.instacart.client.ui.storecard.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.client.ui.images.ICImageLinearLayout;
import com.instacart.design.organisms.internal.RetailerLogoView;

/**
 * Binds the store card; rootView is a plain View, not a layout type, so callers needing layout
 * methods must use content, extension or dsStoreCardContent.
 */
public final class IcStoreCardBinding implements ViewBinding {
  public final View rootView;

  public final AppCompatTextView additionalServiceAvailabilityView;

  public final ConstraintLayout badgesContainer;

  public final Flow badgesFlow;

  public final AppCompatImageView chevron;

  /**
   * Non-loading views pair with loading* counterparts for name, extra text, logo and both service
   * availability lines.
   */
  public final ConstraintLayout content;

  public final LinearLayout dsStoreCardContent;

  public final ConstraintLayout extension;

  public final AppCompatTextView extraView;

  public final AppCompatTextView labelView;

  public final AppCompatTextView loadingAdditionalServiceAvailabilityView;

  public final AppCompatTextView loadingExtraView;

  public final ShapeableImageView loadingLogoBackgroundView;

  public final RetailerLogoView loadingLogoView;

  public final AppCompatTextView loadingNameView;

  public final AppCompatTextView loadingServiceAvailabilityView;

  public final RetailerLogoView logoView;

  public final AppCompatTextView nameView;

  public final AppCompatTextView serviceAvailabilityView;

  /**
   * Of 25 parameters only 19 are stored; imageView, imageLayout, spacerView, textView, space and
   * rootLayout are accepted and dropped, so they cannot be reached through this binding.
   */
  public IcStoreCardBinding(View rootView, AppCompatTextView additionalServiceAvailabilityView,
      ConstraintLayout badgesContainer, Flow badgesFlow, AppCompatImageView imageView,
      ICImageLinearLayout imageLayout, View spacerView, AppCompatTextView textView,
      AppCompatImageView chevron, ConstraintLayout content, LinearLayout dsStoreCardContent,
      ConstraintLayout extension, AppCompatTextView extraView, AppCompatTextView labelView,
      AppCompatTextView loadingAdditionalServiceAvailabilityView, AppCompatTextView loadingExtraView,
      ShapeableImageView loadingLogoBackgroundView, RetailerLogoView loadingLogoView,
      AppCompatTextView loadingNameView, AppCompatTextView loadingServiceAvailabilityView,
      RetailerLogoView logoView, AppCompatTextView nameView, Space space, ConstraintLayout rootLayout,
      AppCompatTextView serviceAvailabilityView) {
    this.rootView = rootView;
    this.additionalServiceAvailabilityView = additionalServiceAvailabilityView;
    this.badgesContainer = badgesContainer;
    this.badgesFlow = badgesFlow;
    this.chevron = chevron;
    this.content = content;
    this.dsStoreCardContent = dsStoreCardContent;
    this.extension = extension;
    this.extraView = extraView;
    this.labelView = labelView;
    this.loadingAdditionalServiceAvailabilityView = loadingAdditionalServiceAvailabilityView;
    this.loadingExtraView = loadingExtraView;
    this.loadingLogoBackgroundView = loadingLogoBackgroundView;
    this.loadingLogoView = loadingLogoView;
    this.loadingNameView = loadingNameView;
    this.loadingServiceAvailabilityView = loadingServiceAvailabilityView;
    this.logoView = logoView;
    this.nameView = nameView;
    this.serviceAvailabilityView = serviceAvailabilityView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
