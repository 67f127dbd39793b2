package com.instacart.client.home.categories.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.instacart.design.organisms.loading.ShimmerFrameLayout;
import com.instacart.library.widgets.ICCheckableImageView;

/**
 * Binds the views of one home category cell, including loading shimmer and Lottie states.
 */
public final class IcHomeCategoryBinding implements ViewBinding {
    public final CheckedTextView categoryBadge;
    public final ICCheckableImageView categoryIcon;
    public final CheckedTextView categoryLabel;
    public final ConstraintLayout homeCategory;
    public final ShimmerFrameLayout loadingShimmer;
    public final ImageView loadingStatic;
    public final LottieAnimationView lottieView;
    public final ConstraintLayout rootView;

    /**
     * The barrier is accepted to match the layout but not stored, so it is not reachable from this
     * binding.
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
}
