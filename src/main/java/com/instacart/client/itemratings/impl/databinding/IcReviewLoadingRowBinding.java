/*
 * Binds the review loading row, a LinearLayout whose loading text is the only child kept as a
 * field. bind still looks up the progress container and the ICProgressBar by id and passes them to
 * the constructor, so a wrong view class for either id throws ClassCastException even though
 * neither is stored.
 */
package com.instacart.client.itemratings.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.ui.ICProgressBar;

public final class IcReviewLoadingRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ICNonActionTextView loadingText;

  /**
   * Only rootView and loadingText are assigned, so callers reach the progress views through
   * getRoot if they need them.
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

  @NonNull
  public static IcReviewLoadingRowBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true the root is added with addView after inflation, rather than
    // attached during inflation.
    View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__review_loading_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcReviewLoadingRowBinding bind(@NonNull View rootView) {
    return new IcReviewLoadingRowBinding(
        (LinearLayout) rootView,
        (LinearLayout) rootView.findViewById(com.instacart.client.starmarket.R.id.progress),
        (ICProgressBar) rootView.findViewById(com.instacart.client.starmarket.R.id.progress_bar),
        (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.loading_text));
  }
}
