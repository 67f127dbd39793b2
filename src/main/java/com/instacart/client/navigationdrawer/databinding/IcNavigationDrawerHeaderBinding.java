package com.instacart.client.navigationdrawer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

/**
 * View binding for the drawer header. The email and username fields use ICNonActionTextView rather
 * than a plain TextView.
 */
public final class IcNavigationDrawerHeaderBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageButton closeButton;

  public final ICNonActionTextView emailView;

  public final ICNonActionTextView usernameView;

  /**
   * Argument order is close button, email, then username. Swapping the two text views compiles
   * without error because they share a type.
   */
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
}
