/*
 * Typed holder for the dense items-list layout, whose root is a RecyclerView that also contains a
 * child RecyclerView for the carousel items. inflate builds the view and then hands it to bind.
 */
package com.instacart.client.item.details.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class IcItemsListDenseBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView icItemsListCarouselItems;

  public IcItemsListDenseBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView icItemsListCarouselItems) {
    this.rootView = rootView;
    this.icItemsListCarouselItems = icItemsListCarouselItems;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcItemsListDenseBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflated RecyclerView as the returned root, so bind can cast it.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__items_list_dense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcItemsListDenseBinding bind(@NonNull View rootView) {
    // A root that is not a RecyclerView makes the cast throw ClassCastException. The carousel list
    // is looked up by id inside that root.
    return new IcItemsListDenseBinding(
        (RecyclerView) rootView,
        (RecyclerView) rootView.findViewById(com.instacart.client.starmarket.R.id.ic_items_list_carousel_items));
  }
}
