/*
 * Binds the ic__crossretailersearch_reformulations layout, a ConstraintLayout root holding title
 * and subtitle TextViews. inflate expands the layout detached from the parent, adds it when asked,
 * and passes it to bind, which casts the root and looks up both children by ID.
 */
package com.instacart.client.crossretailersearch.databinding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IcCrossretailersearchReformulationsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView subtitle;
    public final TextView title;

    public IcCrossretailersearchReformulationsBinding(ConstraintLayout rootView, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IcCrossretailersearchReformulationsBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is false, so the returned View is the layout root. If attachToParent is
        // true with a null parent, addView throws NullPointerException.
        View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__crossretailersearch_reformulations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcCrossretailersearchReformulationsBinding bind(@NonNull View rootView) {
        // findViewById returns null for a missing ID, so subtitle or title can be null without
        // error. A root that is not a ConstraintLayout throws ClassCastException.
        return new IcCrossretailersearchReformulationsBinding(
                (ConstraintLayout) rootView,
                (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.subtitle),
                (TextView) rootView.findViewById(com.instacart.client.starmarket.R.id.title));
    }
}
