package com.instacart.client.itemdetailsv4.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.core.views.text.ICRoundBadgeView;

/**
 * Title binding with the display name, subtitle and sold-out tag; the issue indicator badge is not
 * kept.
 */
public final class IcItemDetailV4TitleBinding implements ViewBinding {
    public final ICNonActionTextView displayName;
    public final TextView soldOutTag;
    public final ICNonActionTextView subtitle;
    public final ConstraintLayout rootView;

    /**
     * icItemDetailIssueIndicator is accepted but dropped, so callers cannot reach that badge
     * through this binding.
     */
    public IcItemDetailV4TitleBinding(ConstraintLayout rootView, ICNonActionTextView displayName, ICRoundBadgeView icItemDetailIssueIndicator, TextView soldOutTag, ICNonActionTextView subtitle) {
        this.rootView = rootView;
        this.displayName = displayName;
        this.soldOutTag = soldOutTag;
        this.subtitle = subtitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
