package com.instacart.client.storefront.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;

/**
 * Holds the root and the two text views of the header banner layout; getRoot always returns the
 * ConstraintLayout.
 */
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
}
