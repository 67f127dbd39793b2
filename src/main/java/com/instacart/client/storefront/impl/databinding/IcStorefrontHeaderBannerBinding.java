/*
 * View binding for the ic__storefront_header_banner layout. The inflate methods turn the layout
 * into a view tree. bind then looks up the tag and title text views by id and wraps them with the
 * ConstraintLayout root. Callers obtain an instance through inflate or bind, then read the public
 * view fields or getRoot.
 */
package com.instacart.client.storefront.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;

public final class IcStorefrontHeaderBannerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ICTextView headerBannerTag;
    public final ICTextView headerBannerTitle;

    public IcStorefrontHeaderBannerBinding(ConstraintLayout rootView, ICTextView headerBannerTag, ICTextView headerBannerTitle) {
        this.rootView = rootView;
        this.headerBannerTag = headerBannerTag;
        this.headerBannerTitle = headerBannerTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IcStorefrontHeaderBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcStorefrontHeaderBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built against it. Attaching is
        // done separately below, which keeps the inflated root, not the parent, as the view handed
        // to bind.
        View root = inflater.inflate(R.layout.ic__storefront_header_banner, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcStorefrontHeaderBannerBinding bind(@NonNull View rootView) {
        // The root must itself be a ConstraintLayout, or the cast throws ClassCastException.
        // header_banner_tag and header_banner_title are each fetched through
        // ICBindingViews.require as ICTextView.
        return new IcStorefrontHeaderBannerBinding(
                (ConstraintLayout) rootView,
                ICBindingViews.<ICTextView>require(rootView, R.id.header_banner_tag),
                ICBindingViews.<ICTextView>require(rootView, R.id.header_banner_title));
    }
}
