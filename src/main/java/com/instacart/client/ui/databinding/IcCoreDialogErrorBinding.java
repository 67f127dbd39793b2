package com.instacart.client.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Error dialog binding; the second FrameLayout argument is accepted but not kept.
 */
public final class IcCoreDialogErrorBinding implements ViewBinding {
    public final IcCoreViewErrorBinding icCoreViewError;
    public final FrameLayout rootView;

    /**
     * Only the root and the nested error view binding are stored; frameLayout2 is dropped.
     */
    public IcCoreDialogErrorBinding(FrameLayout frameLayout, IcCoreViewErrorBinding icCoreViewErrorBinding, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.icCoreViewError = icCoreViewErrorBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
