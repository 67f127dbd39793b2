package com.instacart.client.express.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;

/**
 * Binding for one benefit item row: icon, title and subtitle, all required.
 */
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

}
