/*
 * Holds a single text view as both the root and the textView field; getRoot returns the root. No
 * inflate or bind method is defined here, so callers construct it directly.
 */
package com.instacart.client.express.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;

public final class IcBodyMedium2Binding implements ViewBinding {
    @NonNull
    public final ICTextView rootView;

    @NonNull
    public final ICTextView textView;

    public IcBodyMedium2Binding(@NonNull ICTextView rootView, @NonNull ICTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
