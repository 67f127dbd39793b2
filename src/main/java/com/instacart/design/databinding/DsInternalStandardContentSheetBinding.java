/*
 * Binds the standard content sheet layout, whose root must be a NestedScrollView. bind casts the
 * root, looks up the primary and secondary action buttons, the sheet container and the sheet
 * content by ID, and hands them to the constructor in that order. getRoot returns the cast root.
 */
package com.instacart.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.starmarket.R;
import com.instacart.design.molecules.Button;

public final class DsInternalStandardContentSheetBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * primaryActionView and secondaryActionView share the type Button, so argument order alone keeps
   * them apart.
   */
  @NonNull
  public final Button primaryActionView;

  @NonNull
  public final Button secondaryActionView;

  @NonNull
  public final ConstraintLayout sheetContainer;

  public DsInternalStandardContentSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull Button primaryActionView, @NonNull Button secondaryActionView,
      @NonNull ConstraintLayout sheetContainer, @NonNull NestedScrollView sheetContent) {
    this.rootView = rootView;
    this.primaryActionView = primaryActionView;
    this.secondaryActionView = secondaryActionView;
    this.sheetContainer = sheetContainer;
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
  public static DsInternalStandardContentSheetBinding bind(@NonNull View rootView) {
    // The cast is evaluated first, so a root that is not a NestedScrollView throws
    // ClassCastException before any lookup. sheet_content is requested as a second
    // NestedScrollView inside that root.
    return new DsInternalStandardContentSheetBinding(
        (NestedScrollView) rootView,
        BindingViews.<Button>require(rootView, R.id.primary_action_view),
        BindingViews.<Button>require(rootView, R.id.secondary_action_view),
        BindingViews.<ConstraintLayout>require(rootView, R.id.sheet_container),
        BindingViews.<NestedScrollView>require(rootView, R.id.sheet_content));
  }
}
