/*
 * Writes a DeliveryValueProp back out as four strings in RESPONSE_FIELDS order: the typename, the
 * text, the icon and the text colour.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AvailableRetailerDeliveryValuePropMarshaller(
  private val deliveryValueProp: AvailableRetailerServicesQuery.DeliveryValueProp
) : ResponseFieldMarshaller {
  override  fun marshal(writer: ResponseWriter) {
    writer.writeString(AvailableRetailerServicesQuery.DeliveryValueProp.RESPONSE_FIELDS[0],
            deliveryValueProp.__typename)
    writer.writeString(AvailableRetailerServicesQuery.DeliveryValueProp.RESPONSE_FIELDS[1],
            deliveryValueProp.textString)
    writer.writeString(AvailableRetailerServicesQuery.DeliveryValueProp.RESPONSE_FIELDS[2],
            deliveryValueProp.iconString)
    // textColor is a typed value rather than a plain string, so its rawValue string is what goes
    // under index 3.
    writer.writeString(AvailableRetailerServicesQuery.DeliveryValueProp.RESPONSE_FIELDS[3],
            deliveryValueProp.textColor.rawValue)
  }
}
