/*
 * Serializes a HubSummary into an Apollo ResponseWriter field by field, in RESPONSE_FIELDS order.
 * Each retailer summary in the list is handed to RetailerSummaryMarshaller.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class HubSummaryMarshaller(
  private val hubSummary: GetCollectionHubQuery.HubSummary
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetCollectionHubQuery.HubSummary.RESPONSE_FIELDS[0], hubSummary.__typename)
    // The descriptor is cast to CustomTypeField so collectionId goes through the writer's custom
    // scalar handling. The cast throws if RESPONSE_FIELDS[1] is some other field kind.
    writer.writeCustom(GetCollectionHubQuery.HubSummary.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, hubSummary.collectionId)
    writer.writeInt(GetCollectionHubQuery.HubSummary.RESPONSE_FIELDS[2], hubSummary.itemCount)
    // value?.forEach skips a null list. A null entry is passed on as a null object rather than
    // dropped, so the list keeps its positions.
    writer.writeList(GetCollectionHubQuery.HubSummary.RESPONSE_FIELDS[3], hubSummary.retailerSummaries) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.let { RetailerSummaryMarshaller(it) })
      }
    }
  }
}
