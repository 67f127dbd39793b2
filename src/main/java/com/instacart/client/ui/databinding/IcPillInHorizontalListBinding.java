package com.instacart.client.ui.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.selectors.Pill;
import com.instacart.client.starmarket.R;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a pill placed inside a FrameLayout wrapper so it can sit in a horizontal list.
 */
public final class IcPillInHorizontalListBinding implements ViewBinding {
    public final Pill pill;
    public final FrameLayout rootView;

    public IcPillInHorizontalListBinding(FrameLayout frameLayout, Pill pill) {
        this.rootView = frameLayout;
        this.pill = pill;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the layout without attaching it, then adds it to viewGroup when attachToParent is true, in which
     * case viewGroup must be non-null.
     */
    public static IcPillInHorizontalListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.ic__pill_in_horizontal_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Binds an inflated layout; throws NullPointerException when a required view is missing.
     */
    public static IcPillInHorizontalListBinding bind(View view) {
        // id holds the id being looked up, so the exception names the first missing child.
        int id = R.id.pill;
        Pill pill = ViewBindings.findChildViewById(view, R.id.pill);
        if (pill != null) {
            return new IcPillInHorizontalListBinding((FrameLayout) view, pill);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
