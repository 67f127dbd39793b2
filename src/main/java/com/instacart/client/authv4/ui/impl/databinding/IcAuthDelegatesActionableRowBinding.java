/*
 * Wraps the actionable row layout, whose root is itself an ICTextView, so the binding exposes that
 * single text view as its root.
 */
package com.instacart.client.authv4.ui.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;
import com.instacart.client.starmarket.R;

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

  @NonNull
  public static IcAuthDelegatesActionableRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the parent only provides layout params; the explicit
    // addView adds the row only when attachToParent is true.
    View root = inflater.inflate(R.layout.ic__auth_delegates_actionable_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root must be an ICTextView or the cast throws; the same view fills both constructor
    // arguments, and only the first is kept.
    ICTextView rootView = (ICTextView) root;
    return new IcAuthDelegatesActionableRowBinding(rootView, rootView);
  }
}
