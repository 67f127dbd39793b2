package com.instacart.client.authv4.ui.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;

/**
 * The row's root view is the text view itself, so the root argument names the same view and is not
 * stored separately.
 */
public final class IcAuthDelegatesActionableRowBinding implements ViewBinding {
  @NonNull
  public final ICTextView rootView;

  public IcAuthDelegatesActionableRowBinding(@NonNull ICTextView rootView,
      @NonNull ICTextView root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
