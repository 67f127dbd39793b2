package com.instacart.client.ui.delegates.impl.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.ExternalButton;

/**
 * Holds the row's root ExternalButton; no child views are bound, so rootView is the only handle.
 */
public final class IcExternalButtonRowBinding implements ViewBinding {
  public final ExternalButton rootView;

  public IcExternalButtonRowBinding(ExternalButton rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
