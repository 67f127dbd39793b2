package com.instacart.client.ui.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;
import androidx.viewbinding.ViewBindings;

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
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the layout without attaching it, then adds it to viewGroup when attachToParent is true, in which
     * case viewGroup must be non-null.
     */
    public static IcCoreDialogErrorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.ic__core_dialog_error, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Binds an inflated layout; throws NullPointerException when a required view is missing.
     */
    public static IcCoreDialogErrorBinding bind(View view) {
        // id holds the id being looked up, so the exception names the first missing child.
        int id = R.id.ic__core_view_error;
        View errorView = ViewBindings.findChildViewById(view, R.id.ic__core_view_error);
        if (errorView != null) {
            return new IcCoreDialogErrorBinding((FrameLayout) view, IcCoreViewErrorBinding.bind(errorView), (FrameLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
