/*
 * Binds the express label layout, a root ConstraintLayout holding one ICTextView, to typed fields.
 * inflate creates the layout and passes it to bind, and bind can also take a root inflated
 * elsewhere.
 */
package com.instacart.client.itemdetailsv4.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;

public final class IcItemDetailV4ExpressLabelBinding implements ViewBinding {
    public final ICTextView expressLabel;
    public final ConstraintLayout rootView;

    public IcItemDetailV4ExpressLabelBinding(ConstraintLayout rootView, ICTextView expressLabel) {
        this.rootView = rootView;
        this.expressLabel = expressLabel;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IcItemDetailV4ExpressLabelBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
        boolean attachToParent) {
        // inflate returns the layout's root here because attachToParent is false in this call.
        // addView below attaches it only when asked, so parent is required in that case.
        View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__item_detail_v4_express_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcItemDetailV4ExpressLabelBinding bind(@NonNull View rootView) {
        // The root is cast first. The label is then found by id and is null if the layout has no
        // express_label.
        return new IcItemDetailV4ExpressLabelBinding(
                (ConstraintLayout) rootView,
                (ICTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.express_label));
    }
}
