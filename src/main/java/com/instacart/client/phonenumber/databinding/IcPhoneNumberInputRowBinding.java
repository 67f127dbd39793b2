/*
 * Wraps an inflated phone number input row whose root is an InputWithPrefix, and returns that root
 * from getRoot().
 */
package com.instacart.client.phonenumber.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.instacart.client.starmarket.R;
import com.instacart.design.inputs.InputWithPrefix;

import java.util.Objects;

public final class IcPhoneNumberInputRowBinding implements ViewBinding {
  public final InputWithPrefix rootView;

  public IcPhoneNumberInputRowBinding(InputWithPrefix rootView) {
    this.rootView = rootView;
  }

  public static IcPhoneNumberInputRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, then adds the view by hand only when asked. So parent may
    // be null only if attachToParent is false.
    View root = inflater.inflate(R.layout.ic__phone_number_input_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    Objects.requireNonNull(root, "rootView");
    // Throws ClassCastException if the layout's root view is not an InputWithPrefix.
    return new IcPhoneNumberInputRowBinding((InputWithPrefix) root);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
