package com.instacart.client.item.details.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.core.views.text.ICRoundBadgeView;

/**
 * View binding for a tab detail row: badge, label and value texts.
 */
public final class IcItemdetailRowTabDetailIdsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICRoundBadgeView badge;

  @NonNull
  public final ICNonActionTextView label;

  @NonNull
  public final ICNonActionTextView value;

  /**
   * The guideline is accepted but not stored.
   */
  public IcItemdetailRowTabDetailIdsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ICRoundBadgeView badge, @NonNull Guideline guideline,
      @NonNull ICNonActionTextView label, @NonNull ICNonActionTextView value) {
    this.rootView = rootView;
    this.badge = badge;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
