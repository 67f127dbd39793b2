package com.instacart.client.autosuggest.impl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcAutosuggestTermBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView endIcon;

  /**
   * A separate LinearLayout field. Nothing in this class makes it the same object as rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final ICNonActionTextView term;

  public IcAutosuggestTermBinding(@NonNull LinearLayout rootView, @NonNull ImageView endIcon,
      @NonNull LinearLayout root, @NonNull ImageView startImage,
      @NonNull ICNonActionTextView term) {
    this.rootView = rootView;
    this.endIcon = endIcon;
    this.root = root;
    this.startImage = startImage;
    this.term = term;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns rootView, not the root field.
    return rootView;
  }
}
