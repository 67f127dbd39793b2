/*
 * Holds typed references to the views with ids overlay_background, overlay_loading_indicator and
 * overlay_logo. inflate() inflates ic__storefront_loading_overlay and hands the root to bind(),
 * which casts it to FrameLayout, looks up each child by id and calls the classId 0 constructor.
 * IcMainTabScreenBinding.bind() also calls bind() on the overlay view it finds inside the main tab
 * screen.
 */
package com.instacart.client.mainstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.client.recipes.recipedetails.views.ICRecipeDetailsFooter;
import com.instacart.client.recipes.recipedetails.views.ICRecipeDetailsHeader;

/**
 * Shared binding for several layouts; {@code classId} selects which layout it holds.
 */
public final class IcStorefrontLoadingOverlayBinding implements ViewBinding {
    /**
     * Typed Object because it is a LottieAnimationView when classId is 0 and an
     * ICRecipeDetailsHeader when it is 1; overlayLogo is likewise a ShapeableImageView or a
     * RecyclerView.
     */
    public final Object overlayLoadingIndicator;
    public final View overlayBackground;
    public final Object overlayLogo;
    /**
     * 0 for the FrameLayout constructor that bind() uses, 1 for the constructor taking
     * overlayBackground first; getRoot() switches on it.
     */
    public final int classId;
    public final Object rootView;

    public IcStorefrontLoadingOverlayBinding(
        View overlayBackground,
        ICRecipeDetailsFooter rootView,
        ICRecipeDetailsHeader overlayLoadingIndicator,
        RecyclerView overlayLogo
    ) {
        classId = 1;
        this.overlayBackground = overlayBackground;
        this.rootView = rootView;
        this.overlayLoadingIndicator = overlayLoadingIndicator;
        this.overlayLogo = overlayLogo;
    }

    public IcStorefrontLoadingOverlayBinding(
        FrameLayout rootView,
        View overlayBackground,
        LottieAnimationView overlayLoadingIndicator,
        ShapeableImageView overlayLogo
    ) {
        classId = 0;
        this.rootView = rootView;
        this.overlayBackground = overlayBackground;
        this.overlayLoadingIndicator = overlayLoadingIndicator;
        this.overlayLogo = overlayLogo;
    }

    @Override
    public View getRoot() {
        // classId 0 returns the FrameLayout root; any other value, here 1, returns
        // overlayBackground rather than the ICRecipeDetailsFooter kept in rootView.
        switch (classId) {
            case 0:
                return (FrameLayout) rootView;
            default:
                return overlayBackground;
        }
    }

    @NonNull
    public static IcStorefrontLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcStorefrontLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; a true attachToParent with a null parent
        // throws NullPointerException on addView.
        View root = inflater.inflate(R.layout.ic__storefront_loading_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException if rootView is not a FrameLayout; each child is looked up under
     * rootView by its id.
     */
    @NonNull
    public static IcStorefrontLoadingOverlayBinding bind(@NonNull View rootView) {
        // ic__storefront_loading_overlay is layout 0: the FrameLayout root with a Lottie indicator.
        return new IcStorefrontLoadingOverlayBinding(
                (FrameLayout) rootView,
                ICBindingViews.<View>require(rootView, R.id.overlay_background),
                ICBindingViews.<LottieAnimationView>require(rootView, R.id.overlay_loading_indicator),
                ICBindingViews.<ShapeableImageView>require(rootView, R.id.overlay_logo));
    }
}
