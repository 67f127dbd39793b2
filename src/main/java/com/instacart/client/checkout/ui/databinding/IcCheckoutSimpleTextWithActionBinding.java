package com.instacart.client.checkout.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a row with body text and a separate action TextView.
 */
public final class IcCheckoutSimpleTextWithActionBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView actionText;

  @NonNull public final TextView text;

  public IcCheckoutSimpleTextWithActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionText, @NonNull TextView text) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.text = text;
  }

  /**
   * Returns the ConstraintLayout root of the inflated row.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
