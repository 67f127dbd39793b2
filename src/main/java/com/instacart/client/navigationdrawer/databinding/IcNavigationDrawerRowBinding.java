/*
 * Wraps the ic__navigation_drawer_row layout, a FrameLayout root holding one RowView. The RowView
 * is reached through inflate() or bind().
 */
package com.instacart.client.navigationdrawer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

import com.instacart.design.row.RowView;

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

  public static IcNavigationDrawerRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attachment, and the view is added only if
    // attachToParent is true. This throws when parent is null.
    View root = inflater.inflate(R.layout.ic__navigation_drawer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IcNavigationDrawerRowBinding bind(View rootView) {
    // The root must be a FrameLayout. If the row id is missing, the row field is null.
    return new IcNavigationDrawerRowBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.row));
  }
}
