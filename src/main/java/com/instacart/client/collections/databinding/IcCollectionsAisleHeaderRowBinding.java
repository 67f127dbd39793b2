package com.instacart.client.collections.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one aisle header row; every field is non-null.
 */
public final class IcCollectionsAisleHeaderRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView leadingText;

  /**
   * Only stores the given views; it does no lookup and no null check of its own.
   */
  public IcCollectionsAisleHeaderRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView leadingText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.leadingText = leadingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
