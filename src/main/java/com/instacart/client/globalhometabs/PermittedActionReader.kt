/*
 * Turns each string item of permittedActions into an OrdersOrderAction through safeValueOf; a null
 * item throws before conversion.
 */
package com.instacart.client.globalhometabs

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.globalhometabs.type.OrdersOrderAction

internal object PermittedActionReader : (ResponseReader.ListItemReader) -> OrdersOrderAction {
  override fun invoke(reader: ResponseReader.ListItemReader): OrdersOrderAction {
    val rawValue = reader.readString()!!
    return OrdersOrderAction.safeValueOf(rawValue)
  }
}
