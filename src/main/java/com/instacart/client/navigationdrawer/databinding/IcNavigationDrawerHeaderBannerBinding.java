package com.instacart.client.navigationdrawer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the drawer header banner. The button is typed as a TextView, so only TextView
 * methods are available on it without a cast.
 */
public final class IcNavigationDrawerHeaderBannerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView button;

  public final TextView subtitle;

  public final TextView title;

  public IcNavigationDrawerHeaderBannerBinding(ConstraintLayout rootView, TextView button,
      TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
