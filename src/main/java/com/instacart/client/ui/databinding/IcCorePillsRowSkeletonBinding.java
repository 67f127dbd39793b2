package com.instacart.client.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.loading.ShimmerFrameLayout;

/**
 * Skeleton row binding; the shimmer layout is the root and the duplicate argument is not kept.
 */
public final class IcCorePillsRowSkeletonBinding implements ViewBinding {
    public final ShimmerFrameLayout rootView;

    public IcCorePillsRowSkeletonBinding(ShimmerFrameLayout shimmerFrameLayout, ShimmerFrameLayout shimmerFrameLayout2) {
        this.rootView = shimmerFrameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
