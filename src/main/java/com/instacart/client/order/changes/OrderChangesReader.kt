package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.order.changes.OrderChangesQuery.OrderChanges

/**
 * Builds OrderChanges from a response; every field and every list element is required.
 */
internal object OrderChangesReader : Function1<ResponseReader, OrderChanges> {
    override fun invoke(reader: ResponseReader): OrderChanges {
        return OrderChanges(
            reader.readString(OrderChanges.RESPONSE_FIELDS[0])!!,
            reader.readList(OrderChanges.RESPONSE_FIELDS[1]) {
                it.readString()
            }!!.map { it!! },
            reader.readList(OrderChanges.RESPONSE_FIELDS[2]) {
                it.readObject(OrderChangesRefundReader)
            }!!.map { it!! },
            reader.readList(OrderChanges.RESPONSE_FIELDS[3]) {
                it.readObject(OrderChangesReplacementReader)
            }!!.map { it!! },
            reader.readList(OrderChanges.RESPONSE_FIELDS[4]) {
                it.readString()
            }!!.map { it!! },
            reader.readList(OrderChanges.RESPONSE_FIELDS[5]) {
                it.readString()
            }!!.map { it!! }
        )
    }
}
