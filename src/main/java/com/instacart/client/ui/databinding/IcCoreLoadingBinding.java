package com.instacart.client.ui.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.loading.GenericLoading;
import com.instacart.client.starmarket.R;
import androidx.viewbinding.ViewBindings;

/**
 * Loading binding keeping only the root FrameLayout; the GenericLoading child is accepted but not
 * stored.
 */
public final class IcCoreLoadingBinding implements ViewBinding {
    public final FrameLayout rootView;

    public IcCoreLoadingBinding(FrameLayout frameLayout, GenericLoading genericLoading) {
        this.rootView = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the layout without attaching it, then adds it to viewGroup when attachToParent is true, in which
     * case viewGroup must be non-null.
     */
    public static IcCoreLoadingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.ic__core_loading, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Binds an inflated layout; throws NullPointerException when a required view is missing.
     */
    public static IcCoreLoadingBinding bind(View view) {
        // id holds the id being looked up, so the exception names the first missing child.
        int id = R.id.loading;
        GenericLoading genericLoading = ViewBindings.findChildViewById(view, R.id.loading);
        if (genericLoading != null) {
            return new IcCoreLoadingBinding((FrameLayout) view, genericLoading);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
