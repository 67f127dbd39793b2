package com.instacart.client.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.ICPillsHorizontalList;

/**
 * Binding for a pills horizontal list that is its own root; the second argument is discarded.
 */
public final class IcCorePillsHorizontalListBinding implements ViewBinding {
    public final ICPillsHorizontalList rootView;

    public IcCorePillsHorizontalListBinding(ICPillsHorizontalList iCPillsHorizontalList, ICPillsHorizontalList iCPillsHorizontalList2) {
        this.rootView = iCPillsHorizontalList;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
