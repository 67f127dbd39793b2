/*
 * Holds the views of one of several layouts, chosen by which constructor built the object; classId
 * records that choice and getRoot uses it to cast rootView back to its layout type. The static
 * bind builds only the classId 4 shape, from a LinearLayoutCompat root holding two recipe card
 * lockups. Callers reading image or videoView must cast them to the type the matching constructor
 * stored.
 */
package com.instacart.client.video.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.client.recipes.ui.databinding.IcImageRecipeCardLockupBinding;
import com.instacart.client.starmarket.R;
import com.instacart.client.storefront.impl.databinding.IcStorefrontTextSwitchBinding;
import com.instacart.design.organisms.ICTopNavigationLayout;

public final class IcScrollableVideoViewBinding implements ViewBinding {
    /**
     * Set by each constructor to 4, 3, 2 or 1 in the constructors here.
     */
    public final int classId;
    public final Object rootView;
    public final Object image;
    public final Object videoView;

    public IcScrollableVideoViewBinding(LinearLayoutCompat rootView, IcImageRecipeCardLockupBinding image, IcImageRecipeCardLockupBinding videoView) {
        this.classId = 4;
        this.rootView = rootView;
        this.image = image;
        this.videoView = videoView;
    }

    public static IcScrollableVideoViewBinding bind(View view) {
        // Holds the ID to report if binding fails; it moves to card_2 only after card_1 is found.
        int id = R.id.card_1;
        View card1 = ViewBindings.findChildViewById(view, R.id.card_1);
        if (card1 != null) {
            IcImageRecipeCardLockupBinding card1Binding = IcImageRecipeCardLockupBinding.bind(card1);
            View card2 = ViewBindings.findChildViewById(view, R.id.card_2);
            if (card2 != null) {
                return new IcScrollableVideoViewBinding((LinearLayoutCompat) view, card1Binding, IcImageRecipeCardLockupBinding.bind(card2));
            }
            id = R.id.card_2;
        }
        // E.g. with card_1 present and card_2 absent, id is card_2, so the message names card_2.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // E.g. classId 3, set by the FrameLayout constructor, returns rootView cast to
        // FrameLayout.
        switch (this.classId) {
            case 0:
                return (View) this.rootView;
            case 1:
                return (ICTopNavigationLayout) this.rootView;
            case 2:
                return (ConstraintLayout) this.rootView;
            case 3:
                return (FrameLayout) this.rootView;
            default:
                // Reached by classId 4, the shape bind creates.
                return (LinearLayoutCompat) this.rootView;
        }
    }

    public IcScrollableVideoViewBinding(FrameLayout rootView, FrameLayout image, IcStorefrontTextSwitchBinding videoView) {
        this.classId = 3;
        this.rootView = rootView;
        this.image = image;
        this.videoView = videoView;
    }

    public IcScrollableVideoViewBinding(ConstraintLayout rootView, ImageView image, ConstraintLayout videoView) {
        this.classId = 2;
        this.rootView = rootView;
        this.image = image;
        this.videoView = videoView;
    }

    /**
     * Here image has the same type as the root, an ICTopNavigationLayout.
     */
    public IcScrollableVideoViewBinding(ICTopNavigationLayout rootView, ICTopNavigationLayout image, RecyclerView videoView) {
        this.classId = 1;
        this.rootView = rootView;
        this.image = image;
        this.videoView = videoView;
    }
}
