/*
 * Rebuilds an action with the same type around a copy of its navigate-to-order data flagged as
 * triggered.
 */
@file:JvmName("ICNavigateToOrderModelKt")

package com.instacart.client.api.action

fun ICNavigateToOrderModel.toTriggeredAction(action: ICAction): ICAction {
  val triggeredData = copy(isTriggered = true)
  return ICAction.create(action.type, triggeredData)
}
