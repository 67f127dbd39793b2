/*
 * Reads each permitted-actions element as a string and maps it to an OrdersOrderAction via
 * safeValueOf, the reverse of PermittedActionsWriter's rawValue output.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.OrdersOrderAction

internal object PermittedActionReader : Function1<ResponseReader.ListItemReader, OrdersOrderAction> {
  override fun invoke(reader: ResponseReader.ListItemReader): OrdersOrderAction {
    val item = reader.readString()
    return OrdersOrderAction.safeValueOf(item)
  }
}
