/*
 * Binds the order preview block used in the order-issues flow, a ConstraintLayout with a header
 * RowView above an ICOrderItemsPreviewView. Both inflate overloads funnel into bind, which fetches
 * the two children by id and stores them beside the root. That lets callers fill in the header and
 * the item previews directly.
 */
package com.instacart.client.orderissues.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.orderitems.ICOrderItemsPreviewView;
import com.instacart.design.row.RowView;

public final class IcOrderissuesOrderPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The RowView under id header, which callers fill with the order's heading content.
   */
  @NonNull
  public final RowView header;

  /**
   * The shared items preview view under id items_preview, the same type the order-history card
   * uses.
   */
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

  @NonNull
  public static IcOrderissuesOrderPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcOrderissuesOrderPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater always gets attachToRoot false, so parent only shapes the layout parameters.
    // Attaching is a separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.ic__orderissues_order_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcOrderissuesOrderPreviewBinding bind(@NonNull View rootView) {
    // The header is fetched before the items preview, matching the constructor's parameter order.
    // A root of the wrong type throws ClassCastException.
    return new IcOrderissuesOrderPreviewBinding(
        (ConstraintLayout) rootView,
        ICBindingViews.<RowView>require(rootView, R.id.header),
        ICBindingViews.<ICOrderItemsPreviewView>require(rootView, R.id.items_preview));
  }
}
