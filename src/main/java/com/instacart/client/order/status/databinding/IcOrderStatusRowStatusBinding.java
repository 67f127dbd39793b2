/*
 * Binds the status row: a constraint layout with description, eta and status texts placed against
 * two guidelines. bind checks the five children in the order description, guideline_start, eta,
 * guideline_end, status, and throws on the first one missing. The guidelines must be present for
 * binding but are not kept, so callers get only the three texts and the root.
 */
package com.instacart.client.order.status.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.instacart.client.starmarket.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcOrderStatusRowStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICNonActionTextView description;

  /**
   * Holds the view found under R.id.eta, which reaches the constructor through its tip parameter.
   */
  @NonNull
  public final ICNonActionTextView eta;

  /**
   * Holds the view found under R.id.status, which reaches the constructor through its title
   * parameter.
   */
  @NonNull
  public final ICNonActionTextView status;

  /**
   * Callers that pass views directly must keep this mapping: tip becomes eta and title becomes
   * status. Both guidelines and root are discarded.
   */
  public IcOrderStatusRowStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ICNonActionTextView description, @NonNull Guideline guidelineStart,
      @NonNull ICNonActionTextView tip, @NonNull ConstraintLayout root,
      @NonNull Guideline guidelineEnd, @NonNull ICNonActionTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.eta = tip;
    this.status = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcOrderStatusRowStatusBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ic__order_status_row_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcOrderStatusRowStatusBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, with every child present except
    // guideline_end, three lookups pass, id becomes R.id.guideline_end, the status lookup is
    // skipped, and the throw reports guideline_end.
    int id;
    id = R.id.description;
    ICNonActionTextView description = ViewBindings.findChildViewById(rootView, id);
    if (description != null) {
      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart != null) {
        id = R.id.eta;
        ICNonActionTextView tip = ViewBindings.findChildViewById(rootView, id);
        if (tip != null) {
          id = R.id.guideline_end;
          Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
          if (guidelineEnd != null) {
            id = R.id.status;
            ICNonActionTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
              // Argument order follows the constructor, not the lookup order: the guidelines come
              // before and after tip, and root sits between tip and guidelineEnd.
              return new IcOrderStatusRowStatusBinding((ConstraintLayout) rootView, description, guidelineStart, tip, (ConstraintLayout) rootView, guidelineEnd, title);
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
