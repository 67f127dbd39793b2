package com.instacart.client.checkout.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a simple placement: a FrameLayout background holding one TextView.
 */
public final class IcCheckoutSimplePlacementBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;

  @NonNull public final FrameLayout placementBackground;

  @NonNull public final TextView text;

  public IcCheckoutSimplePlacementBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout placementBackground, @NonNull TextView text) {
    this.rootView = rootView;
    this.placementBackground = placementBackground;
    this.text = text;
  }

  /**
   * Returns the FrameLayout root of the inflated placement.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
