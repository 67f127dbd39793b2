/*
 * Wraps an inflated certified delivery item-review row, a LinearLayout root with a primary button,
 * instruction text and an ICDeliveryHandoffItemsLayout for the items. inflate() builds the views
 * and passes the root to bind(), which finds each child by ID.
 */
package com.instacart.client.deliveryhandoff.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.deliveryhandoff.view.ICDeliveryHandoffItemsLayout;
import com.instacart.snacks.button.PrimaryButton;

public final class IcModuleRowCertifiedDeliveryItemReviewBinding implements ViewBinding {
    public final PrimaryButton button;
    public final ICNonActionTextView instructions;
    public final ICDeliveryHandoffItemsLayout itemReview;
    public final LinearLayout rootView;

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

    /**
     * Binds the views of an inflated ic__module_row_certified_delivery_item_review layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcModuleRowCertifiedDeliveryItemReviewBinding bind(View rootView) {
        // The root is cast first, then four children are looked up in the order button, layout,
        // instructions, item_review; R.id.layout is required here as well as the three views kept
        // in fields.
        return new IcModuleRowCertifiedDeliveryItemReviewBinding(
            (android.widget.LinearLayout) rootView,
            BindingViews.<com.instacart.snacks.button.PrimaryButton>require(rootView, R.id.button),
            BindingViews.<android.widget.LinearLayout>require(rootView, R.id.layout),
            BindingViews.<com.instacart.client.core.views.text.ICNonActionTextView>require(rootView, R.id.instructions),
            BindingViews.<com.instacart.client.deliveryhandoff.view.ICDeliveryHandoffItemsLayout>require(rootView, R.id.item_review));
    }

    public static IcModuleRowCertifiedDeliveryItemReviewBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes yield no LayoutParams and the view
        // stays detached.
        return inflate(inflater, null, false);
    }

    public static IcModuleRowCertifiedDeliveryItemReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate() returns the row root rather than the parent;
        // attaching is done by addView afterwards, which throws NullPointerException if
        // attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.ic__module_row_certified_delivery_item_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
