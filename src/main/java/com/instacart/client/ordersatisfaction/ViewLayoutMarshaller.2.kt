/*
 * Writes a ViewLayout through a ResponseWriter for Data's marshaller. It passes the non-null
 * orderSatisfaction to OrderSatisfactionMarshaller.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewLayoutMarshaller(
	private val layout: OrderSatisfactionQuery.ViewLayout
) : ResponseFieldMarshaller {
	override fun marshal(writer: ResponseWriter) {
		writer.writeString(OrderSatisfactionQuery.ViewLayout.RESPONSE_FIELDS[0], layout.__typename)
		writer.writeObject(OrderSatisfactionQuery.ViewLayout.RESPONSE_FIELDS[1], OrderSatisfactionMarshaller(layout.orderSatisfaction))
	}
}
