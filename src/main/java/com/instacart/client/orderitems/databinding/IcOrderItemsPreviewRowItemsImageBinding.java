/*
 * Binds the single-image cell of the order items preview row, whose layout is just an ImageView.
 * The only factory is inflate, which builds the binding directly rather than through a bind
 * method.
 */
package com.instacart.client.orderitems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.starmarket.R;

import java.util.Objects;

public final class IcOrderItemsPreviewRowItemsImageBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public IcOrderItemsPreviewRowItemsImageBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcOrderItemsPreviewRowItemsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand afterwards, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ic__order_items_preview__row_items_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws NullPointerException with the message rootView if inflation produced null, before any
    // cast is attempted.
    Objects.requireNonNull(root, "rootView");

    // The inflated root is the ImageView itself, so no child lookup is needed.
    return new IcOrderItemsPreviewRowItemsImageBinding((ImageView) root);
  }
}
