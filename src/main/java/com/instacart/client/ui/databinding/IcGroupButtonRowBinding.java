package com.instacart.client.ui.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.GroupButton;
import com.instacart.client.starmarket.R;
import java.util.Objects;

/**
 * Binding whose only view, a GroupButton, is the root.
 */
public final class IcGroupButtonRowBinding implements ViewBinding {
    public final GroupButton rootView;

    public IcGroupButtonRowBinding(GroupButton groupButton) {
        this.rootView = groupButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public GroupButton getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the layout without attaching it, then adds it to viewGroup when attachToParent is true, in which
     * case viewGroup must be non-null.
     */
    public static IcGroupButtonRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.ic__group_button_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Binds an inflated layout; throws NullPointerException when a required view is missing.
     */
    public static IcGroupButtonRowBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        GroupButton root = (GroupButton) view;
        return new IcGroupButtonRowBinding(root);
    }
}
