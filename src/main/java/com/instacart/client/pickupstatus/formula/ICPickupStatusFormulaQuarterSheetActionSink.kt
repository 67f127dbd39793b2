/*
 * Forwards each action it receives into the given publish relay, so callers can emit actions
 * without holding the relay.
 */
package com.instacart.client.pickupstatus.formula

import com.instacart.client.api.action.ICAction
import com.jakewharton.rxrelay3.PublishRelay

internal class ICPickupStatusFormulaQuarterSheetActionSink(
  private val relay: PublishRelay<ICAction>
) : (ICAction) -> Unit {
  override fun invoke(action: ICAction) {
    return relay.accept(action)
  }
}
