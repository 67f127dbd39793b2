package com.instacart.client.item.details.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * rootView and icItemsListCarouselItems have the same type, and the root view is itself the
 * carousel list.
 */
public final class IcItemsListDenseBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView icItemsListCarouselItems;

  /**
   * Both arguments may be the same RecyclerView instance, since the root is the list.
   */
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
}
