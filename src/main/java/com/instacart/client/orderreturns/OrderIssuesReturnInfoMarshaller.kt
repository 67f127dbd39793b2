/*
 * Writes an OrderIssuesReturnInfo through a ResponseWriter: six string fields at indices 0 to 5 of
 * its RESPONSE_FIELDS, then the nested view section. Each call pairs a descriptor with a value by
 * position, so the index order must match the field array.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OrderIssuesReturnInfoMarshaller(val info: GetOrderDeliveryByIdQuery.OrderIssuesReturnInfo) :
    ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetOrderDeliveryByIdQuery.OrderIssuesReturnInfo.RESPONSE_FIELDS[0], info.__typename)
    writer.writeString(GetOrderDeliveryByIdQuery.OrderIssuesReturnInfo.RESPONSE_FIELDS[1], info.googleMapsUrl)
    writer.writeString(GetOrderDeliveryByIdQuery.OrderIssuesReturnInfo.RESPONSE_FIELDS[2], info.returnPolicyUrl)
    writer.writeString(GetOrderDeliveryByIdQuery.OrderIssuesReturnInfo.RESPONSE_FIELDS[3], info.barcodeValue)
    writer.writeString(GetOrderDeliveryByIdQuery.OrderIssuesReturnInfo.RESPONSE_FIELDS[4], info.barcodeEncoding)
    writer.writeString(GetOrderDeliveryByIdQuery.OrderIssuesReturnInfo.RESPONSE_FIELDS[5], info.supportMenuKey)
    // viewSection is used without a null check, so it must be present; its own marshaller writes
    // the nested fields.
    writer.writeObject(GetOrderDeliveryByIdQuery.OrderIssuesReturnInfo.RESPONSE_FIELDS[6],
        info.viewSection.marshaller())
  }
}
