package com.instacart.client.home.categories.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding where the root and the list are both RecyclerViews.
 */
public final class IcHomeCategoriesRowBinding implements ViewBinding {
    public final RecyclerView icHomeCategoriesList;
    public final RecyclerView rootView;

    /**
     * The two RecyclerViews may be the same view; this class does not check.
     */
    public IcHomeCategoriesRowBinding(RecyclerView rootView, RecyclerView icHomeCategoriesList) {
        this.rootView = rootView;
        this.icHomeCategoriesList = icHomeCategoriesList;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
