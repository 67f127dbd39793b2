/*
 * Click events from the search filter header button: open the filter flow with its state, or clear
 * the applied filters.
 */
package com.instacart.client.browse.containers.header

import com.instacart.client.modules.filters.screen.state.ICSearchFilterFlowState

sealed class ICSearchFilterButtonEvent {
  data class OpenSearchFilter(
      val data: ICSearchFilterFlowState
  ) : ICSearchFilterButtonEvent()

  object ClearSearchFilters : ICSearchFilterButtonEvent()
}
