/*
 * One binding class serves three layouts, told apart by classId. Id 0 is a LinearLayout with a
 * button, a nested LinearLayout and two text views. Id 1 is a ConstraintLayout holding a
 * coordinator and a status-bar overlay. Id 2 is a shimmer loading row. Each constructor fixes
 * classId, and getRoot() casts the shared Object rootView back according to it. The view fields
 * are typed Object so that all three layouts can fill them, so callers must cast them for the
 * layout they bound. bind() builds layout 0 and bind$2 builds layout 2; each looks up its children
 * in a fixed order and stops at the first one that is missing.
 */
package com.instacart.client.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.client.core.views.ICStatusBarOverlayView;
import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.starmarket.R;
import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.loading.LoadingText;
import com.instacart.design.organisms.loading.ShimmerFrameLayout;

public final class IcCoreViewErrorBinding implements ViewBinding {
    /**
     * Decides how getRoot() casts rootView; it is 0, 1 or 2 depending on which constructor ran.
     */
    public final int classId;
    public final Object icCoreButtonRetry;
    public final Object icCoreErrorLayout;
    public final Object icCoreTextError;
    public final Object icCoreTextErrorCause;
    public final Object rootView;

    public IcCoreViewErrorBinding(LinearLayout rootView, Button icCoreButtonRetry, LinearLayout icCoreErrorLayout, ICNonActionTextView icCoreTextError, ICNonActionTextView icCoreTextErrorCause) {
        this.classId = 0;
        this.rootView = rootView;
        this.icCoreButtonRetry = icCoreButtonRetry;
        this.icCoreErrorLayout = icCoreErrorLayout;
        this.icCoreTextError = icCoreTextError;
        this.icCoreTextErrorCause = icCoreTextErrorCause;
    }

    /**
     * For classId 1, icCoreButtonRetry holds a CoordinatorLayout, icCoreTextError a
     * ConstraintLayout and icCoreTextErrorCause an ICStatusBarOverlayView.
     */
    public IcCoreViewErrorBinding(ConstraintLayout rootView, ConstraintLayout icCoreErrorLayout, CoordinatorLayout icCoreButtonRetry, ConstraintLayout icCoreTextError, ICStatusBarOverlayView icCoreTextErrorCause) {
        this.classId = 1;
        this.rootView = rootView;
        this.icCoreErrorLayout = icCoreErrorLayout;
        this.icCoreButtonRetry = icCoreButtonRetry;
        this.icCoreTextError = icCoreTextError;
        this.icCoreTextErrorCause = icCoreTextErrorCause;
    }

    /**
     * Builds layout 2. The root is cast to ShimmerFrameLayout before any lookup, so a root of
     * another type throws ClassCastException before a missing child can be reported. The root is
     * also stored as icCoreErrorLayout.
     */
    public static IcCoreViewErrorBinding bind$2(View view) {
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view;
        // id always holds the id being looked up, so the exception names the first child that is
        // missing.
        int id = R.id.loading_retailer_row_first_line;
        LoadingText loadingRetailerRowFirstLine = (LoadingText) ViewBindings.findChildViewById(view, R.id.loading_retailer_row_first_line);
        if (loadingRetailerRowFirstLine != null) {
            id = R.id.loading_retailer_row_image;
            View loadingRetailerRowImage = ViewBindings.findChildViewById(view, R.id.loading_retailer_row_image);
            if (loadingRetailerRowImage != null) {
                id = R.id.row_second_line;
                LoadingText rowSecondLine = (LoadingText) ViewBindings.findChildViewById(view, R.id.row_second_line);
                if (rowSecondLine != null) {
                    // The order follows the classId 2 constructor: the first line goes to
                    // icCoreButtonRetry, the image to icCoreTextError and the second line to
                    // icCoreTextErrorCause.
                    return new IcCoreViewErrorBinding(shimmerFrameLayout, shimmerFrameLayout, loadingRetailerRowFirstLine, loadingRetailerRowImage, rowSecondLine);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // The default branch covers classId 2. rootView was stored from the matching constructor's
        // typed parameter, so each cast fits.
        switch (this.classId) {
            case 0:
                return (LinearLayout) this.rootView;
            case 1:
                return (ConstraintLayout) this.rootView;
            default:
                return (ShimmerFrameLayout) this.rootView;
        }
    }

    /**
     * Constructor for classId 2, called by bind$2.
     */
    public IcCoreViewErrorBinding(ShimmerFrameLayout rootView, ShimmerFrameLayout icCoreErrorLayout, LoadingText icCoreButtonRetry, View icCoreTextError, LoadingText icCoreTextErrorCause) {
        this.classId = 2;
        this.rootView = rootView;
        this.icCoreErrorLayout = icCoreErrorLayout;
        this.icCoreButtonRetry = icCoreButtonRetry;
        this.icCoreTextError = icCoreTextError;
        this.icCoreTextErrorCause = icCoreTextErrorCause;
    }

    /**
     * Binds the error view (id 0); throws NullPointerException naming the first missing child.
     */
    public static IcCoreViewErrorBinding bind(View view) {
        int id = R.id.ic__core_button_retry;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.ic__core_button_retry);
        if (button != null) {
            // Example: if the button is found but the error layout is missing, id now holds
            // ic__core_error_layout, and the exception names that resource.
            id = R.id.ic__core_error_layout;
            LinearLayout errorLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ic__core_error_layout);
            if (errorLayout != null) {
                id = R.id.ic__core_text_error;
                ICNonActionTextView textError = (ICNonActionTextView) ViewBindings.findChildViewById(view, R.id.ic__core_text_error);
                if (textError != null) {
                    id = R.id.ic__core_text_error_cause;
                    ICNonActionTextView textErrorCause = (ICNonActionTextView) ViewBindings.findChildViewById(view, R.id.ic__core_text_error_cause);
                    if (textErrorCause != null) {
                        // The root is cast to LinearLayout only after all four children are found.
                        return new IcCoreViewErrorBinding((LinearLayout) view, button, errorLayout, textError, textErrorCause);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
