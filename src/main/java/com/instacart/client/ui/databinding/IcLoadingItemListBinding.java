/*
 * View binding whose getRoot() returns a ShimmerFrameLayout. Only the first constructor argument
 * is stored; the other six views are passed in but not kept, and no inflate or bind helper exists
 * here.
 */
package com.instacart.client.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.loading.LoadingText;
import com.instacart.design.organisms.loading.ShimmerFrameLayout;

public final class IcLoadingItemListBinding implements ViewBinding {
    public final ShimmerFrameLayout rootView;

    public IcLoadingItemListBinding(ShimmerFrameLayout shimmerFrameLayout, ShimmerFrameLayout shimmerFrameLayout2, View view, LoadingText loadingText, LoadingText loadingText2, LoadingText loadingText3, LoadingText loadingText4) {
        this.rootView = shimmerFrameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ShimmerFrameLayout getRoot() {
        return this.rootView;
    }
}
