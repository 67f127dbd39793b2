package com.instacart.client.ui.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.DividerView;
import com.instacart.client.starmarket.R;
import java.util.Objects;

/**
 * Divider row binding; root and divider are normally the same DividerView.
 */
public final class IcIdsDividerRowBinding implements ViewBinding {
    public final DividerView divider;
    public final DividerView rootView;

    public IcIdsDividerRowBinding(DividerView rootView, DividerView divider) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @Override // androidx.viewbinding.ViewBinding
    public DividerView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the layout without attaching it, then adds it to viewGroup when attachToParent is true, in which
     * case viewGroup must be non-null.
     */
    public static IcIdsDividerRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.ic__ids_divider_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Binds an inflated layout; throws NullPointerException when a required view is missing.
     */
    public static IcIdsDividerRowBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        DividerView root = (DividerView) view;
        return new IcIdsDividerRowBinding(root, root);
    }
}
