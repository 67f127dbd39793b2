package com.instacart.client.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.instacart.client.starmarket.R;
import com.instacart.design.itemcard.ItemCardView;

import java.util.Objects;

/**
 * Binding whose only view, an ItemCardView, is the root.
 */
public final class IcItemCardBinding implements ViewBinding {
    public final ItemCardView rootView;

    public IcItemCardBinding(ItemCardView itemCardView) {
        this.rootView = itemCardView;
    }

    /**
     * When attachToParent is true the view is attached to viewGroup before the cast, so a layout whose root is
     * not an ItemCardView fails only after attaching.
     */
    public static IcItemCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.ic__item_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        Objects.requireNonNull(inflate, "rootView");
        return new IcItemCardBinding((ItemCardView) inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ItemCardView getRoot() {
        return this.rootView;
    }
}
