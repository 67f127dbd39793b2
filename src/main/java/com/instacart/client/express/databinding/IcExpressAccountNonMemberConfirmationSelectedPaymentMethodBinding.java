package com.instacart.client.express.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICNonActionTextView;

public final class IcExpressAccountNonMemberConfirmationSelectedPaymentMethodBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ICNonActionTextView text;

    /**
     * selectedContainer is accepted but not stored; only the root and text fields are exposed.
     */
    public IcExpressAccountNonMemberConfirmationSelectedPaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout selectedContainer, @NonNull ICNonActionTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
