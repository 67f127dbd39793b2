/*
 * View binding that holds only an ICStatusBarOverlayView as its root and returns it from
 * getRoot(). There is no inflate or bind helper here.
 */
package com.instacart.client.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.ICStatusBarOverlayView;

public final class IcCoreRowStatusBarBinding implements ViewBinding {
    public final ICStatusBarOverlayView rootView;

    public IcCoreRowStatusBarBinding(ICStatusBarOverlayView rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ICStatusBarOverlayView getRoot() {
        return this.rootView;
    }
}
