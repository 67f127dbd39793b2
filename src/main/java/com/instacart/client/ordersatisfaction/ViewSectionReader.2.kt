/*
 * Builds a ViewSection from a response reader for OrderFeedbackReader.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseReader

internal object ViewSectionReader : Function1<ResponseReader, OrderSatisfactionQuery.ViewSection> {
	/**
	 * __typename and experimentVariant are required and throw through !! when null.
	 * editWindowExpiredMessageString stays null when absent.
	 */
	override fun invoke(reader: ResponseReader): OrderSatisfactionQuery.ViewSection = OrderSatisfactionQuery.ViewSection(
			__typename = reader.readString(OrderSatisfactionQuery.ViewSection.RESPONSE_FIELDS[0])!!,
			experimentVariant = reader.readString(OrderSatisfactionQuery.ViewSection.RESPONSE_FIELDS[1])!!,
			editWindowExpiredMessageString = reader.readString(OrderSatisfactionQuery.ViewSection.RESPONSE_FIELDS[2])
	)
}
