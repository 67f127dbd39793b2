package com.instacart.client.itemdetailsv4.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.core.views.text.ICTextView;

/**
 * Promotion binding with a badge, a disclaimer and a sublabel; every field is final and assigned
 * once.
 */
public final class IcItemDetailV4PromotionBinding implements ViewBinding {
    public final ICTextView badge;
    public final ICNonActionTextView disclaimer;
    public final ICNonActionTextView sublabel;
    public final ConstraintLayout rootView;

    public IcItemDetailV4PromotionBinding(ConstraintLayout rootView, ICTextView badge, ICNonActionTextView disclaimer, ICNonActionTextView sublabel) {
        this.rootView = rootView;
        this.badge = badge;
        this.disclaimer = disclaimer;
        this.sublabel = sublabel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
