/*
 * Builds the adapter delegate for tile-column models. Each created row is a new tile container
 * view. Every bind resets the view's layout params and hands it the model's tiles, so nothing from
 * an earlier model is kept.
 */
package com.instacart.client.ui.delegates

import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.design.organisms.tiles.TileContainerView

class ICTileColumnAdapterDelegateFactoryImpl : ICTileColumnAdapterDelegateFactory {
    override fun createDelegate(): ICAdapterDelegate<*, ICTileColumnRenderModel> {
        val builder = ICAdapterDelegate.builder(ICTileColumnRenderModel::class.java, null)
        // The built delegate uses this identifiable differ to compare tile-column models.
        builder.differ = ICIdentifiableDiffer
        builder.spanCount = null
        return builder.build { args ->
            val view = TileContainerView(args.context)
            // With nested scrolling turned off, the tile view does not coordinate scroll gestures
            // with the enclosing list.
            view.isNestedScrollingEnabled = false
            ICViewInstance(view, null, null) {
                // Layout params are set on each bind, filling the args.parent's width and sizing height
                // to the tiles.
                view.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                // Tiles are set on every bind, so a recycled view always shows the current model's
                // tiles.
                view.setTiles(it.tiles)
            }
        }
    }
}
