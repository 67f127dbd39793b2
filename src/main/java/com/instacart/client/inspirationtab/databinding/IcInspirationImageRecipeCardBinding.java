/*
 * Binds the inflated recipe card layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind casts the root to a FrameLayout and fetches the image and the recipe name
 * through ICBindingViews.require. Callers that already hold the view can skip inflate and call
 * bind directly.
 */
package com.instacart.client.inspirationtab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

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

  @NonNull
  public static IcInspirationImageRecipeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be resolved against it, while false keeps
    // inflate returning the layout root rather than the parent; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.ic__inspiration_image_recipe_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcInspirationImageRecipeCardBinding bind(@NonNull View rootView) {
    return new IcInspirationImageRecipeCardBinding(
        (android.widget.FrameLayout) rootView,
        ICBindingViews.<com.google.android.material.imageview.ShapeableImageView>require(rootView, R.id.image),
        ICBindingViews.<androidx.appcompat.widget.AppCompatTextView>require(rootView, R.id.recipe_name));
  }
}
