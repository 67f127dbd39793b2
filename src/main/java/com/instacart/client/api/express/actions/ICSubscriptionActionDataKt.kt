/*
 * Copies the action with a param added when its data implements ICSubscriptionActionData; any
 * other data is logged as an error and returned as is.
 */
@file:JvmName("ICSubscriptionActionDataKt")

package com.instacart.client.api.express.actions

import com.instacart.client.api.action.ICAction
import com.instacart.client.logging.ICLog

fun ICAction.withAddedParams(
    key: String,
    value: Any?
): ICAction {
  val data = this.data
  return if (data is ICSubscriptionActionData) {
    copy(data = data.withAddedParams(key, value))
  } else {
    ICLog.e("add to subscription params called with wrong data type: $this")
    this
  }
}
