/*
 * Binds the promotion layout: a root ConstraintLayout with a badge ICTextView and two
 * ICNonActionTextView fields for the disclaimer and sublabel. inflate builds the layout and
 * delegates to bind. bind can also wrap a root created elsewhere, and getRoot returns that root.
 */
package com.instacart.client.itemdetailsv4.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.core.views.text.ICTextView;

public final class IcItemDetailV4PromotionBinding implements ViewBinding {
    public final ICTextView badge;
    public final ICNonActionTextView disclaimer;
    public final ICNonActionTextView sublabel;
    public final ConstraintLayout rootView;

    public IcItemDetailV4PromotionBinding(ConstraintLayout rootView, ICTextView badge, ICNonActionTextView disclaimer, ICNonActionTextView sublabel) {
        this.rootView = rootView;
        this.badge = badge;
        this.disclaimer = disclaimer;
        this.sublabel = sublabel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IcItemDetailV4PromotionBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
        boolean attachToParent) {
        // Passing false keeps the inflated root as the result and still applies the parent's
        // layout params. The explicit addView attaches it when requested, so parent cannot be null
        // in that case.
        View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__item_detail_v4_promotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcItemDetailV4PromotionBinding bind(@NonNull View rootView) {
        // The badge and the two text fields have different declared types, so the view for each id
        // must match its cast or bind throws ClassCastException. An id absent from the layout
        // leaves that field null.
        return new IcItemDetailV4PromotionBinding(
                (ConstraintLayout) rootView,
                (ICTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.badge),
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.disclaimer),
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.sublabel));
    }
}
