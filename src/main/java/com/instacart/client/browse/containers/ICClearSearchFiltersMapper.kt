/*
 * Maps a clear-filters button event to the ICClearSearchFilters singleton. The event's contents
 * are ignored, so every clear event yields the same value.
 */
package com.instacart.client.browse.containers

import com.instacart.client.browse.containers.header.ICClearSearchFilters
import com.instacart.client.browse.containers.header.ICSearchFilterButtonEvent
import io.reactivex.rxjava3.functions.Function

internal object ICClearSearchFiltersMapper : Function<ICSearchFilterButtonEvent.ClearSearchFilters, ICClearSearchFilters> {
  override fun apply(t: ICSearchFilterButtonEvent.ClearSearchFilters) = ICClearSearchFilters
}
