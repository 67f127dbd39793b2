/*
 * Lays tiles out in a single horizontal scrolling row, fed through setTiles into the adapter's
 * list, with spacing applied by a decorator.
 */
package com.instacart.design.organisms.tiles

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.starmarket.R
import com.instacart.design.view.recycler.HorizontalSpaceDecorator

internal class TileHScrollView(context: Context) : RecyclerView(context) {

    val tileAdapter = TileAdapter()

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = tileAdapter

        val spaceBetweenItems = resources.getDimensionPixelSize(R.dimen.ds_space_8pt)
        val space = resources.getDimensionPixelSize(R.dimen.ds_space_8pt)
        val endSpace = this.context.resources.getDimensionPixelSize(R.dimen.ds_keyline_1)
        // Both inner spacings read the same 8pt dimension, and the keyline is passed as the first
        // argument.
        addItemDecoration(HorizontalSpaceDecorator(endSpace, spaceBetweenItems, space))
    }

    fun setTiles(tiles: List<Tile>) {
        tileAdapter.submitList(tiles)
    }
}
