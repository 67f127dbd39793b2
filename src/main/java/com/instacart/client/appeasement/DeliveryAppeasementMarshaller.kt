/*
 * Serializes a DeliveryAppeasement into a ResponseWriter: it writes __typename first, then the
 * viewSection object, whose own marshaller writes the nested fields.
 */
package com.instacart.client.appeasement

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

internal class DeliveryAppeasementMarshaller(private val appeasement: AppeasementQuery.DeliveryAppeasement) :
    ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(AppeasementQuery.DeliveryAppeasement.RESPONSE_FIELDS[0], appeasement.__typename)
    writer.writeObject(AppeasementQuery.DeliveryAppeasement.RESPONSE_FIELDS[1], appeasement.viewSection.marshaller())
  }
}
