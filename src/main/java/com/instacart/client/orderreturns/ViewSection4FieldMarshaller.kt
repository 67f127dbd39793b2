/*
 * Writes a ViewSection4 to a ResponseWriter in RESPONSE_FIELDS index order: typename, four
 * return-related strings, then the return policy object.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection4FieldMarshaller(val section: GetOrderDeliveryByIdQuery.ViewSection4) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = GetOrderDeliveryByIdQuery.ViewSection4.RESPONSE_FIELDS
    writer.writeString(fields[0], section.__typename)
    writer.writeString(fields[1], section.returnVariant)
    writer.writeString(fields[2], section.returnByDateString)
    writer.writeString(fields[3], section.confirmationReturnByDateString)
    writer.writeString(fields[4], section.returnInstructionsString)
    // The safe call passes null when there is no return policy, so that field is written as null.
    writer.writeObject(fields[5], section.returnPolicy?.marshaller())
  }
}
