/*
 * View binding for ic__pills_flex_layout, whose root is itself an ICPillsFlexLayout. Both inflate
 * overloads build the view tree and hand it to bind, which casts the root and runs the
 * ic_pills_flex_layout lookup before it constructs the binding.
 */
package com.instacart.client.categorysurface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import androidx.viewbinding.ViewBinding;

import com.instacart.client.categorysurface.views.ICPillsFlexLayout;

public final class IcPillsFlexLayoutBinding implements ViewBinding {
  public final ICPillsFlexLayout rootView;

  public IcPillsFlexLayoutBinding(ICPillsFlexLayout rootView,
      ICPillsFlexLayout icPillsFlexLayout) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcPillsFlexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcPillsFlexLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. The view is attached
    // by addView below, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.ic__pills_flex_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcPillsFlexLayoutBinding bind(@NonNull View rootView) {
    // A root of any other view class throws ClassCastException at this cast.
    return new IcPillsFlexLayoutBinding(
        (ICPillsFlexLayout) rootView,
        ICBindingViews.<ICPillsFlexLayout>require(rootView, R.id.ic_pills_flex_layout));
  }
}
