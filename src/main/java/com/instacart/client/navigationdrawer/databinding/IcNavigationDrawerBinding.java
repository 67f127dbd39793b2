package com.instacart.client.navigationdrawer.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the navigation drawer. A FrameLayout root wraps the recycler that lists the
 * drawer entries.
 */
public final class IcNavigationDrawerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView icNavigationViewRecycler;

  public IcNavigationDrawerBinding(FrameLayout rootView, RecyclerView icNavigationViewRecycler) {
    this.rootView = rootView;
    this.icNavigationViewRecycler = icNavigationViewRecycler;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
