/*
 * Wraps the returns item reason row, whose root is an ICRippleConstraintLayout holding a section
 * label and a section action text view. inflate builds the view tree from the layout resource and
 * passes its root to bind. bind looks up the row and both texts by id and stores them in the
 * binding. getRoot returns the root so the row can be added to a list or container.
 */
package com.instacart.client.returns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.library.widgets.ICRippleConstraintLayout;

public final class IcReturnsItemReasonDelegateBinding implements ViewBinding {
  @NonNull
  public final ICRippleConstraintLayout rootView;

  @NonNull
  public final ICRippleConstraintLayout icReturnsItemReasonRow;

  @NonNull
  public final ICNonActionTextView sectionAction;

  @NonNull
  public final ICNonActionTextView sectionLabel;

  public IcReturnsItemReasonDelegateBinding(@NonNull ICRippleConstraintLayout rootView,
      @NonNull ICRippleConstraintLayout icReturnsItemReasonRow,
      @NonNull ICNonActionTextView sectionAction, @NonNull ICNonActionTextView sectionLabel) {
    this.rootView = rootView;
    this.icReturnsItemReasonRow = icReturnsItemReasonRow;
    this.sectionAction = sectionAction;
    this.sectionLabel = sectionLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcReturnsItemReasonDelegateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached, so parent only supplies layout params. A true attachToParent
    // then adds the root to parent, which must not be null.
    View root = inflater.inflate(R.layout.ic__returns_item_reason_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcReturnsItemReasonDelegateBinding bind(@NonNull View rootView) {
    // The root is cast to ICRippleConstraintLayout and each lookup is cast to its field type; a
    // type mismatch throws ClassCastException.
    return new IcReturnsItemReasonDelegateBinding((ICRippleConstraintLayout) rootView,
        (ICRippleConstraintLayout) rootView.findViewById(R.id.ic_returns_item_reason_row),
        (ICNonActionTextView) rootView.findViewById(R.id.section_action),
        (ICNonActionTextView) rootView.findViewById(R.id.section_label));
  }
}
