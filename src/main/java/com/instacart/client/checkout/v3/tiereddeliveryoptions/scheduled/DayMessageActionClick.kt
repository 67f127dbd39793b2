/*
 * Forwards every action it is invoked with to the wrapped general action callback, with no extra
 * logic.
 */
package com.instacart.client.checkout.v3.tiereddeliveryoptions.scheduled

import com.instacart.client.api.action.ICAction

private class DayMessageActionClick(
    private val onGeneralActionClick: (ICAction) -> Unit,
) : (ICAction) -> Unit {
  override fun invoke(action: ICAction) {
    onGeneralActionClick(action)
  }
}
