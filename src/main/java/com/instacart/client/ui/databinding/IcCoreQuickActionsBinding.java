package com.instacart.client.ui.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.molecules.QuickActionContainerView;
import com.instacart.client.starmarket.R;
import java.util.Objects;

/**
 * Quick actions binding where root and container are normally the same view, passed twice.
 */
public final class IcCoreQuickActionsBinding implements ViewBinding {
    public final QuickActionContainerView quickActionsContainer;
    public final QuickActionContainerView rootView;

    public IcCoreQuickActionsBinding(QuickActionContainerView rootView, QuickActionContainerView quickActionsContainer) {
        this.rootView = rootView;
        this.quickActionsContainer = quickActionsContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public QuickActionContainerView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the layout without attaching it, then adds it to viewGroup when attachToParent is true, in which
     * case viewGroup must be non-null.
     */
    public static IcCoreQuickActionsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.ic__core_quick_actions, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Binds an inflated layout; throws NullPointerException when a required view is missing.
     */
    public static IcCoreQuickActionsBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        QuickActionContainerView root = (QuickActionContainerView) view;
        return new IcCoreQuickActionsBinding(root, root);
    }
}
