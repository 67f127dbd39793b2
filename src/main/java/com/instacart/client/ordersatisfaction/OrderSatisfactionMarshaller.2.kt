/*
 * Writes an OrderSatisfaction through a ResponseWriter. Its two optional child objects are written
 * by DeliveryInfoMarshaller and ActionsMarshaller.
 */
package com.instacart.client.ordersatisfaction

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OrderSatisfactionMarshaller(
	private val satisfaction: OrderSatisfactionQuery.OrderSatisfaction
) : ResponseFieldMarshaller {
	override fun marshal(writer: ResponseWriter) {
		writer.writeString(OrderSatisfactionQuery.OrderSatisfaction.RESPONSE_FIELDS[0], satisfaction.__typename)
		writer.writeCustom(OrderSatisfactionQuery.OrderSatisfaction.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, satisfaction.id)
		// let builds a child marshaller only when the object is present. A null child passes null
		// to writeObject, so the field is written with no object.
		writer.writeObject(OrderSatisfactionQuery.OrderSatisfaction.RESPONSE_FIELDS[2], satisfaction.deliveryInfo?.let { DeliveryInfoMarshaller(it) })
		writer.writeObject(OrderSatisfactionQuery.OrderSatisfaction.RESPONSE_FIELDS[3], satisfaction.actions?.let { ActionsMarshaller(it) })
	}
}
