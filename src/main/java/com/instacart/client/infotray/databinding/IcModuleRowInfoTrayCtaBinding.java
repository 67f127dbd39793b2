/*
 * Holds typed references to the views of one inflated row, so callers can fill its text and
 * buttons without looking views up again. The static inflate methods inflate the layout and pass
 * its root to bind. bind finds each child by id and calls the first constructor, so instances made
 * that way always carry id 0. The other two constructors put views of other types into the same
 * five slots, which is why the slots are typed Object and callers must cast them according to
 * classId.
 */
package com.instacart.client.infotray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.ICStatusBarOverlayView;
import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.design.molecules.Button;
import com.instacart.design.organisms.FooterButton;
import com.instacart.design.organisms.ICTopNavigationLayout;
import com.instacart.design.organisms.loading.LoadingText;

/**
 * One class backs three layouts; classId records which constructor built it, and the untyped
 * fields take on different view types per layout.
 */
public final class IcModuleRowInfoTrayCtaBinding implements ViewBinding {
    // Selects which of the merged binding layouts this instance holds.
    public final int classId;
    /**
     * This is a ConstraintLayout for ids 0 and 1 but only a View for id 2. getRoot is the accessor
     * that returns it correctly for all three.
     */
    public final Object rootView;
    public final Object body;
    public final Object title;
    public final Object primaryCta;
    public final Object secondaryCta;

    public IcModuleRowInfoTrayCtaBinding(ConstraintLayout rootView, ICNonActionTextView body, Button primaryCta, Button secondaryCta, ICNonActionTextView title) {
        this.classId = 0;
        this.rootView = rootView;
        this.body = body;
        this.primaryCta = primaryCta;
        this.secondaryCta = secondaryCta;
        this.title = title;
    }

    /**
     * In this form the slots hold other widgets than their names suggest: title takes a
     * FooterButton, primaryCta a RecyclerView and secondaryCta an ICTopNavigationLayout.
     */
    public IcModuleRowInfoTrayCtaBinding(ConstraintLayout rootView, ICStatusBarOverlayView body, FooterButton title, RecyclerView primaryCta, ICTopNavigationLayout secondaryCta) {
        this.classId = 1;
        this.rootView = rootView;
        this.body = body;
        this.title = title;
        this.primaryCta = primaryCta;
        this.secondaryCta = secondaryCta;
    }

    /**
     * Only this form may have a plain View as its root. Call getRootLayout on it only if that View
     * really is a ConstraintLayout.
     */
    public IcModuleRowInfoTrayCtaBinding(View rootView, LoadingText body, View title, View primaryCta, LoadingText secondaryCta) {
        this.classId = 2;
        this.rootView = rootView;
        this.body = body;
        this.title = title;
        this.primaryCta = primaryCta;
        this.secondaryCta = secondaryCta;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Ids 0 and 1 go through getRootLayout, whose cast holds because both of those
        // constructors demand a ConstraintLayout root. Id 2 and any other value return the root as
        // a View, with no narrowing cast.
        switch (this.classId) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            default:
                return (View) this.rootView;
        }
    }

    public ConstraintLayout getRootLayout() {
        switch (this.classId) {
            case 0:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    @NonNull
    public static IcModuleRowInfoTrayCtaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcModuleRowInfoTrayCtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, which still lets the inflater use the parent's layout
        // params, and is then added by hand. So parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.ic__module_row_info_tray_cta, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcModuleRowInfoTrayCtaBinding bind(@NonNull View rootView) {
        // The arguments follow the constructor order body, primaryCta, secondaryCta, title, not
        // the field order. Both buttons share one type, so swapping those lookups would compile
        // and put each view in the wrong slot.
        return new IcModuleRowInfoTrayCtaBinding(
                (ConstraintLayout) rootView,
                ICBindingViews.<ICNonActionTextView>require(rootView, R.id.body),
                ICBindingViews.<Button>require(rootView, R.id.primary_cta),
                ICBindingViews.<Button>require(rootView, R.id.secondary_cta),
                ICBindingViews.<ICNonActionTextView>require(rootView, R.id.title));
    }
}
