package com.instacart.client.storefront.impl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Plain TextViews for body, call to action and title under a ConstraintLayout root.
 */
public final class IcStorefrontRichTextBannerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView body;
    public final TextView cta;
    public final TextView title;


    public IcStorefrontRichTextBannerBinding(ConstraintLayout rootView, TextView body, TextView cta, TextView title) {
        this.rootView = rootView;
        this.body = body;
        this.cta = cta;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
