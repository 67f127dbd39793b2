/*
 * Binds the FAQ item layout, a ConstraintLayout root holding question and answer text views,
 * either by inflating it or by wrapping an already inflated view. inflate passes the new tree to
 * bind, which finds both children by id.
 */
package com.instacart.client.express.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

import com.instacart.client.core.views.text.ICTextView;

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
    return rootView;
  }

  @NonNull
  public static IcExpressPartnershipFaqItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching lets the parent supply layout params; addView
    // attaches the view only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ic__express_partnership_faq_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcExpressPartnershipFaqItemBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, and both ids must name ICTextView instances, or the
    // casts throw ClassCastException.
    return new IcExpressPartnershipFaqItemBinding((ConstraintLayout) rootView,
        (ICTextView) rootView.findViewById(R.id.answer),
        (ICTextView) rootView.findViewById(R.id.question));
  }
}
