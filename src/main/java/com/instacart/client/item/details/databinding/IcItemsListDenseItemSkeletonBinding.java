package com.instacart.client.item.details.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.ui.images.ICSquareImageView;

public final class IcItemsListDenseItemSkeletonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The image view is taken to match the other bindings but is not kept, so callers reach it only
   * through rootView.
   */
  public IcItemsListDenseItemSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ICSquareImageView icitemsListDenseSkeletonImage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
