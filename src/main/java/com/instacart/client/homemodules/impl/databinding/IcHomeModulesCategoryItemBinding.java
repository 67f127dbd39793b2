package com.instacart.client.homemodules.impl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the image and label of one category item in a home module; rootView is also the returned
 * root.
 */
public final class IcHomeModulesCategoryItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView image;

    public final AppCompatTextView text;

    public IcHomeModulesCategoryItemBinding(
            ConstraintLayout rootView,
            ImageView image,
            AppCompatTextView text
    ) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
