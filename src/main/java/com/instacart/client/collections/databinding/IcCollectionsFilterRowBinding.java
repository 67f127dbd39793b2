package com.instacart.client.collections.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one filter row; the button views live inside buttonsContainer's layout.
 */
public final class IcCollectionsFilterRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buttonText;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView leadingText;

  public IcCollectionsFilterRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonText, @NonNull LinearLayout buttonsContainer,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView leadingText) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.buttonsContainer = buttonsContainer;
    this.icon = icon;
    this.leadingText = leadingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
