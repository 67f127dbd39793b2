/*
 * Wraps the ic__navigation_drawer layout, a FrameLayout root holding one RecyclerView. The binding
 * is made by inflate() or bind(), and the RecyclerView is exposed as a field.
 */
package com.instacart.client.navigationdrawer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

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

  public static IcNavigationDrawerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is deferred, and the view is added only
    // if attachToParent is true. A null parent with true throws at addView.
    View root = inflater.inflate(R.layout.ic__navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IcNavigationDrawerBinding bind(View rootView) {
    // The root must be a FrameLayout. If ic_navigation_view_recycler is absent, the recycler field
    // is null.
    return new IcNavigationDrawerBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.ic_navigation_view_recycler));
  }
}
