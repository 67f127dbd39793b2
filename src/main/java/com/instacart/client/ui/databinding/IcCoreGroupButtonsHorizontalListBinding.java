package com.instacart.client.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.ICGroupButtonsHorizontalList;

/**
 * Binding for a horizontal group-button list that is its own root; the second constructor argument
 * is ignored.
 */
public final class IcCoreGroupButtonsHorizontalListBinding implements ViewBinding {
    public final ICGroupButtonsHorizontalList rootView;

    public IcCoreGroupButtonsHorizontalListBinding(ICGroupButtonsHorizontalList iCGroupButtonsHorizontalList, ICGroupButtonsHorizontalList iCGroupButtonsHorizontalList2) {
        this.rootView = iCGroupButtonsHorizontalList;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
