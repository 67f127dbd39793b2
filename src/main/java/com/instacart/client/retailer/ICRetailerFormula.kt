/*
 * Keeps a map of retailer services by id for a set of retailer ids. It reads the logged-in
 * configuration from a child formula. Once that configuration gives a cache key and a postal code,
 * it runs a retryable fetch and stores each loaded result in State. Output always shows the latest
 * stored map, so earlier results stay visible while a new fetch loads or fails.
 */
package com.instacart.client.retailer

import com.instacart.client.graphql.retailers.ICAvailableRetailerServicesRepo
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream

class ICRetailerFormula(
    private val configurationFormula: ICLoggedInConfigurationFormula,
    private val retailerRepo: ICAvailableRetailerServicesRepo
) : Formula<ICRetailerFormula.Input, ICRetailerFormula.State, ICRetailerFormula.Output>() {

  override fun initialState(input: ICRetailerFormula.Input): State {
    return State()
  }

  /**
   * Formula uses this key to tell instances apart, so a new input.key starts over from an empty
   * State.
   */
  override fun key(input: Input): Any {
    return input.key
  }

  override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
    val retailerLceFormulaOutput = context.child(configurationFormula, Unit)
    val configuration = retailerLceFormulaOutput.value
    val cacheKey = configuration?.bundle?.cacheKey
    val postalCode = configuration?.bundle?.currentPostalCode?.code

    return Evaluation(
        output = Output(
            retailers = state.retailers
        ),
        updates = context.updates {
          // If the configuration is not yet loaded or no ids are requested, no stream runs and the
          // previously stored map stays as it is.
          if (cacheKey != null && postalCode != null && input.retailerIds.isNotEmpty()) {
            // The stream restarts only when this key changes. Since retailerIds is a Set, the same
            // ids in a different order give an equal key.
            val retailersStream = RxStream.fromObservable(key = listOf(cacheKey, postalCode, input.retailerIds)) {
              ICLceUtils.fromRetryableSingle {
                retailerRepo.fetchSingle(cacheKey, postalCode, input.retailerIds.toList())
              }
            }

            // Only a content event yields a map. If two services share an id, associateBy keeps
            // the last one.
            onEvent(retailersStream) { retailerServicesEvent ->
              val retailers: Map<String, ICRetailerServices>? = retailerServicesEvent.contentOrNull()?.associateBy { it.id }
              // Keep the previous retailers while loading or on error.
              if (retailers != null) {
                transition(state.copy(retailers = retailers))
              } else {
                none()
              }
            }
          }
        }
    )
  }

  data class Input(
      val key: String,
      val retailerIds: Set<String>
  )

  /**
   * The map starts empty, so Output is empty until the first successful fetch.
   */
  data class State(
      val retailers: Map<String, ICRetailerServices> = emptyMap()
  )

  data class Output(
      val retailers: Map<String, ICRetailerServices>
  )
}
