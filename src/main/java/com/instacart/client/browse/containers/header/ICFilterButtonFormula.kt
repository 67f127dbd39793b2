/*
 * Builds the render model for the header's filter button from one piece of state, a combined
 * filter set that starts out empty. An RxJava stream joins filter data taken from container events
 * with locally saved or reset selections and the applied-filter count in the request params. Each
 * combined result becomes the new state, and the next evaluation rebuilds the button from it.
 * Button events go back to the caller through the input callback.
 */
package com.instacart.client.browse.containers.header

import arrow.core.Option
import arrow.core.toOption
import com.instacart.client.browse.containers.ICBrowseContainerContext
import com.instacart.client.browse.containers.ICSaveFilterSelection
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.ICContainerParams
import com.instacart.client.containers.ui.ICContainerHeaderButtonRenderModel
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.modules.filters.ICLocalSearchFilterDataState
import com.instacart.client.modules.filters.ICSearchFilterDataState
import com.instacart.client.modules.filters.ICSearchFiltersCombined
import com.instacart.client.modules.filters.appliedFilterCount
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables

class ICFilterButtonFormula(val resourceLocator: ICResourceLocator) : Formula<ICFilterButtonFormula.Input, ICFilterButtonFormula.State, ICContainerHeaderButtonRenderModel>() {
    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICContainerHeaderButtonRenderModel> {
        val snapshot = this
        // The model is rebuilt on every evaluation from the current state alone, so the button
        // always reflects the latest combined filters.
        val renderModel = ICSearchFilterButtonRenderModelGenerator(resourceLocator, snapshot.input.onFilterEvent).toRenderModel(snapshot.state.searchFiltersCombined)
        return Evaluation(
            renderModel,
            snapshot.context.updates {
                events(RxStream.fromObservable { createStateStream(input) }) {
                    // Each emission replaces the whole combined value, so the newest combination
                    // of container and local data is what renders.
                    transition(state.copy(searchFiltersCombined = it))
                }
            }
        )
    }

    // Filter data from the container wins over locally saved filter data.
    private fun createStateStream(input: Input): Observable<ICSearchFiltersCombined> {
        // The result is empty when the container has no search-filter module, which lets local
        // data take over.
        val containerFilters: Observable<Option<ICSearchFilterDataState>> = input.containerEvents.map(ICFilterDataStateMapper)

        // combineLatest emits only after both sources have emitted once, so nothing reaches state
        // until a container event and a request param have both arrived.
        return Observables.combineLatest(
            containerFilters,
            createLocalFilterState(input)
        ) { data: Option<ICSearchFilterDataState>, local: ICLocalSearchFilterDataState ->
            ICSearchFiltersCombined(
                data.orNull() ?: local.data,
                local.appliedFilters
            )
        }
    }

    // Saved filters take their count from their own data; otherwise the count comes from the request params.
    private fun createLocalFilterState(input: Input): Observable<ICLocalSearchFilterDataState> {
        // startWithItem gives the saved-selection side an initial empty value, so a count can be
        // produced before any save or reset happens.
        return Observables.combineLatest(
            input.requestParamStream.map { params -> params.context.appliedFilterCount },
            Observable.merge(
                input.onFiltersSaved.map { selection -> selection.searchFilterData.toOption() },
                input.onResetFilterEvent.map { Option.empty<ICSearchFilterDataState>() }
            ).startWithItem(Option.empty())
        ) { appliedFilters: Int, saved: Option<ICSearchFilterDataState> ->
            val data = saved.orNull()
            // Example: params report 3 applied filters and nothing is saved, giving (null, 3); a
            // save whose data counts 1 gives (data, 1); a reset returns to (null, 3).
            if (data != null) {
                ICLocalSearchFilterDataState(data, data.data.appliedFilterCount())
            } else {
                ICLocalSearchFilterDataState(null, appliedFilters)
            }
        }
    }

    data class Input(
        val containerEvents: Observable<ICComputedContainer<*>>,
        val onResetFilterEvent: Observable<Unit>,
        val requestParamStream: Observable<ICContainerParams<ICBrowseContainerContext>>,
        val onFiltersSaved: Observable<ICSaveFilterSelection>,
        val onFilterEvent: (ICSearchFilterButtonEvent) -> Unit
    )

    /**
     * The default empty combined value lets the first evaluation render a button before any stream
     * emits.
     */
    data class State(val searchFiltersCombined: ICSearchFiltersCombined = ICSearchFiltersCombined())
}
