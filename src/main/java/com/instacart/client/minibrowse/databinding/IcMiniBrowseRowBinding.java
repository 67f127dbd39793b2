/*
 * Wraps the inflated mini browse row layout. inflate builds the view tree and hands its root to
 * bind, which casts the root to ConstraintLayout and fetches the MiniBrowseCardRecycler and title
 * by ID into final fields. getRoot returns that root.
 */
package com.instacart.client.minibrowse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.minibrowse.MiniBrowseCardRecycler;

public final class IcMiniBrowseRowBinding implements ViewBinding {
    public final MiniBrowseCardRecycler cards;
    public final ConstraintLayout rootView;
    public final TextView title;

    public IcMiniBrowseRowBinding(ConstraintLayout rootView, MiniBrowseCardRecycler cards, ConstraintLayout constraintLayout, TextView title) {
        this.rootView = rootView;
        this.cards = cards;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IcMiniBrowseRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the row comes back detached and no
        // parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcMiniBrowseRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment fixed at false and adds the view afterwards. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.ic__mini_browse_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcMiniBrowseRowBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so the ConstraintLayout cast of rootView runs
        // before any ICBindingViews.require lookup.
        return new IcMiniBrowseRowBinding(
                (ConstraintLayout) rootView,
                ICBindingViews.<MiniBrowseCardRecycler>require(rootView, R.id.cards),
                ICBindingViews.<ConstraintLayout>require(rootView, R.id.constraint_layout),
                ICBindingViews.<TextView>require(rootView, R.id.title));
    }
}
