/*
 * Binds the recipe details screen layout, whose root is a FrameLayout and which exposes no child
 * views. inflate builds the view tree, attaches it to parent when asked, and passes it to bind,
 * which only casts the root.
 */
package com.instacart.client.recipes.recipedetails.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static IcRecipeDetailsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcRecipeDetailsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToRoot stays false here.
    View root = inflater.inflate(R.layout.ic__recipe_details_screen, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcRecipeDetailsScreenBinding bind(@NonNull View rootView) {
    return new IcRecipeDetailsScreenBinding(
        (FrameLayout) rootView);
  }
}
