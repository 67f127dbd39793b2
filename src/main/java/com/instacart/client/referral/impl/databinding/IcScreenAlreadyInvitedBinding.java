/*
 * Keeps the root top navigation layout, its list and its top bar for the already-invited screen,
 * with classId recording which constructor ran. bind looks up both children by ID and builds a
 * classId 0 instance; getRoot returns the root for every tag.
 */
package com.instacart.client.referral.impl.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.design.organisms.ICTopNavigationLayout;

public final class IcScreenAlreadyInvitedBinding implements ViewBinding {
    public final int classId;
    public final RecyclerView list;
    public final ICTopNavigationLayout rootView;
    public final ICTopNavigationLayout topBar;

    @Override
    public View getRoot() {
        switch (this.classId) {
            default: {
                return this.getTypedRoot();
            }
            case 0: 
        }
        return this.getTypedRoot();
    }

    public ICTopNavigationLayout getTypedRoot() {
        return this.rootView;
    }

    public IcScreenAlreadyInvitedBinding(ICTopNavigationLayout rootView, RecyclerView list, ICTopNavigationLayout topBar) {
        this.classId = 0;
        this.rootView = rootView;
        this.list = list;
        this.topBar = topBar;
    }

    /**
     * Same fields as the tag 0 constructor, but takes topBar before list.
     */
    public IcScreenAlreadyInvitedBinding(ICTopNavigationLayout rootView, ICTopNavigationLayout topBar, RecyclerView list) {
        this.classId = 1;
        this.rootView = rootView;
        this.topBar = topBar;
        this.list = list;
    }

    /**
     * The root must be an ICTopNavigationLayout; both lookups run before the null check, and the
     * message names the root's own resource rather than the absent child.
     */
    public static IcScreenAlreadyInvitedBinding bind(View rootView) {
        RecyclerView list = ViewBindings.findChildViewById(rootView, com.instacart.client.starmarket.R.id.list);
        ICTopNavigationLayout topBar = ViewBindings.findChildViewById(rootView, com.instacart.client.starmarket.R.id.top_bar);
        if (list == null || topBar == null) {
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(rootView.getId()));
        }
        return new IcScreenAlreadyInvitedBinding((ICTopNavigationLayout) rootView, list, topBar);
    }
}
