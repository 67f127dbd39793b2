package com.instacart.client.authv4.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.authv4.home.ui.ICValuesCarousel;
import com.instacart.client.core.views.ICStatusBarOverlayView;
import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.Footer;

/**
 * The views of ic__auth_home_screen, in the order ICAuthHomeViewFactory finds them; the root
 * FrameLayout fills two fields, as the root and as the screen's container.
 */
public final class IcAuthHomeScreenBinding implements ViewBinding {
  public final FrameLayout rootView;
  public final SwitchCompat accessibilitySwitch;
  public final ICNonActionTextView becomeShopper;
  public final ConstraintLayout content;
  public final Footer footer;
  public final FrameLayout container;
  public final ICStatusBarOverlayView statusBar;
  public final Button loginButton;
  public final ImageView retailerLogo;
  public final NestedScrollView scrollableContent;
  public final View separator;
  public final Button signupButton;
  public final ICValuesCarousel valuePropsCarousel;

  public IcAuthHomeScreenBinding(FrameLayout rootView, SwitchCompat accessibilitySwitch,
      ICNonActionTextView becomeShopper, ConstraintLayout content, Footer footer, FrameLayout container,
      ICStatusBarOverlayView statusBar, Button loginButton, ImageView retailerLogo,
      NestedScrollView scrollableContent, View separator, Button signupButton,
      ICValuesCarousel valuePropsCarousel) {
    this.rootView = rootView;
    this.accessibilitySwitch = accessibilitySwitch;
    this.becomeShopper = becomeShopper;
    this.content = content;
    this.footer = footer;
    this.container = container;
    this.statusBar = statusBar;
    this.loginButton = loginButton;
    this.retailerLogo = retailerLogo;
    this.scrollableContent = scrollableContent;
    this.separator = separator;
    this.signupButton = signupButton;
    this.valuePropsCarousel = valuePropsCarousel;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
