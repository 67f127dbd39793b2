/*
 * Binds the large title layout, whose root is an ICTextView, either by inflating it or by wrapping
 * an existing view. bind casts the root and looks up the text view by id.
 */
package com.instacart.client.express.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

import com.instacart.client.core.views.text.ICTextView;

public final class IcTitleLargeBinding implements ViewBinding {
  @NonNull
  public final ICTextView rootView;

  @NonNull
  public final ICTextView textView;

  public IcTitleLargeBinding(@NonNull ICTextView rootView, @NonNull ICTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcTitleLargeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate addView call that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ic__title_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcTitleLargeBinding bind(@NonNull View rootView) {
    // findViewById also checks the root, so if the root carries this id, textView and rootView are
    // the same view.
    return new IcTitleLargeBinding((ICTextView) rootView,
        (ICTextView) rootView.findViewById(R.id.text_view));
  }
}
