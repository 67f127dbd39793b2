/*
 * Gives typed access to the deal countdown layout: its root ConstraintLayout plus three TextViews
 * for the countdown, the under-one-day countdown and the label. inflate builds the view tree and
 * delegates to bind, while bind alone serves a root that already exists. Either way, getRoot
 * returns the same root.
 */
package com.instacart.client.itemdetailsv4.databinding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IcItemDetailV4DealCountdownBinding implements ViewBinding {
    public final TextView countdown;
    public final TextView countdownUnderOneDay;
    public final TextView label;
    public final ConstraintLayout rootView;

    public IcItemDetailV4DealCountdownBinding(ConstraintLayout rootView, TextView countdown, TextView countdownUnderOneDay, TextView label) {
        this.rootView = rootView;
        this.countdown = countdown;
        this.countdownUnderOneDay = countdownUnderOneDay;
        this.label = label;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IcItemDetailV4DealCountdownBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
        boolean attachToParent) {
        // The parent is passed only so that its LayoutParams shape the new root; with false,
        // inflate returns that root itself, and the optional addView below attaches it. A null
        // parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__item_detail_v4_deal_countdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcItemDetailV4DealCountdownBinding bind(@NonNull View rootView) {
        // Each lookup searches the root and its descendants by id. An absent id leaves a null
        // field, and a view of the wrong type throws ClassCastException.
        return new IcItemDetailV4DealCountdownBinding(
                (ConstraintLayout) rootView,
                (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.countdown),
                (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.countdown_under_one_day),
                (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.label));
    }
}
