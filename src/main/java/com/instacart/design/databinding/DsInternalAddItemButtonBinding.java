/*
 * Holds the views of the add-item button layout: decrement and increment buttons in their frames,
 * the quantity text and its frame, instruction and max-reached texts, and the quantity type pills
 * and picker. bind looks up each listed child by ID from the given root and passes them to the
 * constructor, which keeps them in final fields; the root itself is kept uncast.
 */
package com.instacart.design.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.starmarket.R;
import com.instacart.design.internal.QuantityTypePickerView;
import com.instacart.design.selectors.Pill;

public final class DsInternalAddItemButtonBinding implements ViewBinding {
    public final View rootView;
    public final AppCompatImageView decrementButton;
    public final FrameLayout decrementFrame;
    public final AppCompatImageView incrementButton;
    public final FrameLayout incrementFrame;
    public final AppCompatTextView instructions;
    public final AppCompatTextView maxReachedView;
    public final AppCompatTextView quantityText;
    /**
     * Paired with quantityTypeRight; the two pills come from separate IDs, quantity_type_left and
     * quantity_type_right.
     */
    public final Pill quantityTypeLeft;
    public final QuantityTypePickerView quantityTypePickerView;
    public final Pill quantityTypeRight;
    public final FrameLayout textFrame;

    /**
     * The barrier argument is accepted but not stored, so there is no field for it; it still has
     * to be present for bind to succeed.
     */
    public DsInternalAddItemButtonBinding(View rootView, AppCompatImageView decrementButton, FrameLayout decrementFrame, AppCompatImageView incrementButton, FrameLayout incrementFrame, AppCompatTextView instructions, AppCompatTextView maxReachedView, AppCompatTextView quantityText, Pill quantityTypeLeft, QuantityTypePickerView quantityTypePickerView, Pill quantityTypeRight, FrameLayout textFrame, Barrier barrier) {
        this.rootView = rootView;
        this.decrementButton = decrementButton;
        this.decrementFrame = decrementFrame;
        this.incrementButton = incrementButton;
        this.incrementFrame = incrementFrame;
        this.instructions = instructions;
        this.maxReachedView = maxReachedView;
        this.quantityText = quantityText;
        this.quantityTypeLeft = quantityTypeLeft;
        this.quantityTypePickerView = quantityTypePickerView;
        this.quantityTypeRight = quantityTypeRight;
        this.textFrame = textFrame;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the exact view given to bind, typed only as View.
        return this.rootView;
    }

  /**
   * Binds the views of an inflated layout; throws NullPointerException naming the first missing ID.
   */
  @NonNull
  public static DsInternalAddItemButtonBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the IDs are checked in the listed order,
    // decrement_button first and barrier last; when several are missing, the earliest in this list
    // is the one reported.
    return new DsInternalAddItemButtonBinding(
        rootView,
        BindingViews.<AppCompatImageView>require(rootView, R.id.decrement_button),
        BindingViews.<FrameLayout>require(rootView, R.id.decrement_frame),
        BindingViews.<AppCompatImageView>require(rootView, R.id.increment_button),
        BindingViews.<FrameLayout>require(rootView, R.id.increment_frame),
        BindingViews.<AppCompatTextView>require(rootView, R.id.instructions),
        BindingViews.<AppCompatTextView>require(rootView, R.id.max_reached_view),
        BindingViews.<AppCompatTextView>require(rootView, R.id.quantity_text),
        BindingViews.<Pill>require(rootView, R.id.quantity_type_left),
        BindingViews.<QuantityTypePickerView>require(rootView, R.id.quantity_type_picker_view),
        BindingViews.<Pill>require(rootView, R.id.quantity_type_right),
        BindingViews.<FrameLayout>require(rootView, R.id.text_frame),
        BindingViews.<Barrier>require(rootView, R.id.barrier));
  }
}
