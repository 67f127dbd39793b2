package com.instacart.design.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Constraints;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.view.internal.FixedSizeImageView;

/**
 * Only the root Constraints is kept.
 */
public final class DsInternalImageHeaderFixedHeightConstraintsBinding implements ViewBinding {
    public final Constraints rootView;

    /**
     * The text and image arguments are accepted but dropped, so those child views cannot be
     * reached through this binding.
     */
    public DsInternalImageHeaderFixedHeightConstraintsBinding(Constraints constraints, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, FixedSizeImageView fixedSizeImageView) {
        this.rootView = constraints;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
