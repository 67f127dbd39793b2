/*
 * View binding that keeps a FrameLayout as its root and returns it from getRoot(); only the first
 * constructor argument is stored. There is no inflate or bind helper here.
 */
package com.instacart.client.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class IcCoreViewStandardviewsBinding implements ViewBinding {
    public final FrameLayout rootView;

    public IcCoreViewStandardviewsBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
