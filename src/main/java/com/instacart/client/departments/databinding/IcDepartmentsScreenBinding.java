/*
 * Binds the departments screen layout, which can have one of two root types, and records in
 * classId which one it got. bind checks the root's type. An ICTopNavigationLayout root gives a
 * RecyclerView list and classId 0. Any other root is cast to LinearLayout, gives text views for
 * both children and sets classId 1. The three view fields are typed Object, so callers must read
 * classId and cast to the matching types themselves.
 */
package com.instacart.client.departments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.design.organisms.ICTopNavigationLayout;

public final class IcDepartmentsScreenBinding implements ViewBinding {
  // Serves two layouts: 0 = ICTopNavigationLayout root, 1 = LinearLayout root.
  public final int classId;

  @NonNull
  public final Object rootView;

  @NonNull
  public final Object icDepartmentsScreenRoot;

  @NonNull
  public final Object list;

  public IcDepartmentsScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ICNonActionTextView icDepartmentsScreenRoot, @NonNull ICNonActionTextView list) {
    classId = 1;
    this.rootView = rootView;
    this.icDepartmentsScreenRoot = icDepartmentsScreenRoot;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot casts rootView back to the type its constructor stored. Only the value 0 selects the
    // navigation layout, and every other value falls to LinearLayout.
    switch (classId) {
      case 0:
        return (ICTopNavigationLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  public IcDepartmentsScreenBinding(@NonNull ICTopNavigationLayout rootView,
      @NonNull ICTopNavigationLayout icDepartmentsScreenRoot, @NonNull RecyclerView list) {
    classId = 0;
    this.rootView = rootView;
    this.icDepartmentsScreenRoot = icDepartmentsScreenRoot;
    this.list = list;
  }

  @NonNull
  public static IcDepartmentsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcDepartmentsScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic__departments_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcDepartmentsScreenBinding bind(@NonNull View rootView) {
    // For example, an ICTopNavigationLayout root goes to the second constructor. A FrameLayout
    // root would skip this branch, reach the LinearLayout cast below and throw ClassCastException.
    if (rootView instanceof ICTopNavigationLayout) {
      return new IcDepartmentsScreenBinding(
          (ICTopNavigationLayout) rootView,
          ICBindingViews.<ICTopNavigationLayout>require(rootView, R.id.ic_departments_screen_root),
          ICBindingViews.<RecyclerView>require(rootView, R.id.list));
    }
    return new IcDepartmentsScreenBinding(
        (LinearLayout) rootView,
        ICBindingViews.<ICNonActionTextView>require(rootView, R.id.ic_departments_screen_root),
        ICBindingViews.<ICNonActionTextView>require(rootView, R.id.list));
  }
}
