/*
 * Groups the views of a non-interactive input layout: a root ConstraintLayout, an Input and a view
 * kept as tappableOverlay. getRoot() hands back the root.
 */
package com.instacart.client.authv4.getstarted.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;

public final class IcAuthGetStartedNonInteractiveInputBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final Input input;

  public final View tappableOverlay;

  public IcAuthGetStartedNonInteractiveInputBinding(ConstraintLayout rootView, ConstraintLayout phoneNumberInputContainer, Input replacementInput, View tappableOverlay) {

    this.rootView = rootView;

    this.input = replacementInput;

    this.tappableOverlay = tappableOverlay;

  }

  public View getRoot() {
    return rootView;
  }
}
