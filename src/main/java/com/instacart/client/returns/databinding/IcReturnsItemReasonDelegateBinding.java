package com.instacart.client.returns.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.library.widgets.ICRippleConstraintLayout;

/**
 * The row view and the root are both ICRippleConstraintLayout and are passed in separately.
 */
public final class IcReturnsItemReasonDelegateBinding implements ViewBinding {
  @NonNull
  public final ICRippleConstraintLayout rootView;

  @NonNull
  public final ICRippleConstraintLayout icReturnsItemReasonRow;

  @NonNull
  public final ICNonActionTextView sectionAction;

  @NonNull
  public final ICNonActionTextView sectionLabel;

  public IcReturnsItemReasonDelegateBinding(@NonNull ICRippleConstraintLayout rootView,
      @NonNull ICRippleConstraintLayout icReturnsItemReasonRow,
      @NonNull ICNonActionTextView sectionAction, @NonNull ICNonActionTextView sectionLabel) {
    this.rootView = rootView;
    this.icReturnsItemReasonRow = icReturnsItemReasonRow;
    this.sectionAction = sectionAction;
    this.sectionLabel = sectionLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
