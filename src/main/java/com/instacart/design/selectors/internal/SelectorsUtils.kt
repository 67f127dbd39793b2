/*
 * Holds the shared state set used by checkable selector views.
 */
package com.instacart.design.selectors.internal

internal object SelectorsUtils {
    /**
     * Holds only state_checked; VoteButton sizes and merges its drawable state from it.
     */
    val CHECKED_STATE_SET = intArrayOf(
        android.R.attr.state_checked
    )
}
