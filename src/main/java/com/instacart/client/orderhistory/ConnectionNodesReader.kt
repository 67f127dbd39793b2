/*
 * Builds one OrderDeliveriesQuery.Node from a list element of a response. The element is opened as
 * an object, and its thirteen fields are read by position in Node.RESPONSE_FIELDS. Nested objects
 * and the order-item list are handed to their own reader objects. Every field except legacyUuid is
 * required, so a null anywhere else ends the read with a NullPointerException instead of giving a
 * partial Node. NodeMarshaller writes the same fields at the same indices, so the two must change
 * together.
 */
package com.instacart.client.orderhistory

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderhistory.OrderDeliveriesQuery.Node

internal object ConnectionNodesReader :
    Function1<ResponseReader.ListItemReader, OrderDeliveriesQuery.Node> {
    /**
     * readObject opens the list element as an object and passes an object-level reader to the
     * lambda; the inner name shadows the outer parameter, so every read below goes through the
     * object reader.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): OrderDeliveriesQuery.Node =
            reader.readObject { reader ->
                reader.run {
                    val __typename = readString(Node.RESPONSE_FIELDS[0])!!
                    val id = readCustomType<String>(Node.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                    val legacyOrderId = readCustomType<String>(Node.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
                    val legacyOrderUuid = readCustomType<String>(Node.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
                    // legacyUuid is the only field read without !!, so a missing value reaches
                    // Node as null.
                    val legacyUuid = readCustomType<String>(Node.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
                    val workflowState = readString(Node.RESPONSE_FIELDS[5])!!
                    val serviceType = readString(Node.RESPONSE_FIELDS[6])!!
                    val isMulti = readBoolean(Node.RESPONSE_FIELDS[7])!!
                    // NodeViewSectionReader is passed as the function itself rather than wrapped
                    // in a lambda; readObject gets the same callback either way.
                    val viewSection = readObject<OrderDeliveriesQuery.ViewSection>(Node.RESPONSE_FIELDS[8], NodeViewSectionReader)!!
                    val actions = readObject<OrderDeliveriesQuery.Actions>(Node.RESPONSE_FIELDS[9], NodeActionsReader)!!
                    val retailer = readObject<OrderDeliveriesQuery.Retailer>(Node.RESPONSE_FIELDS[10], NodeRetailerReader)!!
                    val amounts = readObject<OrderDeliveriesQuery.Amounts>(Node.RESPONSE_FIELDS[11], NodeAmountsReader)!!
                    val _orderItems =
                        readList<OrderDeliveriesQuery.OrderItem>(Node.RESPONSE_FIELDS[12], NodeOrderItemsReader)!!
                    // readList allows null elements; this map turns them into non-null items and
                    // throws on the first null, so a list of [item, null] fails on its second
                    // element.
                    val orderItems = _orderItems.map { _orderItems1 ->
                        _orderItems1!!
                    }
                    OrderDeliveriesQuery.Node(
                        __typename = __typename,
                        id = id,
                        legacyOrderId = legacyOrderId,
                        legacyOrderUuid = legacyOrderUuid,
                        legacyUuid = legacyUuid,
                        workflowState = workflowState,
                        serviceType = serviceType,
                        isMulti = isMulti,
                        viewSection = viewSection,
                        actions = actions,
                        retailer = retailer,
                        amounts = amounts,
                        orderItems = orderItems
                    )
                }
            }
}
