package com.instacart.client.browsetab.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

/**
 * Holds the inflated header views; the root is a FrameLayout whose only bound child is the title
 * text view.
 */
public final class IcBrowseTabSectionHeaderBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ICNonActionTextView title;

  public IcBrowseTabSectionHeaderBinding(FrameLayout rootView,
      ICNonActionTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public View getRoot() {
    // Returns the stored root as given, so callers attach this view rather than the title.
    return rootView;
  }
}
