/*
 * Gives typed access to the service message layout's icon and text views. inflate() creates the
 * layout and optionally attaches it to the parent. It then casts the root to ConstraintLayout and
 * looks up the two children by id to build the binding.
 */
package com.instacart.client.authv4.ui.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;
import com.instacart.client.starmarket.R;

public final class IcAuthServiceMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ICTextView text;

  public IcAuthServiceMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ImageView icon, @NonNull ICTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcAuthServiceMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent contributes layout params only; the parent then receives the
    // view only when attachToParent is true.
    View root = inflater.inflate(R.layout.ic__auth_service_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ConstraintLayout rootView = (ConstraintLayout) root;
    // The casts and lookups all run once here. A child whose id is missing yields null, and a view
    // of another type makes its cast throw ClassCastException.
    return new IcAuthServiceMessageBinding(rootView, rootView, (ImageView) root.findViewById(R.id.icon),
        (ICTextView) root.findViewById(R.id.text));
  }
}
