/*
 * Holds a member stat item: a ConstraintLayout root with a main icon, an additional info icon, a
 * label text and a value text. getRoot returns the root. No inflate or bind method is defined
 * here, so callers build it through the constructor with views they already have.
 */
package com.instacart.client.express.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;

public final class IcExpressMemberAccountStatItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView additionalInfoIcon;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ICTextView text;

    @NonNull
    public final ICTextView value;

    public IcExpressMemberAccountStatItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView additionalInfoIcon, @NonNull ImageView icon,
            @NonNull ICTextView text, @NonNull ICTextView value) {
        this.rootView = rootView;
        this.additionalInfoIcon = additionalInfoIcon;
        this.icon = icon;
        this.text = text;
        this.value = value;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
