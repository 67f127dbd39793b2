/*
 * Binds a member benefit item to a ConstraintLayout root holding an icon, a title and a subtitle.
 * inflate creates the view and passes it to bind, which looks up the three children by id and
 * returns a new binding. getRoot returns the root for placement in a list or parent.
 */
package com.instacart.client.express.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;

import com.instacart.client.core.views.text.ICTextView;

public final class IcExpressMemberAccountBenefitItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView benefitIcon;

    @NonNull
    public final ICTextView subtitle;

    @NonNull
    public final ICTextView title;

    public IcExpressMemberAccountBenefitItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView benefitIcon, @NonNull ICTextView subtitle,
            @NonNull ICTextView title) {
        this.rootView = rootView;
        this.benefitIcon = benefitIcon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static IcExpressMemberAccountBenefitItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the view the parent's layout params; attaching
    // happens next only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ic__express_member_account_benefit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcExpressMemberAccountBenefitItemBinding bind(@NonNull View rootView) {
    // findViewById results are cast and passed on without a presence check, so an absent child
    // becomes a null field instead of raising an error; the root must be a ConstraintLayout.
    return new IcExpressMemberAccountBenefitItemBinding((ConstraintLayout) rootView,
        (ImageView) rootView.findViewById(R.id.benefit_icon),
        (ICTextView) rootView.findViewById(R.id.subtitle),
        (ICTextView) rootView.findViewById(R.id.title));
  }
}
