/*
 * Binds the prompt row: a constraint layout with an action text and a label text. inflate creates
 * the tree and defers to bind. bind looks up action and then label, and throws naming the first
 * one missing. The returned object exposes both texts and the root.
 */
package com.instacart.client.order.status.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.client.starmarket.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.core.views.text.ICTextView;

public final class IcOrderStatusRowPromptBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICTextView action;

  @NonNull
  public final ICNonActionTextView label;

  /**
   * The parameter order is action, root, label, which differs from the field order. root is the
   * same view as rootView and is not stored.
   */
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

  @NonNull
  public static IcOrderStatusRowPromptBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic__order_status_row_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcOrderStatusRowPromptBinding bind(@NonNull View rootView) {
    // If action is missing, label is never searched and the message names R.id.action.
    int id;
    id = R.id.action;
    ICTextView action = ViewBindings.findChildViewById(rootView, id);
    if (action != null) {
      id = R.id.label;
      ICNonActionTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label != null) {
        // The root is passed twice, as rootView and as the unstored root, and must be a
        // ConstraintLayout or the cast throws.
        return new IcOrderStatusRowPromptBinding((ConstraintLayout) rootView, action, (ConstraintLayout) rootView, label);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
