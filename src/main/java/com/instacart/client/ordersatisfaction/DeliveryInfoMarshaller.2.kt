/*
 * Writes the four strings of a DeliveryInfo value through a ResponseWriter, in the same index
 * order that DeliveryInfoReader reads them. OrderSatisfactionMarshaller uses it only when
 * deliveryInfo is non-null.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class DeliveryInfoMarshaller(
	private val info: OrderSatisfactionQuery.DeliveryInfo
) : ResponseFieldMarshaller {
	override fun marshal(writer: ResponseWriter) {
		writer.writeString(OrderSatisfactionQuery.DeliveryInfo.RESPONSE_FIELDS[0], info.__typename)
		writer.writeString(OrderSatisfactionQuery.DeliveryInfo.RESPONSE_FIELDS[1], info.titleString)
		writer.writeString(OrderSatisfactionQuery.DeliveryInfo.RESPONSE_FIELDS[2], info.editableTitleString)
		writer.writeString(OrderSatisfactionQuery.DeliveryInfo.RESPONSE_FIELDS[3], info.uneditableTitleString)
	}
}
