/*
 * Holds the views of the order-history loading skeleton, whose root is a ShimmerFrameLayout
 * containing an items preview. It is built only through its constructor, with each view supplied
 * by the caller.
 */
package com.instacart.client.orderhistory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.orderitems.ICOrderItemsPreviewView;
import com.instacart.design.organisms.loading.ShimmerFrameLayout;

public final class IcOrderhistorySkeletonBinding implements ViewBinding {
  /**
   * getRoot returns this shimmer container, so adding it to a parent adds the whole skeleton.
   */
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ICOrderItemsPreviewView itemsPreview;

  public IcOrderhistorySkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View divider, @NonNull View headerLeftBlock, @NonNull TextView headerTitle,
      @NonNull ICOrderItemsPreviewView itemsPreview) {
    this.rootView = rootView;
    this.itemsPreview = itemsPreview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
