/*
 * Typed holder for a single dense list item, whose layout is just a FrameLayout root with no child
 * views bound.
 */
package com.instacart.client.item.details.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IcItemsListDenseItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public IcItemsListDenseItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcItemsListDenseItemBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // With attach set to false, the FrameLayout itself comes back, not the parent.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__items_list_dense_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcItemsListDenseItemBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new IcItemsListDenseItemBinding(
        (FrameLayout) rootView);
  }
}
