package com.instacart.client.ui.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.instacart.client.starmarket.R;
import java.util.Objects;

/**
 * Card collection binding; the RecyclerView root is kept and the second argument is ignored.
 */
public final class IcSimpleCardCollectionBinding implements ViewBinding {
    public final RecyclerView rootView;

    public IcSimpleCardCollectionBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RecyclerView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the layout without attaching it, then adds it to viewGroup when attachToParent is true, in which
     * case viewGroup must be non-null.
     */
    public static IcSimpleCardCollectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.ic__simple_card_collection, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Binds an inflated layout; throws NullPointerException when a required view is missing.
     */
    public static IcSimpleCardCollectionBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        RecyclerView root = (RecyclerView) view;
        return new IcSimpleCardCollectionBinding(root, root);
    }
}
