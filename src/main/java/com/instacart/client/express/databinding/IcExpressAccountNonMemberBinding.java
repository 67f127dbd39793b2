/*
 * Wraps the non-member account screen's root collapsing navigation layout; getRoot returns it. The
 * constructor also accepts a RecyclerView, and callers build the binding directly because no
 * inflate or bind method is defined here.
 */
package com.instacart.client.express.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.ui.richcollapsingtopnavigation.ICRichCollapsingTopNavigationLayout;

public final class IcExpressAccountNonMemberBinding implements ViewBinding {
    @NonNull
    public final ICRichCollapsingTopNavigationLayout rootView;

    public IcExpressAccountNonMemberBinding(
            @NonNull ICRichCollapsingTopNavigationLayout rootView,
            @NonNull RecyclerView icExpressAccountNonmemberRecycler) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
