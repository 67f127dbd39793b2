/*
 * Holds a root and two child views for one of four layouts, with classId 0 to 3 recording which
 * one. Its three-argument constructor takes classId from the caller, and the second constructor
 * fixes it at 3. bind casts the given view to ICTopNavigationLayout, finds its RecyclerView child
 * and builds a classId 0 instance. getRoot returns that navigation layout for classIds 0 to 2 and
 * the plain rootView otherwise.
 */
package com.instacart.client.brandpages.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.client.starmarket.R;
import com.instacart.design.organisms.ICTopNavigationLayout;

public final class IcBrandPagesScreenBinding implements ViewBinding {

    public final int classId;
    public final Object icBrandPagesScreenRoot;
    public final Object list;
    public final Object rootView;

    /**
     * For example, a classId 3 instance returns rootView as a plain View, without casting it to
     * ICTopNavigationLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        switch (this.classId) {
            case 0:
                return getTopNavigationRoot();
            case 1:
                return getTopNavigationRoot();
            case 2:
                return getTopNavigationRoot();
            default:
                return (View) this.rootView;
        }
    }

    /**
     * Every branch stores the same fields, so classId changes only later casts; any int is
     * accepted here.
     */
    public IcBrandPagesScreenBinding(ICTopNavigationLayout rootView, ICTopNavigationLayout screenRoot, RecyclerView recyclerView, int classId) {
        this.classId = classId;
        switch (classId) {
            case 1:
                this.rootView = rootView;
                this.icBrandPagesScreenRoot = screenRoot;
                this.list = recyclerView;
                return;
            case 2:
                this.rootView = rootView;
                this.icBrandPagesScreenRoot = screenRoot;
                this.list = recyclerView;
                return;
            default:
                this.rootView = rootView;
                this.icBrandPagesScreenRoot = screenRoot;
                this.list = recyclerView;
                return;
        }
    }

    /**
     * For classId 3, icBrandPagesScreenRoot holds an ImageView and list holds a text view.
     */
    public IcBrandPagesScreenBinding(View rootView, ImageView imageView, AppCompatTextView textView) {
        this.classId = 3;
        this.rootView = rootView;
        this.icBrandPagesScreenRoot = imageView;
        this.list = textView;
    }

    /**
     * Each branch casts the same way; only classIds whose root is an ICTopNavigationLayout can
     * call this without a ClassCastException.
     */
    public final ICTopNavigationLayout getTopNavigationRoot() {
        switch (this.classId) {
            case 0:
                return (ICTopNavigationLayout) this.rootView;
            case 1:
                return (ICTopNavigationLayout) this.rootView;
            default:
                return (ICTopNavigationLayout) this.rootView;
        }
    }

    public static IcBrandPagesScreenBinding bind(View view) {
        // This cast runs before the child lookup, so a view of the wrong type throws
        // ClassCastException rather than the missing-view error.
        ICTopNavigationLayout layout = (ICTopNavigationLayout) view;
        int id = R.id.list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
        if (recyclerView != null) {
            // The same layout serves as both rootView and icBrandPagesScreenRoot.
            return new IcBrandPagesScreenBinding(layout, layout, recyclerView, 0);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
