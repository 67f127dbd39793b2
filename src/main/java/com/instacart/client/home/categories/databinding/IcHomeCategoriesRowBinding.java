/*
 * Typed access to the categories row layout, whose root is a RecyclerView. inflate delegates to
 * bind, which looks up the list by id under the root and passes both views to the constructor.
 */
package com.instacart.client.home.categories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class IcHomeCategoriesRowBinding implements ViewBinding {
    public final RecyclerView icHomeCategoriesList;
    /**
     * This is the root view; bind casts it, so a layout whose root is not a RecyclerView fails
     * there with ClassCastException.
     */
    public final RecyclerView rootView;

    public IcHomeCategoriesRowBinding(RecyclerView rootView, RecyclerView icHomeCategoriesList) {
        this.rootView = rootView;
        this.icHomeCategoriesList = icHomeCategoriesList;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IcHomeCategoriesRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcHomeCategoriesRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater size the root from parent's layout
        // params, while attaching happens below; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.ic__home_categories_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcHomeCategoriesRowBinding bind(@NonNull View rootView) {
        return new IcHomeCategoriesRowBinding(
                (RecyclerView) rootView,
                ICBindingViews.<RecyclerView>require(rootView, R.id.ic_home_categories_list));
    }
}
