package com.instacart.client.ordersuccess.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;
import com.instacart.client.ordersuccess.expresscountdown.ICExpressCountdownView;
import com.instacart.design.molecules.Button;

/**
 * View binding for the express countdown layout; it keeps only the views callers touch.
 */
public final class IcOrderSuccessExpressCountdownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICExpressCountdownView countdown;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final ICTextView disclaimers;

  @NonNull
  public final ICTextView heading;

  @NonNull
  public final ICTextView subheading;

  /**
   * The countdown divider Space is accepted to match the layout's view set but is not stored, so
   * it cannot be reached through this binding.
   */
  public IcOrderSuccessExpressCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space countdownDivider, @NonNull ICExpressCountdownView countdown,
      @NonNull Button ctaButton, @NonNull ICTextView disclaimers, @NonNull ICTextView heading,
      @NonNull ICTextView subheading) {
    this.rootView = rootView;
    this.countdown = countdown;
    this.ctaButton = ctaButton;
    this.disclaimers = disclaimers;
    this.heading = heading;
    this.subheading = subheading;
  }

  /**
   * Returns the constraint layout passed in, which is the view to attach to a parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
