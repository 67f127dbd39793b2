/*
 * View binding for a row with body text and an action label under a ConstraintLayout root. inflate
 * builds the layout, then bind fetches both TextViews by ID and stores them with the root in final
 * fields.
 */
package com.instacart.client.checkout.ui.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IcCheckoutSimpleTextWithActionBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView actionText;

  @NonNull public final TextView text;

  public IcCheckoutSimpleTextWithActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionText, @NonNull TextView text) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

    /**
     * Binds the views of an inflated ic__checkout_simple_text_with_action layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcCheckoutSimpleTextWithActionBinding bind(View rootView) {
        // The root cast throws ClassCastException unless bind receives this layout's
        // ConstraintLayout root rather than one of its children.
        return new IcCheckoutSimpleTextWithActionBinding(
            (androidx.constraintlayout.widget.ConstraintLayout) rootView,
            BindingViews.<android.widget.TextView>require(rootView, R.id.action_text),
            BindingViews.<android.widget.TextView>require(rootView, R.id.text));
    }

    public static IcCheckoutSimpleTextWithActionBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied and the view is left
        // detached.
        return inflate(inflater, null, false);
    }

    public static IcCheckoutSimpleTextWithActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation uses the parent only for layout params; attaching happens through addView when
        // requested, which throws NullPointerException if the parent is null.
        View root = inflater.inflate(R.layout.ic__checkout_simple_text_with_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
