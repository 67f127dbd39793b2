/*
 * Binds the item information layout: a root ConstraintLayout with a body text, a prop65 text, and
 * two TextViews named readMore and prop65ReadMore. inflate creates the layout and forwards it to
 * bind, which fills each final field by id. getRoot returns the root.
 */
package com.instacart.client.itemdetailsv4.databinding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcItemdetailInformationBinding implements ViewBinding {
    public final ICNonActionTextView body;
    public final ICNonActionTextView prop65;
    public final TextView prop65ReadMore;
    public final TextView readMore;
    public final ConstraintLayout rootView;

    /**
     * body and prop65 share a type, as do readMore and prop65ReadMore, so the argument order in
     * bind must match this signature exactly.
     */
    public IcItemdetailInformationBinding(ConstraintLayout rootView, ICNonActionTextView body, ICNonActionTextView prop65, TextView prop65ReadMore, TextView readMore) {
        this.rootView = rootView;
        this.body = body;
        this.prop65 = prop65;
        this.prop65ReadMore = prop65ReadMore;
        this.readMore = readMore;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IcItemdetailInformationBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
        boolean attachToParent) {
        // Detached inflation makes the result the layout root that bind casts. Attaching follows
        // only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__itemdetail_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcItemdetailInformationBinding bind(@NonNull View rootView) {
        // Each lookup is cast to its field's type. An id not in the layout gives a null field, and
        // a view of another type throws ClassCastException.
        return new IcItemdetailInformationBinding(
                (ConstraintLayout) rootView,
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.body),
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.prop65),
                (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.prop65_read_more),
                (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.read_more));
    }
}
