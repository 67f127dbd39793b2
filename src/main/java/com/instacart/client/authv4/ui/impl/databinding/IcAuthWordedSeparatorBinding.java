/*
 * Binds the worded separator layout, a ConstraintLayout that holds a left divider and a right
 * divider around a text view. inflate() looks up all three children, but the binding keeps only
 * the root and the text for callers to use.
 */
package com.instacart.client.authv4.ui.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;
import com.instacart.client.starmarket.R;

public final class IcAuthWordedSeparatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICTextView text;

  public IcAuthWordedSeparatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull View leftDivider, @NonNull View rightDivider,
      @NonNull ICTextView text) {
    // The two divider views are taken in but get no fields, so callers can reach only the text and
    // the root.
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcAuthWordedSeparatorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic__auth_worded_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ConstraintLayout rootView = (ConstraintLayout) root;
    // The root must be a ConstraintLayout. The dividers are looked up as plain Views, so any view
    // type fits there, while the text must be an ICTextView.
    return new IcAuthWordedSeparatorBinding(rootView, rootView, root.findViewById(R.id.left_divider),
        root.findViewById(R.id.right_divider), (ICTextView) root.findViewById(R.id.text));
  }
}
