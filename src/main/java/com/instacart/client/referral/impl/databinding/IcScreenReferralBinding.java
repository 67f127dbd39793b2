/*
 * Holds the referral screen's root top navigation layout, its list and its top bar, with classId
 * recording how the instance was made; getRoot returns the root for every tag.
 */
package com.instacart.client.referral.impl.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.ICTopNavigationLayout;

public final class IcScreenReferralBinding implements ViewBinding {
    public final int classId;
    public final RecyclerView icReferralList;
    public final ICTopNavigationLayout icReferralTopbar;
    public final ICTopNavigationLayout rootView;

    /**
     * classId comes from the caller; both switch branches assign the same three fields, so the
     * value only changes what classId later reports.
     */
    public IcScreenReferralBinding(ICTopNavigationLayout rootView, RecyclerView icReferralList, ICTopNavigationLayout icReferralTopbar, int classId) {
        this.classId = classId;
        switch (this.classId) {
            default: {
                this.rootView = rootView;
                this.icReferralList = icReferralList;
                this.icReferralTopbar = icReferralTopbar;
                return;
            }
            case 2: 
        }
        this.rootView = rootView;
        this.icReferralList = icReferralList;
        this.icReferralTopbar = icReferralTopbar;
    }

    @Override
    public View getRoot() {
        switch (this.classId) {
            default: {
                return this.getTypedRoot();
            }
            case 1: {
                return this.getTypedRoot();
            }
            case 0: 
        }
        return this.getTypedRoot();
    }

    public ICTopNavigationLayout getTypedRoot() {
        return this.rootView;
    }

    /**
     * Fixes classId at 1 and takes the top bar before the list.
     */
    public IcScreenReferralBinding(ICTopNavigationLayout rootView, ICTopNavigationLayout icReferralTopbar, RecyclerView icReferralList) {
        this.classId = 1;
        this.rootView = rootView;
        this.icReferralTopbar = icReferralTopbar;
        this.icReferralList = icReferralList;
    }
}
