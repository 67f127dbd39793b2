/*
 * Binds the ic__navigation_drawer_header_card layout. It exposes an info tooltip image and
 * subtitle and title text views inside a CardView root. inflate() inflates the layout and hands
 * the result to bind(), which performs the id lookups.
 */
package com.instacart.client.navigationdrawer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

public final class IcNavigationDrawerHeaderCardBinding implements ViewBinding {
  public final CardView rootView;

  public final AppCompatImageView infoTooltip;

  public final TextView subtitle;

  public final TextView title;

  public IcNavigationDrawerHeaderCardBinding(CardView rootView, AppCompatImageView infoTooltip,
      TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.infoTooltip = infoTooltip;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static IcNavigationDrawerHeaderCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params. The view is added afterwards
    // only when attachToParent is true, so a null parent with true throws.
    View root = inflater.inflate(R.layout.ic__navigation_drawer_header_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IcNavigationDrawerHeaderCardBinding bind(View rootView) {
    // The root must be a CardView and info_tooltip an AppCompatImageView, or the casts throw. The
    // argument order is tooltip, subtitle, title, and any missing id gives null.
    return new IcNavigationDrawerHeaderCardBinding((CardView) rootView,
        rootView.findViewById(R.id.info_tooltip),
        rootView.findViewById(R.id.subtitle),
        rootView.findViewById(R.id.title));
  }
}
