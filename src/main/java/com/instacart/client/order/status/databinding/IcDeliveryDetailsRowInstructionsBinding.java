/*
 * Binds the instruction row's layout to typed references. inflate builds the view tree from the
 * layout resource, attaches it to the parent when asked, and then hands it to bind. bind finds the
 * required input child and wraps the root and input in an object with final fields.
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

import com.instacart.design.inputs.Input;

public final class IcDeliveryDetailsRowInstructionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Input input;

  /**
   * The root parameter is the same view as rootView and is not stored, so only rootView and input
   * stay reachable.
   */
  public IcDeliveryDetailsRowInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull Input input) {
    this.rootView = rootView;
    this.input = input;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcDeliveryDetailsRowInstructionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachment off so that the row itself is returned rather than the parent.
    // Attaching is done explicitly below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ic__delivery_details_row_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcDeliveryDetailsRowInstructionsBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.input;
    Input input = ViewBindings.findChildViewById(rootView, id);
    if (input != null) {
      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even after
      // the input lookup succeeds.
      return new IcDeliveryDetailsRowInstructionsBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, input);
    }
    // Reached only when the lookup failed. id still holds the resource that was searched for, so
    // the message names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
