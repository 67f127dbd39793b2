package com.instacart.client.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.client.starmarket.R;
import com.instacart.client.ui.NestedScrollableHost;
import com.instacart.design.itemcard.ItemCardARecycler;

/**
 * Row binding that wraps a horizontal item card recycler in a NestedScrollableHost root.
 */
public final class IcItemCardARowBinding implements ViewBinding {
    public final ItemCardARecycler horizontalList;
    public final NestedScrollableHost rootView;

    public IcItemCardARowBinding(NestedScrollableHost nestedScrollableHost, ItemCardARecycler itemCardARecycler) {
        this.rootView = nestedScrollableHost;
        this.horizontalList = itemCardARecycler;
    }

    /**
     * Inflates with attachToRoot false, then adds the view by hand when attachToParent is true, so viewGroup
     * must be non-null in that case. The child lookup runs afterwards, so if it fails the view has
     * already been added.
     */
    public static IcItemCardARowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.ic__item_card_a_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        ItemCardARecycler itemCardARecycler = (ItemCardARecycler) ViewBindings.findChildViewById(inflate, R.id.horizontal_list);
        if (itemCardARecycler != null) {
            return new IcItemCardARowBinding((NestedScrollableHost) inflate, itemCardARecycler);
        }
        // Thrown when the layout has no horizontal_list child.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.horizontal_list)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollableHost getRoot() {
        return this.rootView;
    }
}
