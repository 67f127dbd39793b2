/*
 * Holds the express placement views: a CardView root, an inner card and a text view. The caller
 * passes these through the constructor, so it supplies views it has already found.
 */
package com.instacart.client.itemdetailsv4.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IcItemDetailV4ExpressPlacementBinding implements ViewBinding {
    public final CardView icItemDetailExpressPlacementCard;
    public final TextView text;
    public final CardView rootView;

    public IcItemDetailV4ExpressPlacementBinding(CardView rootView, ConstraintLayout icItemDetailExpressPlacement, CardView icItemDetailExpressPlacementCard, ImageView icItemDetailExpressPlacementIcon, TextView text) {
        this.rootView = rootView;
        this.icItemDetailExpressPlacementCard = icItemDetailExpressPlacementCard;
        this.text = text;
    }

    /**
     * Returns the CardView given as rootView, the same object stored at construction.
     */
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
