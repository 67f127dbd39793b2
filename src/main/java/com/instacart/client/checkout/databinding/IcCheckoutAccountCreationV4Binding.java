/*
 * View binding for ic__checkout_account_creation_v4, rooted at a ConstraintLayout and exposing its
 * login and signup buttons. inflate creates the view tree and passes it to bind, which casts the
 * root and looks up container, login_button and signup_button by ID before calling the
 * constructor.
 */
package com.instacart.client.checkout.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;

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

    /**
     * Binds the views of an inflated ic__checkout_account_creation_v4 layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcCheckoutAccountCreationV4Binding bind(View rootView) {
        // Arguments are evaluated left to right, so the root cast runs first. A root that is not a
        // ConstraintLayout fails with ClassCastException before any ID lookup happens.
        return new IcCheckoutAccountCreationV4Binding(
            (androidx.constraintlayout.widget.ConstraintLayout) rootView,
            BindingViews.<androidx.constraintlayout.widget.ConstraintLayout>require(rootView, R.id.container),
            BindingViews.<com.instacart.design.molecules.Button>require(rootView, R.id.login_button),
            BindingViews.<com.instacart.design.molecules.Button>require(rootView, R.id.signup_button));
    }

    public static IcCheckoutAccountCreationV4Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IcCheckoutAccountCreationV4Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false means parent only provides layout parameters.
        // Attaching happens through addView, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.ic__checkout_account_creation_v4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
