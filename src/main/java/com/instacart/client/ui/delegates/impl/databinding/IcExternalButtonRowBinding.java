package com.instacart.client.ui.delegates.impl.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.ExternalButton;
import com.instacart.client.starmarket.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Holds the row's root ExternalButton; no child views are bound, so rootView is the only handle.
 */
public final class IcExternalButtonRowBinding implements ViewBinding {
  public final ExternalButton rootView;

  public IcExternalButtonRowBinding(ExternalButton rootView) {
    this.rootView = rootView;
  }

  @Override
  public ExternalButton getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without attaching it, then adds it to parent when attachToParent is true,
   * in which case parent must be non-null.
   */
  public static IcExternalButtonRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic__external_button_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of an inflated ic__external_button_row layout.
   */
  public static IcExternalButtonRowBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IcExternalButtonRowBinding((ExternalButton) rootView);
  }
}
