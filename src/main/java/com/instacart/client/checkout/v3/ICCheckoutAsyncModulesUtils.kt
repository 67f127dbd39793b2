/*
 * Marks async module state for re-fetching and tells whether it needs a refresh, either by
 * comparing fetch counters or by a missing state, as a flag chooses.
 */
package com.instacart.client.checkout.v3

fun ICAsyncModuleState.markToReFetch(): ICAsyncModuleState {
  return if (this.useFetchCounterToPreventRefreshes) {
    this.copy(fetchCounter = this.fetchCounter + 1)
  } else {
    this.copy(null)
  }
}

fun ICAsyncModuleState.needsRefresh(state: ICAsyncModuleState?): Boolean {
  return if (this.useFetchCounterToPreventRefreshes) {
    this.dataPath != null && (state == null || state.fetchCounter != this.fetchCounter)
  } else {
    this.state == null
  }
}
