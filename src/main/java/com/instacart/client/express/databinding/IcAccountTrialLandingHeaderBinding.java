package com.instacart.client.express.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;

/**
 * View binding for the trial landing header; all child views are required and non-null once
 * constructed.
 */
public final class IcAccountTrialLandingHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView landingImage;

    @NonNull
    public final ICTextView subtitle;

    @NonNull
    public final ICTextView title;

    /**
     * Caller must pass views already found in the inflated layout; nothing is looked up here.
     */
    public IcAccountTrialLandingHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView landingImage, @NonNull ICTextView subtitle,
            @NonNull ICTextView title) {
        this.rootView = rootView;
        this.landingImage = landingImage;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
