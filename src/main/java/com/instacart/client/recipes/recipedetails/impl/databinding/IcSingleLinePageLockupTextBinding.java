package com.instacart.client.recipes.recipedetails.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.loading.LoadingText;
import com.instacart.design.organisms.loading.ShimmerFrameLayout;

/**
 * linePlaceHolder is not stored; only the shimmer root is reachable.
 */
public final class IcSingleLinePageLockupTextBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public IcSingleLinePageLockupTextBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LoadingText linePlaceHolder) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
