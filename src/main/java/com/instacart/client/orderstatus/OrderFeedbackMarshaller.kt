package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderstatus.DeliveryQuery.OrderFeedback

class OrderFeedbackMarshaller(
    private val feedback: OrderFeedback
) : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {

    /**
     * Field order follows OrderFeedback.RESPONSE_FIELDS: typename first, then the view section.
     */
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(OrderFeedback.RESPONSE_FIELDS[0], feedback.__typename)
        val f1 = OrderFeedback.RESPONSE_FIELDS[1]
        val v1 = feedback.viewSection
        // viewSection is non-null, so the nested object is always written.
        writer.writeObject(f1, v1.let(::ViewSection7Marshaller))
    }
}
