package com.instacart.client.express.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

/**
 * Binding for a promotion card; promotionCard is required by the constructor but not kept, while
 * cardview is.
 */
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
     * promotionCard is accepted but not stored, so callers reach the card through cardview or the
     * root.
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

}
