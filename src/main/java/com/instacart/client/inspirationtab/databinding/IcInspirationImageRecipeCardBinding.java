package com.instacart.client.inspirationtab.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * View binding for the image recipe card; holds the FrameLayout root plus its image and recipe
 * name views.
 */
public final class IcInspirationImageRecipeCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final android.widget.FrameLayout rootView;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView image;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView recipeName;

  public IcInspirationImageRecipeCardBinding(@NonNull android.widget.FrameLayout rootView,
      @NonNull com.google.android.material.imageview.ShapeableImageView image,
      @NonNull androidx.appcompat.widget.AppCompatTextView recipeName) {
    this.rootView = rootView;
    this.image = image;
    this.recipeName = recipeName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
