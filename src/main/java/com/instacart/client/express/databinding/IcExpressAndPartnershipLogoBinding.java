package com.instacart.client.express.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;

/**
 * Binding pairing the express logo and text with a partnership logo and text in one row.
 */
public final class IcExpressAndPartnershipLogoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView expressLogo;

    @NonNull
    public final ICTextView expressText;

    @NonNull
    public final ImageView partnershipLogo;

    @NonNull
    public final ICTextView partnershipText;

    public IcExpressAndPartnershipLogoBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView expressLogo, @NonNull ICTextView expressText,
            @NonNull ImageView partnershipLogo, @NonNull ICTextView partnershipText) {
        this.rootView = rootView;
        this.expressLogo = expressLogo;
        this.expressText = expressText;
        this.partnershipLogo = partnershipLogo;
        this.partnershipText = partnershipText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
