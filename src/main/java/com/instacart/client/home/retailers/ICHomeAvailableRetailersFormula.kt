/*
 * Loads retailer lists for a postal code and exposes them as Formula output. Evaluation subscribes
 * two RxStreams to ICAvailableRetailerUseCase: one fetches with no category filters and the other
 * with Input.categoryFilters. Each emission transitions State by replacing only its own field, and
 * evaluate copies both fields unchanged into Output.
 */
package com.instacart.client.home.retailers

import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

class ICHomeAvailableRetailersFormula(
  private val availableRetailers: ICAvailableRetailerUseCase
) : Formula<ICHomeAvailableRetailersFormula.Input, ICHomeAvailableRetailersFormula.State, ICHomeAvailableRetailersFormula.Output>() {

  data class Input(
    val cacheKey: String,
    val postalCode: String,
    val categoryFilters: List<String>,
  )

  /**
   * Both fields start as Type.Loading.UnitType, so Output reports loading for each list until its
   * stream first emits.
   */
  data class State(
    val availableRetailers: UCT<ICAvailableRetailerResponse> = Type.Loading.UnitType,
    val filteredRetailers: UCT<ICAvailableRetailerResponse> = Type.Loading.UnitType
  )

  data class Output(
    val availableRetailers: UCT<ICAvailableRetailerResponse> = Type.Loading.UnitType,
    val filteredRetailers: UCT<ICAvailableRetailerResponse> = Type.Loading.UnitType
  )

  override fun initialState(input: Input): State {
    return State()
  }

  override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
    val snapshot = this
    return Evaluation(
      output = Output(
        availableRetailers = snapshot.state.availableRetailers,
        filteredRetailers = snapshot.state.filteredRetailers
      ),
      updates = snapshot.context.updates {
        // The stream factories and transitions below capture these local copies of the snapshot's
        // state and input.
        val state = state
        val input = input

        // Keyed by cache key and postal code only, so toggling category filters
        // does not refetch the unfiltered list
        onEvent(RxStream.fromObservable(key = Pair(first = input.cacheKey, second = input.postalCode)) {
            // An empty filter list keeps availableRetailers unfiltered even when
            // Input.categoryFilters is non-empty.
            availableRetailers.fetchAvailableRetailers(
              cacheKey = input.cacheKey,
              postalCode = input.postalCode,
              categoryFilters = emptyList()
            )
          }) { availableRetailers ->
          transition(state.copy(availableRetailers = availableRetailers))
        }

        // Keyed by the whole input, so this refetches whenever the category filters change
        onEvent(RxStream.fromObservable(key = input) {
            // Each emission replaces only filteredRetailers and leaves the unfiltered list in
            // state untouched.
            availableRetailers.fetchAvailableRetailers(
              cacheKey = input.cacheKey,
              postalCode = input.postalCode,
              categoryFilters = input.categoryFilters
            )
          }) { filteredRetailers ->
          transition(state.copy(filteredRetailers = filteredRetailers))
        }
      }
    )
  }
}
