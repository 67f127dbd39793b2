/*
 * Serializes a DeliveryItemsQuery.OrderDelivery into an Apollo ResponseWriter, one call per
 * RESPONSE_FIELDS entry from index 0 to 15, so each index must name the field whose value is
 * written beside it. Plain scalars use writeString or writeBoolean, and custom scalars use
 * writeCustom. Nested objects delegate to their own marshaller(), and orderItems goes through
 * OrderDeliveryOrderItemsWriter.
 */
package com.instacart.client.orderstatus.items

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OrderDeliveryMarshaller(
	private val orderDelivery: DeliveryItemsQuery.OrderDelivery
) : ResponseFieldMarshaller {
	
	override fun marshal(writer: ResponseWriter) {
					writer.writeString(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[0], orderDelivery.__typename)
			// Indexes 1 to 5 are cast to CustomTypeField; if RESPONSE_FIELDS changed so that one
			// of these became another field kind, the cast would throw at runtime.
			writer.writeCustom(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, orderDelivery.id)
			writer.writeCustom(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, orderDelivery.legacyOrderId)
			writer.writeCustom(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, orderDelivery.legacyUuid)
			writer.writeCustom(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, orderDelivery.legacyOrderUuid)
			writer.writeCustom(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, orderDelivery.obfuscatedId)
			writer.writeBoolean(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[6], orderDelivery.isMulti)
			writer.writeString(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[7], orderDelivery.serviceType)
			writer.writeString(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[8], orderDelivery.receiptUrl)
			// Sub-objects are written by their own marshallers rather than inline.
			writer.writeObject(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[9],	orderDelivery.retailer.marshaller()
            )
			writer.writeObject(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[10],	orderDelivery.actions.marshaller()
            )
			writer.writeString(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[11], orderDelivery.workflowState)
			writer.writeString(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[12], orderDelivery.legacyFirebaseCustomerChangesUrl)
			// OrderDeliveryOrderItemsWriter writes each order item as an object through that
			// item's own marshaller.
			writer.writeList(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[13], orderDelivery.orderItems, OrderDeliveryOrderItemsWriter) 
			writer.writeObject(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[14],	orderDelivery.orderItemCollection.marshaller()
            )
			writer.writeObject(DeliveryItemsQuery.OrderDelivery.RESPONSE_FIELDS[15],	orderDelivery.viewSection.marshaller()
            )
				}
}
