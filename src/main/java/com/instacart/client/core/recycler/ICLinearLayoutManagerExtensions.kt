/*
 * Returns true once the last visible position is within loadMoreThreshold of itemCount: 50 items,
 * last visible 45 and threshold 5 give true.
 */
package com.instacart.client.core.recycler

import androidx.recyclerview.widget.LinearLayoutManager

fun LinearLayoutManager.loadMore(loadMoreThreshold: Int): Boolean {
    val itemCount = itemCount
    val findLastVisibleItemPosition = findLastVisibleItemPosition()
    return itemCount - findLastVisibleItemPosition <= loadMoreThreshold
}
