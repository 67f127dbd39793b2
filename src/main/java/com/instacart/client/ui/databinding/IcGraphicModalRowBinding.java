package com.instacart.client.ui.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.starmarket.R;
import androidx.viewbinding.ViewBindings;

/**
 * Modal row binding with an image and title inside a ConstraintLayout root.
 */
public final class IcGraphicModalRowBinding implements ViewBinding {
    public final ImageView image;
    public final ConstraintLayout rootView;
    public final ICNonActionTextView title;

    public IcGraphicModalRowBinding(ConstraintLayout rootView, ImageView image, ICNonActionTextView title) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the layout without attaching it, then adds it to viewGroup when attachToParent is true, in which
     * case viewGroup must be non-null.
     */
    public static IcGraphicModalRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.ic__graphic_modal_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Binds an inflated layout; throws NullPointerException when a required view is missing.
     */
    public static IcGraphicModalRowBinding bind(View view) {
        // id holds the id being looked up, so the exception names the first missing child.
        int id = R.id.image;
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.image);
        if (imageView != null) {
            id = R.id.title;
            ICNonActionTextView titleView = ViewBindings.findChildViewById(view, R.id.title);
            if (titleView != null) {
                return new IcGraphicModalRowBinding((ConstraintLayout) view, imageView, titleView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
