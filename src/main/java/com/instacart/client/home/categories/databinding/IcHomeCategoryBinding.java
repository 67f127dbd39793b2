/*
 * Typed access to the views of a home category cell, including its loading placeholders and
 * animation view. inflate creates the layout and defers to bind, which finds each view by id under
 * the ConstraintLayout root and passes them to the constructor in its parameter order.
 */
package com.instacart.client.home.categories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.instacart.design.organisms.loading.ShimmerFrameLayout;
import com.instacart.library.widgets.ICCheckableImageView;

public final class IcHomeCategoryBinding implements ViewBinding {
    public final CheckedTextView categoryBadge;
    public final ICCheckableImageView categoryIcon;
    public final CheckedTextView categoryLabel;
    public final ConstraintLayout homeCategory;
    public final ShimmerFrameLayout loadingShimmer;
    public final ImageView loadingStatic;
    public final LottieAnimationView lottieView;
    /**
     * This is the inflated layout root and what getRoot returns; homeCategory is a separate lookup
     * by id.
     */
    public final ConstraintLayout rootView;

    /**
     * Arguments are positional and several share a type, such as two CheckedTextViews and two
     * ConstraintLayouts, so swapping two of them in bind would still compile but bind the wrong
     * views.
     */
    public IcHomeCategoryBinding(ConstraintLayout rootView, CheckedTextView categoryBadge, ICCheckableImageView categoryIcon, CheckedTextView categoryLabel, ConstraintLayout homeCategory, Barrier barrier, ShimmerFrameLayout loadingShimmer, ImageView loadingStatic, LottieAnimationView lottieView) {
        this.rootView = rootView;
        this.categoryBadge = categoryBadge;
        this.categoryIcon = categoryIcon;
        this.categoryLabel = categoryLabel;
        this.homeCategory = homeCategory;
        this.loadingShimmer = loadingShimmer;
        this.loadingStatic = loadingStatic;
        this.lottieView = lottieView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IcHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcHomeCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; attaching, if asked for, is done afterwards by
        // addView, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.ic__home_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcHomeCategoryBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout, or the cast throws ClassCastException; the eight
        // children, the barrier among them, are each looked up under it by id through
        // ICBindingViews.require.
        return new IcHomeCategoryBinding(
                (ConstraintLayout) rootView,
                ICBindingViews.<CheckedTextView>require(rootView, R.id.category_badge),
                ICBindingViews.<ICCheckableImageView>require(rootView, R.id.category_icon),
                ICBindingViews.<CheckedTextView>require(rootView, R.id.category_label),
                ICBindingViews.<ConstraintLayout>require(rootView, R.id.home_category),
                ICBindingViews.<Barrier>require(rootView, R.id.barrier),
                ICBindingViews.<ShimmerFrameLayout>require(rootView, R.id.loading_shimmer),
                ICBindingViews.<ImageView>require(rootView, R.id.loading_static),
                ICBindingViews.<LottieAnimationView>require(rootView, R.id.lottie_view));
    }
}
