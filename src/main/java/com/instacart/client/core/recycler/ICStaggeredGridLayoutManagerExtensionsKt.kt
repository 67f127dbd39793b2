package com.instacart.client.core.recycler

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Like the linear version, measured from the last visible position of any span.
 */
fun StaggeredGridLayoutManager.loadMore(loadMoreThreshold: Int): Boolean {
    val lastVisibleItemPosition = findLastVisibleItemPositions(null).maxOrNull() ?: -1
    return itemCount - lastVisibleItemPosition <= loadMoreThreshold
}
