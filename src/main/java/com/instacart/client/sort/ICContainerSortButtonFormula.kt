/*
 * Builds the render model for a container's sort header button. Sort orders come from an item-sort
 * module if there is one. Otherwise they come from the first search-filters module, checked v2
 * before v1, that has visual navigation enabled and non-null sort options. The orders become
 * option rows that the click callback hands on, plus a map from each order's value to its label.
 * The button is enabled only when at least one row exists.
 */
package com.instacart.client.sort

import com.instacart.client.api.modules.ICModules
import com.instacart.client.api.modules.filters.ICItemSortModuleData
import com.instacart.client.api.modules.filters.ICSearchFiltersData
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ui.ICContainerHeaderButtonRenderModel
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.starmarket.R
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

internal class ICContainerSortButtonFormula(
    private val resourceLocator: ICResourceLocator
) : StatelessFormula<ICContainerSortButtonFormula.Input, ICContainerHeaderButtonRenderModel>() {
  data class Input(
      val container: ICComputedContainer<*>,
      val onSortButtonClicked: (ICSortButtonClick) -> Unit,
      val buttonLabel: String? = null
  )

  override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICContainerHeaderButtonRenderModel> {
    /**
     * An item-sort module takes priority. If its data is null, sort stays null and the
     * search-filters modules are never checked, so the button ends up disabled.
     */
    val sort = if (input.container.findModuleOfType(ICModules.TYPE_ITEM_SORT) != null) {
      (input.container.findModuleOfType(ICModules.TYPE_ITEM_SORT)?.data as ICItemSortModuleData?)?.sortOrders
    } else {
      listOfNotNull(
          input.container.findModuleOfType(ICModules.TYPE_SEARCH_FILTERS_V2),
          input.container.findModuleOfType(ICModules.TYPE_SEARCH_FILTERS)
      )
          .firstNotNullOfOrNull { module ->
            val data = module.data as ICSearchFiltersData
            // A module with visual navigation off gives null here, so the search moves on to the
            // next module.
            data.sortOptions?.takeIf { data.visualNavigationEnabled }
          }
    }
    val options = sort?.map { sortOrder ->
      ICSortOptionRow(
          sortOrder.label,
          ICSortOptionRow.Click(
              queryParams = sortOrder.queryParam,
              trackingParams = sortOrder.trackingParams,
              trackingEventNames = sortOrder.trackingEventNames
          )
      )
    } ?: emptyList()
    /**
     * When two orders share a value, the later label wins because toMap overwrites earlier pairs.
     */
    val currentOption = sort?.map { sortOption ->
      sortOption.value to sortOption.label
    }?.toMap() ?: emptyMap()
    val enabled = options.isNotEmpty()
    /**
     * A label from the caller is used in place of the default string resource.
     */
    val label = input.buttonLabel ?: resourceLocator.getString(R.string.ic__container_sort)
    return Evaluation(
        renderModel = ICContainerHeaderButtonRenderModel(
            icon = 0,
            enabled = enabled,
            label = label,
            customOption = currentOption,
            onClick = callback("click") {
              transition {
                // The options list is captured in this evaluation, so the click reports the rows
                // from the last render.
                input.onSortButtonClicked(ICSortButtonClick(options))
              }
            }
        )
    )
  }
}
