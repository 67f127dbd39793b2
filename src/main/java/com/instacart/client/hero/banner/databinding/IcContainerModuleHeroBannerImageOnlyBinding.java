/*
 * Holds typed references to the views of the image-only hero banner layout. Callers either inflate
 * the layout through one of the inflate overloads, which all end in bind, or call bind on a view
 * already inflated. bind resolves each child by id and hands them to the constructor, whose
 * parameter order it must match. getRoot returns the outer LinearLayout.
 */
package com.instacart.client.hero.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IcContainerModuleHeroBannerImageOnlyBinding implements ViewBinding {
    public final ImageView closeButton;
    public final ConstraintLayout container;
    public final AppCompatTextView disclaimerLabel;
    public final CardView icHeroImageCard;
    public final ImageView imageView;
    public final LinearLayout rootView;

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

    @NonNull
    public static IcContainerModuleHeroBannerImageOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcContainerModuleHeroBannerImageOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left to the next step, so the same path serves both attach choices.
        View root = inflater.inflate(R.layout.ic__container_module_hero_banner_image_only, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcContainerModuleHeroBannerImageOnlyBinding bind(@NonNull View rootView) {
        // The root must itself be a LinearLayout, or the cast throws ClassCastException; the five
        // children are looked up under it through ICBindingViews.require.
        return new IcContainerModuleHeroBannerImageOnlyBinding(
                (LinearLayout) rootView,
                ICBindingViews.<ImageView>require(rootView, R.id.close_button),
                ICBindingViews.<ConstraintLayout>require(rootView, R.id.container),
                ICBindingViews.<AppCompatTextView>require(rootView, R.id.disclaimer_label),
                ICBindingViews.<CardView>require(rootView, R.id.ic_hero_image_card),
                ICBindingViews.<ImageView>require(rootView, R.id.image_view));
    }
}
