/*
 * Shows a list of Tile values in a RecyclerView. Submitted lists are diffed with
 * Tile.ItemCallback, and each row is inflated from ds_tile as a TileView, which receives the whole
 * tile to render.
 */
package com.instacart.design.organisms.tiles

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.starmarket.R

class TileAdapter(
    val isHorizontalScroll: Boolean = true
) : ListAdapter<Tile, RecyclerView.ViewHolder>(Tile.ItemCallback()) {

    /**
     * The cast holds because onCreateViewHolder only ever builds this ViewHolder; no view types
     * are declared.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).tileView.setConfiguration(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ds_tile, parent, false) as TileView
        )
        // The flag is set once when the holder is created, so every item later bound to that
        // holder shares the same value.
        holder.tileView.isInHorizontalScrollView = isHorizontalScroll
        return holder
    }

    class ViewHolder(val tileView: TileView) : RecyclerView.ViewHolder(tileView)
}
