package com.instacart.client.inspirationtab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.design.organisms.loading.LoadingText;
import com.instacart.design.organisms.loading.ShimmerFrameLayout;

/**
 * Binding whose constructor takes image, title and subtitle but keeps only the shimmer root, so
 * those children are reachable only through rootView.
 */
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
}
