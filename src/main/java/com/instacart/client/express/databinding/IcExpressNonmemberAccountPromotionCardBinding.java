/*
 * Binds a non-member promotion card to a FrameLayout root with a card view, call-to-action text,
 * image, subtitle and title. The inflate overloads create the layout and delegate to bind. bind
 * checks six ids in a fixed order, including the promotion card container, and it throws on the
 * first one missing. The binding is returned only when all six were found.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcExpressNonmemberAccountPromotionCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CardView cardview;

    @NonNull
    public final ICNonActionTextView cta;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ICNonActionTextView subtitle;

    @NonNull
    public final ICNonActionTextView title;

    /**
     * Alongside its stored children, the constructor receives the promotion card container; that
     * container is not kept as a field.
     */
    public IcExpressNonmemberAccountPromotionCardBinding(@NonNull FrameLayout rootView,
            @NonNull CardView cardview, @NonNull ICNonActionTextView cta,
            @NonNull FrameLayout promotionCard, @NonNull ImageView image,
            @NonNull ICNonActionTextView subtitle, @NonNull ICNonActionTextView title) {
        this.rootView = rootView;
        this.cardview = cardview;
        this.cta = cta;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * This form inflates with no parent and without attaching, leaving placement of the root to
     * the caller.
     */
    @NonNull
    public static IcExpressNonmemberAccountPromotionCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcExpressNonmemberAccountPromotionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used for layout params only; attaching is done by addView when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.ic__express_nonmember_account_promotion_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcExpressNonmemberAccountPromotionCardBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so that a break from the labeled block can report which
        // view was absent.
        int id;
        missingId: {
            id = R.id.card_view;
            CardView cardview = ViewBindings.findChildViewById(rootView, id);
            if (cardview == null) {
                break missingId;
            }
            id = R.id.cta;
            ICNonActionTextView cta = ViewBindings.findChildViewById(rootView, id);
            if (cta == null) {
                break missingId;
            }
            // promotion_card must be found among the root's descendants for bind to succeed, even
            // though the binding stores no reference to it.
            id = R.id.promotion_card;
            FrameLayout promotionCard = ViewBindings.findChildViewById(rootView, id);
            if (promotionCard == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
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
            // All six lookups succeeded; the root is cast to FrameLayout, which throws if the
            // layout's root is another type.
            return new IcExpressNonmemberAccountPromotionCardBinding((FrameLayout) rootView, cardview, cta, promotionCard, image, subtitle, title);
        }
        // For example, with card_view and cta present but promotion_card absent, id holds
        // promotion_card; image, subtitle and title are never searched, and the message ends with
        // that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
