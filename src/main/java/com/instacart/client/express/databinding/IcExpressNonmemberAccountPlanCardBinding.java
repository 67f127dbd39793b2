package com.instacart.client.express.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.library.widgets.ICRippleConstraintLayout;

/**
 * Binding for a plan card; cardview and planCard are required by the constructor but not exposed
 * as fields.
 */
public final class IcExpressNonmemberAccountPlanCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ICNonActionTextView badge;

    @NonNull
    public final ICRippleConstraintLayout clickableContainer;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final ImageView footerImage;

    @NonNull
    public final ICNonActionTextView footerText;

    @NonNull
    public final ImageView foreground;

    @NonNull
    public final ICNonActionTextView subtext;

    @NonNull
    public final ICNonActionTextView subtitle;

    @NonNull
    public final ICNonActionTextView title;

    /**
     * All twelve views must be supplied; only ten are kept, with cardview and planCard dropped.
     */
    public IcExpressNonmemberAccountPlanCardBinding(@NonNull FrameLayout rootView,
            @NonNull ICNonActionTextView badge, @NonNull CardView cardview,
            @NonNull ICRippleConstraintLayout clickableContainer, @NonNull LinearLayout footer,
            @NonNull ImageView footerImage, @NonNull ICNonActionTextView footerText,
            @NonNull ImageView foreground, @NonNull FrameLayout planCard,
            @NonNull ICNonActionTextView subtext, @NonNull ICNonActionTextView subtitle,
            @NonNull ICNonActionTextView title) {
        this.rootView = rootView;
        this.badge = badge;
        this.clickableContainer = clickableContainer;
        this.footer = footer;
        this.footerImage = footerImage;
        this.footerText = footerText;
        this.foreground = foreground;
        this.subtext = subtext;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
