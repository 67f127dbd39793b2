/*
 * Serializes a RetailerSummary into an Apollo ResponseWriter in RESPONSE_FIELDS order (typename,
 * itemCount, retailerId), the same order RetailerSummaryReader reads them back.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RetailerSummaryMarshaller(
  private val summary: GetCollectionHubQuery.RetailerSummary
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetCollectionHubQuery.RetailerSummary.RESPONSE_FIELDS[0], summary.__typename)
    writer.writeInt(GetCollectionHubQuery.RetailerSummary.RESPONSE_FIELDS[1], summary.itemCount)
    // The index-2 descriptor is cast to CustomTypeField so retailerId goes through the writer's
    // custom scalar handling.
    writer.writeCustom(GetCollectionHubQuery.RetailerSummary.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, summary.retailerId)
  }
}
