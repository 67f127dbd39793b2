/*
 * Writes the three strings of a ViewSection through a ResponseWriter for OrderFeedbackMarshaller,
 * in the index order that ViewSectionReader reads.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(
	private val section: OrderSatisfactionQuery.ViewSection
) : ResponseFieldMarshaller {
	override fun marshal(writer: ResponseWriter) {
		writer.writeString(OrderSatisfactionQuery.ViewSection.RESPONSE_FIELDS[0], section.__typename)
		writer.writeString(OrderSatisfactionQuery.ViewSection.RESPONSE_FIELDS[1], section.experimentVariant)
		// The expired-edit message may be null, and is then written as null.
		writer.writeString(OrderSatisfactionQuery.ViewSection.RESPONSE_FIELDS[2], section.editWindowExpiredMessageString)
	}
}
