package com.instacart.client.crossretailersearch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a ConstraintLayout root and two text views, all fixed at construction.
 */
public final class IcCrossretailersearchReformulationsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView subtitle;
    public final TextView title;

    public IcCrossretailersearchReformulationsBinding(ConstraintLayout rootView, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
