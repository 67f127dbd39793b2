package com.instacart.client.account.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;
import com.instacart.design.inputs.InputWithPrefix;
import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.ICTopNavigationLayout;

public final class IcAccountFragmentPersonalinfoBinding implements ViewBinding {
  public final ICTopNavigationLayout rootView;

  public final FooterButton footer;

  public final Input phoneInput;

  /**
   * Only rootView, footer and phoneInput are stored. The other inputs, including the name, email
   * and phone prefix fields, are dropped after construction and can be found only under rootView.
   */
  public IcAccountFragmentPersonalinfoBinding(ICTopNavigationLayout rootView,
      NestedScrollView content, Input emailInput, FooterButton footer,
      ICTopNavigationLayout icScreenRoot, LinearLayout linearLayout,
      InputWithPrefix phonePrefixInput, Input nameInput, Input phoneInput) {
    this.rootView = rootView;
    this.footer = footer;
    this.phoneInput = phoneInput;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
