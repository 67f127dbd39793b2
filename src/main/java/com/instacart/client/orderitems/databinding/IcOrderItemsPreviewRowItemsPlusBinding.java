package com.instacart.client.orderitems.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;

/**
 * View binding whose layout root is the text view itself; there are no child views.
 */
public final class IcOrderItemsPreviewRowItemsPlusBinding implements ViewBinding {
  @NonNull
  public final ICTextView rootView;

  public IcOrderItemsPreviewRowItemsPlusBinding(@NonNull ICTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
