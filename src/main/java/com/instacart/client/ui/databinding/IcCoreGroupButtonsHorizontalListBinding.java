package com.instacart.client.ui.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.ICGroupButtonsHorizontalList;
import com.instacart.client.starmarket.R;
import java.util.Objects;

/**
 * Binding for a horizontal group-button list that is its own root; the second constructor argument
 * is ignored.
 */
public final class IcCoreGroupButtonsHorizontalListBinding implements ViewBinding {
    public final ICGroupButtonsHorizontalList rootView;

    public IcCoreGroupButtonsHorizontalListBinding(ICGroupButtonsHorizontalList rootView, ICGroupButtonsHorizontalList groupButtonsHorizontalList) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ICGroupButtonsHorizontalList getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the layout without attaching it, then adds it to viewGroup when attachToParent is true, in which
     * case viewGroup must be non-null.
     */
    public static IcCoreGroupButtonsHorizontalListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.ic__core_group_buttons_horizontal_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Binds an inflated layout; throws NullPointerException when a required view is missing.
     */
    public static IcCoreGroupButtonsHorizontalListBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        ICGroupButtonsHorizontalList root = (ICGroupButtonsHorizontalList) view;
        return new IcCoreGroupButtonsHorizontalListBinding(root, root);
    }
}
