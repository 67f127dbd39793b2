package com.instacart.client.cart.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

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

    /**
     * Binds the views of an inflated ic__cart_items_header layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcCartItemsHeaderBinding bind(View rootView) {
        return new IcCartItemsHeaderBinding(
            (com.instacart.client.core.views.text.ICNonActionTextView) rootView,
            BindingViews.<com.instacart.client.core.views.text.ICNonActionTextView>require(rootView, R.id.header));
    }

    public static IcCartItemsHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IcCartItemsHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ic__cart_items_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
