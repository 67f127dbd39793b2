/*
 * Wraps an inflated contactless-consultation row, a FrameLayout root holding one RadioGroup of
 * options, produced by inflate() or by bind() on an existing root.
 */
package com.instacart.client.deliveryhandoff.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

public final class IcModuleRowContactlessConsultationBinding implements ViewBinding {
    public final RadioGroup icContactlessConsultationOptionGroup;
    public final FrameLayout rootView;

    public IcModuleRowContactlessConsultationBinding(FrameLayout rootView, RadioGroup icContactlessConsultationOptionGroup) {
        this.rootView = rootView;
        this.icContactlessConsultationOptionGroup = icContactlessConsultationOptionGroup;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Binds the views of an inflated ic__module_row_contactless_consultation layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcModuleRowContactlessConsultationBinding bind(View rootView) {
        // A root that is not a FrameLayout throws ClassCastException before the RadioGroup lookup.
        return new IcModuleRowContactlessConsultationBinding(
            (android.widget.FrameLayout) rootView,
            BindingViews.<android.widget.RadioGroup>require(rootView, R.id.ic_contactless_consultation_option_group));
    }

    public static IcModuleRowContactlessConsultationBinding inflate(LayoutInflater inflater) {
        // Detached inflate: with no parent, the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    public static IcModuleRowContactlessConsultationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Kept false so the returned view is the row root, which bind() needs; addView attaches it
        // afterwards and throws NullPointerException for a true flag with a null parent.
        View root = inflater.inflate(R.layout.ic__module_row_contactless_consultation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
