package com.instacart.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;

/**
 * Sheet binding whose root is typed as ConstraintLayout, so callers can use layout methods on
 * rootView without a cast.
 */
public final class DsInternalSelectionSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button secondaryActionView;

  public DsInternalSelectionSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Button secondaryActionView,
      @NonNull ConstraintLayout sheetContent) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.secondaryActionView = secondaryActionView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root widened to View.
    return rootView;
  }
}
