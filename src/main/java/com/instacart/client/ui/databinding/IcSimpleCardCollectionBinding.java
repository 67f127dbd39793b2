package com.instacart.client.ui.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Card collection binding; the RecyclerView root is kept and the second argument is ignored.
 */
public final class IcSimpleCardCollectionBinding implements ViewBinding {
    public final RecyclerView rootView;

    public IcSimpleCardCollectionBinding(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.rootView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
