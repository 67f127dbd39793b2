/*
 * Holds one grid scroll: the vertical delta, the first and last visible and completely visible
 * positions, and the direction.
 */
package com.instacart.client.containers.grid

data class ICGridPosition(
    val dy: Int,
    val firstVisiblePosition: Int,
    val firstCompletelyVisibleItemPosition: Int,
    val lastVisiblePosition: Int,
    val lastCompletelyVisibleItemPosition: Int,
    val scrollDirection: ICScrollDirection
)
