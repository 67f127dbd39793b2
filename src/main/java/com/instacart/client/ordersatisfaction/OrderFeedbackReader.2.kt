/*
 * Parses an OrderFeedback from a response reader and mirrors OrderFeedbackMarshaller field for
 * field. The query's response mapper calls it for the optional orderFeedback root field.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.core.type.OrderIssuesRatingType
import com.instacart.client.graphql.core.type.OrderIssuesRatingValue

internal object OrderFeedbackReader : Function1<ResponseReader, OrderSatisfactionQuery.OrderFeedback> {
	override fun invoke(reader: ResponseReader): OrderSatisfactionQuery.OrderFeedback = OrderSatisfactionQuery.OrderFeedback(
			__typename = reader.readString(OrderSatisfactionQuery.OrderFeedback.RESPONSE_FIELDS[0])!!,
			orderDeliveryId = reader.readCustomType<String>(OrderSatisfactionQuery.OrderFeedback.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
			orderId = reader.readCustomType<String>(OrderSatisfactionQuery.OrderFeedback.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!,
			ratingType = reader.readString(OrderSatisfactionQuery.OrderFeedback.RESPONSE_FIELDS[3])?.let { OrderIssuesRatingType.safeValueOf(it) },
			ratingValue = reader.readString(OrderSatisfactionQuery.OrderFeedback.RESPONSE_FIELDS[4])?.let { OrderIssuesRatingValue.safeValueOf(it) },
			ratingEditable = reader.readBoolean(OrderSatisfactionQuery.OrderFeedback.RESPONSE_FIELDS[5])!!,
			editWindowExpired = reader.readBoolean(OrderSatisfactionQuery.OrderFeedback.RESPONSE_FIELDS[6])!!,
			hasReplacements = reader.readBoolean(OrderSatisfactionQuery.OrderFeedback.RESPONSE_FIELDS[7])!!,
			tipEditable = reader.readBoolean(OrderSatisfactionQuery.OrderFeedback.RESPONSE_FIELDS[8])!!,
			viewSection = reader.readObject<OrderSatisfactionQuery.ViewSection>(OrderSatisfactionQuery.OrderFeedback.RESPONSE_FIELDS[9]) { reader ->
          ViewSectionReader.invoke(reader)
      }!!
	)
}
