package com.instacart.client.express.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;

/**
 * Binding for one FAQ entry; the root layout holds the question and answer text views, all fixed
 * at construction.
 */
public final class IcExpressPartnershipFaqItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ICTextView answer;

  @NonNull
  public final ICTextView question;

  public IcExpressPartnershipFaqItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ICTextView answer, @NonNull ICTextView question) {
    this.rootView = rootView;
    this.answer = answer;
    this.question = question;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root, which callers attach to a parent or hand to a view
    // holder.
    return rootView;
  }

}
