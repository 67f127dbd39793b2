/*
 * Binds the FAQ section layout, a ConstraintLayout root with a header text and a RecyclerView for
 * the questions, either by inflating it or by wrapping an existing view. inflate passes the new
 * tree to bind, which finds both children by id.
 */
package com.instacart.client.express.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

import com.instacart.client.core.views.text.ICTextView;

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
    return rootView;
  }

  @NonNull
  public static IcExpressPartnershipLandingPageFaqSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens through addView and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.ic__express_partnership_landing_page_faq_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcExpressPartnershipLandingPageFaqSectionBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout; both ids are resolved beneath it with findViewById.
    return new IcExpressPartnershipLandingPageFaqSectionBinding((ConstraintLayout) rootView,
        (ICTextView) rootView.findViewById(R.id.faq_header),
        (RecyclerView) rootView.findViewById(R.id.faq_recycler));
  }
}
