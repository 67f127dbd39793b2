/*
 * Binds the secondary home banner layout, a CardView root with a background image, four
 * guidelines, a content layout, a ripple view and four text views: primary call-to-action,
 * secondary text, subtitle and title. inflate creates the view tree and then calls bind. bind
 * looks up every child by id, guidelines included, and passes them to the constructor, and the
 * image, content, ripple and text views end up in final fields.
 */
package com.instacart.client.homeannouncementbanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.library.widgets.ILForegroundConstraintLayout;

public final class IcHomeBannerSecondaryBinding implements ViewBinding {
    public final CardView rootView;

    public final ShapeableImageView backgroundImageView;

    public final ILForegroundConstraintLayout contentView;

    public final AppCompatTextView primaryCtaView;

    /**
     * Held as a plain View, so the layout may use any view class for this id.
     */
    public final View rippleView;

    public final AppCompatTextView secondaryTextView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView titleView;

    /**
     * Arguments come in the order bind passes them. First come the root, the background and the
     * four guidelines in top, left, bottom, right order, then the content, the root again and the
     * remaining views.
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

    @NonNull
    public static IcHomeBannerSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the returned view is the banner's own CardView rather than the
     * parent. When attachToParent is true it is added to parent afterwards, which requires parent
     * to be non-null.
     */
    @NonNull
    public static IcHomeBannerSecondaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ic__home_banner_secondary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts rootView to CardView twice, once per constructor slot. Arguments are evaluated left to
     * right, so a root of any other class throws ClassCastException before any child is looked up.
     */
    @NonNull
    public static IcHomeBannerSecondaryBinding bind(@NonNull View rootView) {
        return new IcHomeBannerSecondaryBinding(
                (CardView) rootView,
                ICBindingViews.<ShapeableImageView>require(rootView, R.id.background_image_view),
                ICBindingViews.<Guideline>require(rootView, R.id.guide_top),
                ICBindingViews.<Guideline>require(rootView, R.id.guide_left),
                ICBindingViews.<Guideline>require(rootView, R.id.guide_bottom),
                ICBindingViews.<Guideline>require(rootView, R.id.guide_right),
                ICBindingViews.<ILForegroundConstraintLayout>require(rootView, R.id.content_view),
                (CardView) rootView,
                ICBindingViews.<AppCompatTextView>require(rootView, R.id.primary_cta_view),
                ICBindingViews.<View>require(rootView, R.id.ripple_view),
                ICBindingViews.<AppCompatTextView>require(rootView, R.id.secondary_text_view),
                ICBindingViews.<AppCompatTextView>require(rootView, R.id.subtitle_view),
                ICBindingViews.<AppCompatTextView>require(rootView, R.id.title_view));
    }
}
