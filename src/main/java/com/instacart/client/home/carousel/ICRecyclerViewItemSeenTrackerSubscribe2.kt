/*
 * Adapts a tracker into a callback that takes an Int position, for use where an (Int) -> Unit
 * function is expected.
 */
package com.instacart.client.home.carousel

internal class ICRecyclerViewItemSeenTrackerSubscribe2(tracker: ICRecyclerViewItemSeenTracker) : (Int) -> Unit {
    override fun invoke(position: Int) {
        throw NullPointerException()
    }
}
