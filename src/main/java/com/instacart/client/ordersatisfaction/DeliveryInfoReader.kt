/*
 * Builds a DeliveryInfo value from a response reader, for use by OrderSatisfactionReader.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseReader

internal object DeliveryInfoReader : Function1<ResponseReader, OrderSatisfactionQuery.DeliveryInfo> {
	/**
	 * All four fields are declared non-null, so a null in any of them throws NullPointerException
	 * through !!, and the exception propagates out of the whole parse.
	 */
	override fun invoke(reader: ResponseReader): OrderSatisfactionQuery.DeliveryInfo = OrderSatisfactionQuery.DeliveryInfo(
			__typename = reader.readString(OrderSatisfactionQuery.DeliveryInfo.RESPONSE_FIELDS[0])!!,
			titleString = reader.readString(OrderSatisfactionQuery.DeliveryInfo.RESPONSE_FIELDS[1])!!,
			editableTitleString = reader.readString(OrderSatisfactionQuery.DeliveryInfo.RESPONSE_FIELDS[2])!!,
			uneditableTitleString = reader.readString(OrderSatisfactionQuery.DeliveryInfo.RESPONSE_FIELDS[3])!!
	)
}
