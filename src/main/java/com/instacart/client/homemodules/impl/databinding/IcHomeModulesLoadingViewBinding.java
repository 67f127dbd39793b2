/*
 * Binds the home modules loading placeholder layout, whose root is a ShimmerFrameLayout wrapping
 * loading text lines, a barrier and a RecyclerView. inflate builds the tree and calls bind, which
 * looks up the four children by id before constructing the binding. Afterwards only the shimmer
 * root is reachable, through rootView and getRoot.
 */
package com.instacart.client.homemodules.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.loading.LoadingText;
import com.instacart.design.organisms.loading.ShimmerFrameLayout;

public final class IcHomeModulesLoadingViewBinding implements ViewBinding {
    public final ShimmerFrameLayout rootView;

    public IcHomeModulesLoadingViewBinding(
            ShimmerFrameLayout rootView,
            Barrier barrier,
            RecyclerView recyclerView,
            LoadingText secondTextLine,
            LoadingText textLine
    ) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IcHomeModulesLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the shimmer root itself is returned, then adds it to parent only when
     * asked, which requires a non-null parent in that case.
     */
    @NonNull
    public static IcHomeModulesLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ic__home_modules_loading_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts rootView to ShimmerFrameLayout, so a root of another class throws ClassCastException.
     */
    @NonNull
    public static IcHomeModulesLoadingViewBinding bind(@NonNull View rootView) {
        return new IcHomeModulesLoadingViewBinding(
                (ShimmerFrameLayout) rootView,
                ICBindingViews.<Barrier>require(rootView, R.id.barrier),
                ICBindingViews.<RecyclerView>require(rootView, R.id.recycler_view),
                ICBindingViews.<LoadingText>require(rootView, R.id.second_text_line),
                ICBindingViews.<LoadingText>require(rootView, R.id.text_line));
    }
}
