/*
 * Maps one list element's string to an OrdersOrderAction through safeValueOf, not the enum's plain
 * valueOf, so server values go through that method.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.OrdersOrderAction

internal object PermittedActionReader : (ResponseReader.ListItemReader) -> OrdersOrderAction {
    override fun invoke(reader: ResponseReader.ListItemReader): OrdersOrderAction = OrdersOrderAction.safeValueOf(reader.readString())
}
