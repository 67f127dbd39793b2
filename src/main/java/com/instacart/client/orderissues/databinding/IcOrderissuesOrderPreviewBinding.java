package com.instacart.client.orderissues.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.orderitems.ICOrderItemsPreviewView;
import com.instacart.design.row.RowView;

/**
 * View binding for the order preview in the order-issues flow. It exposes a header row and the
 * shared items preview view.
 */
public final class IcOrderissuesOrderPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RowView header;

  @NonNull
  public final ICOrderItemsPreviewView itemsPreview;

  public IcOrderissuesOrderPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RowView header, @NonNull ICOrderItemsPreviewView itemsPreview) {
    this.rootView = rootView;
    this.header = header;
    this.itemsPreview = itemsPreview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
