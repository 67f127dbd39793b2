package com.instacart.client.containers.grid

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.recyclerview.scrollEvents
import io.reactivex.rxjava3.core.Observable

/**
 * The recycler view of a container grid, as the positions its scrolling reaches.
 */
class ICContainerGridView(val recyclerView: RecyclerView) {

    fun scrollEvent(): Observable<ICGridPosition> {
        return recyclerView.scrollEvents()
            .map { event -> position(event.dy) }
            .startWithItem(position(0))
    }

    private fun position(dy: Int): ICGridPosition {
        val manager = recyclerView.layoutManager as? LinearLayoutManager
        val direction = when {
            dy > 0 -> ICScrollDirection.DOWN
            dy < 0 -> ICScrollDirection.UP
            else -> ICScrollDirection.NONE
        }
        return ICGridPosition(
            dy = dy,
            firstVisiblePosition = manager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION,
            firstCompletelyVisibleItemPosition = manager?.findFirstCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION,
            lastVisiblePosition = manager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION,
            lastCompletelyVisibleItemPosition = manager?.findLastCompletelyVisibleItemPosition() ?: RecyclerView.NO_POSITION,
            scrollDirection = direction
        )
    }
}
