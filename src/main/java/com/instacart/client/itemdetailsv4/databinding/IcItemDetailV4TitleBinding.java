/*
 * Binds the item title layout: a root ConstraintLayout holding the display name, a subtitle, a
 * sold-out tag and a round badge view. inflate creates the layout and calls bind, which looks up
 * the four children by id and passes them to the constructor. getRoot returns the root.
 */
package com.instacart.client.itemdetailsv4.databinding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.core.views.text.ICRoundBadgeView;

public final class IcItemDetailV4TitleBinding implements ViewBinding {
    public final ICNonActionTextView displayName;
    public final TextView soldOutTag;
    public final ICNonActionTextView subtitle;
    public final ConstraintLayout rootView;

    /**
     * displayName and subtitle share a type, so swapping them in bind would compile and show each
     * text in the other's view. The argument order must follow this signature.
     */
    public IcItemDetailV4TitleBinding(ConstraintLayout rootView, ICNonActionTextView displayName, ICRoundBadgeView icItemDetailIssueIndicator, TextView soldOutTag, ICNonActionTextView subtitle) {
        this.rootView = rootView;
        this.displayName = displayName;
        this.soldOutTag = soldOutTag;
        this.subtitle = subtitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IcItemDetailV4TitleBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
        boolean attachToParent) {
        // The layout is inflated detached so its own root is returned. When attachToParent is
        // true, it is then added to parent, so a null parent is allowed only with false.
        View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__item_detail_v4_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcItemDetailV4TitleBinding bind(@NonNull View rootView) {
        // The root cast runs first. Each child then resolves by id; absent ids give null, and
        // views of another type throw ClassCastException.
        return new IcItemDetailV4TitleBinding(
                (ConstraintLayout) rootView,
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.displayName),
                (ICRoundBadgeView) rootView.findViewById(com.instacart.client.starmarket.R.id.ic_item_detail_issue_indicator),
                (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.sold_out_tag),
                (ICNonActionTextView) rootView.findViewById(com.instacart.client.starmarket.R.id.subtitle));
    }
}
