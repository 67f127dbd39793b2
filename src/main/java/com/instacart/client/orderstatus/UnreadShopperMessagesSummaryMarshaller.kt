/*
 * Writes DeliveryQuery.UnreadShopperMessagesSummary as its type name and a nested view section,
 * which ViewSection3Marshaller serializes.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class UnreadShopperMessagesSummaryMarshaller(
  val summary: DeliveryQuery.UnreadShopperMessagesSummary
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DeliveryQuery.UnreadShopperMessagesSummary.RESPONSE_FIELDS[0], summary.__typename)
    writer.writeObject(DeliveryQuery.UnreadShopperMessagesSummary.RESPONSE_FIELDS[1],
        summary.viewSection.let { it!!.let { ViewSection3Marshaller(it) } }
      )
  }
}
