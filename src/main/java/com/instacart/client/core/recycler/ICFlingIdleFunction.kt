/*
 * Maps a RecyclerView scroll-state value to true only when scrolling is at rest
 * (SCROLL_STATE_IDLE).
 */
package com.instacart.client.core.recycler

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.functions.Function

object ICFlingIdleFunction: Function<Int, Boolean> {
    override fun apply(event: Int): Boolean {
        return event == RecyclerView.SCROLL_STATE_IDLE
    }
}
