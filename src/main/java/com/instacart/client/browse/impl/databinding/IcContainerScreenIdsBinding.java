/*
 * Binds the container screen's root top-navigation layout and its RecyclerView. bind uses the
 * passed view as both the root and the top-navigation layout, finds the recycler among its
 * children, and builds the binding with variant 0. The stored classId then only drives the
 * switches in getRoot and getRootLayout, which return rootView for every value.
 */
package com.instacart.client.browse.impl.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.client.starmarket.R;
import com.instacart.design.organisms.ICTopNavigationLayout;

public final class IcContainerScreenIdsBinding implements ViewBinding {
  // Variant id; every variant currently resolves to the same root.
  public final int classId;

  public final ICTopNavigationLayout rootView;

  public final RecyclerView recycler;

  public final ICTopNavigationLayout icContainerTopNavigationLayout;

  public IcContainerScreenIdsBinding(ICTopNavigationLayout rootView,
      RecyclerView recycler, ICTopNavigationLayout icContainerTopNavigationLayout) {
    // This constructor fixes variant 2. The four-argument one used by bind takes the
    // top-navigation layout before the recycler, the reverse of this order.
    classId = 2;
    this.rootView = rootView;
    this.recycler = recycler;
    this.icContainerTopNavigationLayout = icContainerTopNavigationLayout;
  }

  public IcContainerScreenIdsBinding(ICTopNavigationLayout rootView,
      ICTopNavigationLayout icContainerTopNavigationLayout, RecyclerView recycler, int classId) {
    this.classId = classId;
    // All three branches assign the same fields, so any classId, including one such as 7, yields
    // the same binding apart from classId itself.
    if (classId != 1) {
      if (classId != 3) {
        this.rootView = rootView;
        this.icContainerTopNavigationLayout = icContainerTopNavigationLayout;
        this.recycler = recycler;
        return;
      }
      this.rootView = rootView;
      this.icContainerTopNavigationLayout = icContainerTopNavigationLayout;
      this.recycler = recycler;
      return;
    }
    this.rootView = rootView;
    this.icContainerTopNavigationLayout = icContainerTopNavigationLayout;
    this.recycler = recycler;
  }

  @Override
  public View getRoot() {
    switch (classId) {
      case 0:
        return getRootLayout();
      case 1:
        return getRootLayout();
      case 2:
        return getRootLayout();
      default:
        return getRootLayout();
    }
  }

  public ICTopNavigationLayout getRootLayout() {
    switch (classId) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      case 2:
        return rootView;
      default:
        return rootView;
    }
  }

  public static IcContainerScreenIdsBinding bind(View rootView) {
    int id;
    // The labeled block lets a missing recycler skip the return and jump to the error path, with
    // id still holding the resource id that was looked up.
    missingId: {
      ICTopNavigationLayout icContainerTopNavigationLayout = (ICTopNavigationLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new IcContainerScreenIdsBinding(icContainerTopNavigationLayout,
          icContainerTopNavigationLayout, recycler, 0);
    }
    // getResourceName turns the numeric id into a readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
