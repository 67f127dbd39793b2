/*
 * Scrolls the impact report list to an adapter position at a pixel offset; the cast throws for any
 * layout manager other than LinearLayoutManager.
 */
package com.mivonix.beamsdk.internal

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.Unit

internal class ImpactReportScrollListener constructor(private val recyclerView: RecyclerView) : (Int, Int) -> Unit {

    override fun invoke(position: Int, offset: Int) {
        (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, offset)
    }
}
