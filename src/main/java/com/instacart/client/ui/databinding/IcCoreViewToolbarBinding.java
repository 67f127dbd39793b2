/*
 * One binding class covers two kinds of root, a Toolbar or an Input, told apart by classId. In
 * both cases the root is stored as both rootView and icCoreToolbar, typed Object. bind() picks the
 * constructor from the view's runtime type, and getRoot() casts back by classId.
 */
package com.instacart.client.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;

import java.util.Objects;

public final class IcCoreViewToolbarBinding implements ViewBinding {
    public final int classId;
    public final Object icCoreToolbar;
    public final Object rootView;

    public IcCoreViewToolbarBinding(Toolbar toolbar, Toolbar toolbar2) {
        this.classId = 0;
        this.rootView = toolbar;
        this.icCoreToolbar = toolbar2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        switch (this.classId) {
            case 0:
                return (Toolbar) this.rootView;
            default:
                // Any classId other than 0 is the Input case, which only the second constructor
                // sets.
                return (Input) this.rootView;
        }
    }

    public IcCoreViewToolbarBinding(Input input, Input input2) {
        this.classId = 1;
        this.rootView = input;
        this.icCoreToolbar = input2;
    }

    /**
     * Binds a layout whose root is the toolbar (id 0) or the input (id 1); the root also fills
     * icCoreToolbar.
     */
    public static IcCoreViewToolbarBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        if (view instanceof Toolbar) {
            return new IcCoreViewToolbarBinding((Toolbar) view, (Toolbar) view);
        }
        // Any view that is not a Toolbar is cast to Input, so a view of another type throws
        // ClassCastException.
        return new IcCoreViewToolbarBinding((Input) view, (Input) view);
    }
}
