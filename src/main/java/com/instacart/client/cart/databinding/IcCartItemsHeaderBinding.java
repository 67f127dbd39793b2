package com.instacart.client.cart.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

/**
 * Binding for a layout whose only view is the header text, so rootView doubles as the header.
 */
public final class IcCartItemsHeaderBinding implements ViewBinding {
  public final ICNonActionTextView rootView;

  // The header view is the root view itself, so only the root is kept.
  public IcCartItemsHeaderBinding(ICNonActionTextView rootView,
      ICNonActionTextView header) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
