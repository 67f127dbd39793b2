/*
 * Shows tiles in a two-column vertical grid where Tile.C items span the full row and other tiles
 * take one column. The item decoration adds a keyline to outer column edges and half of the
 * inter-item gap to inner edges. It also adds a top margin to every item, and it uses
 * isSectionEdge to add a bottom margin after the last row of each run of tiles with the same view
 * type. setTiles hands the list to the adapter, whose currentList drives the span lookup.
 */
package com.instacart.design.organisms.tiles

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class TileContainerView(context: Context) : RecyclerView(context) {

    val tileAdapter = TileAdapter(false)
    init {
        val configuration = TileConfiguration(context)
        val manager = GridLayoutManager(context, 2, VERTICAL, false)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val tile = tileAdapter.currentList[position]
                // For example, a C tile at position 3 returns 2 and fills a row alone, while any
                // other tile returns 1 and shares a row.
                return if (tile is Tile.C) 2 else 1
            }
        }

        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
                val numColumns = manager.spanCount
                val spanLayoutParams = view.layoutParams as? GridLayoutManager.LayoutParams

                spanLayoutParams?.let {
                    val isStartIndex = isSectionEdge(Edge.START, adapter!!, manager, view)
                    val isEndIndex = isSectionEdge(Edge.END, adapter!!, manager, view)

                    val hasLeftEdge = it.spanIndex == 0
                    val hasRightEdge = it.spanIndex + it.spanSize == numColumns

                    outRect.top = configuration.sectionMargin

                    val margin = outRect.top

                    when {
                        // Two neighbours each add half the gap, so with a 16px gap the space
                        // between them is 8 + 8 = 16px.
                        hasLeftEdge -> outRect.left = configuration.keyline
                        else -> outRect.left = configuration.marginBetweenItems/2
                    }

                    when {
                        hasRightEdge -> outRect.right = configuration.keyline
                        else -> outRect.right = configuration.marginBetweenItems/2
                    }

                    // Bottom space is added only when the next row starts a different view type or
                    // the list ends, which closes off a section.
                    if (isEndIndex) {
                        outRect.bottom = margin
                    }
                }
            }
        })

        layoutManager = manager
        adapter = tileAdapter
    }

    fun setTiles(tiles: List<Tile>) {
        tileAdapter.submitList(tiles)
    }

    enum class Edge{
        START,
        END
    }

    /**
     * Returns false when the first item outside the current row has the same view type as [view].
     */
    private fun isSectionEdge(
        viewState: TileContainerView.Edge,
        adapter: Adapter<*>,
        manager: GridLayoutManager,
        view: View
    ): Boolean {
        // Walks away from the view's row one adapter position at a time and totals span sizes to
        // find where the row ends.
        val adapterPosition = getChildAdapterPosition(view)
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        val sectionID = adapter.getItemViewType(adapterPosition)

        val mutation: (Int, Int) -> Int = when(viewState) {
            Edge.START -> { a: Int, b: Int -> a - b }
            Edge.END -> { a: Int, b: Int -> a + b }
        }
        val edge = adapter.itemCount - 1

        // For END with 2 columns and the view at spanIndex 0 and span 1, the count starts at 1, a
        // next span-1 item makes 2 (same row), and a following item makes 3, which is outside
        // 0..2, so that item's view type decides the result.
        var currentAdapterPosition = mutation(adapterPosition, 1)
        var accumulatedCount = when(viewState) {
            Edge.START -> layoutParams.spanIndex
            Edge.END -> layoutParams.spanIndex + layoutParams.spanSize
        }

        while(currentAdapterPosition in 0..edge) {
            accumulatedCount = mutation(accumulatedCount, manager.spanSizeLookup.getSpanSize(currentAdapterPosition))

            when {
                accumulatedCount in 0..manager.spanCount -> currentAdapterPosition = mutation(currentAdapterPosition, 1)
                adapter.getItemViewType(currentAdapterPosition) == sectionID -> return false
                else -> return true
            }
        }

        // Running past either end of the adapter also counts as an edge.
        return true
    }

}
