package com.instacart.client.debuginfo.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.ICTopNavigationLayout;
import com.instacart.design.organisms.loading.LoadingText;
import com.instacart.client.starmarket.R;
import androidx.viewbinding.ViewBindings;

/**
 * One binding class stands for three layouts, picked by classId; each constructor fixes the
 * id, and the fields hold whatever view types that layout uses.
 */
public final class IcDebuginfoScreenBinding implements ViewBinding {
  // Selects which of the merged binding layouts this instance represents.
  public final int classId;

  public final Object rootView;

  /**
   * Typed as Object because it holds a LoadingText for id 2 and a FooterButton for ids 0 and 1.
   */
  public final Object copy;

  public final Object debuginfoScreenList;

  public IcDebuginfoScreenBinding(ConstraintLayout rootView, View view, LoadingText copy,
      LoadingText debuginfoScreenList) {
    classId = 2;
    this.rootView = rootView;
    this.copy = copy;
    this.debuginfoScreenList = debuginfoScreenList;
  }

  @Override
  public View getRoot() {
    // Ids 0 and 1 have an ICTopNavigationLayout root, and any other id has a ConstraintLayout
    // root.
    switch (classId) {
      case 0:
        return getRoot_2();
      case 1:
        return getRoot_2();
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Only valid for ids 0 and 1; with id 2 the root is a ConstraintLayout, so the cast throws
   * ClassCastException.
   */
  public ICTopNavigationLayout getRoot_2() {
    switch (classId) {
      case 0:
        return (ICTopNavigationLayout) rootView;
      default:
        return (ICTopNavigationLayout) rootView;
    }
  }

  public IcDebuginfoScreenBinding(ICTopNavigationLayout rootView, FooterButton copy,
      RecyclerView debuginfoScreenList, ICTopNavigationLayout layout) {
    classId = 0;
    this.rootView = rootView;
    this.copy = copy;
    this.debuginfoScreenList = debuginfoScreenList;
  }

  /**
   * Same types as the id 0 constructor but with the layout and list arguments swapped, which is
   * the only thing keeping the two overloads apart.
   */
  public IcDebuginfoScreenBinding(ICTopNavigationLayout rootView, FooterButton copy,
      ICTopNavigationLayout layout, RecyclerView debuginfoScreenList) {
    classId = 1;
    this.rootView = rootView;
    this.copy = copy;
    this.debuginfoScreenList = debuginfoScreenList;
  }

  /**
   * Binds the views of an inflated ic__debuginfo_screen layout, whose root is the top navigation
   * layout (id 0).
   */
  public static IcDebuginfoScreenBinding bind(View rootView) {
    // id holds the view being looked up, so the exception names the first missing one.
    int id;
    missingId: {
      id = R.id.copy;
      FooterButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }
      id = R.id.debuginfo_screen_list;
      RecyclerView debuginfoScreenList = ViewBindings.findChildViewById(rootView, id);
      if (debuginfoScreenList == null) {
        break missingId;
      }
      return new IcDebuginfoScreenBinding((ICTopNavigationLayout) rootView, copy, debuginfoScreenList, (ICTopNavigationLayout) rootView);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
