/*
 * Maps combined search filter state to the container header filter button, checking the cases in
 * order. Available filter data wins: the button opens the filter flow and shows either the applied
 * count or a plain filter label. Without data but with applied filters, it offers to clear them;
 * otherwise it is hidden. Clicks are reported through onFilterClick as button events.
 */
package com.instacart.client.browse.containers.header

import com.instacart.client.containers.ui.ICContainerHeaderButtonRenderModel
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.func.into
import com.instacart.client.modules.filters.ICSearchFilterDataState
import com.instacart.client.modules.filters.ICSearchFiltersCombined
import com.instacart.client.modules.filters.screen.state.ICSearchFilterFlowState
import com.instacart.client.starmarket.R
import com.instacart.formula.RenderModelGenerator

class ICSearchFilterButtonRenderModelGenerator(
    private val resourceLocator: ICResourceLocator,
    private val onFilterClick: (ICSearchFilterButtonEvent) -> Unit
) : RenderModelGenerator<ICSearchFiltersCombined, ICContainerHeaderButtonRenderModel> {
  override fun toRenderModel(state: ICSearchFiltersCombined): ICContainerHeaderButtonRenderModel {
    val searchFilterDataState: ICSearchFilterDataState? = state.data
    val appliedFilters = state.appliedFilterCount
    return when {
      searchFilterDataState != null -> {
        // With data present and 2 filters applied, the count string is used; with 0, the plain
        // filter label is used.
        val text = if (appliedFilters > 0) {
          resourceLocator.getString(R.string.ic__browse_filters_count, appliedFilters)
        } else {
          resourceLocator.getString(R.string.ic__container_text_filter)
        }
        ICContainerHeaderButtonRenderModel(
            appliedFilterCount = appliedFilters,
            show = true,
            label = text,
            onClick = {
              onFilterClick(ICSearchFilterButtonEvent.OpenSearchFilter(ICSearchFilterFlowState(searchFilterDataState)))
            }
        )
      }

      appliedFilters > 0 -> {
        ICContainerHeaderButtonRenderModel(
            appliedFilterCount = appliedFilters,
            show = true,
            label = resourceLocator.getString(R.string.ic__browse_clear_filters),
            onClick = ICSearchFilterButtonEvent.ClearSearchFilters.into(onFilterClick)
        )
      }

      else -> {
        // Reached only with no data and a count of zero or less; the button is hidden, with an
        // empty label and a no-op click.
        ICContainerHeaderButtonRenderModel(
            appliedFilterCount = appliedFilters,
            show = false,
            label = "",
            onClick = {}
        )
      }
    }
  }
}
