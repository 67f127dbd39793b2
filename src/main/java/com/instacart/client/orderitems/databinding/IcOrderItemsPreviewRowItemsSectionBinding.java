/*
 * Wraps the order items preview section layout, whose root is an ICOrderItemsPreviewView, in a
 * ViewBinding. Only bind is offered, so the caller is responsible for inflating the layout.
 */
package com.instacart.client.orderitems.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.orderitems.ICOrderItemsPreviewView;

public final class IcOrderItemsPreviewRowItemsSectionBinding implements ViewBinding {
  @NonNull
  public final ICOrderItemsPreviewView rootView;

  public IcOrderItemsPreviewRowItemsSectionBinding(@NonNull ICOrderItemsPreviewView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The cast throws ClassCastException if the given view is not an ICOrderItemsPreviewView.
   */
  @NonNull
  public static IcOrderItemsPreviewRowItemsSectionBinding bind(@NonNull View rootView) {
    // The layout's root is the preview view itself.
    return new IcOrderItemsPreviewRowItemsSectionBinding((ICOrderItemsPreviewView) rootView);
  }
}
