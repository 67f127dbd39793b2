/*
 * Binds the autosuggest title layout, whose only view is an ICNonActionTextView at its root.
 * inflate creates the layout, optionally attaches it, and passes it to bind.
 */
package com.instacart.client.autosuggest.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcAutosuggestTitleBinding implements ViewBinding {
  @NonNull
  public final ICNonActionTextView rootView;

  @NonNull
  public final ICNonActionTextView title;

  public IcAutosuggestTitleBinding(@NonNull ICNonActionTextView rootView,
      @NonNull ICNonActionTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IcAutosuggestTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false uses the parent only for layout params; attaching happens separately
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.ic__autosuggest_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The layout's root is the title view itself.
   */
  @NonNull
  public static IcAutosuggestTitleBinding bind(@NonNull View rootView) {
    // No child lookup is done; a root of any other type throws ClassCastException rather than the
    // missing-view NullPointerException used for multi-view layouts.
    ICNonActionTextView title = (ICNonActionTextView) rootView;
    // Both fields refer to the same view instance.
    return new IcAutosuggestTitleBinding(title, title);
  }
}
