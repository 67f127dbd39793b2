/*
 * Typed holder for the placeholder layout of a dense list item. Its ConstraintLayout root contains
 * a square image view. inflate creates the view and then delegates to bind.
 */
package com.instacart.client.item.details.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.ui.images.ICSquareImageView;

public final class IcItemsListDenseItemSkeletonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public IcItemsListDenseItemSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ICSquareImageView icitemsListDenseSkeletonImage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcItemsListDenseItemSkeletonBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the ConstraintLayout root that bind expects. addView
    // below attaches it only on request.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__items_list_dense_item_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcItemsListDenseItemSkeletonBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout. The skeleton image is looked up by id and cast to
    // ICSquareImageView, so a view of another type with that id throws ClassCastException.
    return new IcItemsListDenseItemSkeletonBinding(
        (ConstraintLayout) rootView,
        (ICSquareImageView) rootView.findViewById(com.instacart.client.starmarket.R.id.icitems_list_dense_skeleton_image));
  }
}
