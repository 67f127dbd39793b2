/*
 * Holds a root view and three child views in untyped fields and returns the root through the
 * ViewBinding contract. The constructor sets classId to 1, so getRoot takes its default branch and
 * returns rootView as a plain View.
 */
package com.instacart.client.country.select.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.instacart.client.ordersatisfaction.highlights.pill.ICImagePill;
import com.instacart.design.organisms.ICTopNavigationLayout;

public final class IcSelectCountryScreenBinding implements ViewBinding {
    // Identifies which layout this shared binding class represents
    public final int classId;
    public final Object rootView;
    public final Object topNavigation;
    public final Object footer;
    public final Object list;

    public IcSelectCountryScreenBinding(View rootView, ICImagePill topNavigation, ICImagePill footer, ICImagePill list) {
        classId = 1;
        this.rootView = rootView;
        this.topNavigation = topNavigation;
        this.footer = footer;
        this.list = list;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // A classId of 0 casts the root to ICTopNavigationLayout. Any other value, including the 1
        // set by the constructor, returns the root as a View.
        switch (classId) {
            case 0:
                return (ICTopNavigationLayout) rootView;
            default:
                return (View) rootView;
        }
    }
}
