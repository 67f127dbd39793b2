package com.instacart.client.ui.delegates.impl.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;
import com.instacart.client.starmarket.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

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
  public Input getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without attaching it, then adds it to parent when attachToParent is true,
   * in which case parent must be non-null.
   */
  public static IcCodeInputRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic__code_input_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views of an inflated ic__code_input_row layout.
   */
  public static IcCodeInputRowBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IcCodeInputRowBinding((Input) rootView);
  }
}
