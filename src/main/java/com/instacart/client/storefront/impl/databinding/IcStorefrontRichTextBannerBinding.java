/*
 * View binding for the ic__storefront_rich_text_banner layout. A ConstraintLayout root holds three
 * TextViews: body, cta and title. inflate builds the tree and passes it to bind, which looks up
 * each text view by id. getRoot returns the root.
 */
package com.instacart.client.storefront.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IcStorefrontRichTextBannerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView body;
    public final TextView cta;
    public final TextView title;


    /**
     * The arguments are stored unchanged, in the same order bind looks them up.
     */
    public IcStorefrontRichTextBannerBinding(ConstraintLayout rootView, TextView body, TextView cta, TextView title) {
        this.rootView = rootView;
        this.body = body;
        this.cta = cta;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IcStorefrontRichTextBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcStorefrontRichTextBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout params. Attaching happens below, so the inflated
        // root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.ic__storefront_rich_text_banner, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcStorefrontRichTextBannerBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout, or the cast throws ClassCastException. body, cta
        // and title are fetched as plain TextViews.
        return new IcStorefrontRichTextBannerBinding(
                (ConstraintLayout) rootView,
                ICBindingViews.<TextView>require(rootView, R.id.body),
                ICBindingViews.<TextView>require(rootView, R.id.cta),
                ICBindingViews.<TextView>require(rootView, R.id.title));
    }
}
