package com.instacart.client.ui.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.loading.LockupImageRow;
import com.instacart.client.starmarket.R;
import java.util.Objects;

/**
 * Binding whose only view, a LockupImageRow, is the root.
 */
public final class IcLockupImageRowBinding implements ViewBinding {
    public final LockupImageRow rootView;

    public IcLockupImageRowBinding(LockupImageRow lockupImageRow) {
        this.rootView = lockupImageRow;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LockupImageRow getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the layout without attaching it, then adds it to viewGroup when attachToParent is true, in which
     * case viewGroup must be non-null.
     */
    public static IcLockupImageRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.ic__lockup_image_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Binds an inflated layout; throws NullPointerException when a required view is missing.
     */
    public static IcLockupImageRowBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        LockupImageRow root = (LockupImageRow) view;
        return new IcLockupImageRowBinding(root);
    }
}
