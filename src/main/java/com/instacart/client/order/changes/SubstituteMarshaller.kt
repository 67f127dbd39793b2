/*
 * Writes a Substitute as its __typename, then lets its OrderItem fragment marshaller write the
 * item's fields into the same object through the same writer.
 */
package com.instacart.client.order.changes

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.order.changes.OrderChangesQuery.Substitute

class SubstituteMarshaller(
    val substitute: Substitute
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(Substitute.RESPONSE_FIELDS[0], substitute.__typename)
        writer.writeFragment(substitute.fragments.orderItem.marshaller())
    }
}
