package com.instacart.client.homeannouncementbanner.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.library.widgets.ILForegroundConstraintLayout;

/**
 * Holds the views of the secondary home banner card, with a background image, ripple view and
 * primary call-to-action text.
 */
public final class IcHomeBannerSecondaryBinding implements ViewBinding {
    public final CardView rootView;

    public final ShapeableImageView backgroundImageView;

    public final ILForegroundConstraintLayout contentView;

    public final AppCompatTextView primaryCtaView;

    public final View rippleView;

    public final AppCompatTextView secondaryTextView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;

    /**
     * The four guidelines and the root parameter are accepted to match the layout's views but are
     * not stored, so they cannot be reached through this binding.
     */
    public IcHomeBannerSecondaryBinding(
            CardView rootView,
            ShapeableImageView backgroundImageView,
            Guideline guideTop,
            Guideline guideLeft,
            Guideline guideBottom,
            Guideline guideRight,
            ILForegroundConstraintLayout contentView,
            CardView root,
            AppCompatTextView primaryCtaView,
            View rippleView,
            AppCompatTextView secondaryTextView,
            AppCompatTextView subtitleView,
            AppCompatTextView titleView
    ) {
        this.rootView = rootView;
        this.backgroundImageView = backgroundImageView;
        this.contentView = contentView;
        this.primaryCtaView = primaryCtaView;
        this.rippleView = rippleView;
        this.secondaryTextView = secondaryTextView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
