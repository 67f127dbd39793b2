/*
 * Produces the stream of states for a search-filter screen. It first decides whether the initial
 * state already holds all filter data or whether the rest must be fetched through the module data
 * service. Once content is available, it turns each user intent into a reducer function, merges
 * these reducers and folds them into the latest state in arrival order, emitting each result as
 * content. Loading and error results from the fetch pass through unchanged. Helper methods replace
 * filter data while closing the expanded section, find the expanded filter again in fetched data,
 * and move selected options to the top.
 */
package com.instacart.client.modules.filters.screen.state

import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.modules.filters.ICFilterOption
import com.instacart.client.api.modules.filters.ICSearchFiltersData
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.modules.filters.ICSearchFilterModuleDataService
import com.instacart.client.modules.filters.isFilterOptionSelected
import com.instacart.client.modules.network.ICAsyncDataResponseType
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT
import io.reactivex.rxjava3.core.Observable

/**
 * Of the injected service, only its moduleDataService is used, and only when the initial state
 * lacks part of its data.
 */
class ICSearchFilterFormula(
    val dataService: ICSearchFilterModuleDataService
) {
    /**
     * The initial state seeds the fold; expandDropdown and showMoreInDropdown carry a filter key
     * that is toggled in a set of keys.
     */
    data class Input(
        val initial: ICSearchFilterFlowState,
        val resetState: Observable<ICResetFilterStateIntent>,
        val selectionChanged: Observable<ICChangeFilterSelectionIntent>,
        val expandFilterSection: Observable<ICExpandedFilter>,
        val closeExpandedSection: Observable<ICCloseExpandedFilterIntent>,
        val expandDropdown: Observable<String>,
        val showMoreInDropdown: Observable<String>
    )

    /**
     * Nothing reaches the intent streams until the first stage emits content, so intents sent
     * while loading or after an error are not applied.
     */
    fun state(input: Input): Observable<UCT<ICSearchFilterFlowState>> {
        val initial = input.initial
        val filterData = initial.filterData
        val asyncDataPath = filterData.module.asyncDataPath
        /**
         * A fetch happens only when the module has an async path and hasAllData is false;
         * otherwise the initial state is emitted right away as content.
         */
        val firstState: Observable<UCT<ICSearchFilterFlowState>> = if (asyncDataPath == null || filterData.hasAllData) {
            Observable.just(UCT.content(initial))
        } else {
            val moduleData = filterData.data
            // The request is only a carrier here: its url, cacheKey and queryParams are read back
            // and passed straight to fetchModuleData.
            val request = ICSearchFilterModuleDataService.Request(
                asyncDataPath,
                filterData.cacheKey,
                moduleData.queryParams
            )
            // Loads the remaining filter data, with retry support
            ICLceUtils.fromSingleWithRetry {
                // The fetched data is merged into the existing data. An empty filters list keeps
                // the old filters and null containers keeps the old containers, while every other
                // field comes from the existing data, including queryParams, selectedText and
                // sortOptions.
                dataService.moduleDataService.fetchModuleData(
                    ICAsyncDataResponseType.ModuleData(ICSearchFiltersData::class),
                    request.url,
                    request.cacheKey,
                    request.queryParams.all
                ).map { dataUpdated ->
                    moduleData.copy(
                        filters = if (dataUpdated.filters.isNotEmpty()) dataUpdated.filters else moduleData.filters,
                        containers = dataUpdated.containers ?: moduleData.containers
                    )
                }.map { data ->
                    val currentFilterData = initial.filterData
                    // Setting hasAllData to true means a later state() call seeded with this state
                    // skips the fetch. The expanded filter is looked up again in the new data and
                    // becomes null if it can no longer be found.
                    initial.copy(
                        filterData = currentFilterData.copy(
                            data = data,
                            hasAllData = true
                        ),
                        expandedFilter = initial.expandedFilter?.let { expanded -> getExpandedFilter(expanded, data) }
                    )
                }
            }.map { it.asUCT() }
        }
        /**
         * Because of switchMap, each new emission from the first stage cancels the previous
         * reducer fold, and folding restarts from that emission's state; changes made between two
         * content emissions are lost.
         */
        return firstState.switchMap<UCT<ICSearchFilterFlowState>> { uct ->
            when (val type = uct.asLceType()) {
                is Type.Loading.UnitType -> {
                    // Loading is passed through as it is, so the screen shows progress until
                    // content or an error arrives.
                    Observable.just(type)
                }
                is Type.Content<*> -> {
                    // The cast holds because the first stage only wraps ICSearchFilterFlowState
                    // values in content.
                    val state = type.value as ICSearchFilterFlowState
                    // Each intent becomes a function from old state to new state. The order in
                    // mergeArray gives no priority, and scan applies reducers as they arrive. Scan
                    // emits the seed state first, so content appears before any intent.
                    Observable.mergeArray(
                        input.resetState
                            .map {
                                { oldState: ICSearchFilterFlowState ->
                                    val filterData = oldState.filterData
                                    val data = filterData.data
                                    val expanded = oldState.expandedFilter
                                    // With a section expanded, a reset clears only that section
                                    // and leaves filterData untouched. For a container, the filter
                                    // stays as it is and only the selected container text is
                                    // dropped to null. For a plain filter, every selected option
                                    // in the expanded copy is deselected.
                                    if (expanded != null) {
                                        val expandedFilter = expanded.filter
                                        val resetFilter = if (expanded.isContainer) {
                                            ICExpandedFilter(expandedFilter, true, null)
                                        } else {
                                            val expandedFilterOptions = expandedFilter.options.map { option ->
                                                if (option.selected) {
                                                    option.changeIsSelectedState(false)
                                                } else {
                                                    option
                                                }
                                            }
                                            ICExpandedFilter(expandedFilter.withNewOptions(expandedFilterOptions), false, null)
                                        }
                                        oldState.copy(
                                            filterData = filterData,
                                            expandedFilter = resetFilter
                                        )
                                    } else {
                                        // With no section expanded, the reset clears everything.
                                        // Nested container options, filter options and sort
                                        // options are all deselected, selectedText becomes empty
                                        // and queryParams become EMPTY. A container option whose
                                        // nested options are null ends up with an empty list.
                                        val containersUpdated = data.containers?.let { containers ->
                                            val options = containers.options.map { option ->
                                                option.withNewOptions(
                                                    option.options?.let { options ->
                                                        options.map { option ->
                                                            if (option.selected) {
                                                                option.changeIsSelectedState(false)
                                                            } else {
                                                                option
                                                            }
                                                        }
                                                    } ?: emptyList()
                                                )
                                            }
                                            containers.withNewOptions(options)
                                        }
                                        val filtersUpdated = data.filters.map {
                                            it.withNewOptions(
                                                it.options.map { option ->
                                                    if (option.selected) {
                                                        option.changeIsSelectedState(false)
                                                    } else {
                                                        option
                                                    }
                                                }
                                            )
                                        }
                                        // updateFilterData also sets expandedFilter to null, which
                                        // is already the case on this branch.
                                        updateFilterData(
                                            oldState,
                                            data.copy(
                                                containers = containersUpdated,
                                                filters = filtersUpdated,
                                                sortOptions = data.sortOptions.map { sort ->
                                                    sort.copy(selected = false)
                                                },
                                                selectedText = "",
                                                queryParams = ICQueryParams.EMPTY
                                            )
                                        )
                                    }
                                }
                            },
                        input.selectionChanged
                            .map { changeSelection ->
                                { oldState: ICSearchFilterFlowState ->
                                    var expandedFilter = oldState.expandedFilter
                                    // The shared data always takes the changed selection. The
                                    // expanded copy is rebuilt only when the change targets its
                                    // section key, and the section stays open.
                                    if (expandedFilter != null) {
                                        if (changeSelection.sectionKey == expandedFilter.filter.key) {
                                            // A container keeps its filter unchanged and records
                                            // the text of the selected container. A plain filter
                                            // is rebuilt with the new selection.
                                            expandedFilter = if (expandedFilter.isContainer) {
                                                val selectedContainerText = ICFilterFlowStateOperations.getSelectedContainerText(
                                                    expandedFilter.filter,
                                                    changeSelection
                                                )
                                                ICExpandedFilter(expandedFilter.filter, true, selectedContainerText)
                                            } else {
                                                val filter = ICFilterFlowStateOperations.changeFilterSelection(
                                                    expandedFilter.filter,
                                                    changeSelection
                                                )
                                                ICExpandedFilter(filter, false, null)
                                            }
                                        }
                                        val data = ICFilterFlowStateOperations.changeSelection(oldState.filterData.data, changeSelection)
                                        oldState.copy(
                                            filterData = oldState.filterData.updateData(data),
                                            expandedFilter = expandedFilter
                                        )
                                    } else {
                                        // With nothing expanded, the change is applied to the data
                                        // alone.
                                        updateFilterData(
                                            oldState,
                                            ICFilterFlowStateOperations.changeSelection(oldState.filterData.data, changeSelection)
                                        )
                                    }
                                }
                            },
                        input.expandFilterSection.map { expanded ->
                            { oldState: ICSearchFilterFlowState -> oldState.copy(expandedFilter = showSelectedItemsAtTheTop(expanded)) }
                        },
                        input.closeExpandedSection
                            .map {
                                { oldState: ICSearchFilterFlowState ->
                                    if (oldState.expandedFilter != null) {
                                        // If nothing is expanded, the same state instance is
                                        // returned unchanged.
                                        oldState.copy(expandedFilter = null)
                                    } else oldState
                                }
                            },
                        input.expandDropdown.map { filterKey ->
                            { oldState: ICSearchFilterFlowState ->
                                val expanded = filterKey in oldState.expandedFilterDropdownKeys
                                // The key is toggled in the set of expanded dropdown keys.
                                // Collapsing a dropdown also removes its key from the show-more
                                // keys. Example: expanded {a} and showing-more {a}; toggling "a"
                                // empties both sets, and toggling it again gives expanded {a} and
                                // showing-more {} .
                                oldState.copy(
                                    expandedFilterDropdownKeys = if (expanded) {
                                        oldState.expandedFilterDropdownKeys.filterNot { it == filterKey }.toSet()
                                    } else {
                                        oldState.expandedFilterDropdownKeys + filterKey
                                    },
                                    showingMoreInDropdownKeys = if (expanded) {
                                        oldState.showingMoreInDropdownKeys.filterNot { it == filterKey }
                                    } else {
                                        oldState.showingMoreInDropdownKeys
                                    }.toSet()
                                )
                            }
                        },
                        input.showMoreInDropdown.map { filterKey ->
                            { oldState: ICSearchFilterFlowState ->
                                val showingMore = filterKey in oldState.showingMoreInDropdownKeys
                                // The key is toggled in the show-more keys without regard to
                                // whether its dropdown is expanded.
                                oldState.copy(
                                    showingMoreInDropdownKeys = if (showingMore) {
                                        oldState.showingMoreInDropdownKeys.filterNot { it == filterKey }.toSet()
                                    } else {
                                        oldState.showingMoreInDropdownKeys + filterKey
                                    }
                                )
                            }
                        }
                    ).scan(state) { oldState, reducer ->
                        reducer.invoke(oldState)
                    }
                    .map { state -> UCT.content(state) }
                }
                is Type.Error.ThrowableType -> Observable.just(type)
                else -> {
                    // Any other state type throws, which ends the stream with an error.
                    throw IllegalStateException("this should not happen: $type")
                }
            }
        }
    }

    /**
     * This replaces the data through updateData and always closes the expanded section.
     */
    fun updateFilterData(
        state: ICSearchFilterFlowState,
        data: ICSearchFiltersData
    ): ICSearchFilterFlowState {
        return state.copy(
            filterData = state.filterData.updateData(data),
            expandedFilter = null
        )
    }

    // Finds the freshly loaded version of the currently expanded filter
    private fun getExpandedFilter(
        filter: ICExpandedFilter,
        data: ICSearchFiltersData
    ): ICExpandedFilter? {
        val containers = data.containers
        // A container is resolved to the new data's containers together with the new selectedText,
        // or to null when containers are null. A plain filter is matched by key, or resolved to
        // null if no filter has that key.
        return if (filter.isContainer) {
            containers?.let { ICExpandedFilter(it, true, data.selectedText) }
        } else {
            data.filters.firstOrNull { it.key == filter.filter.key }?.let { found ->
                ICExpandedFilter(found, false, null)
            }
        }
    }

    /**
     * For a plain filter, selected options are moved ahead of unselected ones, and the relative
     * order within each group is kept. Example: [x, y*, z*] becomes [y, z, x]. A container works
     * on nested options, using selectedContainerText as the test for whether an option is
     * selected.
     */
    fun showSelectedItemsAtTheTop(filter: ICExpandedFilter): ICExpandedFilter {
        val initialFilter = filter.filter
        return if (filter.isContainer) {
            val filterText = filter.selectedContainerText
            val criteria = { option: ICFilterOption ->
                option.isFilterOptionSelected(filterText)
            }
            // The first top-level option with a matching nested option is placed first, with its
            // matching nested options moved to the front. Example: [A(a1, a2*), B(b1)] becomes
            // [A(a2, a1), B(b1)].
            val selectedOption = filter.filter.options.firstOrNull {
                // The comparison with true treats null nested options as having no match.
                it.options?.any(criteria) == true
            }
            val options = selectedOption?.options ?: emptyList()
            val selected = if (selectedOption != null) {
                val selectedOptions = options.filter(criteria)
                val updated = selectedOption.withNewOptions(
                    selectedOptions + options.filterNot(criteria)
                )
                listOf(updated)
            } else {
                emptyList()
            }
            // This keeps the top-level options with no matching nested option, including those
            // whose nested options are null, in their original order.
            val unselected = filter.filter.options.filter { option ->
                option.options?.none(criteria) ?: true
            }
            // The selected container text is carried over so later reorders and selection changes
            // use the same text.
            ICExpandedFilter(initialFilter.withNewOptions(selected + unselected), true, filterText)
        } else {
            val selected = initialFilter.options.filter(ICFilterOption::selected)
            val unselected = initialFilter.options.filterNot(ICFilterOption::selected)
            ICExpandedFilter(initialFilter.withNewOptions(selected + unselected), false, null)
        }
    }
}
