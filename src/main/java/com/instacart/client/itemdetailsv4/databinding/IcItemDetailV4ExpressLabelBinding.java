package com.instacart.client.itemdetailsv4.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;

/**
 * Binding with a single express label text view; the root is the ConstraintLayout passed in.
 */
public final class IcItemDetailV4ExpressLabelBinding implements ViewBinding {
    public final ICTextView expressLabel;
    public final ConstraintLayout rootView;

    public IcItemDetailV4ExpressLabelBinding(ConstraintLayout rootView, ICTextView expressLabel) {
        this.rootView = rootView;
        this.expressLabel = expressLabel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
