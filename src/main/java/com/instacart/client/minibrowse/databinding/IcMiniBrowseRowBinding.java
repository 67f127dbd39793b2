package com.instacart.client.minibrowse.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.minibrowse.MiniBrowseCardRecycler;

/**
 * Binding for a row holding a title and a horizontal card list, with a ConstraintLayout root.
 */
public final class IcMiniBrowseRowBinding implements ViewBinding {
    public final MiniBrowseCardRecycler cards;
    public final ConstraintLayout rootView;
    public final TextView title;

    /**
     * The constraintLayout argument is accepted but not stored. Only rootView, cards and title are
     * kept.
     */
    public IcMiniBrowseRowBinding(ConstraintLayout rootView, MiniBrowseCardRecycler cards, ConstraintLayout constraintLayout, TextView title) {
        this.rootView = rootView;
        this.cards = cards;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
