/*
 * Binds a non-member plan card to a FrameLayout root and eight kept children: badge, clickable
 * container, footer, footer image, footer text, foreground, subtext, subtitle and title. The
 * inflate overloads create the layout and delegate to bind. bind checks eleven ids in a fixed
 * order, including the card view and plan card containers. It throws on the first missing one, so
 * a returned binding means every lookup succeeded.
 */
package com.instacart.client.express.databinding;

import com.instacart.client.starmarket.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.library.widgets.ICRippleConstraintLayout;

public final class IcExpressNonmemberAccountPlanCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ICNonActionTextView badge;

    @NonNull
    public final ICRippleConstraintLayout clickableContainer;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final ImageView footerImage;

    @NonNull
    public final ICNonActionTextView footerText;

    @NonNull
    public final ImageView foreground;

    @NonNull
    public final ICNonActionTextView subtext;

    @NonNull
    public final ICNonActionTextView subtitle;

    @NonNull
    public final ICNonActionTextView title;

    /**
     * The constructor receives the card view and plan card containers alongside the children it
     * stores; only the root and the eight listed children become fields.
     */
    public IcExpressNonmemberAccountPlanCardBinding(@NonNull FrameLayout rootView,
            @NonNull ICNonActionTextView badge, @NonNull CardView cardview,
            @NonNull ICRippleConstraintLayout clickableContainer, @NonNull LinearLayout footer,
            @NonNull ImageView footerImage, @NonNull ICNonActionTextView footerText,
            @NonNull ImageView foreground, @NonNull FrameLayout planCard,
            @NonNull ICNonActionTextView subtext, @NonNull ICNonActionTextView subtitle,
            @NonNull ICNonActionTextView title) {
        this.rootView = rootView;
        this.badge = badge;
        this.clickableContainer = clickableContainer;
        this.footer = footer;
        this.footerImage = footerImage;
        this.footerText = footerText;
        this.foreground = foreground;
        this.subtext = subtext;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * This form has no parent and does not attach, so the caller places the returned root into a
     * hierarchy.
     */
    @NonNull
    public static IcExpressNonmemberAccountPlanCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcExpressNonmemberAccountPlanCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation uses the parent for layout params without attaching, and addView follows only
        // on request; a null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.ic__express_nonmember_account_plan_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcExpressNonmemberAccountPlanCardBinding bind(@NonNull View rootView) {
        // id is reassigned before every one of the eleven lookups, so a break always leaves the id
        // of the first missing view for the error message.
        int id;
        missingId: {
            // Lookups run badge, card_view, clickable_container, footer, footer_image,
            // footer_text, foreground, plan_card, subtext, subtitle, title; a gap early in this
            // order stops the search before later views are checked.
            id = R.id.badge;
            ICNonActionTextView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }
            // The card view must exist for bind to succeed even though no field keeps it; the same
            // holds for plan_card below.
            id = R.id.card_view;
            CardView cardview = ViewBindings.findChildViewById(rootView, id);
            if (cardview == null) {
                break missingId;
            }
            id = R.id.clickable_container;
            ICRippleConstraintLayout clickableContainer = ViewBindings.findChildViewById(rootView, id);
            if (clickableContainer == null) {
                break missingId;
            }
            id = R.id.footer;
            LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            id = R.id.footer_image;
            ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
            if (footerImage == null) {
                break missingId;
            }
            id = R.id.footer_text;
            ICNonActionTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.foreground;
            ImageView foreground = ViewBindings.findChildViewById(rootView, id);
            if (foreground == null) {
                break missingId;
            }
            // plan_card is searched among the root's descendants, so a root that itself carries
            // this id does not satisfy the lookup.
            id = R.id.plan_card;
            FrameLayout planCard = ViewBindings.findChildViewById(rootView, id);
            if (planCard == null) {
                break missingId;
            }
            id = R.id.subtext;
            ICNonActionTextView subtext = ViewBindings.findChildViewById(rootView, id);
            if (subtext == null) {
                break missingId;
            }
            id = R.id.subtitle;
            ICNonActionTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.title;
            ICNonActionTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Reached only after all eleven lookups returned views; the root is cast to
            // FrameLayout and throws ClassCastException if it is another type.
            return new IcExpressNonmemberAccountPlanCardBinding((FrameLayout) rootView, badge, cardview, clickableContainer, footer, footerImage, footerText, foreground, planCard, subtext, subtitle, title);
        }
        // For example, if badge through foreground exist but plan_card does not, id holds
        // plan_card and the NullPointerException message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
