/*
 * Turns open-filter button events into a stream of filter-screen render models that can be shown
 * or hidden. Each open event starts a new run of the child search filter formula with its own set
 * of intent relays. A close relay, fed by the screen's finish callbacks, emits an empty holder,
 * and switchMap then drops the running child stream. The render model's callbacks push user
 * intents into those relays. Its two finish callbacks pass the current filter data, or none, to
 * the caller and then run the close hook.
 */
package com.instacart.client.modules.filters.screen

import com.instacart.client.api.ICQueryParams
import com.instacart.client.browse.containers.ICSaveFilterSelection
import com.instacart.client.browse.containers.header.ICSearchFilterButtonEvent
import com.instacart.client.modules.filters.appliedFilterCount
import com.instacart.client.modules.filters.screen.rows.ICSearchFilterScreenRowFactory
import com.instacart.client.modules.filters.screen.state.ICChangeFilterSelectionIntent
import com.instacart.client.modules.filters.screen.state.ICCloseExpandedFilterIntent
import com.instacart.client.modules.filters.screen.state.ICExpandedFilter
import com.instacart.client.modules.filters.screen.state.ICResetFilterStateIntent
import com.instacart.client.modules.filters.screen.state.ICSearchFilterFlowState
import com.instacart.client.modules.filters.screen.state.ICSearchFilterFormula
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICToggleableSearchFilterFormula(
    private val rowFactory: ICSearchFilterScreenRowFactory,
    private val formula: ICSearchFilterFormula
) {

    data class Input(
        val openFilterEvents: Observable<ICSearchFilterButtonEvent.OpenSearchFilter>,
        val onSaveFilterSelected: (ICSaveFilterSelection) -> Unit,
        val onCloseFilter: () -> Unit = {}
    )

    /**
     * Emits a holder with null content while the screen is closed. Consecutive holders that
     * compare equal are dropped, so a repeat of the same open or close does not restart the child
     * run.
     */
    fun state(input: Input): Observable<ICToggleableContainerFilterHolder> {
        // Created once for each call to state and shared by every session in that stream, so
        // finishing any session routes back into the same merge.
        val closeRelay = PublishRelay.create<ICSearchFilterScreenFinishedEvent>()
        // Closing the filter screen clears the current flow state
        val closeEvents = closeRelay.map { ICSearchFilterFlowStateHolder(null) }
        return Observable.merge(input.openFilterEvents.map { ICSearchFilterFlowStateHolder(it.data) }, closeEvents)
            .distinctUntilChanged()
            .switchMap { holder ->
                val flowState = holder.state
                // A null flow state means closed, so a single empty holder is emitted and the
                // child formula is not run.
                if (flowState == null) {
                    Observable.just(ICToggleableContainerFilterHolder(null))
                } else {
                    // Accepting into closeRelay first makes switchMap leave this session. The save
                    // callback runs only when the event carries data. onCloseFilter runs in every
                    // case.
                    val onFinish: (ICSearchFilterScreenFinishedEvent) -> Unit = { event ->
                        closeRelay.accept(event)
                        event.data?.let { data ->
                            input.onSaveFilterSelected(
                                ICSaveFilterSelection(
                                    data,
                                    event.resetSort
                                )
                            )
                        }
                        input.onCloseFilter()
                    }
                    // These relays are new for each session, so intents from an earlier screen
                    // never reach the child run of a later one.
                    val searchFilterSelectionChanged = PublishRelay.create<ICChangeFilterSelectionIntent>()
                    val resetState = PublishRelay.create<Unit>()
                    val expandSectionSelected = PublishRelay.create<ICExpandedFilter>()
                    val expandCategoryDropdownSelected = PublishRelay.create<String>()
                    val showMoreInDropdownSelected = PublishRelay.create<String>()
                    val closeExpandedFilter = PublishRelay.create<ICCloseExpandedFilterIntent>()
                    val childInput = ICSearchFilterFormula.Input(
                        flowState,
                        resetState.map { ICResetFilterStateIntent },
                        searchFilterSelectionChanged,
                        expandSectionSelected,
                        closeExpandedFilter,
                        expandCategoryDropdownSelected,
                        showMoreInDropdownSelected
                    )
                    // Each child state emission is rebuilt into a render model wired to this
                    // session's relays and onFinish.
                    formula.state(childInput).map {
                        containerRenderModel(
                            searchFilterSelectionChanged,
                            expandSectionSelected,
                            expandCategoryDropdownSelected,
                            showMoreInDropdownSelected,
                            resetState,
                            onFinish,
                            it
                        )
                    }.map { ICToggleableContainerFilterHolder(it) }
                }
            }
    }

    private fun containerRenderModel(
        searchFilterSelectionChanged: PublishRelay<ICChangeFilterSelectionIntent>,
        expandSectionSelected: PublishRelay<ICExpandedFilter>,
        expandCategoryDropdownSelected: PublishRelay<String>,
        showMoreInDropdownSelected: PublishRelay<String>,
        resetState: PublishRelay<Unit>,
        onFinish: (ICSearchFilterScreenFinishedEvent) -> Unit,
        uct: UCT<ICSearchFilterFlowState>
    ): ICContainerFilterRenderModel {
        // Only loading, content and throwable error are handled; any other type throws.
        val contentUCT: UCT<ICSearchFilterContentState> = when (val type = uct.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Content -> {
                val state = type.value
                // Without an expanded filter the title becomes an empty string.
                val title = state.expandedFilter?.filter?.displayName
                Type.Content(
                    ICSearchFilterContentState(
                        title = title.orEmpty(),
                        isResetButtonEnabled = state.expandedFilter?.let {
                            // Example: for an expanded container, reset is enabled only when some
                            // container text is selected. With nothing expanded, two applied
                            // filters give a count of 2 > 0, so reset is enabled.
                            if (it.isContainer) {
                                !it.selectedContainerText.isNullOrEmpty()
                            } else {
                                // For a non-container expanded filter, one selected option is
                                // enough to enable reset.
                                it.filter.options.any { it.selected }
                            }
                        } ?: (state.filterData.data.appliedFilterCount() > 0),
                        showResetButton = state.expandedFilter == null,
                        rows = rowFactory.createRows(state)
                    )
                )
            }
            is Type.Error.ThrowableType -> type
            else -> throw IllegalStateException("this should not happen: $type")
        }
        // When there is no content the left side is null, so this is false. It is true only when
        // the content's query params equal EMPTY.
        val resetParams = uct.contentOrNull()?.filterData?.data?.queryParams == ICQueryParams.EMPTY
        return ICContainerFilterRenderModel(
            contentUCT,
            { searchFilterSelectionChanged.accept(it) },
            { expandSectionSelected.accept(it) },
            { showMoreInDropdownSelected.accept(it) },
            { expandCategoryDropdownSelected.accept(it) },
            { resetState.accept(Unit) },
            // Finishes with the current filter data
            {
                // Outside content, the screen finishes with no data and no reset flag.
                if (!uct.isContent()) {
                    onFinish.invoke(ICSearchFilterScreenFinishedEvent(null))
                } else {
                    onFinish.invoke(ICSearchFilterScreenFinishedEvent(uct.contentOrNull()?.filterData, resetParams))
                }
            },
            // Finishes without filter data
            {
                // Discards the selection, but still passes resetParams when content is present.
                if (!uct.isContent()) {
                    onFinish.invoke(ICSearchFilterScreenFinishedEvent(null))
                } else {
                    onFinish.invoke(ICSearchFilterScreenFinishedEvent(null, resetParams))
                }
            }
        )
    }
}
