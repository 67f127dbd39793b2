/*
 * Writes a DeliveryValueProp to an Apollo ResponseWriter as four string fields, in RESPONSE_FIELDS
 * order.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class DeliveryValuePropMarshaller(
  private val prop: HomeLayoutQuery.DeliveryValueProp
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = HomeLayoutQuery.DeliveryValueProp.RESPONSE_FIELDS
    writer.writeString(fields[0], prop.__typename)
    writer.writeString(fields[1], prop.iconString)
    writer.writeString(fields[2], prop.textString)
    // textColor is written as its rawValue string rather than as an object, so only that raw
    // string reaches the output.
    writer.writeString(fields[3], prop.textColor.rawValue)
  }
}
