/*
 * Inflates a layout whose root is a RecyclerView and wraps it, exposing that one view as both the
 * root and list.
 */
package com.instacart.client.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.starmarket.R;

import java.util.Objects;

public final class IcItemCardRowBinding implements ViewBinding {
    public final RecyclerView list;
    public final RecyclerView rootView;

    public IcItemCardRowBinding(RecyclerView rootView, RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    /**
     * When attachToParent is true viewGroup must be non-null. The same RecyclerView instance is passed both as
     * root and as list.
     */
    public static IcItemCardRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, the inflater still uses viewGroup to build layout params, and
        // it returns the inflated root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.ic__item_card_row, viewGroup, false);
        // The view is added before the cast, so a root of another type throws ClassCastException
        // after it has already been attached.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        Objects.requireNonNull(inflate, "rootView");
        RecyclerView recyclerView = (RecyclerView) inflate;
        return new IcItemCardRowBinding(recyclerView, recyclerView);
    }

    @Override // androidx.viewbinding.ViewBinding
    public RecyclerView getRoot() {
        return this.rootView;
    }
}
