package com.instacart.client.ui.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.Button;
import com.instacart.client.starmarket.R;
import java.util.Objects;

/**
 * Binding whose layout is a single Button that is also the root.
 */
public final class IcButtonRowBinding implements ViewBinding {
    public final Button rootView;

    public IcButtonRowBinding(Button button) {
        this.rootView = button;
    }

    @Override // androidx.viewbinding.ViewBinding
    public Button getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the layout without attaching it, then adds it to viewGroup when attachToParent is true, in which
     * case viewGroup must be non-null.
     */
    public static IcButtonRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.ic__button_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Binds an inflated layout; throws NullPointerException when a required view is missing.
     */
    public static IcButtonRowBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        Button root = (Button) view;
        return new IcButtonRowBinding(root);
    }
}
