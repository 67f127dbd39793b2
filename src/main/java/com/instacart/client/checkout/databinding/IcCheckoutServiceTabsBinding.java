package com.instacart.client.checkout.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.TabLayout;

/**
 * The tab layout is the root; the second argument is the same view and is not stored.
 */
public final class IcCheckoutServiceTabsBinding implements ViewBinding {
  public final TabLayout rootView;

  public IcCheckoutServiceTabsBinding(TabLayout rootView,
      TabLayout icCheckoutServiceTabs) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
