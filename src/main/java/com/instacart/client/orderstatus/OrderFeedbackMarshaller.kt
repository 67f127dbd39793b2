/*
 * Writes an OrderFeedback through a ResponseWriter. Its __typename goes to field index 0, then its
 * view section to index 1, delegated to a ViewSection7Marshaller that the writer drives.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderstatus.DeliveryQuery.OrderFeedback

class OrderFeedbackMarshaller(
    private val feedback: OrderFeedback
) : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {

    override fun marshal(writer: ResponseWriter) {
        writer.writeString(OrderFeedback.RESPONSE_FIELDS[0], feedback.__typename)
        writer.writeObject(OrderFeedback.RESPONSE_FIELDS[1], feedback.viewSection.let(::ViewSection7Marshaller))
    }
}
