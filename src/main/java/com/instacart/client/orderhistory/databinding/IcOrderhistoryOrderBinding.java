/*
 * Holds the views of one order-history card: a ConstraintLayout root with a header RowView, an
 * items preview and two GroupButtons, one for add-to-cart and one for help. There is no inflate or
 * bind here, so the caller must find each child view and pass it to the constructor. getRoot
 * returns the ConstraintLayout.
 */
package com.instacart.client.orderhistory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.orderitems.ICOrderItemsPreviewView;
import com.instacart.design.molecules.GroupButton;
import com.instacart.design.row.RowView;

public final class IcOrderhistoryOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GroupButton addToCartButton;

  @NonNull
  public final RowView header;

  @NonNull
  public final GroupButton helpButton;

  @NonNull
  public final ICOrderItemsPreviewView itemsPreview;

  /**
   * Arguments are stored exactly as given, with no lookup or check. The NonNull annotations state
   * that none of them may be null.
   */
  public IcOrderhistoryOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull GroupButton addToCartButton, @NonNull RowView header,
      @NonNull GroupButton helpButton, @NonNull ICOrderItemsPreviewView itemsPreview) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.header = header;
    this.helpButton = helpButton;
    this.itemsPreview = itemsPreview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
