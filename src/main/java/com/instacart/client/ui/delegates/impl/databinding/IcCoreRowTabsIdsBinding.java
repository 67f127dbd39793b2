package com.instacart.client.ui.delegates.impl.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.TabLayout;

/**
 * Holds the row's root TabLayout; no child views are bound, so callers work on rootView directly.
 */
public final class IcCoreRowTabsIdsBinding implements ViewBinding {
  public final TabLayout rootView;

  public IcCoreRowTabsIdsBinding(TabLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
