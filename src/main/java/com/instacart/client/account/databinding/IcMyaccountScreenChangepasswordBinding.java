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

public final class IcMyaccountScreenChangepasswordBinding implements ViewBinding {
  public final ICTopNavigationLayout rootView;

  public final Input confirmPasswordInput;

  public final LinearLayout content;

  public final Input currentPasswordInput;

  public final FooterButton footer;

  public final Input newPasswordInput;

  /**
   * The errorMessage, icScreenRoot, contentContainer and submitButton arguments are not kept. Code
   * that needs them must look them up under rootView, which getRoot returns.
   */
  public IcMyaccountScreenChangepasswordBinding(ICTopNavigationLayout rootView,
      Input confirmPasswordInput, LinearLayout content, Input currentPasswordInput,
      ICNonActionTextView errorMessage, FooterButton footer, ICTopNavigationLayout icScreenRoot,
      NestedScrollView contentContainer, Input newPasswordInput, Button submitButton) {
    this.rootView = rootView;
    this.confirmPasswordInput = confirmPasswordInput;
    this.content = content;
    this.currentPasswordInput = currentPasswordInput;
    this.footer = footer;
    this.newPasswordInput = newPasswordInput;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
