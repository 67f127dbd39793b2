/*
 * Parses a substitute's OrderItem fragment by passing the given reader to that fragment's own
 * companion parser.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.order.changes.fragment.OrderItem

internal object SubstituteOrderItemReader : Function1<ResponseReader, OrderItem> {
    override fun invoke(reader: ResponseReader): OrderItem = OrderItem.invoke(reader)
}
