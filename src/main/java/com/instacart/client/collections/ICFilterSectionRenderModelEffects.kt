/*
 * Converts loaded filter options and the collection layout into an ICSortFilterUi, then passes it
 * to the input's onFilterClick, keyed by the slug id.
 */
package com.instacart.client.collections

import com.instacart.client.graphql.collections.CollectionFilterOptionsQuery
import com.instacart.client.sortfilter.ICSortFilterUi
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

/**
 * These filters are the ones captured at click time, not the current state.
 */
internal class ICFilterSectionRenderModelEffects(
  private val filters: List<CollectionFilterOptionsQuery.CollectionProductFilter>?,
  val context: TransitionContext<ICFilterSection.Input, ICFilterSection.State>
) : Effects {
  /**
   * Each backend filter becomes one UI section whose options have no subfilters. Any missing
   * layout string falls back to "".
   */
  override fun execute() {
    // Filters that have not loaded yet, or failed to load, make the click do nothing.
    if (filters != null) {
      val layoutState = context.input.layoutState
      // Sort options and labels come from the layout, so without it no UI input can be built.
      if (layoutState != null) {
        // Sort options keep the layout's order, and the first one is the default.
        val sortOptions = layoutState.sortOptionLists.filterNotNull().map { option ->
          ICSortFilterUi.ICSortOption(
            label = option.optionLabelString,
            value = option.optionValueString
          )
        }
        // An empty sort option stands in as the default when the layout has no sort options.
        context.input.onFilterClick(
          ICFilterClickEvent(
            requestKey = context.input.slug.id,
            selections = context.input.sortFilterSelections,
            uiInput = ICSortFilterUi(
              defaultSortOption = sortOptions.firstOrNull() ?: ICSortFilterUi.ICSortOption(label = "", value = ""),
              sortOptions = sortOptions,
              filterSections = filters.map { filter ->
                ICSortFilterUi.ICFilterSection(
                  filters = filter.filters.map { filterOption ->
                    ICSortFilterUi.ICFilter(
                      key = filterOption.key,
                      value = filterOption.value,
                      label = filterOption.viewSection.labelString,
                      subfilters = emptyList()
                    )
                  },
                  multiselect = filter.multiselect,
                  label = filter.viewSection.labelString
                )
              },
              sortStrings = ICSortFilterUi.ICSortStrings(
                sortByString = layoutState.sortByCta?.sortByLabelString ?: ""
              ),
              filterStrings = ICSortFilterUi.ICFilterStrings(
                applyString = layoutState.filters?.applyString ?: "",
                resetString = layoutState.filters?.resetString ?: ""
              )
            )
          )
        )
      }
    }
  }
}
