package com.instacart.client.expresspartnershiptoolkit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.library.widgets.ICRippleConstraintLayout;

/**
 * View binding for a plan card with a FrameLayout root. Clicks are meant for clickableContainer,
 * not for the root view.
 */
public final class IcExpressPartnershipToolkitPlanCardBinding implements ViewBinding {
  public final FrameLayout rootView;

  @NonNull
  public final ICNonActionTextView badge;

  @NonNull
  public final ICRippleConstraintLayout clickableContainer;

  @NonNull
  public final ICNonActionTextView subtext;

  @NonNull
  public final ICNonActionTextView subtitle;

  @NonNull
  public final ICNonActionTextView title;

  /**
   * cardView and frameLayout are accepted but not kept, so code that needs them must look them up
   * from rootView. The argument order must match the caller's.
   */
  public IcExpressPartnershipToolkitPlanCardBinding(@NonNull FrameLayout rootView,
      @NonNull ICNonActionTextView badge, @NonNull CardView cardView,
      @NonNull ICRippleConstraintLayout clickableContainer, @NonNull FrameLayout frameLayout,
      @NonNull ICNonActionTextView subtext, @NonNull ICNonActionTextView subtitle,
      @NonNull ICNonActionTextView title) {
    // Stored as passed. getRoot() returns this FrameLayout, not the card view inside it.
    this.rootView = rootView;
    this.badge = badge;
    this.clickableContainer = clickableContainer;
    this.subtext = subtext;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
