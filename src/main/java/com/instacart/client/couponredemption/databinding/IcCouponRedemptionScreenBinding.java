/*
 * One binding class serves four layout shapes, told apart by classId. Variant 0 is a
 * ConstraintLayout screen with a coordinator, a RecyclerView list and a status bar overlay.
 * Variant 1 is an ICImageCarouselView row with a ViewPager and a page indicator. Variant 2 is a
 * ConstraintLayout with guidelines, an image and text views, and variant 3 is a View root with
 * text and image children. Each constructor fixes classId and stores its views in Object fields,
 * so callers cast them to the types of the variant they built. bind picks variant 1 or 0 from the
 * type of the inflated root.
 */
package com.instacart.client.couponredemption.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.client.core.views.ICStatusBarOverlayView;
import com.instacart.client.core.views.text.ICTextView;
import com.instacart.client.modules.items.details.ICImageCarouselView;
import com.instacart.client.starmarket.R;
import com.rd.PageIndicatorView;

public final class IcCouponRedemptionScreenBinding implements ViewBinding {
    // Identifies which layout this shared binding class represents
    public final int classId;
    /**
     * The fields are Object because their concrete types differ by variant. For example, list is a
     * RecyclerView for 0, a ViewPager for 1, an ICTextView for 2 and a ShapeableImageView for 3.
     */
    public final Object rootView;
    public final Object content;
    public final Object icCouponRedemptionScreenRoot;
    public final Object coordinator;
    public final Object list;
    public final Object statusBar;

    public IcCouponRedemptionScreenBinding(View rootView, AppCompatTextView content,
            AppCompatTextView icCouponRedemptionScreenRoot, AppCompatTextView coordinator, ShapeableImageView list,
            AppCompatTextView statusBar) {
        // Variant 3 accepts any View as its root, and getRoot returns it through the default
        // branch.
        classId = 3;
        this.rootView = rootView;
        this.content = content;
        this.icCouponRedemptionScreenRoot = icCouponRedemptionScreenRoot;
        this.coordinator = coordinator;
        this.list = list;
        this.statusBar = statusBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Variants 0 and 2 go through getConstraintLayoutRoot, variant 1 is cast to
        // ICImageCarouselView, and variant 3 falls to the default branch and is returned as a
        // plain View.
        switch (classId) {
            case 0:
                return getConstraintLayoutRoot();
            case 1:
                return (ICImageCarouselView) rootView;
            case 2:
                return getConstraintLayoutRoot();
            default:
                return (View) rootView;
        }
    }

    /**
     * Both branches cast rootView to ConstraintLayout. This holds for variants 0 and 2; for a
     * variant whose root is not a ConstraintLayout, the cast throws ClassCastException.
     */
    public ConstraintLayout getConstraintLayoutRoot() {
        switch (classId) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    public IcCouponRedemptionScreenBinding(ConstraintLayout rootView, Guideline content,
            Guideline icCouponRedemptionScreenRoot, ImageView coordinator, ICTextView list, ICTextView statusBar) {
        classId = 2;
        this.rootView = rootView;
        this.content = content;
        this.icCouponRedemptionScreenRoot = icCouponRedemptionScreenRoot;
        this.coordinator = coordinator;
        this.list = list;
        this.statusBar = statusBar;
    }

    /**
     * In variant 0 the parameter order puts coordinator before icCouponRedemptionScreenRoot, and
     * bind passes the root itself as icCouponRedemptionScreenRoot.
     */
    public IcCouponRedemptionScreenBinding(ConstraintLayout rootView, ConstraintLayout content,
            CoordinatorLayout coordinator, ConstraintLayout icCouponRedemptionScreenRoot, RecyclerView list,
            ICStatusBarOverlayView statusBar) {
        classId = 0;
        this.rootView = rootView;
        this.content = content;
        this.coordinator = coordinator;
        this.icCouponRedemptionScreenRoot = icCouponRedemptionScreenRoot;
        this.list = list;
        this.statusBar = statusBar;
    }

    public IcCouponRedemptionScreenBinding(ICImageCarouselView rootView, ICImageCarouselView content,
            ImageView icCouponRedemptionScreenRoot, PageIndicatorView coordinator, ViewPager list, ImageView statusBar) {
        classId = 1;
        this.rootView = rootView;
        this.content = content;
        this.icCouponRedemptionScreenRoot = icCouponRedemptionScreenRoot;
        this.coordinator = coordinator;
        this.list = list;
        this.statusBar = statusBar;
    }

    /**
     * Binds an inflated layout; the root's type picks the constructor: an ICImageCarouselView root
     * (ic__itemdetail_row_image_carousel) gives classId 1, a ConstraintLayout root
     * (ic__coupon_redemption_screen) classId 0.
     */
    public static IcCouponRedemptionScreenBinding bind(View rootView) {
        // With a null root, the instanceof test below would be false and the failure would come
        // later from findViewById. This check makes it fail up front with a NullPointerException
        // naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        if (rootView instanceof ICImageCarouselView) {
            ICImageCarouselView carousel = (ICImageCarouselView) rootView;
            // The carousel serves as both rootView and content. findViewById returns null for an
            // absent ID, so any child field can end up null here without an error.
            return new IcCouponRedemptionScreenBinding(carousel, carousel,
                    (ImageView) rootView.findViewById(R.id.ic_coupon_redemption_screen_root),
                    (PageIndicatorView) rootView.findViewById(R.id.coordinator),
                    (ViewPager) rootView.findViewById(R.id.list), (ImageView) rootView.findViewById(R.id.status_bar));
        }
        // Any root that is not a carousel is cast as a ConstraintLayout, and another type throws
        // ClassCastException. bind therefore only ever yields variant 0 or 1.
        ConstraintLayout root = (ConstraintLayout) rootView;
        return new IcCouponRedemptionScreenBinding(root, (ConstraintLayout) rootView.findViewById(R.id.content),
                (CoordinatorLayout) rootView.findViewById(R.id.coordinator), root,
                (RecyclerView) rootView.findViewById(R.id.list),
                (ICStatusBarOverlayView) rootView.findViewById(R.id.status_bar));
    }
}
