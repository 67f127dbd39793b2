package com.instacart.client.deliveryhandoff.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the contactless consultation row; the RadioGroup holds the selectable options.
 */
public final class IcModuleRowContactlessConsultationBinding implements ViewBinding {
    public final RadioGroup icContactlessConsultationOptionGroup;
    public final FrameLayout rootView;

    public IcModuleRowContactlessConsultationBinding(FrameLayout rootView, RadioGroup icContactlessConsultationOptionGroup) {
        this.rootView = rootView;
        this.icContactlessConsultationOptionGroup = icContactlessConsultationOptionGroup;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Returns the FrameLayout container, not the RadioGroup.
        return this.rootView;
    }
}
