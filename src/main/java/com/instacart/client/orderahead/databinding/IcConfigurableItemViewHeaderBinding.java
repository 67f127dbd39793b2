package com.instacart.client.orderahead.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.instacart.client.orderahead.configurableitem.views.ICConfigurableItemHeaderView;

/**
 * Binding for the item header; the header view itself is the root.
 */
public final class IcConfigurableItemViewHeaderBinding implements ViewBinding {
  public final ICConfigurableItemHeaderView rootView;

  public final ImageView itemImage;

  /**
   * headerView is accepted but not stored; only rootView and itemImage are kept.
   */
  public IcConfigurableItemViewHeaderBinding(ICConfigurableItemHeaderView rootView,
      ICConfigurableItemHeaderView headerView, ImageView itemImage) {
    this.rootView = rootView;
    this.itemImage = itemImage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
