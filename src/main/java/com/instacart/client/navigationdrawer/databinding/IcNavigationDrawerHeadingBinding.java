/*
 * Wraps the ic__navigation_drawer_heading layout, a ConstraintLayout root with one title TextView.
 * inflate() or bind() creates the binding.
 */
package com.instacart.client.navigationdrawer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

public final class IcNavigationDrawerHeadingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView title;

  public IcNavigationDrawerHeadingBinding(ConstraintLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static IcNavigationDrawerHeadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the view is added below when requested. A null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.ic__navigation_drawer_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IcNavigationDrawerHeadingBinding bind(View rootView) {
    // The root must be a ConstraintLayout. If no title id exists, the title field is null.
    return new IcNavigationDrawerHeadingBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.title));
  }
}
