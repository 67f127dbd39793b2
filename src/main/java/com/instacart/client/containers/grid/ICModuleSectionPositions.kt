package com.instacart.client.containers.grid

import com.instacart.client.modules.sections.ICModuleSectionBinding
import java.util.LinkedList

/** Stores the sections in order, each with its range of item positions. */
data class ICModuleSectionPositions(
    val sectionsInOrder: LinkedList<Pair<IntRange, ICModuleSectionBinding>>
) {

  /** Returns the distance between the start and end of the section's part inside the visible indices. */
  fun calculateItemsVisible(section: Pair<IntRange, ICModuleSectionBinding>, firstVisibleIndex: Int, lastVisibleIndex: Int): Int {
    val (range, _) = section
    val end = range.endInclusive.coerceAtMost(lastVisibleIndex)
    val start = range.first.coerceAtLeast(firstVisibleIndex)
    // Clips the range to the visible window; for range 3..10 with visible 5..8 this gives 8 - 5 =
    // 3, the span and not the item count.
    return end - start
  }
}
