/*
 * Typed access to the home screen layout in two shapes chosen by variant. One is a top navigation
 * layout with a RecyclerView list, built by bind with variant 0. The other is a plain view holding
 * an image and a text view, built by the three-argument constructor with variant 5. Fields are
 * typed Object so both shapes fit, and callers cast them according to variant.
 */
package com.instacart.client.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.starmarket.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.ICTopNavigationLayout;

public final class IcHomeScreenBinding implements ViewBinding {
    // Selects the layout shape this binding was built for; 0-4 hold a top navigation root, 5 a plain view.
    public final int variant;
    /**
     * Holds an ICTopNavigationLayout for variants 0 to 4 and an AppCompatImageView for variant 5.
     */
    public final Object icHomeScreenContent;
    /**
     * Holds a RecyclerView for variants 0 to 4 and an AppCompatTextView for variant 5.
     */
    public final Object listView;
    public final Object rootView;

    public IcHomeScreenBinding(View rootView, AppCompatImageView icHomeScreenContent, AppCompatTextView listView) {
        this.variant = 5;
        this.rootView = rootView;
        this.icHomeScreenContent = icHomeScreenContent;
        this.listView = listView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Variants 0 to 4 return the root through getTopNavigationRoot; any other value, such as
        // 5, returns it as a plain View.
        switch (this.variant) {
            case 0:
                return getTopNavigationRoot();
            case 1:
                return getTopNavigationRoot();
            case 2:
                return getTopNavigationRoot();
            case 3:
                return getTopNavigationRoot();
            case 4:
                return getTopNavigationRoot();
            default:
                return (View) this.rootView;
        }
    }

    public IcHomeScreenBinding(ICTopNavigationLayout rootView, ICTopNavigationLayout icHomeScreenContent, RecyclerView listView, int i) {
        this.variant = i;
        this.rootView = rootView;
        this.icHomeScreenContent = icHomeScreenContent;
        this.listView = listView;
    }

    public ICTopNavigationLayout getTopNavigationRoot() {
        // Every case, default included, casts rootView, so calling this on a variant 5 binding
        // whose root is not an ICTopNavigationLayout throws ClassCastException.
        switch (this.variant) {
            case 0:
            default:
                return (ICTopNavigationLayout) this.rootView;
            case 1:
                return (ICTopNavigationLayout) this.rootView;
            case 2:
                return (ICTopNavigationLayout) this.rootView;
            case 3:
                return (ICTopNavigationLayout) this.rootView;
            case 4:
                return (ICTopNavigationLayout) this.rootView;
        }
    }

    @NonNull
    public static IcHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcHomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ic__home_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcHomeScreenBinding bind(@NonNull View rootView) {
        // Fixes variant 0; the root and the content view must both be ICTopNavigationLayout for
        // the casts to succeed.
        return new IcHomeScreenBinding(
                (ICTopNavigationLayout) rootView,
                ICBindingViews.<ICTopNavigationLayout>require(rootView, R.id.ic_home_screen_content),
                ICBindingViews.<RecyclerView>require(rootView, R.id.list_view), 0);
    }
}
