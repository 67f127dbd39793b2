/*
 * Wraps an inflated review-header layout, a LinearLayout root holding a text view and a subtext
 * view, reached either through inflate() or by passing an existing root to bind().
 */
package com.instacart.client.deliveryhandoff.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;

public final class IcCertifiedItemsReviewHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ICTextView subtext;
    public final ICTextView text;

    public IcCertifiedItemsReviewHeaderBinding(LinearLayout rootView, ICTextView subtext, ICTextView text) {
        this.rootView = rootView;
        this.subtext = subtext;
        this.text = text;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Binds the views of an inflated ic__certified_items_review_header layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcCertifiedItemsReviewHeaderBinding bind(View rootView) {
        // The root cast is the first argument, so a root that is not a LinearLayout throws
        // ClassCastException before any ID is looked up.
        return new IcCertifiedItemsReviewHeaderBinding(
            (android.widget.LinearLayout) rootView,
            BindingViews.<com.instacart.client.core.views.text.ICTextView>require(rootView, R.id.subtext),
            BindingViews.<com.instacart.client.core.views.text.ICTextView>require(rootView, R.id.text));
    }

    public static IcCertifiedItemsReviewHeaderBinding inflate(LayoutInflater inflater) {
        // With no parent, LayoutInflater does not turn the root's layout_ attributes into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    public static IcCertifiedItemsReviewHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout root that bind()
        // needs, since true would return the parent; the manual addView then attaches it, and
        // throws NullPointerException if attachToParent is true with a null parent.
        View root = inflater.inflate(R.layout.ic__certified_items_review_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
