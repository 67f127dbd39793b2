/*
 * Formula contract that takes a retailer id and cache key type and exposes a nullable cache key in
 * its output and state.
 */
package com.instacart.client.dismissableplacement

import com.instacart.formula.IFormula

interface ICDismissablePlacementCacheKeyFormula : IFormula<ICDismissablePlacementCacheKeyFormula.Input, ICDismissablePlacementCacheKeyFormula.Output> {
  data class Input(val retailerId: String, val cacheKeyType: String)
  data class Output(val cacheKey: String?)
  data class State(val cacheKey: String?)
}
