/*
 * Holds the views of any of three layouts in Object fields and records in classId which
 * constructor was used: 0 for the LinearLayout root, 2 for the ConstraintLayout root and 3 for the
 * ShimmerFrameLayout root. getRoot() switches on classId to cast the root back, and callers must
 * likewise cast each other field to the type its constructor took.
 */
package com.instacart.client.deliveryhandoff.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.design.organisms.loading.LoadingText;
import com.instacart.design.organisms.loading.ShimmerFrameLayout;
import com.instacart.snacks.button.FlatButton;
import com.instacart.snacks.button.PrimaryButton;

// Shared binding for several layouts; classId selects which root view type is held.
public final class IcModuleRowButtonBinding implements ViewBinding {
    public final int classId;
    public final Object rootView;
    public final Object icDeliveryHandoffButtonRow;
    public final Object instructions;
    public final Object primaryButton;
    public final Object secondaryButton;

    /**
     * Shimmer variant: classId 3 falls to getRoot()'s default branch, which casts the root to
     * ShimmerFrameLayout; instructions may be any View here.
     */
    public IcModuleRowButtonBinding(ShimmerFrameLayout rootView, ConstraintLayout icDeliveryHandoffButtonRow, View instructions, LoadingText primaryButton, LoadingText secondaryButton) {
        this.classId = 3;
        this.rootView = rootView;
        this.icDeliveryHandoffButtonRow = icDeliveryHandoffButtonRow;
        this.instructions = instructions;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Parameter order differs from the other constructors: the third argument is an ImageView
     * stored as primaryButton and the fourth is stored as instructions, so positional calls must
     * follow this order.
     */
    public IcModuleRowButtonBinding(ConstraintLayout rootView, ConstraintLayout icDeliveryHandoffButtonRow, ImageView primaryButton, ICNonActionTextView instructions, ICNonActionTextView secondaryButton) {
        this.classId = 2;
        this.rootView = rootView;
        this.icDeliveryHandoffButtonRow = icDeliveryHandoffButtonRow;
        this.primaryButton = primaryButton;
        this.instructions = instructions;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Button-row variant holding a PrimaryButton and a FlatButton; classId 0 makes getRoot() cast
     * the root to LinearLayout.
     */
    public IcModuleRowButtonBinding(LinearLayout rootView, LinearLayout icDeliveryHandoffButtonRow, ICNonActionTextView instructions, PrimaryButton primaryButton, FlatButton secondaryButton) {
        this.classId = 0;
        this.rootView = rootView;
        this.icDeliveryHandoffButtonRow = icDeliveryHandoffButtonRow;
        this.instructions = instructions;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        switch (this.classId) {
            case 0:
                return (LinearLayout) this.rootView;
            case 1:
                // Both arms of the ternary cast the same way, so the result does not depend on classId.
                return this.classId != 1 ? (ConstraintLayout) this.rootView : (ConstraintLayout) this.rootView;
            // Reached by the ConstraintLayout constructor, where classId is 2, so the ternary
            // takes its first arm.
            case 2:
                return this.classId != 1 ? (ConstraintLayout) this.rootView : (ConstraintLayout) this.rootView;
            default:
                return (ShimmerFrameLayout) this.rootView;
        }
    }
}
