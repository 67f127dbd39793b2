package com.instacart.client.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;

/**
 * Binding whose only view, an Input, is the root.
 */
public final class IcInputRowBinding implements ViewBinding {
    public final Input rootView;

    public IcInputRowBinding(Input input) {
        this.rootView = input;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
