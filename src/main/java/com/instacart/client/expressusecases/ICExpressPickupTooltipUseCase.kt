/*
 * Defines whether the pickup tooltip should show, recording showings and resetting per session.
 */
package com.instacart.client.expressusecases

interface ICExpressPickupTooltipUseCase {
  fun shouldDisplay(): Boolean
  fun displayed()
  fun resetDisplayForSession()
}
