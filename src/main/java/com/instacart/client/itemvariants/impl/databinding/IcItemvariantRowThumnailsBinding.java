/*
 * Binds the item-variant thumbnail strip, a ConstraintLayout holding a RecyclerView of thumbnails
 * and two plain views named as gradients at its start and end. inflate inflates the layout, adds
 * it to the parent only when attachToParent is true, and returns bind's result. bind resolves the
 * three children by id and passes them to the constructor in the order end gradient, start
 * gradient, list, matching the constructor's parameters.
 */
package com.instacart.client.itemvariants.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class IcItemvariantRowThumnailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The two gradient fields are typed as plain View, so any view class under those ids passes the
   * cast.
   */
  @NonNull
  public final View thumbnailGradientEnd;

  @NonNull
  public final View thumbnailGradientStart;

  @NonNull
  public final RecyclerView thumbnailList;

  public IcItemvariantRowThumnailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View thumbnailGradientEnd, @NonNull View thumbnailGradientStart,
      @NonNull RecyclerView thumbnailList) {
    this.rootView = rootView;
    this.thumbnailGradientEnd = thumbnailGradientEnd;
    this.thumbnailGradientStart = thumbnailGradientStart;
    this.thumbnailList = thumbnailList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcItemvariantRowThumnailsBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root here, and the explicit addView below does so only when
    // requested.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__itemvariant_row_thumnails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcItemvariantRowThumnailsBinding bind(@NonNull View rootView) {
    // The gradient lookups are cast to View, which cannot fail. The root cast and the RecyclerView
    // cast throw ClassCastException if the layout holds other types.
    return new IcItemvariantRowThumnailsBinding(
        (ConstraintLayout) rootView,
        (View) rootView.findViewById(com.instacart.client.starmarket.R.id.thumbnail_gradient_end),
        (View) rootView.findViewById(com.instacart.client.starmarket.R.id.thumbnail_gradient_start),
        (RecyclerView) rootView.findViewById(com.instacart.client.starmarket.R.id.thumbnail_list));
  }
}
