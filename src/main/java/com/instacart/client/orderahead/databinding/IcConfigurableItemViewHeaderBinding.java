/*
 * Wraps the configurable-item header layout, whose root is an ICConfigurableItemHeaderView, and
 * exposes that root and the item image view.
 */
package com.instacart.client.orderahead.databinding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.instacart.client.orderahead.configurableitem.views.ICConfigurableItemHeaderView;

public final class IcConfigurableItemViewHeaderBinding implements ViewBinding {
  public final ICConfigurableItemHeaderView rootView;

  public final ImageView itemImage;

  public IcConfigurableItemViewHeaderBinding(ICConfigurableItemHeaderView rootView,
      ICConfigurableItemHeaderView headerView, ImageView itemImage) {
    this.rootView = rootView;
    this.itemImage = itemImage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcConfigurableItemViewHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the parent only supplies layout params. The view joins parent in the next
    // step, and only when attachToParent is true.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__configurable_item_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcConfigurableItemViewHeaderBinding bind(@NonNull View rootView) {
    // The root must itself be an ICConfigurableItemHeaderView. item_image is looked up inside it
    // and is null if the layout lacks that id.
    return new IcConfigurableItemViewHeaderBinding(
        (ICConfigurableItemHeaderView) rootView,
        (ICConfigurableItemHeaderView) rootView.findViewById(com.instacart.client.starmarket.R.id.header_view),
        (ImageView) rootView.findViewById(com.instacart.client.starmarket.R.id.item_image));
  }
}
