package com.instacart.client.deliveryhandoff.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;

/**
 * View binding for the certified-items review header: a LinearLayout root holding two text views.
 */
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
        // Returns the LinearLayout root, not one of the text children.
        return this.rootView;
    }
}
