package com.instacart.client.hero.banner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the image-only hero banner layout, rooted at a LinearLayout.
 */
public final class IcContainerModuleHeroBannerImageOnlyBinding implements ViewBinding {
    public final ImageView closeButton;
    public final ConstraintLayout container;
    public final AppCompatTextView disclaimerLabel;
    public final CardView icHeroImageCard;
    public final ImageView imageView;
    public final LinearLayout rootView;

    /**
     * Fields are assigned once here and never change, so callers can read them without null checks
     * beyond what the inflater passes in.
     */
    public IcContainerModuleHeroBannerImageOnlyBinding(LinearLayout rootView, ImageView closeButton, ConstraintLayout container, AppCompatTextView disclaimerLabel, CardView icHeroImageCard, ImageView imageView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.container = container;
        this.disclaimerLabel = disclaimerLabel;
        this.icHeroImageCard = icHeroImageCard;
        this.imageView = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
