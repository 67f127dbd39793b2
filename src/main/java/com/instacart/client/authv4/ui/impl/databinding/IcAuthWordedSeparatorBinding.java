package com.instacart.client.authv4.ui.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;

/**
 * The left and right dividers are accepted but not kept because nothing changes them at runtime.
 * Only the label text is exposed.
 */
public final class IcAuthWordedSeparatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICTextView text;

  public IcAuthWordedSeparatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull View leftDivider, @NonNull View rightDivider,
      @NonNull ICTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
