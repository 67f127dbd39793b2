package com.instacart.client.recipes.recipedetails.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root FrameLayout; children must be looked up on it.
 */
public final class IcRecipeDetailsScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public IcRecipeDetailsScreenBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
