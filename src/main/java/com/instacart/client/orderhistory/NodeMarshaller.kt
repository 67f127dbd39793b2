/*
 * Writes a Node back into response form, the reverse of ConnectionNodesReader. Each property goes
 * to the field at the same RESPONSE_FIELDS index the reader uses. Each nested object supplies its
 * own marshaller for writeObject, and order items are written one by one inside the list callback.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderhistory.OrderDeliveriesQuery.Node

class NodeMarshaller(
    private val node: Node,
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(Node.RESPONSE_FIELDS[0], node.__typename)
        // Custom-scalar fields are cast to CustomTypeField for writeCustom; legacyUuid is written
        // even when null, matching the reader that accepts null there.
        writer.writeCustom(Node.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, node.id)
        writer.writeCustom(Node.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, node.legacyOrderId)
        writer.writeCustom(Node.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, node.legacyOrderUuid)
        writer.writeCustom(Node.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, node.legacyUuid)
        writer.writeString(Node.RESPONSE_FIELDS[5], node.workflowState)
        writer.writeString(Node.RESPONSE_FIELDS[6], node.serviceType)
        writer.writeBoolean(Node.RESPONSE_FIELDS[7], node.isMulti)
        writer.writeObject(Node.RESPONSE_FIELDS[8], node.viewSection.marshaller())
        writer.writeObject(Node.RESPONSE_FIELDS[9], node.actions.marshaller())
        writer.writeObject(Node.RESPONSE_FIELDS[10], node.retailer.marshaller())
        writer.writeObject(Node.RESPONSE_FIELDS[11], node.amounts.marshaller())
        // The callback receives the whole list and writes each order item as an object through
        // that item's own marshaller; the safe call writes no elements when the list it gets is
        // null.
        writer.writeList(Node.RESPONSE_FIELDS[12], node.orderItems) { value, listItemWriter ->
            value?.forEach { value_ ->
                listItemWriter.writeObject(value_.marshaller())
            }
        }
    }
}
