/*
 * Serializes a DeliveryQuery.Actions into an Apollo ResponseWriter as flat string fields: the
 * typename followed by seventeen click-tracking event names. Each call pairs a value with the
 * RESPONSE_FIELDS entry at a fixed index, so these indices and the layout of RESPONSE_FIELDS must
 * change together.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ActionsMarshaller(
    val actions: DeliveryQuery.Actions
) : ResponseFieldMarshaller {
    /**
     * No nested objects or lists appear here, so marshalling is a straight run of writeString
     * calls with indices 0 through 17.
     */
    override fun marshal(writer: ResponseWriter) {
        // Index 0 carries the GraphQL __typename and is written first, as in the other marshallers
        // alongside this one.
        writer.writeString(com.instacart.client.orderstatus.DeliveryQuery.Actions.RESPONSE_FIELDS[0], actions.__typename)
        writer.writeString(com.instacart.client.orderstatus.DeliveryQuery.Actions.RESPONSE_FIELDS[1], actions.chatClickTrackingEventName)
        writer.writeString(com.instacart.client.orderstatus.DeliveryQuery.Actions.RESPONSE_FIELDS[2], actions.orderAddAllItemsToCartClickTrackingEventName)
        writer.writeString(com.instacart.client.orderstatus.DeliveryQuery.Actions.RESPONSE_FIELDS[3], actions.orderAddItemsClickTrackingEventName)
        writer.writeString(com.instacart.client.orderstatus.DeliveryQuery.Actions.RESPONSE_FIELDS[4], actions.orderAddOrRemoveClickTrackingEventName)
        writer.writeString(com.instacart.client.orderstatus.DeliveryQuery.Actions.RESPONSE_FIELDS[5], actions.orderCancelClickTrackingEventName)
        writer.writeString(com.instacart.client.orderstatus.DeliveryQuery.Actions.RESPONSE_FIELDS[6], actions.orderChangeTipClickTrackingEventName)
        writer.writeString(com.instacart.client.orderstatus.DeliveryQuery.Actions.RESPONSE_FIELDS[7], actions.orderChatLogClickTrackingEventName)
        writer.writeString(com.instacart.client.orderstatus.DeliveryQuery.Actions.RESPONSE_FIELDS[8], actions.orderRatingViewClickTrackingEventName)
        // Indices follow RESPONSE_FIELDS, not the property names. orderManagement sits at 9,
        // between the two rating entries at 8 and 10, so renumbering by name would pair values
        // with the wrong fields.
        writer.writeString(com.instacart.client.orderstatus.DeliveryQuery.Actions.RESPONSE_FIELDS[9], actions.orderManagementClickTrackingEventName)
        writer.writeString(com.instacart.client.orderstatus.DeliveryQuery.Actions.RESPONSE_FIELDS[10], actions.orderRatingRateClickTrackingEventName)
        writer.writeString(com.instacart.client.orderstatus.DeliveryQuery.Actions.RESPONSE_FIELDS[11], actions.orderReceiptClickTrackingEventName)
        writer.writeString(com.instacart.client.orderstatus.DeliveryQuery.Actions.RESPONSE_FIELDS[12], actions.orderReportIssueClickTrackingEventName)
        writer.writeString(com.instacart.client.orderstatus.DeliveryQuery.Actions.RESPONSE_FIELDS[13], actions.orderRescheduleClickTrackingEventName)
        writer.writeString(com.instacart.client.orderstatus.DeliveryQuery.Actions.RESPONSE_FIELDS[14], actions.orderReturnInstructionsClickTrackingEventName)
        writer.writeString(com.instacart.client.orderstatus.DeliveryQuery.Actions.RESPONSE_FIELDS[15], actions.orderReturnDetailsClickTrackingEventName)
        writer.writeString(com.instacart.client.orderstatus.DeliveryQuery.Actions.RESPONSE_FIELDS[16], actions.orderStartReturnClickTrackingEventName)
        // Index 17 is the last entry written. A field added to RESPONSE_FIELDS needs its own
        // writeString line here, or it is never serialized.
        writer.writeString(com.instacart.client.orderstatus.DeliveryQuery.Actions.RESPONSE_FIELDS[17], actions.orderTrackOrderWithUrlClickTrackingEventName)
    }
}
