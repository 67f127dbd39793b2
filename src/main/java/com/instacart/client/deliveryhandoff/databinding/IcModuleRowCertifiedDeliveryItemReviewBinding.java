package com.instacart.client.deliveryhandoff.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.deliveryhandoff.view.ICDeliveryHandoffItemsLayout;
import com.instacart.snacks.button.PrimaryButton;

/**
 * Binding for the certified-delivery item review row: button, instructions and items layout inside
 * a LinearLayout root.
 */
public final class IcModuleRowCertifiedDeliveryItemReviewBinding implements ViewBinding {
    public final PrimaryButton button;
    public final ICNonActionTextView instructions;
    public final ICDeliveryHandoffItemsLayout itemReview;
    public final LinearLayout rootView;

    /**
     * The layout argument is ignored; only the four views named by the fields are kept.
     */
    public IcModuleRowCertifiedDeliveryItemReviewBinding(LinearLayout rootView, PrimaryButton button, LinearLayout layout, ICNonActionTextView instructions, ICDeliveryHandoffItemsLayout itemReview) {
        this.rootView = rootView;
        this.button = button;
        this.instructions = instructions;
        this.itemReview = itemReview;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
