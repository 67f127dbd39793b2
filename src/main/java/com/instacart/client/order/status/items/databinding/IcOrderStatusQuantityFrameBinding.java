/*
 * Binds the quantity frame layout, a frame layout holding an add-item button. The one-argument
 * inflate forwards with no parent and no attachment. The three-argument inflate builds the tree,
 * attaches it when asked, and passes it to bind, which fetches the button.
 */
package com.instacart.client.order.status.items.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.AddItemButton;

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

  @NonNull
  public static IcOrderStatusQuantityFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // With parent null and attachToParent false, addView is never reached, so this path needs no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcOrderStatusQuantityFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that the frame itself is returned. Attachment below is explicit and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ic__order_status_quantity_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcOrderStatusQuantityFrameBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout or this cast throws ClassCastException. The button is fetched
    // by its add_item id through ICBindingViews.require.
    return new IcOrderStatusQuantityFrameBinding(
        (FrameLayout) rootView,
        ICBindingViews.<AddItemButton>require(rootView, R.id.add_item));
  }
}
