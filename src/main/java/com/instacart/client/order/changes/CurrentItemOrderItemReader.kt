/*
 * Function object that parses an OrderItem fragment for a current item by handing the reader to
 * OrderItem's own invoke.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.order.changes.fragment.OrderItem

internal object CurrentItemOrderItemReader : (ResponseReader) -> OrderItem {
    override fun invoke(reader: ResponseReader): OrderItem = OrderItem.invoke(reader)
}
