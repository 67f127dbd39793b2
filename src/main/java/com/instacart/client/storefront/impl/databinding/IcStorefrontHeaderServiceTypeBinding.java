/*
 * View binding for the ic__storefront_header_service_type layout. inflate creates the view tree,
 * and bind resolves children by id. These are a leading icon, text and view, two pills inside a
 * pills container, and a trailing icon, text and view. The public fields then give callers direct
 * access to those views, and getRoot returns the ConstraintLayout root.
 */
package com.instacart.client.storefront.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.selectors.Pill;

/**
 * Keeps only some of the views passed in; leadingView is accepted but not stored.
 */
public final class IcStorefrontHeaderServiceTypeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView leadingIcon;
    public final AppCompatTextView leadingTextView;
    /**
     * leftPill and rightPill are both children looked up inside the layout; pillsContainer is the
     * LinearLayout they are found alongside.
     */
    public final Pill leftPill;
    public final LinearLayout pillsContainer;
    public final Pill rightPill;
    public final ImageView trailingIcon;
    public final AppCompatTextView trailingTextView;
    public final ConstraintLayout trailingView;

    /**
     * Takes ten views in the order bind supplies them, but keeps only nine as fields.
     */
    public IcStorefrontHeaderServiceTypeBinding(ConstraintLayout rootView, ImageView leadingIcon, AppCompatTextView leadingTextView, ConstraintLayout leadingView, Pill leftPill, LinearLayout pillsContainer, Pill rightPill, ImageView trailingIcon, AppCompatTextView trailingTextView, ConstraintLayout trailingView) {
        this.rootView = rootView;
        this.leadingIcon = leadingIcon;
        this.leadingTextView = leadingTextView;
        this.leftPill = leftPill;
        this.pillsContainer = pillsContainer;
        this.rightPill = rightPill;
        this.trailingIcon = trailingIcon;
        this.trailingTextView = trailingTextView;
        this.trailingView = trailingView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IcStorefrontHeaderServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcStorefrontHeaderServiceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching is manual below, so bind receives
        // the inflated root.
        View root = inflater.inflate(R.layout.ic__storefront_header_service_type, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcStorefrontHeaderServiceTypeBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout, or the cast throws ClassCastException. leading_view
        // is passed through ICBindingViews.require like the other nine, even though the
        // constructor discards the result.
        return new IcStorefrontHeaderServiceTypeBinding(
                (ConstraintLayout) rootView,
                ICBindingViews.<ImageView>require(rootView, R.id.leading_icon),
                ICBindingViews.<AppCompatTextView>require(rootView, R.id.leading_text_view),
                ICBindingViews.<ConstraintLayout>require(rootView, R.id.leading_view),
                ICBindingViews.<Pill>require(rootView, R.id.left_pill),
                ICBindingViews.<LinearLayout>require(rootView, R.id.pills_container),
                ICBindingViews.<Pill>require(rootView, R.id.right_pill),
                ICBindingViews.<ImageView>require(rootView, R.id.trailing_icon),
                ICBindingViews.<AppCompatTextView>require(rootView, R.id.trailing_text_view),
                ICBindingViews.<ConstraintLayout>require(rootView, R.id.trailing_view));
    }
}
