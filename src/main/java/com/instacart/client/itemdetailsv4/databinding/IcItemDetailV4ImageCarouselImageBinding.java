package com.instacart.client.itemdetailsv4.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for one carousel image; the ImageView itself is the root.
 */
public final class IcItemDetailV4ImageCarouselImageBinding implements ViewBinding {
    public final ImageView rootView;

    /**
     * The second ImageView argument is dropped, so only rootView is reachable.
     */
    public IcItemDetailV4ImageCarouselImageBinding(ImageView rootView, ImageView imageView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
