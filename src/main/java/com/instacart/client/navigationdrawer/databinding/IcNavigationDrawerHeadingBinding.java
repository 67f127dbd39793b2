package com.instacart.client.navigationdrawer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a drawer section heading, holding a single title view.
 */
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
}
