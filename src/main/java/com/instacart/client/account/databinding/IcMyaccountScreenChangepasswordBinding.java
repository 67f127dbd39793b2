/*
 * Inflates and binds the change password screen, whose root is an ICTopNavigationLayout. inflate
 * creates the layout and passes it to bind, which looks up eight required child views in a fixed
 * order. bind builds the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id. The binding keeps the three password inputs,
 * the content layout, the footer and the submit button, the last under the name resetPassword.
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
   * The layout's submit button, which asks for a password reset.
   */
  public final Button resetPassword;

  /**
   * The errorMessage, icScreenRoot and contentContainer arguments are not kept (submitButton is kept
   * as resetPassword). Code that needs them must look them up under rootView, which getRoot returns.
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
    this.resetPassword = submitButton;
  }

  /**
   * Returns the same ICTopNavigationLayout held in rootView.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcMyaccountScreenChangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. When attachToParent is true the root is added to parent
   * afterwards, which needs a non-null parent.
   */
  @NonNull
  public static IcMyaccountScreenChangepasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic__myaccount_screen_changepassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcMyaccountScreenChangepasswordBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this block leaves the
    // failing id for the message below. For example, if error_message is absent, the confirm
    // password, content and current password lookups before it have already passed, and the footer
    // and later views are never looked up.
    missingId: {
      id = R.id.confirm_password_input;
      Input confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.current_password_input;
      Input currentPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordInput == null) {
        break missingId;
      }
      id = R.id.error_message;
      ICNonActionTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      id = R.id.footer;
      FooterButton footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The layout's root is the screen root.
      ICTopNavigationLayout icScreenRoot = (ICTopNavigationLayout) rootView;
      id = R.id.content_container;
      NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.new_password_input;
      Input newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }
      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      // Reached only when all eight lookups returned views; the root is cast again here for the
      // rootView argument.
      return new IcMyaccountScreenChangepasswordBinding((ICTopNavigationLayout) rootView, confirmPasswordInput, content, currentPasswordInput, errorMessage, footer, icScreenRoot, contentContainer, newPasswordInput, submitButton);
    }
    // The exception text is the fixed prefix joined with the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
