/*
 * Holds the views of the my-account screen, whose root is an ICTopNavigationLayout, for code that
 * reads and fills its email, password and error fields.
 */
package com.instacart.client.account.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.design.inputs.Input;
import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.ICTopNavigationLayout;

public final class IcAccountFragmentMyaccountBinding implements ViewBinding {
  public final ICTopNavigationLayout rootView;

  public final Button changePassword;

  public final Input confirmEmailInput;

  public final Input emailInput;

  public final ICNonActionTextView errorMessage;

  public final FooterButton footer;

  public final Input passwordInput;

  public final ICNonActionTextView passwordInstructions;

  /**
   * Only rootView and seven child views are kept. The content, icScreenRoot and nestedScrollView
   * arguments are accepted but dropped, so code that needs them must find them under the root
   * returned by getRoot.
   */
  public IcAccountFragmentMyaccountBinding(ICTopNavigationLayout rootView, Button changePassword,
      Input confirmEmailInput, LinearLayout content, Input emailInput,
      ICNonActionTextView errorMessage, FooterButton footer, ICTopNavigationLayout icScreenRoot,
      NestedScrollView nestedScrollView, Input passwordInput,
      ICNonActionTextView passwordInstructions) {
    this.rootView = rootView;
    this.changePassword = changePassword;
    this.confirmEmailInput = confirmEmailInput;
    this.emailInput = emailInput;
    this.errorMessage = errorMessage;
    this.footer = footer;
    this.passwordInput = passwordInput;
    this.passwordInstructions = passwordInstructions;
  }

  /**
   * Returns the ICTopNavigationLayout passed as rootView, typed as a plain View.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
