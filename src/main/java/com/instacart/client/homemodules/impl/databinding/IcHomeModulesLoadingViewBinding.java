package com.instacart.client.homemodules.impl.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.loading.LoadingText;
import com.instacart.design.organisms.loading.ShimmerFrameLayout;

/**
 * Binding for the home module loading placeholder; only the shimmer root is kept.
 */
public final class IcHomeModulesLoadingViewBinding implements ViewBinding {
    public final ShimmerFrameLayout rootView;

    /**
     * Every parameter except rootView is discarded, so callers can only reach the shimmer
     * container.
     */
    public IcHomeModulesLoadingViewBinding(
            ShimmerFrameLayout rootView,
            Barrier barrier,
            RecyclerView recyclerView,
            LoadingText secondTextLine,
            LoadingText textLine
    ) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
