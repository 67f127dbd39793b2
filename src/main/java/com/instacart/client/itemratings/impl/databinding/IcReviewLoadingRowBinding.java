package com.instacart.client.itemratings.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.ui.ICProgressBar;

/**
 * Binding for the review loading row, exposing only its text view.
 */
public final class IcReviewLoadingRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ICNonActionTextView loadingText;

  /**
   * Only the root and loading text are stored; the progress layout and progress bar arguments are
   * dropped.
   */
  public IcReviewLoadingRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout progress,
      @NonNull ICProgressBar progressBar, @NonNull ICNonActionTextView loadingText) {
    this.rootView = rootView;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
