/*
 * Serializes a view section back into a response by writing its type name, optional payment split
 * change and tracking properties in field-list order.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection1Marshaller(private val section: DeliveryTotalQuery.ViewSection1) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryTotalQuery.ViewSection1.RESPONSE_FIELDS[0], section.__typename)
    // A null payment split change passes a null marshaller, so the field is written as null.
    writer.writeObject(DeliveryTotalQuery.ViewSection1.RESPONSE_FIELDS[1], section.paymentSplitChange?.marshaller())

    // The cast lets the tracking properties go through the custom type adapter for this field.
    writer.writeCustom(DeliveryTotalQuery.ViewSection1.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, section.trackingProperties)
  }
}
