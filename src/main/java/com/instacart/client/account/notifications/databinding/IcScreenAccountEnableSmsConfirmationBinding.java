/*
 * Binds the views of the enable-SMS confirmation layout to typed fields. inflate() expands the
 * layout, optionally adds it to the parent, and hands the root to bind(). bind() looks up each
 * required child by id and builds the binding, or throws a NullPointerException naming the first
 * id it cannot find. getRoot() returns the top navigation layout that is the layout's root.
 */
package com.instacart.client.account.notifications.databinding;

import com.instacart.client.starmarket.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
    return rootView;
  }

  @NonNull
  public static IcScreenAccountEnableSmsConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcScreenAccountEnableSmsConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false takes layout params from parent without attaching, and the root is then added
    // explicitly below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ic__screen_account_enable_sms_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcScreenAccountEnableSmsConfirmationBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the failure path can name it after a break.
    int id;
    // Each null lookup breaks out of this labeled block straight to the exception, and lookups run
    // in order. If the footer is absent, for example, id is R.id.footer when the block exits.
    missingId: {
      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.footer;
      FooterButton footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The layout's root is the screen's top navigation.
      ICTopNavigationLayout icTopNavigationLayout = (ICTopNavigationLayout) rootView;
      id = R.id.international_phone_input;
      InputWithPrefix internationalPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (internationalPhoneInput == null) {
        break missingId;
      }
      id = R.id.phone_input;
      Input phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }
      id = R.id.terms_and_conditions_label;
      ICTextView termsAndConditionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsLabel == null) {
        break missingId;
      }
      // Reached only when all five child lookups succeed.
      return new IcScreenAccountEnableSmsConfirmationBinding((ICTopNavigationLayout) rootView, content, footer, icTopNavigationLayout, internationalPhoneInput, phoneInput, termsAndConditionsLabel);
    }
    // Converts the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
