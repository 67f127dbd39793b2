/*
 * Turns the search-filter flow state into the list of FilterCollectionRow groups the filter screen
 * renders, each group a flat list of render models (headers, options, dividers, view-more buttons,
 * spacers) keyed by its filter. createRows takes one of two paths: when a filter is expanded it
 * builds a single full group for just that filter, otherwise it builds the department group, then
 * one group per filter with dividers between them, then the sort group last. The section builders
 * read the expanded and show-more key sets from the state to decide whether options appear and
 * whether they are cut to five. All user-visible text comes from resourceLocator. Sort options
 * held in the state may have their selected flag set in place before rows are built from them.
 */
package com.instacart.client.modules.filters.screen.rows

import com.instacart.client.api.modules.filters.ICFilter
import com.instacart.client.api.modules.filters.ICSortOption
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.modules.filters.isFilterOptionSelected
import com.instacart.client.modules.filters.screen.delegates.ICSearchFilterHeaderRenderModel
import com.instacart.client.modules.filters.screen.delegates.ICSearchFilterOption
import com.instacart.client.modules.filters.screen.delegates.ICSearchFilterViewMoreButton
import com.instacart.client.modules.filters.screen.delegates.OptionType
import com.instacart.client.modules.filters.screen.state.ICSearchFilterFlowState
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDivider
import com.instacart.design.atoms.Dimension
import com.instacart.library.util.ILDisplayUtils

/**
 * Keeps no state beyond its two collaborators, so rows are rebuilt from the flow state on each
 * call.
 */
class ICSearchFilterScreenRowFactory(
    val resourceLocator: ICResourceLocator,
    val rowUtils: ICSearchFilterScreenRowUtils,
) {

    /**
     * Returns a single group when state.expandedFilter is set; otherwise it returns departments
     * (if any), then the filters in state order, then sort (if there are sort options).
     */
    fun createRows(state: ICSearchFilterFlowState): List<FilterCollectionRow> {
        val expandedFilterData = state.expandedFilter

        if (expandedFilterData != null) {
            // In the expanded view the header is hidden and every option is shown, so the section
            // is the full list of choices with no view-more button.
            val filterSectionList = if (expandedFilterData.isContainer) {
                createDepartmentSection(
                    filter = expandedFilterData.filter,
                    selectedFilterText = expandedFilterData.selectedContainerText,
                    hideHeader = true,
                    isExpanded = true,
                    showAll = true
                )
            } else 
                if (expandedFilterData.filter.key == "sort") {
                    // Must run before the mapping below so that the option matching the query's
                    // sort param shows as selected when the user has not picked one yet.
                    state.filterData.data.sortOptions.initializeWithDefaultIfNotSet(state)
                    state.filterData.data.sortOptions.map(createSingleSelectSortFactory())
                } else {
                    createFilterSection(
                        filter = expandedFilterData.filter,
                        hideHeader = true,
                        isExpanded = true,
                        showAll = true
                    )
                }

            // The expanded view always yields exactly one group, even when its rows are empty.
            return mutableListOf<FilterCollectionRow>().apply {
                // avoids empty state
                val list = filterSectionList.toMutableList()
                // The 32dp transparent spacer is added only to non-empty lists, so an empty
                // expanded filter keeps an empty row list.
                if (list.isNotEmpty()) {
                    // so we don't cut off bottom of list
                    list.add(ICSpaceAdapterDelegate.RenderModel(
                        id = "space bottom for expanded filter",
                        height = Dimension.Dp(32),
                        width = Dimension.Dp(0),
                        color = R.color.ic__transparent
                    ))
                }
                add(FilterCollectionRow(
                    rows = list,
                    key = expandedFilterData.filter.key
                ))
            }
        } else {
            val queryData = state.filterData.data
            // Departments come first and are skipped entirely when the query has no containers.
            val departments: List<FilterCollectionRow> = queryData.containers?.let { departmentFilters ->
                createDepartmentSection(
                    filter = departmentFilters,
                    selectedFilterText = queryData.selectedText,
                    hideHeader = false,
                    isExpanded = isInKeyCollection(departmentFilters, state.expandedFilterDropdownKeys),
                    showAll = isInKeyCollection(departmentFilters, state.showingMoreInDropdownKeys)
                ).let {
                    // because it's always one full section of departments, we
                    // create the full scrollable list in here
                    listOf(
                        FilterCollectionRow(
                            rows = it,
                            key = departmentFilters.key
                        )
                    )
                }
            } ?: emptyList()

            // adds dividers between fliters
            val filtersWithDividers = mutableListOf<FilterCollectionRow>().also { outputList ->
                outputList.addAll(departments)

                // Every filter gets a group, even one whose section came back empty because its
                // type is unsupported or it has no options.
                val filters = queryData.filters.map { filter ->
                    // each filter needs to be full scrollable area
                    FilterCollectionRow(
                        rows = createFilterSection(
                            filter = filter,
                            hideHeader = false,
                            isExpanded = isInKeyCollection(filter, state.expandedFilterDropdownKeys),
                            showAll = isInKeyCollection(filter, state.showingMoreInDropdownKeys)
                        ),
                        key = filter.key
                    )
                }

                // divider between filter sections
                filters.forEachIndexed { index, filterRow ->
                    if (outputList.isEmpty()) {
                        // need the full row so you see a scrollable view area
                        outputList.add(filterRow)
                    } else {
                        // outputList is empty only for the first filter when there are no
                        // departments, so that filter is added unchanged. Every later filter is
                        // copied with a 1px divider appended unless it is the last. Example:
                        // departments plus three filters give departments, filter 1 + divider,
                        // filter 2 + divider, filter 3. A filter with an empty section ends up
                        // holding only that divider.
                        val newRows = filterRow.rows.toMutableList()

                        // no divider after the last filter
                        if (index != queryData.filters.lastIndex) {
                            newRows.add(ICDivider(size = Dimension.Pixel(1)))
                        }

                        outputList.add(filterRow.copy(rows = newRows))
                    }
                }
            }

            // The sort group is added only when there are sort options. With visual navigation
            // enabled the group is still returned, but with no rows.
            val sort: FilterCollectionRow? = queryData.sortOptions.takeIf { it.isNotEmpty() }?.let { sorts ->
                val isExpanded = isInKeyCollection(SORT_KEY, state.expandedFilterDropdownKeys)
                val rows = mutableListOf<Any>()
                if (!state.filterData.data.visualNavigationEnabled) {
                    val sectionName = resourceLocator.getString(R.string.ic__search_filters_text_sort_header)

                    // SORT_KEY serves as both the header id and its filterKey, the same key
                    // createRows compares against when deciding whether the expanded filter is
                    // sort.
                    rows.add(ICSearchFilterHeaderRenderModel(
                        SORT_KEY,
                        sectionName,
                        isExpanded,
                        generateContentDescription(sectionName, isExpanded),
                        SORT_KEY
                    ))

                    // Options appear only when the sort key is in expandedFilterDropdownKeys. Sort
                    // is never cut to five rows or given a view-more button.
                    if (isExpanded) {
                        sorts.initializeWithDefaultIfNotSet(state)
                        rows.addAll(
                            sorts.map(createSingleSelectSortFactory())
                        )
                    }

                    // The trailing divider is added whether sort is collapsed or expanded.
                    rows.add(ICDivider(size = Dimension.Pixel(1)))
                }

                FilterCollectionRow(
                    rows = rows,
                    key = SORT_KEY
                )
            }

            // Sort is always last, after the departments and filters.
            return mutableListOf<FilterCollectionRow>().apply {
                addAll(filtersWithDividers)

                sort?.let { add(it) }
            }
        }
    }

    /**
     * Marks at most one option as selected, and only when none is selected yet, so an existing
     * selection is left as it is.
     */
    fun List<ICSortOption>.initializeWithDefaultIfNotSet(state: ICSearchFilterFlowState) {
        // only used for initializing the view state before the user selects
        if (any { it.selected }) {
            return
        }

        // The cast throws if the stored value is not a String. When the param is absent, sortParam
        // is null and the first option whose queryParam has no sort entry matches.
        val sortParam = state.filterData.data.queryParams.params[SORT_KEY] as String?
        firstOrNull { it.queryParam[SORT_KEY] == sortParam }
            ?.let { it.selected = true }
    }

    /**
     * Uses the label as both optionKey and displayName and always enables the option. Filter
     * options instead take their keys and disabled flags from ICFilterOption.
     */
    private fun createSingleSelectSortFactory(): (ICSortOption) -> ICSearchFilterOption = { option ->
        ICSearchFilterOption(
            sectionKey = SORT_KEY,
            optionKey = option.label,
            displayName = option.label,
            isSelected = option.selected,
            isEnabled = true,
            type = OptionType.SINGLE
        )
    }

    /**
     * Returns no rows at all, not even the trailing divider, when rowUtils yields no options.
     * Example: 7 options, expanded, showAll false gives header, 5 options with 4 dividers between
     * them, an inset divider, the view-more button and the trailing divider, 13 rows in all.
     */
    fun createFilterSection(
        filter: ICFilter,
        hideHeader: Boolean,
        isExpanded: Boolean,
        showAll: Boolean
    ): List<Any> {
        val options = rowUtils.createOptions(filter)
        if (options.isEmpty()) {
            return emptyList()
        }

        val rows = mutableListOf<Any>()
        if (!hideHeader) {
            // The header id joins the key and the display name with no separator.
            rows.add(
                ICSearchFilterHeaderRenderModel(
                    id = "${filter.key}${filter.displayName}",
                    displayName = filter.displayName,
                    isExpandedDropDown = isExpanded,
                    contentDescription = generateContentDescription(filter.displayName, isExpanded),
                    filterKey = filter.key
                )
            )
        }
        // A hidden header means the expanded view, so options are shown whatever isExpanded says.
        if (hideHeader || isExpanded) {
            if (showAll) {
                rows.addAllRowsWithDividers(options)
            } else {
                // hasMore is computed on the full list, before it is cut to the first five.
                val hasMore = options.size > MAX_DEFAULT_DISPLAY_ROWS
                rows.addAllRowsWithDividers(options.take(MAX_DEFAULT_DISPLAY_ROWS))

                if (hasMore) {
                    rows.add(ICDivider(
                        size = Dimension.Pixel(1),
                        startMargin = Dimension.Pixel(ILDisplayUtils.dpToPx(16))
                    ))

                    // The button carries filter.key, the same key looked up in
                    // showingMoreInDropdownKeys to set showAll.
                    rows.add(ICSearchFilterViewMoreButton(
                        displayName = resourceLocator.getString(R.string.ic__search_filters_text_view_more),
                        filterKey = filter.key,
                        contentDescription = resourceLocator.getString(R.string.ic__browse_filter_more_button_content_description, filter.displayName)
                    ))
                }
            }
        }
        // Always added, so a collapsed section is just its header plus this divider.
        rows.add(
            ICDivider(
                id = "header divider${filter.key}",
                size = Dimension.Pixel(1),
            )
        )

        return rows
    }


    /**
     * Unlike createFilterSection, it builds rows directly from filter.options rather than through
     * rowUtils. It never returns an empty list, because the trailing divider is always present. It
     * also puts a synthetic All departments option first.
     */
    fun createDepartmentSection(
        filter: ICFilter,
        selectedFilterText: String?,
        hideHeader: Boolean,
        isExpanded: Boolean,
        showAll: Boolean
    ): List<Any> {
        val rows = mutableListOf<Any>()
        if (!hideHeader) {
            rows.add(
                ICSearchFilterHeaderRenderModel(
                    id = filter.key,
                    displayName = filter.displayName,
                    isExpandedDropDown = isExpanded,
                    contentDescription = generateContentDescription(filter.displayName, isExpanded),
                    filterKey = filter.key
                )
            )
        }

        if (isExpanded || hideHeader) {
            // "All Depts" always at beginning
            val allDepartmentsTitle = resourceLocator.getString(R.string.ic__search_filters_text_all_departments)
            // Empty when no top-level option matches selectedFilterText, or when the match has an
            // empty display name.
            val selectedOptionName = filter.options
                .firstOrNull { it.isFilterOptionSelected(selectedFilterText) }
                ?.displayName
                .orEmpty()
            // All departments is selected only when there is no selected text and no top-level
            // option matches it.
            val isAllSelected = selectedFilterText.isNullOrEmpty() && selectedOptionName.isEmpty()
            rows.add(
                ICSearchFilterOption(
                    sectionKey = filter.key,
                    optionKey = CONTAINER_TOP_KEY,
                    displayName = allDepartmentsTitle,
                    isSelected = isAllSelected,
                    isEnabled = true,
                    type = OptionType.SINGLE
                )
            )
            // This divider's id uses CONTAINER_TOP_KEY, so it cannot take the id of a divider
            // after a real department.
            rows.add(
                ICDivider(
                    id = "divider ${filter.key} - $CONTAINER_TOP_KEY",
                    size = Dimension.Pixel(1),
                    startMargin = Dimension.Pixel(ILDisplayUtils.dpToPx(16))
                )
            )

            // the department holding the selection (itself or one of its children) is shown with its children
            val expandedOption = filter.options.firstOrNull { option ->
                option.isFilterOptionSelected(selectedFilterText) ||
                    option.options.orEmpty().count { it.displayName == selectedFilterText } > 0
            }
            // With no match, every department is listed. With a match, the header view lists only
            // that department and its children, while the expanded view (hideHeader) lists all
            // departments but opens only the matching one. Example: text "Snacks" naming a child
            // of "Pantry" makes Pantry the expandedOption, so Pantry is followed by its children.
            val showAllDepartments = expandedOption == null

            val rowsToAdd = mutableListOf<ICSearchFilterOption>()
            filter.options.forEach { option ->
                val selected = option.isFilterOptionSelected(selectedFilterText)
                if (showAllDepartments || option == expandedOption || hideHeader) {
                    rowsToAdd.add(
                        ICSearchFilterOption(
                            sectionKey = filter.key,
                            optionKey = option.key,
                            displayName = option.displayName,
                            isSelected = selected,
                            isEnabled = true,
                            type = OptionType.SINGLE
                        )
                    )
                }
                // Children are inserted right after their parent, and only for expandedOption.
                if (expandedOption == option) {
                    option.options?.takeIf { it.isNotEmpty() }?.forEach { child ->
                        rowsToAdd.add(
                            ICSearchFilterOption(
                                filter.key,
                                child.key,
                                child.displayName,
                                child.isFilterOptionSelected(selectedFilterText),
                                !child.disabled,
                                true,
                                OptionType.SINGLE
                            )
                        )
                    }
                }
            }
            // Counts departments and children, but not the All departments row.
            val optionCount = rowsToAdd.size

            // Rows are cut only when nothing is selected and showAll is off, so a list with a
            // selection is never cut. Example: 8 departments with none selected give the header,
            // All, a divider, 5 departments with 4 dividers, an inset divider, the view-more
            // button and the trailing divider.
            if (showAll || !isAllSelected) {
                rows.addAllRowsWithDividers(rowsToAdd)
            } else {
                val visibleRows = rowsToAdd.take(MAX_DEFAULT_DISPLAY_ROWS)
                val hasMore = optionCount > MAX_DEFAULT_DISPLAY_ROWS
                rows.addAllRowsWithDividers(visibleRows)

                if (hasMore) {
                    rows.add(ICDivider(
                        size = Dimension.Pixel(1),
                        startMargin = Dimension.Pixel(ILDisplayUtils.dpToPx(16))
                    ))

                    rows.add(ICSearchFilterViewMoreButton(
                        displayName = resourceLocator.getString(R.string.ic__search_filters_text_view_more),
                        filterKey = filter.key,
                        contentDescription = resourceLocator.getString(R.string.ic__browse_filter_more_button_content_description, filter.displayName)
                    ))
                }
            }
        }

        // Always added, so a collapsed department section is its header plus this divider.
        rows.add(
            ICDivider(
                size = Dimension.Pixel(1)
            )
        )

        return rows
    }

    /**
     * Picks the expanded or collapsed template and fills it with text. The result becomes the
     * header's contentDescription.
     */
    fun generateContentDescription(
        text: String,
        isExpanded: Boolean,
    ): String {
        val id =
            if (isExpanded) R.string.ic__browse_filter_expanded else R.string.ic__browse_filter_collapsed
        return resourceLocator.getString(id, text)
    }

    companion object {
        /**
         * Limits options only. In the department section the All row comes in addition, so up to
         * six option rows show before view-more.
         */
        private const val MAX_DEFAULT_DISPLAY_ROWS = 5
        /**
         * The optionKey of the synthetic All departments row, also used in its divider id.
         */
        private const val CONTAINER_TOP_KEY = "all departments key"
        /**
         * Serves as the sort group key, the header id, the sectionKey of sort options and the
         * query-param name read to set the default.
         */
        private const val SORT_KEY = "sort"
    }
}
