package com.instacart.client.storefront.impl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.selectors.Pill;

/**
 * Keeps only some of the views passed in; leadingView and trailingIcon are accepted but not
 * stored.
 */
public final class IcStorefrontHeaderServiceTypeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView leadingIcon;
    public final AppCompatTextView leadingTextView;
    public final Pill leftPill;
    public final LinearLayout pillsContainer;
    public final Pill rightPill;
    public final AppCompatTextView trailingTextView;
    public final ConstraintLayout trailingView;

    /**
     * Argument order matches the fields except for the skipped views, so callers must pass all ten
     * in this order.
     */
    public IcStorefrontHeaderServiceTypeBinding(ConstraintLayout rootView, ImageView leadingIcon, AppCompatTextView leadingTextView, ConstraintLayout leadingView, Pill leftPill, LinearLayout pillsContainer, Pill rightPill, ImageView trailingIcon, AppCompatTextView trailingTextView, ConstraintLayout trailingView) {
        this.rootView = rootView;
        this.leadingIcon = leadingIcon;
        this.leadingTextView = leadingTextView;
        this.leftPill = leftPill;
        this.pillsContainer = pillsContainer;
        this.rightPill = rightPill;
        this.trailingTextView = trailingTextView;
        this.trailingView = trailingView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
