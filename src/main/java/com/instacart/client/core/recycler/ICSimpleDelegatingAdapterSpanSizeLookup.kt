/*
 * Gives GridLayoutManager each position's span size by asking the adapter's spanSize, with span
 * index caching switched on when it is created.
 */
package com.instacart.client.core.recycler

import androidx.recyclerview.widget.GridLayoutManager

internal class ICSimpleDelegatingAdapterSpanSizeLookup(
    private val adapter: ICSimpleDelegatingAdapter
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return adapter.spanSize(position)
    }

    init {
        isSpanIndexCacheEnabled = true
    }
}
