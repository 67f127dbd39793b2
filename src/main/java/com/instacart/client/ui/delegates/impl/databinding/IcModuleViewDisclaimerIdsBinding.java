/*
 * Holds a ConstraintLayout root and its disclaimer TextView, both handed in by the caller through
 * the constructor; no view lookup or inflation happens here, so both references are exactly what
 * the caller passed.
 */
package com.instacart.client.ui.delegates.impl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IcModuleViewDisclaimerIdsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView disclaimer;

  public IcModuleViewDisclaimerIdsBinding(ConstraintLayout rootView, TextView disclaimer) {
    this.rootView = rootView;
    this.disclaimer = disclaimer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
