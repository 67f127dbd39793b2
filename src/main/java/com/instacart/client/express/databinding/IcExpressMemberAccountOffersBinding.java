package com.instacart.client.express.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;

/**
 * Binding for the offers section: a header above a recycler of offer items.
 */
public final class IcExpressMemberAccountOffersBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ICTextView expressOffersHeader;

    @NonNull
    public final RecyclerView recyclerView;

    public IcExpressMemberAccountOffersBinding(@NonNull ConstraintLayout rootView,
            @NonNull ICTextView expressOffersHeader, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.expressOffersHeader = expressOffersHeader;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
