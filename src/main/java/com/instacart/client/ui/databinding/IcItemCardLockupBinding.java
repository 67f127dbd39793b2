package com.instacart.client.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.instacart.client.starmarket.R;
import com.instacart.design.organisms.loading.LockupItemCard;

import java.util.Objects;

/**
 * Binding whose root is a LockupItemCard.
 */
public final class IcItemCardLockupBinding implements ViewBinding {
    public final LockupItemCard rootView;

    public IcItemCardLockupBinding(LockupItemCard lockupItemCard) {
        this.rootView = lockupItemCard;
    }

    /**
     * Attaches to viewGroup when attachToParent is true, which needs a non-null parent. The cast then needs the
     * inflated root to be a LockupItemCard.
     */
    public static IcItemCardLockupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.ic__item_card_lockup, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        Objects.requireNonNull(inflate, "rootView");
        return new IcItemCardLockupBinding((LockupItemCard) inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LockupItemCard getRoot() {
        return this.rootView;
    }
}
