/*
 * Wraps the returns details row layout, a LinearLayout root with two ICNonActionTextView labels.
 * bind finds the inner row layout and both labels by id and hands them to the constructor. The
 * constructor keeps the root and the two labels as fields. inflate builds the view from the layout
 * resource first and then routes it through bind.
 */
package com.instacart.client.returns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcReturnsDetailsRowDelegateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ICNonActionTextView label1;

  @NonNull
  public final ICNonActionTextView label2;

  public IcReturnsDetailsRowDelegateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout icReturnsDetailsRowLayout, @NonNull ICNonActionTextView label1,
      @NonNull ICNonActionTextView label2) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcReturnsDetailsRowDelegateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is given only for layout params. When attachToParent is true, parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.ic__returns_details_row_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcReturnsDetailsRowDelegateBinding bind(@NonNull View rootView) {
    // Each cast throws ClassCastException if the view found by that id has a different type.
    return new IcReturnsDetailsRowDelegateBinding((LinearLayout) rootView,
        (LinearLayout) rootView.findViewById(R.id.ic_returns_details_row_layout),
        (ICNonActionTextView) rootView.findViewById(R.id.label1),
        (ICNonActionTextView) rootView.findViewById(R.id.label2));
  }
}
