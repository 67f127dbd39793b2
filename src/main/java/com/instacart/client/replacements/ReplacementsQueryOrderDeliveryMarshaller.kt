/*
 * Writes an OrderDelivery field by field in RESPONSE_FIELDS order: typename, legacy order id, the
 * order items list, then the view section, with nested objects writing themselves through
 * marshaller().
 */
package com.instacart.client.replacements

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import java.util.Objects

class ReplacementsQueryOrderDeliveryMarshaller(
    private val delivery: ReplacementsQuery.OrderDelivery
) : ResponseFieldMarshaller {
    public override fun marshal(writer: ResponseWriter) {
        writer.writeString(ReplacementsQuery.OrderDelivery.RESPONSE_FIELDS[0], delivery.__typename)
        // writeCustom needs a CustomTypeField, so entry 1 must be declared as one or this cast
        // throws.
        writer.writeCustom(ReplacementsQuery.OrderDelivery.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, delivery.legacyOrderId)
        writer.writeList(ReplacementsQuery.OrderDelivery.RESPONSE_FIELDS[2], delivery.orderItems) { value, listItemWriter ->
            if (value != null) {
                for (orderItem in value) {
                    Objects.requireNonNull(orderItem)
                    listItemWriter.writeObject(orderItem.marshaller())
                }
            }
        }
        val field = ReplacementsQuery.OrderDelivery.RESPONSE_FIELDS[3]
        val viewSection = delivery.viewSection
        // A missing view section throws instead of being written as null.
        Objects.requireNonNull(viewSection)
        writer.writeObject(field, viewSection.marshaller())
    }
}
