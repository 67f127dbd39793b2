/*
 * Holds an offer item's ConstraintLayout root and its single TileView; getRoot returns the root.
 * No inflate or bind method is defined here, so instances are built by calling the constructor.
 */
package com.instacart.client.express.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.organisms.tiles.TileView;

public final class IcExpressMemberAccountOfferItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TileView tile;

    public IcExpressMemberAccountOfferItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TileView tile) {
        this.rootView = rootView;
        this.tile = tile;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
