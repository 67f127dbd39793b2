/*
 * Binds the plus cell of the order items preview row, a layout that is a single ICTextView.
 * inflate inflates the layout and delegates to bind, which only casts the root.
 */
package com.instacart.client.orderitems.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.client.starmarket.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;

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

  /**
   * parent has no nullability annotation. A null parent still works for inflation, but
   * attachToParent must then be false.
   */
  @NonNull
  public static IcOrderItemsPreviewRowItemsPlusBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and then added to parent by hand if requested.
    View root = inflater.inflate(R.layout.ic__order_items_preview_row_items_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcOrderItemsPreviewRowItemsPlusBinding bind(@NonNull View rootView) {
    // No child lookups are made, and a root of another type throws ClassCastException.
    return new IcOrderItemsPreviewRowItemsPlusBinding((ICTextView) rootView);
  }
}
