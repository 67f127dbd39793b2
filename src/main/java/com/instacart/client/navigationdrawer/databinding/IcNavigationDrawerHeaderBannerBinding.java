/*
 * Exposes the button, subtitle and title text views of the ic__navigation_drawer_header_banner
 * layout under a ConstraintLayout root. inflate() creates the view tree and passes it to bind(),
 * which does the id lookups.
 */
package com.instacart.client.navigationdrawer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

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

  public static IcNavigationDrawerHeaderBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params. The explicit
    // addView then attaches only on request, and it throws if parent is null.
    View root = inflater.inflate(R.layout.ic__navigation_drawer_header_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IcNavigationDrawerHeaderBannerBinding bind(View rootView) {
    // The button is read as a TextView, so the view with id button must be a TextView subclass, or
    // assignment throws. The constructor order is button, subtitle, title, and any missing id
    // yields null.
    return new IcNavigationDrawerHeaderBannerBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.button),
        rootView.findViewById(R.id.subtitle),
        rootView.findViewById(R.id.title));
  }
}
