package com.instacart.client.checkout.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;

/**
 * Binding that keeps the root and the two buttons; the container argument is the root itself and
 * is dropped.
 */
public final class IcCheckoutAccountCreationV4Binding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button loginButton;

  public final Button signupButton;

  public IcCheckoutAccountCreationV4Binding(ConstraintLayout rootView,
      ConstraintLayout container, Button loginButton,
      Button signupButton) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.signupButton = signupButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
