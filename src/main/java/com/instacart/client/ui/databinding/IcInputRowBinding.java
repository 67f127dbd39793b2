package com.instacart.client.ui.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;
import com.instacart.client.starmarket.R;
import java.util.Objects;

/**
 * Binding whose only view, an Input, is the root.
 */
public final class IcInputRowBinding implements ViewBinding {
    public final Input rootView;

    public IcInputRowBinding(Input input) {
        this.rootView = input;
    }

    @Override // androidx.viewbinding.ViewBinding
    public Input getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the layout without attaching it, then adds it to viewGroup when attachToParent is true, in which
     * case viewGroup must be non-null.
     */
    public static IcInputRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.ic__input_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Binds an inflated layout; throws NullPointerException when a required view is missing.
     */
    public static IcInputRowBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        Input root = (Input) view;
        return new IcInputRowBinding(root);
    }
}
