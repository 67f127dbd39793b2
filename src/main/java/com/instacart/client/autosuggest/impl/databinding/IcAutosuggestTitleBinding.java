package com.instacart.client.autosuggest.impl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

/**
 * View binding for an autosuggest section title. The layout is a single text view, so rootView and
 * title may refer to the same view.
 */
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
}
