/*
 * Inflates the fixed-height image header constraints layout with no parent and keeps only its
 * root, typed as Constraints.
 */
package com.instacart.design.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Constraints;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.starmarket.R;
import com.instacart.design.view.internal.FixedSizeImageView;

public final class DsInternalImageHeaderFixedHeightConstraintsBinding implements ViewBinding {
    public final Constraints rootView;

    /**
     * The title, subtitle and image arguments are not stored; only rootView is kept.
     */
    public DsInternalImageHeaderFixedHeightConstraintsBinding(Constraints rootView, AppCompatTextView headerExpandedTitle, AppCompatTextView headerExpandedSubtitle, FixedSizeImageView headerImage) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the constraints layout on its own, without a parent, and binds its views.
     */
    public static DsInternalImageHeaderFixedHeightConstraintsBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root view,
        // not attached to any parent.
        View rootView = inflater.inflate(R.layout.ds_internal_image_header_fixed_height_constraints, null, false);
        // A root that is not Constraints fails here with ClassCastException before the three IDs
        // are checked; the IDs must still exist for the binding to be built.
        return new DsInternalImageHeaderFixedHeightConstraintsBinding(
            (Constraints) rootView,
            BindingViews.<AppCompatTextView>require(rootView, R.id.header_expanded_title),
            BindingViews.<AppCompatTextView>require(rootView, R.id.header_expanded_subtitle),
            BindingViews.<FixedSizeImageView>require(rootView, R.id.header_image));
    }
}
