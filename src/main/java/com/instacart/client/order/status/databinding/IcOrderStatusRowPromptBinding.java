package com.instacart.client.order.status.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.core.views.text.ICTextView;

/**
 * Holds the action and label texts. The `root` argument is accepted but not stored.
 */
public final class IcOrderStatusRowPromptBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICTextView action;

  @NonNull
  public final ICNonActionTextView label;

  public IcOrderStatusRowPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ICTextView action, @NonNull ConstraintLayout root,
      @NonNull ICNonActionTextView label) {
    this.rootView = rootView;
    this.action = action;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
