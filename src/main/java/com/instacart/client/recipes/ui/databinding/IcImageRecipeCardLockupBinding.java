package com.instacart.client.recipes.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.maps.MapView;
import com.instacart.client.core.views.ICStatusBarOverlayView;
import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.core.views.text.ICTextView;
import com.instacart.client.pickup.location.chooser.databinding.PickupNearAddressCardBinding;
import com.instacart.client.starmarket.R;
import com.instacart.client.ui.databinding.IcCoreViewStandardviewsBinding;
import com.instacart.client.ui.databinding.IcCoreViewToolbarBinding;
import com.instacart.design.organisms.ICTopNavigationLayout;
import com.instacart.design.organisms.loading.LoadingText;
import com.instacart.design.organisms.loading.ShimmerFrameLayout;
import com.rd.PageIndicatorView;

/**
 * One class serves several unrelated layouts; classId records which constructor built the
 * instance, and getRoot uses it to pick the cast for rootView.
 */
public final class IcImageRecipeCardLockupBinding implements ViewBinding {
    /**
     * Set by each constructor: 1, 2, 3, 4 or 5. No constructor here assigns 0, so the case 0
     * branch in getRoot is reached only by the fall-through from it.
     */
    public final int classId;
    /**
     * The six view fields are typed Object because their contents differ per classId; for example
     * cookTime holds a MapView when classId is 3 and a LoadingText when it is 5.
     */
    public final Object cookTime;
    public final Object image;
    public final Object rootView;
    public final Object rowFirstLine;
    public final Object rowSecondLine;
    public final Object rowThirdLine;

    public IcImageRecipeCardLockupBinding(View view, Barrier barrier, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        this.classId = 4;
        this.rootView = view;
        this.image = appCompatImageView;
        this.cookTime = appCompatTextView;
        this.rowFirstLine = appCompatTextView2;
        this.rowSecondLine = appCompatTextView3;
        this.rowThirdLine = appCompatTextView4;
    }

    /**
     * Used by bind. The CardView is passed twice, but only the first one is stored as rootView and
     * the second is dropped.
     */
    public IcImageRecipeCardLockupBinding(CardView cardView, CardView cardView2, LoadingText loadingText, View view, View view2, View view3, LoadingText loadingText2) {
        this.classId = 5;
        this.rootView = cardView;
        this.cookTime = loadingText;
        this.image = view;
        this.rowSecondLine = view2;
        this.rowThirdLine = view3;
        this.rowFirstLine = loadingText2;
    }

    /**
     * Casts rootView to ConstraintLayout, so it is valid only for classId 1 and 3. For other ids
     * it throws ClassCastException.
     */
    public ConstraintLayout getTypedRoot() {
        return (ConstraintLayout)this.rootView;
    }

    /**
     * Binds the loading carousel card. The root view must be a CardView or the first cast throws
     * ClassCastException.
     */
    public static IcImageRecipeCardLockupBinding bind(View view) {
        CardView cardView = (CardView)view;
        // missingId is moved forward before each lookup, so on failure it names the first child
        // that could not be found.
        int missingId = R.id.loading_carousel_card_row_first_line;
        LoadingText loadingText = (LoadingText)ViewBindings.findChildViewById(view, R.id.loading_carousel_card_row_first_line);
        if (loadingText != null) {
            missingId = R.id.loading_carousel_card_row_image_1;
            View view2 = ViewBindings.findChildViewById(view, R.id.loading_carousel_card_row_image_1);
            if (view2 != null) {
                missingId = R.id.loading_carousel_card_row_image_2;
                View view3 = ViewBindings.findChildViewById(view, R.id.loading_carousel_card_row_image_2);
                if (view3 != null) {
                    missingId = R.id.loading_carousel_card_row_image_3;
                    View view4 = ViewBindings.findChildViewById(view, R.id.loading_carousel_card_row_image_3);
                    if (view4 != null) {
                        missingId = R.id.loading_carousel_card_row_second_line;
                        LoadingText loadingText2 = (LoadingText)ViewBindings.findChildViewById(view, R.id.loading_carousel_card_row_second_line);
                        if (loadingText2 != null) {
                            return new IcImageRecipeCardLockupBinding(cardView, cardView, loadingText, view2, view3, view4, loadingText2);
                        }
                    }
                }
            }
        }
        // Reached only when a required child is absent. It throws NullPointerException carrying
        // the resource name rather than returning null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        // classId 5, which comes from bind, has no case of its own and is handled by default as a
        // CardView. case 0 falls through to the ShimmerFrameLayout cast below.
        switch (this.classId) {
            default: {
                return (CardView)this.rootView;
            }
            case 4: {
                return (View)this.rootView;
            }
            case 3: {
                return this.getTypedRoot();
            }
            case 2: {
                return (ICTopNavigationLayout)this.rootView;
            }
            case 1: {
                return this.getTypedRoot();
            }
            case 0: 
        }
        return (ShimmerFrameLayout)this.rootView;
    }

    /**
     * Two of these arguments are nested bindings, not views. They land in rowSecondLine and
     * rowThirdLine, so those fields are not always View instances.
     */
    public IcImageRecipeCardLockupBinding(ConstraintLayout constraintLayout, IcCoreViewToolbarBinding icCoreViewToolbarBinding, RecyclerView recyclerView, MapView mapView, ICStatusBarOverlayView iCStatusBarOverlayView, IcCoreViewStandardviewsBinding icCoreViewStandardviewsBinding, PickupNearAddressCardBinding pickupNearAddressCardBinding) {
        this.classId = 3;
        this.rootView = constraintLayout;
        this.image = recyclerView;
        this.cookTime = mapView;
        this.rowFirstLine = iCStatusBarOverlayView;
        this.rowSecondLine = icCoreViewStandardviewsBinding;
        this.rowThirdLine = pickupNearAddressCardBinding;
    }

    /**
     * The second ICTopNavigationLayout argument is not stored.
     */
    public IcImageRecipeCardLockupBinding(ICTopNavigationLayout iCTopNavigationLayout, ICTopNavigationLayout iCTopNavigationLayout2, ImageView imageView, ICNonActionTextView iCNonActionTextView, PageIndicatorView pageIndicatorView, ViewPager2 viewPager2, ICNonActionTextView iCNonActionTextView2) {
        this.classId = 2;
        this.rootView = iCTopNavigationLayout;
        this.image = imageView;
        this.cookTime = iCNonActionTextView;
        this.rowFirstLine = pageIndicatorView;
        this.rowSecondLine = viewPager2;
        this.rowThirdLine = iCNonActionTextView2;
    }

    /**
     * The View argument is not stored.
     */
    public IcImageRecipeCardLockupBinding(ConstraintLayout constraintLayout, View view, RecyclerView recyclerView, Group group, ICTextView iCTextView, RecyclerView recyclerView2, ICTextView iCTextView2) {
        this.classId = 1;
        this.rootView = constraintLayout;
        this.image = recyclerView;
        this.cookTime = group;
        this.rowFirstLine = iCTextView;
        this.rowSecondLine = recyclerView2;
        this.rowThirdLine = iCTextView2;
    }
}
