/*
 * Binds the thumbnail flex-image banner layout, a CardView root holding a ShapeableImageView
 * background, a content layout, and call-to-action, logo, subtitle and title views. inflate builds
 * the tree from the layout resource and then calls bind, which resolves every child by its id and
 * passes the results to the constructor in parameter order. Callers holding an already inflated
 * view of this layout can call bind directly.
 */
package com.instacart.client.homeannouncementbanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.library.widgets.ILForegroundConstraintLayout;

public final class IcHomeAnnouncementBannerFlexImageThumbnailBinding implements ViewBinding {
    public final CardView rootView;

    /**
     * A ShapeableImageView, so its shape, such as corner rounding, can be set through the Material
     * shape APIs.
     */
    public final ShapeableImageView backgroundImageView;

    public final ILForegroundConstraintLayout contentView;

    public final AppCompatTextView ctaView;

    public final AppCompatImageView logoView;

    public final AppCompatTextView subtitle;

    public final AppCompatTextView titleView;

    public IcHomeAnnouncementBannerFlexImageThumbnailBinding(
            CardView rootView,
            ShapeableImageView backgroundImageView,
            ILForegroundConstraintLayout contentView,
            AppCompatTextView ctaView,
            CardView root,
            AppCompatImageView logoView,
            AppCompatTextView subtitle,
            AppCompatTextView titleView
    ) {
        this.rootView = rootView;
        this.backgroundImageView = backgroundImageView;
        this.contentView = contentView;
        this.ctaView = ctaView;
        this.logoView = logoView;
        this.subtitle = subtitle;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment; the caller adds the returned root
     * to a container itself.
     */
    @NonNull
    public static IcHomeAnnouncementBannerFlexImageThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true adds the root to parent after inflation, so parent must then be
     * non-null. With false, parent only lends layout params and may be null.
     */
    @NonNull
    public static IcHomeAnnouncementBannerFlexImageThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ic__home_announcement_banner_flex_image_thumbnail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to CardView, so a view of another class throws ClassCastException.
     */
    @NonNull
    public static IcHomeAnnouncementBannerFlexImageThumbnailBinding bind(@NonNull View rootView) {
        return new IcHomeAnnouncementBannerFlexImageThumbnailBinding(
                (CardView) rootView,
                ICBindingViews.<ShapeableImageView>require(rootView, R.id.background_image_view),
                ICBindingViews.<ILForegroundConstraintLayout>require(rootView, R.id.content_view),
                ICBindingViews.<AppCompatTextView>require(rootView, R.id.cta_view),
                (CardView) rootView,
                ICBindingViews.<AppCompatImageView>require(rootView, R.id.logo_view),
                ICBindingViews.<AppCompatTextView>require(rootView, R.id.subtitle),
                ICBindingViews.<AppCompatTextView>require(rootView, R.id.title_view));
    }
}
