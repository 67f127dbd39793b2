package com.instacart.client.ui.delegates.impl.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.TabLayout;
import com.instacart.client.starmarket.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Holds the row's root TabLayout; no child views are bound, so callers work on rootView directly.
 */
public final class IcCoreRowTabsIdsBinding implements ViewBinding {
  public final TabLayout rootView;

  public IcCoreRowTabsIdsBinding(TabLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public TabLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without attaching it, then adds it to parent when attachToParent is true,
   * in which case parent must be non-null.
   */
  public static IcCoreRowTabsIdsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic__core_row_tabs_ids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of an inflated ic__core_row_tabs_ids layout.
   */
  public static IcCoreRowTabsIdsBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IcCoreRowTabsIdsBinding((TabLayout) rootView);
  }
}
