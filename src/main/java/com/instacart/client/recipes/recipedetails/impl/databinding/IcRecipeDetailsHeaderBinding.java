package com.instacart.client.recipes.recipedetails.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.HackyAppBarLayout;
import com.instacart.client.recipes.recipedetails.views.ICHeaderCollapsableContentView;

/**
 * The appbar argument is not kept; only the root, collapsing content, collapsing toolbar layout
 * and toolbar are exposed.
 */
public final class IcRecipeDetailsHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ICHeaderCollapsableContentView collapsingContent;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final Toolbar toolbar;

  public IcRecipeDetailsHeaderBinding(@NonNull View rootView,
      @NonNull HackyAppBarLayout appbar,
      @NonNull ICHeaderCollapsableContentView collapsingContent,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.collapsingContent = collapsingContent;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
