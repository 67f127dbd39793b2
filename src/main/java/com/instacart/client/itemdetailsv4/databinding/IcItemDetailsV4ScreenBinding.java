/*
 * Holds the item details screen's views: a root ConstraintLayout, the top navigation bar, a
 * RecyclerView list, a zoomable image overlay, and a footer container with a stepper and a button.
 * Instances come from bind, which works on a root the caller already holds. bind looks up the six
 * children by id and passes them to the constructor, and getRoot returns that root.
 */
package com.instacart.client.itemdetailsv4.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.itemdetailsv4.ui.ICZoomableImageViewer;
import com.instacart.design.molecules.Button;
import com.instacart.design.molecules.StepperView;
import com.instacart.design.organisms.ICTopNavigationLayout;
import com.instacart.client.starmarket.R;

public final class IcItemDetailsV4ScreenBinding implements ViewBinding {
    public final Button button;
    public final ConstraintLayout footerContainer;
    public final RecyclerView list;
    public final ICZoomableImageViewer overlay;
    public final StepperView stepper;
    public final ICTopNavigationLayout topNav;
    public final ConstraintLayout rootView;

    /**
     * The fields are final and set only here, so a binding keeps the views found at bind time. The
     * list, the overlay and the footer views are exposed for the screen code to drive.
     */
    public IcItemDetailsV4ScreenBinding(ConstraintLayout rootView, Button button, ConstraintLayout footerContainer, RecyclerView list, ICZoomableImageViewer overlay, StepperView stepper, ICTopNavigationLayout topNav) {
        this.rootView = rootView;
        this.button = button;
        this.footerContainer = footerContainer;
        this.list = list;
        this.overlay = overlay;
        this.stepper = stepper;
        this.topNav = topNav;
    }

    /**
     * Looks the screen's views up by id in ic__item_details_v4_screen; the root must be that
     * layout's ConstraintLayout.
     */
    public static IcItemDetailsV4ScreenBinding bind(View rootView) {
        // The cast runs before any lookup, so a root of another type throws ClassCastException
        // without touching the children. A child id missing from the hierarchy leaves its field
        // null.
        ConstraintLayout root = (ConstraintLayout) rootView;
        return new IcItemDetailsV4ScreenBinding(
                root,
                (Button) rootView.findViewById(R.id.button),
                (ConstraintLayout) rootView.findViewById(R.id.footerContainer),
                (RecyclerView) rootView.findViewById(R.id.list),
                (ICZoomableImageViewer) rootView.findViewById(R.id.overlay),
                (StepperView) rootView.findViewById(R.id.stepper),
                (ICTopNavigationLayout) rootView.findViewById(R.id.topNav));
    }

    /**
     * Returns the ConstraintLayout given to bind, the same object held in rootView.
     */
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
