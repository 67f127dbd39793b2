package com.instacart.client.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.loading.GenericLoading;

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
    public View getRoot() {
        return this.rootView;
    }
}
