/*
 * Binds the home modules category item layout, a ConstraintLayout root with an image and a text
 * view, to final fields. inflate turns the layout resource into views and calls bind, and bind
 * looks up both children by id and builds the binding, so the same bind path serves fresh and
 * already inflated views.
 */
package com.instacart.client.homemodules.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.instacart.client.home.databinding.ICBindingViews;
import com.instacart.client.starmarket.R;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

    @NonNull
    public static IcHomeModulesCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the item's own root rather than parent, because the inflater is told not to attach.
     * The later addView needs a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static IcHomeModulesCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ic__home_modules_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcHomeModulesCategoryItemBinding bind(@NonNull View rootView) {
        return new IcHomeModulesCategoryItemBinding(
                (ConstraintLayout) rootView,
                ICBindingViews.<ImageView>require(rootView, R.id.image),
                ICBindingViews.<AppCompatTextView>require(rootView, R.id.text));
    }
}
