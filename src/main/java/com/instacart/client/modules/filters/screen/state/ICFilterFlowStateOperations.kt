/*
 * Applies a selection-change intent to search filter data and returns the updated data.
 * changeSelection sends the intent down one of three paths. If the containers filter's key equals
 * the section key, it updates the selected container text. If the section is "sort", it updates
 * the sort options. Otherwise it updates the filter whose key matches the section key.
 * changeFilterSelection toggles options one by one, and the private extension looks up the display
 * name of a newly selected option, searching one level into nested options.
 */
package com.instacart.client.modules.filters.screen.state

import arrow.core.getOrElse
import arrow.core.toOption
import com.instacart.client.api.modules.filters.ICFilter
import com.instacart.client.api.modules.filters.ICFilterOption
import com.instacart.client.api.modules.filters.ICSearchFiltersData
import com.instacart.client.api.modules.filters.ICSortOption

internal object ICFilterFlowStateOperations {

    fun changeSelection(
        data: ICSearchFiltersData,
        event: ICChangeFilterSelectionIntent
    ): ICSearchFiltersData {
        // This is null when there are no containers or their key differs from the section key, and
        // execution then falls through to the sort and filter paths.
        val containers = data.containers
            ?.takeIf { it.key == event.sectionKey }

        // Despite its name, this holds the updated data returned by updateSelectedContainer, or
        // null.
        val newSelectionState = containers?.let { container ->
            val selectedContainerText = container
                .getSelectedContainerText(event)
                .toOption()
                .getOrElse {
                    // This fallback runs when no text is found, including on deselection. It uses
                    // the top-level option's display name, or an empty string if the key is
                    // absent.
                    container.options
                        .find { it.key == event.optionKey }
                        ?.displayName
                        .orEmpty()
                }
            data.updateSelectedContainer(selectedContainerText)
        }

        if (newSelectionState != null) {
            return newSelectionState
        } else if (event.sectionKey == "sort") {
            // Sort options match on label rather than key. The matched option takes the new state
            // and any other selected option is cleared, so selecting "price" while "name" is
            // selected leaves only "price" selected.
            return data.updateSorting(data.sortOptions.map {
                when {
                    it.label == event.optionKey -> it.changeIsSelectedState(event.newSelectionState)
                    it.selected -> it.changeIsSelectedState(false)
                    else -> it
                }
            })
        } else {
            // Only a filter whose key equals the section key changes. If none matches, the filters
            // come back unchanged.
            val newFilters = data.filters.map { filter ->
                if (filter.key != event.sectionKey) {
                    filter
                } else {
                    changeFilterSelection(filter, event)
                }
            }
            return data.updateFilters(newFilters)
        }
    }

    internal fun changeFilterSelection(
        filter: ICFilter,
        intent: ICChangeFilterSelectionIntent
    ): ICFilter {
        // Any type other than "single_select" is handled as multi-select.
        val isSingleSelectFilter = filter.type == "single_select"
        return filter.options
            .map { option ->
                when {
                    isSingleSelectFilter && option.key == intent.optionKey -> {
                        option.changeIsSelectedState(intent.newSelectionState)
                    }
                    // In a single-select filter, selecting B while A is selected sets B true and A
                    // false. Multi-select leaves the other options untouched.
                    isSingleSelectFilter && option.selected -> {
                        option.changeIsSelectedState(false)
                    }
                    !isSingleSelectFilter && option.key == intent.optionKey -> {
                        option.changeIsSelectedState(intent.newSelectionState)
                    }
                    else -> option
                }
            }
            .let { options ->
                filter.withNewOptions(options = options)
            }
    }

    /**
     * This wrapper exposes the private extension below.
     */
    internal fun getSelectedContainerText(filter: ICFilter, intent: ICChangeFilterSelectionIntent): String? =
        filter.getSelectedContainerText(intent)

    private fun ICFilter.getSelectedContainerText(intent: ICChangeFilterSelectionIntent): String? {
        // Returns null whenever the new state is false.
        return intent.newSelectionState.takeIf { newSelection -> newSelection }?.let { _ ->
            options
                .find { it.key == intent.optionKey }
                .toOption()
                .getOrElse {
                    // Searches only one level of nested options. Deeper nesting is not found.
                    options
                        .flatMap { it.options.orEmpty() }
                        .firstOrNull { it.key == intent.optionKey }
                }
                ?.displayName
        }
    }
}
