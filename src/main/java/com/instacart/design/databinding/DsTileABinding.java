/*
 * Binds tile layout A, whose root must be a ConstraintLayout. bind casts the root, requires the
 * image, tile_content and title views by ID, and hands them to the constructor in that order.
 * getRoot returns the cast root.
 */
package com.instacart.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.client.starmarket.R;

public final class DsTileABinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatTextView title;

  public DsTileABinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView image,
      @NonNull ConstraintLayout tileContent, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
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
  public static DsTileABinding bind(@NonNull View rootView) {
    // The cast is evaluated first, so a root that is not a ConstraintLayout throws
    // ClassCastException before any ID is looked up.
    return new DsTileABinding(
        (ConstraintLayout) rootView,
        BindingViews.<ShapeableImageView>require(rootView, R.id.image),
        BindingViews.<ConstraintLayout>require(rootView, R.id.tile_content),
        BindingViews.<AppCompatTextView>require(rootView, R.id.title));
  }
}
