package com.instacart.client.itemdetailsv4.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the deal countdown, with separate text views for the general countdown and the
 * under-one-day countdown.
 */
public final class IcItemDetailV4DealCountdownBinding implements ViewBinding {
    public final TextView countdown;
    public final TextView countdownUnderOneDay;
    public final TextView label;
    public final ConstraintLayout rootView;

    /**
     * Both countdown views are kept, so the caller must decide which one shows.
     */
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
}
