/*
 * Serializes one DeliveryItemsQuery.OrderItem into an Apollo ResponseWriter, writing
 * RESPONSE_FIELDS entries 0 to 5 in order, with item and currentItem delegated to their own
 * marshallers.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OrderItemMarshaller(
	private val orderItem: DeliveryItemsQuery.OrderItem
) : ResponseFieldMarshaller {
	
	override fun marshal(writer: ResponseWriter) {
					writer.writeString(DeliveryItemsQuery.OrderItem.RESPONSE_FIELDS[0], orderItem.__typename)
			// Indexes 1 and 2 are cast to CustomTypeField, which fails at runtime if either entry
			// is another field kind.
			writer.writeCustom(DeliveryItemsQuery.OrderItem.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, orderItem.id)
			writer.writeCustom(DeliveryItemsQuery.OrderItem.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, orderItem.legacyObfuscatedId)
			// The status is written as its rawValue string, not as an object.
			writer.writeString(DeliveryItemsQuery.OrderItem.RESPONSE_FIELDS[3], orderItem.status.rawValue)
			writer.writeObject(DeliveryItemsQuery.OrderItem.RESPONSE_FIELDS[4],	orderItem.item.marshaller()
            )
			writer.writeObject(DeliveryItemsQuery.OrderItem.RESPONSE_FIELDS[5],	orderItem.currentItem.marshaller()
            )
				}
}
