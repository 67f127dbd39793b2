package com.instacart.client.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.selectors.Pill;

/**
 * Binding for a pill placed inside a FrameLayout wrapper so it can sit in a horizontal list.
 */
public final class IcPillInHorizontalListBinding implements ViewBinding {
    public final Pill pill;
    public final FrameLayout rootView;

    public IcPillInHorizontalListBinding(FrameLayout frameLayout, Pill pill) {
        this.rootView = frameLayout;
        this.pill = pill;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
