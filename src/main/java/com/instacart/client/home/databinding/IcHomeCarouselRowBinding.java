package com.instacart.client.home.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.ui.NestedScrollableHost;

/**
 * Wraps the carousel pager in a NestedScrollableHost root.
 */
public final class IcHomeCarouselRowBinding implements ViewBinding {
    public final RecyclerView pager;
    public final NestedScrollableHost rootView;

    /**
     * The pager is the only child the binding exposes.
     */
    public IcHomeCarouselRowBinding(NestedScrollableHost rootView, RecyclerView pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
