/*
 * Binds the ic__navigation_drawer_header layout. It exposes a close button and two
 * ICNonActionTextView fields for email and username under a LinearLayout root. inflate() delegates
 * to bind() after inflation, so both paths give the same fields.
 */
package com.instacart.client.navigationdrawer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcNavigationDrawerHeaderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageButton closeButton;

  public final ICNonActionTextView emailView;

  public final ICNonActionTextView usernameView;

  public IcNavigationDrawerHeaderBinding(LinearLayout rootView,
      AppCompatImageButton closeButton, ICNonActionTextView emailView,
      ICNonActionTextView usernameView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.emailView = emailView;
    this.usernameView = usernameView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static IcNavigationDrawerHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and the view is attached below when
    // attachToParent is true. With a null parent that branch throws.
    View root = inflater.inflate(R.layout.ic__navigation_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IcNavigationDrawerHeaderBinding bind(View rootView) {
    // The root must be a LinearLayout, and email_view and username_view must be
    // ICNonActionTextView instances, or the casts fail. The argument order is close button, email,
    // username, and any absent id leaves its field null.
    return new IcNavigationDrawerHeaderBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.close_button),
        rootView.findViewById(R.id.email_view),
        rootView.findViewById(R.id.username_view));
  }
}
