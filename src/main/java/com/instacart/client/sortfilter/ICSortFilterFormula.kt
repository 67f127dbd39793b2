/*
 * Drives a sort-and-filter screen as a Formula, where input supplies the options, the starting
 * selections and the reset and apply callbacks. State holds a working copy of the selections and
 * the labels of large sections the user has opened. Each evaluate builds one flat list of headers,
 * sort radio rows, filter rows (with subfilter rows under selected filters), "view more" rows and
 * spacers, plus footer labels and flags. Row callbacks only change local state. Nothing reaches
 * the event bus until reset or apply publishes a requestKey-and-selections pair and then calls the
 * matching input callback.
 */
package com.instacart.client.sortfilter

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.TextColor
import com.instacart.design.molecules.Section
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot

class ICSortFilterFormula(
    private val resourceLocator: ICResourceLocator,
    private val filterEventBus: ICSortFilterEventBus
) : Formula<ICSortFilterFormula.Input, ICSortFilterFormula.State, ICSortFilterRenderModel>() {

    /**
     * selections seeds the working state in initialState and is later compared with it to compute
     * selectionsChanged; resetFilterSelections is what the reset action publishes instead of the
     * working state.
     */
    data class Input(
        val requestKey: String,
        val selections: ICSortFilterSelections,
        val uiInput: ICSortFilterUi,
        val resetFilterSelections: ICSortFilterSelections,
        val onReset: () -> Unit,
        val onApply: () -> Unit
    )

    /**
     * largeSectionsExpanded holds section labels and only ever grows, so once a section is opened
     * it stays fully shown for the life of this state.
     */
    data class State(
        val selections: ICSortFilterSelections,
        val largeSectionsExpanded: List<String> = emptyList()
    )

    override fun initialState(input: Input): State {
        return State(selections = input.selections)
    }

    fun buildSpaceRow(tag: String): ICSpaceAdapterDelegate.RenderModel {
        // The key is the tag plus " space", so each spacer needs a distinct tag to get a distinct
        // key.
        return ICSpaceAdapterDelegate.RenderModel("$tag space", height = Dimension.Resource(R.dimen.ds_space_24pt))
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICSortFilterRenderModel> {
        val uiInput = input.uiInput
        val uiResourceMaps = uiInput.filterStrings

        val sections = mutableListOf<Any>()

        // Sort Options
        val sortByString = uiInput.sortStrings.sortByString
        // The label serves as both the header text and its key.
        sections.add(Section(sortByString, R.style.ds_subtitle_large, sortByString, Section.Spacing.CLASSIC))
        // One radio row per sort option; only the option whose value equals the selected value is
        // checked.
        sections.addAll(
            uiInput.sortOptions.map { option ->
                val onBuildRow: RowBuilder.() -> Unit = {
                    leading(option.label, Row.LeadingOption.Radio(
                        isChecked = state.selections.selectedSortOptionValue == option.value,
                        onChecked = context.eventCallback<Boolean>("select: ${option.label}") {
                            // Only the sort value is replaced; filter selections are kept as they
                            // are.
                            val selections = state.selections.copy(selectedSortOptionValue = option.value)
                            if (ICLog.isDebugLoggingEnabled) {
                                ICLog.d("New sort option $option")
                            }
                            transition(state.copy(selections = selections))
                        }))
                }
                RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2)
                    .apply(onBuildRow)
                    .build("${option.label}${option.value}")
            })

        sections.add(buildSpaceRow("sortby"))

        // Filter Sections
        uiInput.filterSections.forEach { section ->
            sections.add(Section(section.label, R.style.ds_subtitle_large, section.label, Section.Spacing.CLASSIC))

            // True when the section should show collapsed, meaning it has more than 7 filters and
            // the user has not opened it. For example, 10 filters show the first 5 plus a view
            // more row, while 7 filters all show.
            val largeSectionExpanded = section.filters.size > 7 && !state.largeSectionsExpanded.contains(section.label)
            val sectionFilters = section.filters.take(if (largeSectionExpanded) 5 else section.filters.size)
            sections.addAll(sectionFilters.flatMap { filter ->
                val filterOption = ICSortFilterUi.ICFilterOption(section.label, filter.key, filter.value)

                // A filter counts as selected when an option built from the section label, key and
                // value is in the selected list.
                val isSelected = state.selections.selectedFilters.contains(filterOption)

                val filterRow = buildFilterRow(filter, section.label, isSelected, section.multiselect, false)
                // Subfilter rows appear only while their parent is selected; they share the
                // parent's section label and select mode.
                if (isSelected) {
                    // If filter is selected, generate rows for subfilters as well
                    listOf(filterRow) + filter.subfilters.map { subfilter ->
                        val subfilterOption = ICSortFilterUi.ICFilterOption(section.label, subfilter.key, subfilter.value)
                        val subfilterIsSelected = state.selections.selectedFilters.contains(subfilterOption)
                        buildFilterRow(subfilter, section.label, subfilterIsSelected, section.multiselect, isSubfilter = true)
                    }
                } else {
                    listOf(filterRow)
                }
            })

            // Add View More button if shown collapsed
            if (largeSectionExpanded) {
                val onBuildRow: RowBuilder.() -> Unit = {
                    leading(label(resourceLocator.getString(R.string.ic__filter_view_more), TextColor.ACTION),
                        Row.LeadingOption.Selectable(context.callback("select: ${section.label} view more") {
                            // Adding the label makes the next evaluate take every filter of this
                            // section and drop this row.
                            transition(state.copy(largeSectionsExpanded = state.largeSectionsExpanded + section.label))
                        }))
                }
                sections.add(
                    RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2)
                        .apply(onBuildRow)
                        .build("${section.label}view more")
                )
            }
            sections.add(buildSpaceRow(section.label))
        }

        // Add space for footer
        sections.add(ICSpaceAdapterDelegate.RenderModel(height = Dimension.Resource(R.dimen.ds_footer_height)))

        // selectionsChanged compares the working copy with the input; hasSelection is true when
        // any filter is chosen or the sort differs from the default.
        val selectionsChanged = state.selections != input.selections
        val hasFilters = state.selections.selectedFilters.isNotEmpty()
        val hasSelection = hasFilters
                || state.selections.selectedSortOptionValue != uiInput.defaultSortOption.value

        return Evaluation(
            ICSortFilterRenderModel(
                sections,
                resourceLocator.getString(R.string.ic__filter_filter),
                if (hasFilters) {
                    // With filters chosen the reset label is formatted with the count, e.g. 3
                    // selected filters pass resetString and 3 to the resource.
                    resourceLocator.getString(R.string.ic__filter_reset_count, uiResourceMaps.resetString, state.selections.selectedFilters.size)
                } else {
                    uiResourceMaps.resetString
                },
                uiResourceMaps.applyString,
                selectionsChanged,
                hasSelection,
                context.callback {
                    // transition without a new state only runs this effect: the reset selections
                    // are published on the bus first, then onReset is called.
                    transition {
                        filterEventBus.applyFilters(input.requestKey to input.resetFilterSelections)
                        input.onReset()
                    }
                },
                context.callback {
                    transition {
                        // Publishes the current working selections under the request key, then
                        // calls onApply.
                        filterEventBus.applyFilters(input.requestKey to state.selections)
                        input.onApply()
                    }
                }
            )
        )
    }

    /**
     * Builds the row for a filter; checking it toggles the filter in the selected filters.
     */
    fun Snapshot<*, State>.buildFilterRow(
        filter: ICSortFilterUi.ICFilter,
        section: String,
        selected: Boolean,
        isMultiSelect: Boolean,
        isSubfilter: Boolean
    ): Row {
        // Builds the new selected list from the current state when the row is checked, then
        // replaces only selectedFilters in state.
        val onUpdateOption = context.eventCallback<Boolean>("select: $section ${filter.value}") {
            if (ICLog.isDebugLoggingEnabled) {
                ICLog.d("New filter option for section $section, key:${filter.key} - value:${filter.value}")
            }

            // List of new selections
            val newState = state.selections.selectedFilters.toMutableList()

            // If a checkbox, just add/remove this value
            if (isMultiSelect) {
                // In a multiselect section other entries are kept and only this option is toggled
                // below. In a single-select section a top-level filter clears every entry of its
                // section, and a subfilter clears entries with the same key.
                Unit
            } else {
                // If the section is a radio button, only allow one value
                newState.removeAll { if (isSubfilter) it.key == filter.key else it.sectionId == section }
            }
            val newFilterValue = ICSortFilterUi.ICFilterOption(sectionId = section, key = filter.key, value = filter.value)
            // After the single-select clearing, the option is always absent, so it is added back.
            // For example, tapping B when A is selected in a radio section yields just B, and
            // tapping the checked A leaves A selected.
            if (newState.contains(newFilterValue)) {
                newState.remove(newFilterValue)
            } else {
                newState.add(newFilterValue)
            }

            transition(state.copy(selections = state.selections.copy(selectedFilters = newState)))
        }
        // The section's multiselect flag decides between checkbox and radio; both share the same
        // toggle callback.
        val leadingOption = if (isMultiSelect) {
            Row.LeadingOption.Checkbox(
                isChecked = selected,
                onChecked = onUpdateOption)
        } else {
            Row.LeadingOption.Radio(
                isChecked = selected,
                onChecked = onUpdateOption)
        }

        val onBuildRow: RowBuilder.() -> Unit = {
            leading(label(filter.label),
                leadingOption,
                dimension = if (isSubfilter) Dimension.Dp(40) else null)
        }
        // The row key is the section label followed by the filter value.
        return RowBuilder(R.style.ds_body_medium_1, R.style.ds_body_medium_2)
            .apply(onBuildRow)
            .build("$section${filter.value}")
    }
}
