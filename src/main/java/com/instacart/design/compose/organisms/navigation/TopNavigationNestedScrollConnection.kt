/*
 * Turns vertical scroll deltas into a header progress from 0 (expanded) to 1 (collapsed),
 * consuming only the part of each delta spent moving the header. Negative deltas collapse it
 * before the content scrolls; positive ones expand it with what the content leaves. A
 * non-collapsible header just snaps between 0 and 1.
 */
package com.instacart.design.compose.organisms.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

import kotlin.math.abs

class TopNavigationNestedScrollConnection(
    private val collapsedTopBarHeight: MutableState<Int>,
    private val expandedTopBarHeight: MutableState<Int>,
    private val progress: MutableState<Float>
) : NestedScrollConnection {
    /**
     * Positive deltas pass through so the content reaches its top before onPostScroll reopens the
     * header.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = available.y
        return if (isHeaderCollapsible(collapsedTopBarHeight, expandedTopBarHeight)) {
            // Disappearing
            when {
                delta >= 0f -> Offset.Zero
                else -> onScrollDown(delta)
            }
        } else {
            if (delta < 0f) {
                progress.value = 1f
            }
            Offset.Zero
        }
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return Velocity.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        val delta = available.y
        return if (isHeaderCollapsible(collapsedTopBarHeight, expandedTopBarHeight)) {
            when {
                delta <= 0f -> {
                    onScrollDown(delta)
                }
                else -> {
                    // Example: heights 200 and 80 give 120; at progress 0.25 the offset is 30, a
                    // delta of 50 clamps the new offset to 0, sets progress 0 and consumes 30.
                    val currentHeight =
                        expandedTopBarHeight.value - collapsedTopBarHeight.value
                    val currentOffset = progress.value * currentHeight
                    val newOffset = (currentOffset - delta).coerceAtLeast(0f)
                    progress.value = newOffset / currentHeight
                    Offset(x = 0f, y = (currentOffset - newOffset))
                }
            }
        } else {
            if (delta > 0f) {
                progress.value = 0f
            }
            Offset.Zero
        }
    }

    /**
     * Callers reach this only when isHeaderCollapsible holds, so the divisor is positive. Example:
     * range 120 at progress 0.5 (offset 60) with delta -100 caps the offset at 120, sets progress
     * 1 and consumes -60, leaving -40 for the content.
     */
    fun onScrollDown(delta: Float): Offset {
        val totalHeight =
            expandedTopBarHeight.value - collapsedTopBarHeight.value
        val currentHeight =
            expandedTopBarHeight.value - collapsedTopBarHeight.value
        val currentOffset = progress.value * currentHeight

        val newOffset =
            (currentOffset + abs(delta)).coerceAtMost(totalHeight.toFloat())

        progress.value = newOffset / currentHeight

        return Offset(x = 0f, y = -(newOffset - currentOffset))
    }
}
