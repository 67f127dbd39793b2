package com.instacart.client.ui.delegates.impl.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;

/**
 * Holds the row's root Input; the binding exposes no child views, so all access goes through
 * rootView.
 */
public final class IcCodeInputRowBinding implements ViewBinding {
  public final Input rootView;

  public IcCodeInputRowBinding(Input rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
