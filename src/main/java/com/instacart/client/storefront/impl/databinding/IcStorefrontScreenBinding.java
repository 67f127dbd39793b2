package com.instacart.client.storefront.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.ICTopNavigationLayout;

/**
 * The views of the storefront screen (layout ic__storefront_screen): the top navigation layout at
 * its root, the content list and the view that toasts anchor to above the bottom tabs.
 */
public final class IcStorefrontScreenBinding implements ViewBinding {
  @NonNull
  public final ICTopNavigationLayout rootView;

  @NonNull
  public final RecyclerView icStorefrontScreenList;

  @NonNull
  public final ICTopNavigationLayout icStorefrontScreenTopNavigation;

  @NonNull
  public final View icStorefrontScreenToastBottomAnchorView;

  public IcStorefrontScreenBinding(
      @NonNull ICTopNavigationLayout rootView,
      @NonNull RecyclerView icStorefrontScreenList,
      @NonNull ICTopNavigationLayout icStorefrontScreenTopNavigation,
      @NonNull View icStorefrontScreenToastBottomAnchorView) {
    this.rootView = rootView;
    this.icStorefrontScreenList = icStorefrontScreenList;
    this.icStorefrontScreenTopNavigation = icStorefrontScreenTopNavigation;
    this.icStorefrontScreenToastBottomAnchorView = icStorefrontScreenToastBottomAnchorView;
  }

  @Override
  @NonNull
  public ICTopNavigationLayout getRoot() {
    return rootView;
  }
}
