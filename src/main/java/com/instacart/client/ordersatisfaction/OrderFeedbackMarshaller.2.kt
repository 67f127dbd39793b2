/*
 * Serializes an OrderFeedback through a ResponseWriter. It writes the two IDs as custom ID
 * scalars, the two rating enums as their raw strings and the four flags as booleans. The nested
 * view section goes through ViewSectionMarshaller.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OrderFeedbackMarshaller(
	private val feedback: OrderSatisfactionQuery.OrderFeedback
) : ResponseFieldMarshaller {
	override fun marshal(writer: ResponseWriter) {
		writer.writeString(OrderSatisfactionQuery.OrderFeedback.RESPONSE_FIELDS[0], feedback.__typename)
		// These casts hold because entries 1 and 2 are built with forCustomType. Moving another
		// kind of field to either index would throw ClassCastException.
		writer.writeCustom(OrderSatisfactionQuery.OrderFeedback.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, feedback.orderDeliveryId)
		writer.writeCustom(OrderSatisfactionQuery.OrderFeedback.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, feedback.orderId)
		// A null ratingType or ratingValue is written as a null string; the field is not skipped.
		writer.writeString(OrderSatisfactionQuery.OrderFeedback.RESPONSE_FIELDS[3], feedback.ratingType?.rawValue)
		writer.writeString(OrderSatisfactionQuery.OrderFeedback.RESPONSE_FIELDS[4], feedback.ratingValue?.rawValue)
		writer.writeBoolean(OrderSatisfactionQuery.OrderFeedback.RESPONSE_FIELDS[5], feedback.ratingEditable)
		writer.writeBoolean(OrderSatisfactionQuery.OrderFeedback.RESPONSE_FIELDS[6], feedback.editWindowExpired)
		writer.writeBoolean(OrderSatisfactionQuery.OrderFeedback.RESPONSE_FIELDS[7], feedback.hasReplacements)
		writer.writeBoolean(OrderSatisfactionQuery.OrderFeedback.RESPONSE_FIELDS[8], feedback.tipEditable)
		writer.writeObject(OrderSatisfactionQuery.OrderFeedback.RESPONSE_FIELDS[9], ViewSectionMarshaller(feedback.viewSection))
	}
}
