/*
 * Holds the root view and list of a promo detail screen; classId records the layout variant so
 * getRoot can cast the shared Object root to the right type. The four-argument constructor takes
 * classId from its caller, and the three-argument one fixes it at 3.
 */
package com.instacart.client.promo.detail.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.ICTopNavigationLayout;

public final class IcPromoDetailScreenBinding implements ViewBinding {
  /**
   * Selects which of the merged layouts this binding was created for.
   */
  public final int classId;

  /**
   * The root view of this binding which is returned by {@link #getRoot()}.
   */
  public final Object rootView;

  /**
   * The list view bound by this binding.
   */
  public final RecyclerView list;

  public IcPromoDetailScreenBinding(
      ICTopNavigationLayout rootView,
      ICTopNavigationLayout topNavigation,
      RecyclerView list,
      int classId) {
    this.classId = classId;
    // All three branches store the same two fields, so only classId differs between them, and
    // classId alone later steers getRoot.
    if (classId != 1) {
      if (classId != 2) {
        this.rootView = rootView;
        this.list = list;
        return;
      }
      this.rootView = rootView;
      this.list = list;
      return;
    }
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  public View getRoot() {
    // Ids 0 to 2 route through getRoot_2 and return the root as ICTopNavigationLayout. Id 3, which
    // the ConstraintLayout constructor sets, falls to the default branch and returns the root as a
    // ConstraintLayout.
    switch (classId) {
      case 0:
        return getRoot_2();
      case 1:
        return getRoot_2();
      case 2:
        return getRoot_2();
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Every branch makes the same cast, so this matches bindings built by the four-argument
   * constructor, whose root is an ICTopNavigationLayout.
   */
  public ICTopNavigationLayout getRoot_2() {
    switch (classId) {
      case 0:
        return (ICTopNavigationLayout) rootView;
      case 1:
        return (ICTopNavigationLayout) rootView;
      default:
        return (ICTopNavigationLayout) rootView;
    }
  }

  public IcPromoDetailScreenBinding(ConstraintLayout rootView, RecyclerView list, Toolbar toolbar) {
    classId = 3;
    this.rootView = rootView;
    this.list = list;
  }

}
