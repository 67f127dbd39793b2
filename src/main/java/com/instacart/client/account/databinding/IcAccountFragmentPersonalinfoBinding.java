/*
 * Inflates and binds the personal info screen, whose root is an ICTopNavigationLayout. inflate
 * creates the layout and hands it to bind, which looks up each required child by id in a fixed
 * order. bind throws a NullPointerException naming the first id not found, and otherwise builds
 * the binding. The constructor keeps only rootView, footer and phoneInput, so bind fills content,
 * firstNameInput, lastNameInput and internationalPhoneInput afterwards. A binding made by calling
 * the constructor directly leaves those four null.
 */
package com.instacart.client.account.databinding;

import com.instacart.client.starmarket.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
   * The personal info screen's own views, looked up by bind() after construction.
   */
  public NestedScrollView content;

  public Input firstNameInput;

  public Input lastNameInput;

  public InputWithPrefix internationalPhoneInput;

  /**
   * The content, emailInput, icScreenRoot, linearLayout, phonePrefixInput and nameInput arguments
   * are accepted but not stored.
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

  @NonNull
  public static IcAccountFragmentPersonalinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached and then added by hand when attachToParent is true, so
   * parent must be non-null in that case or addView throws.
   */
  @NonNull
  public static IcAccountFragmentPersonalinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic__account_fragment_personalinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcAccountFragmentPersonalinfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null the break leaves id at
    // that view's id for the error message. For example, a missing footer reports the footer id
    // even if later views are also missing.
    missingId: {
      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.email_input;
      Input emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }
      id = R.id.footer;
      FooterButton footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The layout's root is the screen root.
      ICTopNavigationLayout icScreenRoot = (ICTopNavigationLayout) rootView;
      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }
      id = R.id.phone_prefix_input;
      InputWithPrefix phonePrefixInput = ViewBindings.findChildViewById(rootView, id);
      if (phonePrefixInput == null) {
        break missingId;
      }
      id = R.id.name_input;
      Input nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }
      id = R.id.phone_input;
      Input phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }
      id = R.id.first_name_input;
      Input firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }
      id = R.id.last_name_input;
      Input lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }
      id = R.id.international_phone_input;
      InputWithPrefix internationalPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (internationalPhoneInput == null) {
        break missingId;
      }
      // The binding is built, and its four mutable fields set, only after all ten lookups succeed,
      // so bind never returns an instance with them null.
      IcAccountFragmentPersonalinfoBinding binding = new IcAccountFragmentPersonalinfoBinding((ICTopNavigationLayout) rootView, content, emailInput, footer, icScreenRoot, linearLayout, phonePrefixInput, nameInput, phoneInput);
      binding.content = content;
      binding.firstNameInput = firstNameInput;
      binding.lastNameInput = lastNameInput;
      binding.internationalPhoneInput = internationalPhoneInput;
      return binding;
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
