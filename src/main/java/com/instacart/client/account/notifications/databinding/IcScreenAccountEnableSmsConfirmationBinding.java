package com.instacart.client.account.notifications.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;
import com.instacart.design.inputs.Input;
import com.instacart.design.inputs.InputWithPrefix;
import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.ICTopNavigationLayout;

/**
 * This class purpose is to provide easy access to views defined as `id`s so that they can be
 * referenced directly without the use of findViewById.
 */
public final class IcScreenAccountEnableSmsConfirmationBinding implements ViewBinding {
  public final ICTopNavigationLayout rootView;

  public final FooterButton footer;

  public final InputWithPrefix internationalPhoneInput;

  public final Input phoneInput;

  public final ICTextView termsAndConditionsLabel;

  /**
   * The content view and the duplicate navigation layout are accepted but not kept, so only the
   * stored fields are reachable from this binding.
   */
  public IcScreenAccountEnableSmsConfirmationBinding(ICTopNavigationLayout rootView,
      NestedScrollView content, FooterButton footer,
      ICTopNavigationLayout icTopNavigationLayout,
      InputWithPrefix internationalPhoneInput, Input phoneInput,
      ICTextView termsAndConditionsLabel) {
    this.rootView = rootView;
    this.footer = footer;
    this.internationalPhoneInput = internationalPhoneInput;
    this.phoneInput = phoneInput;
    this.termsAndConditionsLabel = termsAndConditionsLabel;
  }

  @Override
  public View getRoot() {
    // The root is the top navigation layout passed in, which is typed more narrowly than View.
    return rootView;
  }

}
