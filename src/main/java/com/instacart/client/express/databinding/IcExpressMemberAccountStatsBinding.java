package com.instacart.client.express.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;

/**
 * Binding for the stats section: header, sub-header and a recycler of stat rows.
 */
public final class IcExpressMemberAccountStatsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ICTextView header;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ICTextView subHeader;

    public IcExpressMemberAccountStatsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ICTextView header, @NonNull RecyclerView recyclerView,
            @NonNull ICTextView subHeader) {
        this.rootView = rootView;
        this.header = header;
        this.recyclerView = recyclerView;
        this.subHeader = subHeader;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
