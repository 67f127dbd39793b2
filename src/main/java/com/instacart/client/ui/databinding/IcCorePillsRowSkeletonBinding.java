package com.instacart.client.ui.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.loading.ShimmerFrameLayout;
import com.instacart.client.starmarket.R;
import java.util.Objects;

/**
 * Skeleton row binding; the shimmer layout is the root and the duplicate argument is not kept.
 */
public final class IcCorePillsRowSkeletonBinding implements ViewBinding {
    public final ShimmerFrameLayout rootView;

    public IcCorePillsRowSkeletonBinding(ShimmerFrameLayout shimmerFrameLayout, ShimmerFrameLayout shimmerFrameLayout2) {
        this.rootView = shimmerFrameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ShimmerFrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the layout without attaching it, then adds it to viewGroup when attachToParent is true, in which
     * case viewGroup must be non-null.
     */
    public static IcCorePillsRowSkeletonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.ic__core_pills_row_skeleton, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Binds an inflated layout; throws NullPointerException when a required view is missing.
     */
    public static IcCorePillsRowSkeletonBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        ShimmerFrameLayout root = (ShimmerFrameLayout) view;
        return new IcCorePillsRowSkeletonBinding(root, root);
    }
}
