/*
 * Binds the shimmering lockup variant of the recipe card. inflate builds the layout and passes its
 * root to bind. bind casts the root to ShimmerFrameLayout, fetches the image, title and subtitle
 * by id through ICBindingViews.require, and hands all four to the constructor.
 */
package com.instacart.client.inspirationtab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.design.organisms.loading.LoadingText;
import com.instacart.design.organisms.loading.ShimmerFrameLayout;

public final class IcInspirationImageRecipeLockupCardBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public IcInspirationImageRecipeLockupCardBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShapeableImageView image, @NonNull LoadingText title,
      @NonNull LoadingText subtitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcInspirationImageRecipeLockupCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root gets no layout params from a container and
    // stays detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcInspirationImageRecipeLockupCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the returned view is the layout root, then adds
    // it to parent only when asked.
    View root = inflater.inflate(R.layout.ic__inspiration_image_recipe_lockup_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcInspirationImageRecipeLockupCardBinding bind(@NonNull View rootView) {
    return new IcInspirationImageRecipeLockupCardBinding(
        (ShimmerFrameLayout) rootView,
        ICBindingViews.<ShapeableImageView>require(rootView, R.id.image),
        ICBindingViews.<LoadingText>require(rootView, R.id.title),
        ICBindingViews.<LoadingText>require(rootView, R.id.subtitle));
  }
}
