/*
 * View binding for the ic__storefront_header layout, able to hold one of two shapes of views, told
 * apart by classId. bind always produces the classId 1 shape from an inflated tree. The classId 0
 * constructor takes a plain View root with an image, a custom header and a retailer logo view.
 * Because both shapes share the same four fields, those fields are typed Object, and getRoot casts
 * the stored root according to classId.
 */
package com.instacart.client.storefront.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.design.organisms.BottomNavigationView;
import com.instacart.design.organisms.CustomHeaderView;
import com.instacart.design.organisms.internal.RetailerLogoView;

public final class IcStorefrontHeaderBinding implements ViewBinding {
    // Selects which of the merged bindings this instance acts as.
    public final int classId;
    /**
     * Typed Object because the two constructors store different view types in these fields. A
     * reader must cast according to classId.
     */
    public final Object rootView;
    public final Object backgroundImageView;
    public final Object customHeader;
    public final Object logoView;

    /**
     * The classId 1 shape, which bind creates: a ConstraintLayout root with a
     * BottomNavigationView, a ConstraintLayout and a FrameLayout.
     */
    public IcStorefrontHeaderBinding(ConstraintLayout rootView, BottomNavigationView backgroundImageView, ConstraintLayout customHeader, FrameLayout logoView) {
        this.classId = 1;
        this.rootView = rootView;
        this.backgroundImageView = backgroundImageView;
        this.customHeader = customHeader;
        this.logoView = logoView;
    }

    /**
     * The classId 0 shape, with a View root, a ShapeableImageView, a CustomHeaderView and a
     * RetailerLogoView.
     */
    public IcStorefrontHeaderBinding(View rootView, ShapeableImageView backgroundImageView, CustomHeaderView customHeader, RetailerLogoView logoView) {
        this.classId = 0;
        this.rootView = rootView;
        this.backgroundImageView = backgroundImageView;
        this.customHeader = customHeader;
        this.logoView = logoView;
    }

    @Override
    public View getRoot() {
        // Both branches return the same stored root. For classId 1 the cast matches the
        // ConstraintLayout its constructor accepted, so it cannot fail.
        return this.classId != 0 ? (ConstraintLayout) rootView : (View) rootView;
    }

    @NonNull
    public static IcStorefrontHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcStorefrontHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens below, so root stays the
        // inflated view.
        View root = inflater.inflate(R.layout.ic__storefront_header, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcStorefrontHeaderBinding bind(@NonNull View rootView) {
        // Always yields the classId 1 shape. The layout must therefore have a ConstraintLayout
        // root, with background_image_view as a BottomNavigationView, custom_header as a
        // ConstraintLayout and logo_view as a FrameLayout.
        return new IcStorefrontHeaderBinding(
                (ConstraintLayout) rootView,
                ICBindingViews.<BottomNavigationView>require(rootView, R.id.background_image_view),
                ICBindingViews.<ConstraintLayout>require(rootView, R.id.custom_header),
                ICBindingViews.<FrameLayout>require(rootView, R.id.logo_view));
    }
}
