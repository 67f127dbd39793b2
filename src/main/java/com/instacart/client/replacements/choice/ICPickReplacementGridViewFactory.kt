/*
 * Holds a grid view factory and an item delegate factory, and shares one decorator that gives item
 * views card elevation.
 */
package com.instacart.client.replacements.choice

import com.instacart.client.containers.ui.ICContainerGridViewFactory
import com.instacart.client.items.ICV3ItemRenderView
import com.instacart.client.items.delegates.ICItemDelegateFactory
import com.instacart.client.starmarket.R

class ICPickReplacementGridViewFactory(
    val gridViewFactory: ICContainerGridViewFactory,
    val itemDelegateFactory: ICItemDelegateFactory,
) {
    companion object {
        /**
         * Reads the dimension from the view's own resources each time it is applied.
         */
        val ELEVATION_DECORATOR = { view: ICV3ItemRenderView ->
            val itemView = view.view()
            itemView.elevation = itemView.resources.getDimension(R.dimen.ic__core_elevation_card)
        }
    }
}
