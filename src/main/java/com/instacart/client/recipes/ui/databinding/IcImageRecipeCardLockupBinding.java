/*
 * Holds references to the views of one of several inflated layouts, with classId recording which
 * constructor filled it. Each constructor stores the root and up to five children in Object
 * fields, so callers must cast them to the types that constructor took. bind walks the children of
 * a loading carousel card and builds a classId 5 instance, throwing when a child is absent.
 * getRoot then uses classId to pick the cast applied to the stored root.
 */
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

public final class IcImageRecipeCardLockupBinding implements ViewBinding {
    /**
     * Set once by each constructor (1 to 5) and read by getRoot to choose how rootView is cast.
     */
    public final int classId;
    /**
     * Object-typed so one field can hold a text view, a LoadingText, a MapView or a Group,
     * depending on the constructor.
     */
    public final Object cookTime;
    public final Object image;
    public final Object rootView;
    public final Object rowFirstLine;
    public final Object rowSecondLine;
    public final Object rowThirdLine;

    /**
     * Tag 4: the barrier is not stored, and getRoot returns the plain View root uncast.
     */
    public IcImageRecipeCardLockupBinding(View rootView, Barrier barrier, AppCompatImageView image, AppCompatTextView cookTime, AppCompatTextView rowFirstLine, AppCompatTextView rowSecondLine, AppCompatTextView rowThirdLine) {
        this.classId = 4;
        this.rootView = rootView;
        this.image = image;
        this.cookTime = cookTime;
        this.rowFirstLine = rowFirstLine;
        this.rowSecondLine = rowSecondLine;
        this.rowThirdLine = rowThirdLine;
    }

    /**
     * Tag 5, built by bind; the second CardView is dropped, and bind's argument order decides
     * which card child lands in each field.
     */
    public IcImageRecipeCardLockupBinding(CardView rootView, CardView cardView, LoadingText cookTime, View image, View rowSecondLine, View rowThirdLine, LoadingText rowFirstLine) {
        this.classId = 5;
        this.rootView = rootView;
        this.cookTime = cookTime;
        this.image = image;
        this.rowSecondLine = rowSecondLine;
        this.rowThirdLine = rowThirdLine;
        this.rowFirstLine = rowFirstLine;
    }

    /**
     * Casts rootView to ConstraintLayout; getRoot calls it only for tags 1 and 3, whose
     * constructors take a ConstraintLayout root.
     */
    public ConstraintLayout getTypedRoot() {
        return (ConstraintLayout)this.rootView;
    }

    public static IcImageRecipeCardLockupBinding bind(View view) {
        CardView cardView = (CardView)view;
        // missingId is moved forward before each lookup, so it always names the child whose lookup
        // returned null; if image_2 is absent, the nested checks stop with missingId =
        // loading_carousel_card_row_image_2.
        int missingId = R.id.loading_carousel_card_row_first_line;
        LoadingText loadingCarouselCardRowFirstLine = (LoadingText)ViewBindings.findChildViewById(view, R.id.loading_carousel_card_row_first_line);
        if (loadingCarouselCardRowFirstLine != null) {
            missingId = R.id.loading_carousel_card_row_image_1;
            View loadingCarouselCardRowImage1 = ViewBindings.findChildViewById(view, R.id.loading_carousel_card_row_image_1);
            if (loadingCarouselCardRowImage1 != null) {
                missingId = R.id.loading_carousel_card_row_image_2;
                View loadingCarouselCardRowImage2 = ViewBindings.findChildViewById(view, R.id.loading_carousel_card_row_image_2);
                if (loadingCarouselCardRowImage2 != null) {
                    missingId = R.id.loading_carousel_card_row_image_3;
                    View loadingCarouselCardRowImage3 = ViewBindings.findChildViewById(view, R.id.loading_carousel_card_row_image_3);
                    if (loadingCarouselCardRowImage3 != null) {
                        missingId = R.id.loading_carousel_card_row_second_line;
                        LoadingText loadingCarouselCardRowSecondLine = (LoadingText)ViewBindings.findChildViewById(view, R.id.loading_carousel_card_row_second_line);
                        if (loadingCarouselCardRowSecondLine != null) {
                            // Fields receive: first line in cookTime, image 1 in image, images 2
                            // and 3 in rowSecondLine and rowThirdLine, second line in
                            // rowFirstLine.
                            return new IcImageRecipeCardLockupBinding(cardView, cardView, loadingCarouselCardRowFirstLine, loadingCarouselCardRowImage1, loadingCarouselCardRowImage2, loadingCarouselCardRowImage3, loadingCarouselCardRowSecondLine);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of missingId points the
        // message at that child.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        // Tag 4 returns the plain View, tags 1 and 3 go through getTypedRoot, tag 2 casts to
        // ICTopNavigationLayout, tag 0 falls through to the ShimmerFrameLayout cast, and any other
        // tag, including bind's 5, casts to CardView.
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
     * Tag 3: the toolbar binding is not stored; rowSecondLine and rowThirdLine hold nested
     * bindings rather than views.
     */
    public IcImageRecipeCardLockupBinding(ConstraintLayout rootView, IcCoreViewToolbarBinding icCoreViewToolbarBinding, RecyclerView image, MapView cookTime, ICStatusBarOverlayView rowFirstLine, IcCoreViewStandardviewsBinding rowSecondLine, PickupNearAddressCardBinding rowThirdLine) {
        this.classId = 3;
        this.rootView = rootView;
        this.image = image;
        this.cookTime = cookTime;
        this.rowFirstLine = rowFirstLine;
        this.rowSecondLine = rowSecondLine;
        this.rowThirdLine = rowThirdLine;
    }

    /**
     * Tag 2: topNavigationLayout is not stored; rootView holds the root layout.
     */
    public IcImageRecipeCardLockupBinding(ICTopNavigationLayout rootView, ICTopNavigationLayout topNavigationLayout, ImageView image, ICNonActionTextView cookTime, PageIndicatorView rowFirstLine, ViewPager2 rowSecondLine, ICNonActionTextView rowThirdLine) {
        this.classId = 2;
        this.rootView = rootView;
        this.image = image;
        this.cookTime = cookTime;
        this.rowFirstLine = rowFirstLine;
        this.rowSecondLine = rowSecondLine;
        this.rowThirdLine = rowThirdLine;
    }

    /**
     * Tag 1: the divider is not stored; image and rowSecondLine both hold RecyclerViews.
     */
    public IcImageRecipeCardLockupBinding(ConstraintLayout rootView, View divider, RecyclerView image, Group cookTime, ICTextView rowFirstLine, RecyclerView rowSecondLine, ICTextView rowThirdLine) {
        this.classId = 1;
        this.rootView = rootView;
        this.image = image;
        this.cookTime = cookTime;
        this.rowFirstLine = rowFirstLine;
        this.rowSecondLine = rowSecondLine;
        this.rowThirdLine = rowThirdLine;
    }
}
