package com.instacart.client.checkout.databinding;

import android.view.View;

/**
 * Looks up the views that a binding requires, as generated view bindings do.
 */
final class BindingViews {
    private BindingViews() {
    }

    /**
     * Throws NullPointerException naming the ID when the root holds no view with it.
     */
    static <T extends View> T require(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            String name = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        return view;
    }
}
