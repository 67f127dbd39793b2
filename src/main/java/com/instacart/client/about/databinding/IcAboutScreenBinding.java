/*
 * Binds the about screen's layout, whose root is an ICTopNavigationLayout holding a RecyclerView
 * with the list id. bind$2 looks up the list under a given root and throws a NullPointerException
 * naming the id if it is absent; otherwise it builds an instance with classId 2. The second
 * constructor lets a caller pick classId. getRoot and getRoot_2 both return the stored rootView,
 * and classId only chooses the type it is cast to.
 */
package com.instacart.client.about.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.client.starmarket.R;
import com.instacart.design.organisms.ICTopNavigationLayout;

public final class IcAboutScreenBinding implements ViewBinding {
  // Selects which of the merged screen bindings this instance stands for.
  public final int classId;

  public final Object rootView;

  public final RecyclerView list;

  public final Object icScreenRoot;

  public IcAboutScreenBinding(ICTopNavigationLayout rootView, RecyclerView list,
      ICTopNavigationLayout icScreenRoot) {
    classId = 2;
    this.rootView = rootView;
    this.list = list;
    this.icScreenRoot = icScreenRoot;
  }

  /**
   * The root view itself serves as both rootView and icScreenRoot, so the cast before the return
   * throws ClassCastException if the root is not an ICTopNavigationLayout.
   */
  public static IcAboutScreenBinding bind$2(View rootView) {
    RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list);
    if (list == null) {
      String missingId = rootView.getResources().getResourceName(R.id.list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ICTopNavigationLayout icScreenRoot = (ICTopNavigationLayout) rootView;
    return new IcAboutScreenBinding(icScreenRoot, list, icScreenRoot);
  }

  @Override
  public View getRoot() {
    // For classId 0 through 4 the root goes through getRoot_2 as an ICTopNavigationLayout. Any
    // other value, such as 5, casts it to ConstraintLayout instead.
    switch (classId) {
      case 0:
        return getRoot_2();
      case 1:
        return getRoot_2();
      case 2:
        return getRoot_2();
      case 3:
        return getRoot_2();
      case 4:
        return getRoot_2();
      default:
        return (ConstraintLayout) rootView;
    }
  }

  public IcAboutScreenBinding(ICTopNavigationLayout rootView, ICTopNavigationLayout icScreenRoot,
      RecyclerView list, int classId) {
    this.classId = classId;
    // Every branch stores the same three arguments, so classId only affects the later getRoot
    // cast.
    if (classId != 1) {
      if (classId != 3) {
        if (classId != 4) {
          this.rootView = rootView;
          this.icScreenRoot = icScreenRoot;
          this.list = list;
          return;
        }
        this.rootView = rootView;
        this.icScreenRoot = icScreenRoot;
        this.list = list;
        return;
      }
      this.rootView = rootView;
      this.icScreenRoot = icScreenRoot;
      this.list = list;
      return;
    }
    this.rootView = rootView;
    this.icScreenRoot = icScreenRoot;
    this.list = list;
  }

  public ICTopNavigationLayout getRoot_2() {
    switch (classId) {
      case 0:
        return (ICTopNavigationLayout) rootView;
      case 1:
        return (ICTopNavigationLayout) rootView;
      case 2:
        return (ICTopNavigationLayout) rootView;
      case 3:
        return (ICTopNavigationLayout) rootView;
      default:
        return (ICTopNavigationLayout) rootView;
    }
  }
}
