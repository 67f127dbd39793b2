/*
 * Binds the selection sheet layout, whose root must be a ConstraintLayout. bind casts the given
 * root, looks up the recycler view, the secondary action button and the sheet content by ID, and
 * passes them to the constructor in that order. getRoot returns the root stored from that cast.
 */
package com.instacart.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.starmarket.R;
import com.instacart.design.molecules.Button;

public final class DsInternalSelectionSheetBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so callers get the root's concrete type without a cast.
   */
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
    return rootView;
  }

  /**
   * Binds the views of an inflated layout; throws NullPointerException naming the first missing ID.
   */
  @NonNull
  public static DsInternalSelectionSheetBinding bind(@NonNull View rootView) {
    // The cast is the first argument, so a root of another type fails with ClassCastException
    // before any ID is looked up.
    return new DsInternalSelectionSheetBinding(
        (ConstraintLayout) rootView,
        BindingViews.<RecyclerView>require(rootView, R.id.recycler_view),
        BindingViews.<Button>require(rootView, R.id.secondary_action_view),
        BindingViews.<ConstraintLayout>require(rootView, R.id.sheet_content));
  }
}
