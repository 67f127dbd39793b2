/*
 * Binds the recipe details header, a merge layout that is inflated straight into a parent the
 * caller supplies. inflate adds the layout's views to parent and passes parent to bind, which
 * fetches the app bar, the collapsing content, the collapsing toolbar layout and the toolbar by id
 * and keeps parent as the root.
 */
package com.instacart.client.recipes.recipedetails.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.HackyAppBarLayout;
import com.instacart.client.recipes.recipedetails.views.ICHeaderCollapsableContentView;

/**
 * Exposes the root, app bar, collapsing content, collapsing toolbar layout and toolbar.
 */
public final class IcRecipeDetailsHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final HackyAppBarLayout appbar;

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
    this.appbar = appbar;
    this.collapsingContent = collapsingContent;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: it is inflated into parent, which becomes the root, as the view that
   * holds it does.
   */
  @NonNull
  public static IcRecipeDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Throws a NullPointerException naming parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so no returned view needs keeping;
    // parent serves as the root.
    inflater.inflate(R.layout.ic__recipe_details_header, parent);
    return bind(parent);
  }

  @NonNull
  public static IcRecipeDetailsHeaderBinding bind(@NonNull View rootView) {
    // The root is kept as a plain View, so any ViewGroup parent works; each child lookup is typed
    // by its generic argument.
    return new IcRecipeDetailsHeaderBinding(
        (View) rootView,
        ICBindingViews.<HackyAppBarLayout>require(rootView, R.id.appbar),
        ICBindingViews.<ICHeaderCollapsableContentView>require(rootView, R.id.collapsing_content),
        ICBindingViews.<CollapsingToolbarLayout>require(rootView, R.id.collapsing_toolbar_layout),
        ICBindingViews.<Toolbar>require(rootView, R.id.toolbar));
  }
}
