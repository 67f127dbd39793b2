/*
 * Binds the carousel image layout, whose root is itself an ImageView with no children to look up.
 * inflate creates that single view, bind wraps it, and getRoot returns the same ImageView.
 */
package com.instacart.client.itemdetailsv4.databinding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class IcItemDetailV4ImageCarouselImageBinding implements ViewBinding {
    public final ImageView rootView;

    public IcItemDetailV4ImageCarouselImageBinding(ImageView rootView, ImageView imageView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IcItemDetailV4ImageCarouselImageBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
        boolean attachToParent) {
        // With false in this call, inflate returns the ImageView itself rather than parent, so the
        // cast in bind holds.
        View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__item_detail_v4_image_carousel_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcItemDetailV4ImageCarouselImageBinding bind(@NonNull View rootView) {
        // The root is passed for both arguments because the layout's only view is its root.
        return new IcItemDetailV4ImageCarouselImageBinding(
                (ImageView) rootView,
                (ImageView) rootView);
    }
}
