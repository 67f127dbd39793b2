package com.instacart.client.order.status.items.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.AddItemButton;

/**
 * Wraps a single add-item button in a frame, which is the root.
 */
public final class IcOrderStatusQuantityFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AddItemButton addItem;

  public IcOrderStatusQuantityFrameBinding(@NonNull FrameLayout rootView,
      @NonNull AddItemButton addItem) {
    this.rootView = rootView;
    this.addItem = addItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
