/*
 * Holds typed references to the add-promo-code dialog's views so callers avoid repeated lookups.
 * inflate creates the layout and hands its root to bind. bind looks up five child views by id in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names that id. The root itself must be a ConstraintLayout.
 */
package com.instacart.client.express.promocodedialog.databinding;

import com.instacart.client.starmarket.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.design.inputs.Input;
import com.instacart.design.molecules.Button;

public final class IcAddPromoCodeDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ICNonActionTextView disclaimer;

  @NonNull
  public final ICNonActionTextView disclaimerDefault;

  @NonNull
  public final Input input;

  @NonNull
  public final ICNonActionTextView title;

  public IcAddPromoCodeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ICNonActionTextView disclaimer, @NonNull ICNonActionTextView disclaimerDefault,
      @NonNull Input input, @NonNull ICNonActionTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.disclaimer = disclaimer;
    this.disclaimerDefault = disclaimerDefault;
    this.input = input;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcAddPromoCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcAddPromoCodeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, not the parent. Passing
    // parent still lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.ic__add_promo_code_dialog, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent, even though the two-argument-free overload passes null
      // with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcAddPromoCodeDialogBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block. Only a complete set of five views
    // reaches the return inside it.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.disclaimer;
      ICNonActionTextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }
      id = R.id.disclaimer_default;
      ICNonActionTextView disclaimerDefault = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerDefault == null) {
        break missingId;
      }
      id = R.id.input;
      Input input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }
      id = R.id.title;
      ICNonActionTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new IcAddPromoCodeDialogBinding((ConstraintLayout) rootView, button, disclaimer, disclaimerDefault, input, title);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
