/*
 * Keeps a placement cache key in formula state and publishes it as output, so a consumer can build
 * a cache key that changes after a dismissal. The starting value is read from the cache key
 * manager once, when the state is created. After that, the manager's update stream for the same
 * retailer and key type replaces the key in state, and the output changes with it.
 */
package com.instacart.client.dismissableplacement.impl

import com.instacart.client.dismissableplacement.ICDismissablePlacementCacheKeyFormula
import com.instacart.client.dismissableplacement.ICDismissablePlacementCacheKeyFormula.Input
import com.instacart.client.dismissableplacement.ICDismissablePlacementCacheKeyFormula.Output
import com.instacart.client.dismissableplacement.ICDismissablePlacementCacheKeyFormula.State
import com.instacart.client.dismissableplacement.ICDismissablePlacementCacheKeyManager
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream

internal class ICDismissablePlacementCacheKeyFormulaImpl(
  private val bannerCacheKeyManager: ICDismissablePlacementCacheKeyManager,
) : Formula<ICDismissablePlacementCacheKeyFormula.Input,
  ICDismissablePlacementCacheKeyFormula.State,
  ICDismissablePlacementCacheKeyFormula.Output>(),
  ICDismissablePlacementCacheKeyFormula {
  /**
   * The whole input is the key. A different retailerId or cacheKeyType makes the formula start
   * again with a fresh initialState.
   */
  override fun key(input: Input): Input = input

  override fun initialState(input: Input): State {
    // This is null until a dismissal has been recorded for this retailer and key type, so the
    // output's cacheKey can be null.
    return State(bannerCacheKeyManager.bannerCacheKey(input.retailerId, input.cacheKeyType))
  }

  override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
    val snapshot = this
    return Evaluation(
      Output(cacheKey = snapshot.state.cacheKey),
      snapshot.context.updates {
        // The manager's relay does not replay, so only dismissals after subscribing arrive here.
        // initialState covers any dismissals made earlier.
        RxStream.fromObservable {
          bannerCacheKeyManager.bannerCacheKeyUpdates(input.retailerId, input.cacheKeyType)
        }.onEvent { event ->
          transition(state.copy(cacheKey = event))
        }
      },
    )
  }
}
