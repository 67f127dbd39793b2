/*
 * Typed access to the carousel row layout, whose root is a NestedScrollableHost wrapping a
 * RecyclerView called pager. Both inflate overloads end in bind, which casts the root and looks up
 * the pager by id.
 */
package com.instacart.client.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.starmarket.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.ui.NestedScrollableHost;

public final class IcHomeCarouselRowBinding implements ViewBinding {
    public final RecyclerView pager;
    public final NestedScrollableHost rootView;

    public IcHomeCarouselRowBinding(NestedScrollableHost rootView, RecyclerView pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IcHomeCarouselRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcHomeCarouselRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attaching is done by addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ic__home_carousel_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcHomeCarouselRowBinding bind(@NonNull View rootView) {
        // A root of any type other than NestedScrollableHost makes this cast throw
        // ClassCastException.
        return new IcHomeCarouselRowBinding(
                (NestedScrollableHost) rootView,
                ICBindingViews.<RecyclerView>require(rootView, R.id.pager));
    }
}
