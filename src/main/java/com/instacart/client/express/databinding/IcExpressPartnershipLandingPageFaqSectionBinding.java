package com.instacart.client.express.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;

/**
 * Binding for the FAQ section, a header above a RecyclerView of FAQ items; fields are fixed once
 * built.
 */
public final class IcExpressPartnershipLandingPageFaqSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICTextView faqHeader;

  @NonNull
  public final RecyclerView faqRecycler;

  public IcExpressPartnershipLandingPageFaqSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ICTextView faqHeader, @NonNull RecyclerView faqRecycler) {
    this.rootView = rootView;
    this.faqHeader = faqHeader;
    this.faqRecycler = faqRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root returned here is the ConstraintLayout passed to the constructor, never a child
    // view.
    return rootView;
  }

}
