/*
 * Wraps a collections screen whose root is an ICTopNavigationLayout containing a RecyclerView
 * list, a tab navigation container and a ViewPager2. Only bind is offered, so the caller must
 * already have the inflated view. bind looks the three children up in a fixed order and reports
 * the first one missing by its resource name.
 */
package com.instacart.client.collections.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.instacart.client.starmarket.R;
import com.instacart.design.organisms.ICTopNavigationLayout;

public final class IcCollectionsScreenBinding implements ViewBinding {
  @NonNull
  public final ICTopNavigationLayout rootView;

  /**
   * Shown for the list of collection rows; its id must be present under the root or bind throws.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout tabNavigationContainer;

  @NonNull
  public final ICTopNavigationLayout topNavigationLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public IcCollectionsScreenBinding(@NonNull ICTopNavigationLayout rootView,
      @NonNull RecyclerView list, @NonNull ConstraintLayout tabNavigationContainer,
      @NonNull ICTopNavigationLayout topNavigationLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.list = list;
    this.tabNavigationContainer = tabNavigationContainer;
    this.topNavigationLayout = topNavigationLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the missing view rather than returning a partly filled
   * binding.
   */
  @NonNull
  public static IcCollectionsScreenBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // The labeled block exits early on the first missing view with id still set to it. A full
    // match returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tab_navigation_container;
      ConstraintLayout tabNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigationContainer == null) {
        break missingId;
      }

      // No lookup is needed here because the root is this view. It is the same object as rootView,
      // and a root of another class throws ClassCastException.
      ICTopNavigationLayout topNavigationLayout = (ICTopNavigationLayout) rootView;

      id = R.id.view_pager;
      // Checked last, so if both the tab container and the view pager are missing, the error names
      // the tab container.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new IcCollectionsScreenBinding((ICTopNavigationLayout) rootView, list,
          tabNavigationContainer, topNavigationLayout, viewPager);
    }
    // getResources().getResourceName turns the numeric id into its package:type/entry name. For
    // example, a missing list view is reported under its id/list entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
