/*
 * Binds tile layout C, whose root must be a ConstraintLayout. bind casts the root, requires image,
 * image_container, subtext, tile_content and title by ID, and passes them to the constructor in
 * that order. getRoot returns the cast root.
 */
package com.instacart.design.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

public final class DsTileCBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Held as a FrameLayout separately from image, so the container and the image inside it can be
   * reached independently.
   */
  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final AppCompatTextView subtext;

  @NonNull
  public final AppCompatTextView title;

  public DsTileCBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
      @NonNull FrameLayout imageContainer, @NonNull AppCompatTextView subtext,
      @NonNull ConstraintLayout tileContent, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.imageContainer = imageContainer;
    this.subtext = subtext;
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
  public static DsTileCBinding bind(@NonNull View rootView) {
    // image is requested here as AppCompatImageView, unlike the ShapeableImageView that tiles A
    // and B request for the same ID name. The cast is evaluated first, so a wrong root type throws
    // ClassCastException before any lookup.
    return new DsTileCBinding(
        (ConstraintLayout) rootView,
        BindingViews.<AppCompatImageView>require(rootView, R.id.image),
        BindingViews.<FrameLayout>require(rootView, R.id.image_container),
        BindingViews.<AppCompatTextView>require(rootView, R.id.subtext),
        BindingViews.<ConstraintLayout>require(rootView, R.id.tile_content),
        BindingViews.<AppCompatTextView>require(rootView, R.id.title));
  }
}
