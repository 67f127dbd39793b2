package com.instacart.client.navigationdrawer.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.row.RowView;

/**
 * View binding for one drawer row, where a FrameLayout wraps a design-system RowView.
 */
public final class IcNavigationDrawerRowBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RowView row;

  public IcNavigationDrawerRowBinding(FrameLayout rootView, RowView row) {
    this.rootView = rootView;
    this.row = row;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
