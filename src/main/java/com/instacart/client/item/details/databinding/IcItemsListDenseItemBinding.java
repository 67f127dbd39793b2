package com.instacart.client.item.details.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root frame; any item view is added to it at runtime.
 */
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
}
