package com.instacart.client.ui.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.ICPillsHorizontalList;
import com.instacart.client.starmarket.R;
import java.util.Objects;

/**
 * Binding for a pills horizontal list that is its own root; the second argument is discarded.
 */
public final class IcCorePillsHorizontalListBinding implements ViewBinding {
    public final ICPillsHorizontalList rootView;

    public IcCorePillsHorizontalListBinding(ICPillsHorizontalList rootView, ICPillsHorizontalList pillsHorizontalList) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ICPillsHorizontalList getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the layout without attaching it, then adds it to viewGroup when attachToParent is true, in which
     * case viewGroup must be non-null.
     */
    public static IcCorePillsHorizontalListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.ic__core_pills_horizontal_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Binds an inflated layout; throws NullPointerException when a required view is missing.
     */
    public static IcCorePillsHorizontalListBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        ICPillsHorizontalList root = (ICPillsHorizontalList) view;
        return new IcCorePillsHorizontalListBinding(root, root);
    }
}
