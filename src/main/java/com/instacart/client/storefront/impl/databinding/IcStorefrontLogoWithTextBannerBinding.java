/*
 * View binding for the ic__storefront_logo_with_text_banner layout, a CardView holding a
 * background image, a logo, a title, a subtitle and a call-to-action image. inflate builds the
 * tree and hands it to bind. bind fetches each child by id with its expected type and stores them
 * all in public fields. getRoot returns the CardView.
 */
package com.instacart.client.storefront.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.client.core.views.text.ICTextView;
import com.instacart.client.ui.images.ICSquareImageView;

public final class IcStorefrontLogoWithTextBannerBinding implements ViewBinding {
    public final CardView rootView;
    public final ShapeableImageView backgroundImage;
    /**
     * The call-to-action is an AppCompatImageView, not a text button, so it carries no label of
     * its own.
     */
    public final AppCompatImageView ctaButton;
    /**
     * An ICSquareImageView from the app's image widgets, looked up under the id logo.
     */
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

    @NonNull
    public static IcStorefrontLogoWithTextBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcStorefrontLogoWithTextBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params. Attaching is done below, so the inflated
        // root is what bind receives.
        View root = inflater.inflate(R.layout.ic__storefront_logo_with_text_banner, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcStorefrontLogoWithTextBannerBinding bind(@NonNull View rootView) {
        // The root must be a CardView, or the cast throws ClassCastException. background_image,
        // cta_button, logo, subtitle and title are each fetched via ICBindingViews.require under
        // the types the constructor expects.
        return new IcStorefrontLogoWithTextBannerBinding(
                (CardView) rootView,
                ICBindingViews.<ShapeableImageView>require(rootView, R.id.background_image),
                ICBindingViews.<AppCompatImageView>require(rootView, R.id.cta_button),
                ICBindingViews.<ICSquareImageView>require(rootView, R.id.logo),
                ICBindingViews.<ICTextView>require(rootView, R.id.subtitle),
                ICBindingViews.<ICTextView>require(rootView, R.id.title));
    }
}
