package com.instacart.client.storefront.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.client.core.views.text.ICTextView;
import com.instacart.client.ui.images.ICSquareImageView;

/**
 * Root is a CardView; title and subtitle are ICTextView and the logo is a square image view.
 */
public final class IcStorefrontLogoWithTextBannerBinding implements ViewBinding {
    public final CardView rootView;
    public final ShapeableImageView backgroundImage;
    public final AppCompatImageView ctaButton;
    public final ICSquareImageView logo;
    public final ICTextView subtitle;
    public final ICTextView title;

    public IcStorefrontLogoWithTextBannerBinding(CardView rootView, ShapeableImageView backgroundImage, AppCompatImageView ctaButton, ICSquareImageView logo, ICTextView subtitle, ICTextView title) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.ctaButton = ctaButton;
        this.logo = logo;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
