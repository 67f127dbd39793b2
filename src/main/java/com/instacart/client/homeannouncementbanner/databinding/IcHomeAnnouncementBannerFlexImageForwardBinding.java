/*
 * Binds the forward flex-image banner layout, whose root is a CardView, to typed fields for its
 * content layout, call-to-action text, logo image, ripple view, subtitle and title. The inflate
 * overloads create the view tree and pass its root to bind, which resolves each child by id and
 * calls the constructor. The fields are final, so a binding always refers to the one view tree it
 * was made from.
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

import com.instacart.library.widgets.ILForegroundConstraintLayout;

public final class IcHomeAnnouncementBannerFlexImageForwardBinding implements ViewBinding {
    public final CardView rootView;

    public final ILForegroundConstraintLayout contentView;

    public final AppCompatTextView ctaView;

    public final AppCompatImageView logoView;

    /**
     * Typed as plain View, so any view class may sit at this id.
     */
    public final View rippleView;

    public final AppCompatTextView subtitle;

    public final AppCompatTextView titleView;

    public IcHomeAnnouncementBannerFlexImageForwardBinding(
            CardView rootView,
            ILForegroundConstraintLayout contentView,
            AppCompatTextView ctaView,
            CardView root,
            AppCompatImageView logoView,
            View rippleView,
            AppCompatTextView subtitle,
            AppCompatTextView titleView
    ) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.ctaView = ctaView;
        this.logoView = logoView;
        this.rippleView = rippleView;
        this.subtitle = subtitle;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's XML layout_ attributes are not turned into LayoutParams, and
     * a container that later adds the view gives it default params instead.
     */
    @NonNull
    public static IcHomeAnnouncementBannerFlexImageForwardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcHomeAnnouncementBannerFlexImageForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ic__home_announcement_banner_flex_image_forward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts the root to CardView, so binding a view of any other class throws ClassCastException.
     */
    @NonNull
    public static IcHomeAnnouncementBannerFlexImageForwardBinding bind(@NonNull View rootView) {
        return new IcHomeAnnouncementBannerFlexImageForwardBinding(
                (CardView) rootView,
                ICBindingViews.<ILForegroundConstraintLayout>require(rootView, R.id.content_view),
                ICBindingViews.<AppCompatTextView>require(rootView, R.id.cta_view),
                (CardView) rootView,
                ICBindingViews.<AppCompatImageView>require(rootView, R.id.logo_view),
                ICBindingViews.<View>require(rootView, R.id.ripple_view),
                ICBindingViews.<AppCompatTextView>require(rootView, R.id.subtitle),
                ICBindingViews.<AppCompatTextView>require(rootView, R.id.title_view));
    }
}
