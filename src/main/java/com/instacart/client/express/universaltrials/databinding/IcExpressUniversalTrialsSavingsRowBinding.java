/*
 * Holds the root ConstraintLayout of a savings row and its two text views, a label and a value.
 * The caller passes views it has already found to the constructor, and getRoot returns the stored
 * root unchanged.
 */
package com.instacart.client.express.universaltrials.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;

public final class IcExpressUniversalTrialsSavingsRowBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final ICTextView savingsText;

  @NonNull
  public final ICTextView savingsValue;

  public IcExpressUniversalTrialsSavingsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ICTextView savingsText, @NonNull ICTextView savingsValue) {
    this.rootView = rootView;
    this.savingsText = savingsText;
    this.savingsValue = savingsValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
