/*
 * Binds the image carousel layout: a root LinearLayout holding a ViewPager2 pager, a page
 * indicator, and previous and next image views. inflate builds the layout and forwards it to bind,
 * which fetches each child by id into a final field. getRoot returns the LinearLayout. This class
 * sets no listeners or adapters; it only exposes the views.
 */
package com.instacart.client.itemdetailsv4.databinding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

public final class IcItemDetailV4ImageCarouselBinding implements ViewBinding {
    public final ImageView next;
    public final PageIndicatorView pageIndicator;
    public final ViewPager2 pager;
    public final ImageView previous;
    public final LinearLayout rootView;

    public IcItemDetailV4ImageCarouselBinding(LinearLayout rootView, ImageView next, PageIndicatorView pageIndicator, ViewPager2 pager, ImageView previous) {
        this.rootView = rootView;
        this.next = next;
        this.pageIndicator = pageIndicator;
        this.pager = pager;
        this.previous = previous;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static IcItemDetailV4ImageCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent,
        boolean attachToParent) {
        // The layout is inflated without attaching so that the returned view is the carousel's own
        // root, which bind casts to LinearLayout. When attachToParent is true, the root is added
        // to parent afterwards, which needs a non-null parent.
        View root = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__item_detail_v4_image_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcItemDetailV4ImageCarouselBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so a root that is not a LinearLayout throws
        // ClassCastException before any child lookup. Unknown ids give null fields.
        return new IcItemDetailV4ImageCarouselBinding(
                (LinearLayout) rootView,
                (ImageView) rootView.findViewById(com.instacart.client.starmarket.R.id.next),
                (PageIndicatorView) rootView.findViewById(com.instacart.client.starmarket.R.id.page_indicator),
                (ViewPager2) rootView.findViewById(com.instacart.client.starmarket.R.id.pager),
                (ImageView) rootView.findViewById(com.instacart.client.starmarket.R.id.previous));
    }
}
