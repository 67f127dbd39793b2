/*
 * Reads one HubSummary from a response object, and every field it reads is required.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.collectionhub.GetCollectionHubQuery.HubSummary

object HubSummaryReader : Function1<ResponseReader, GetCollectionHubQuery.HubSummary> {
  override fun invoke(reader: ResponseReader): GetCollectionHubQuery.HubSummary {
    val __typename = reader.readString(HubSummary.RESPONSE_FIELDS[0])!!
    val id = reader.readCustomType<String>(HubSummary.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
    // identifier is read as an Int, and a null value throws rather than falling back to zero.
    val identifier = reader.readInt(HubSummary.RESPONSE_FIELDS[2])!!
    // Retailer summaries go through RetailerSummaryListItemReader, and the map asserts that each
    // element is non-null.
    val retailerSummaries = reader.readList(HubSummary.RESPONSE_FIELDS[3], RetailerSummaryListItemReader)!!.map { it!! }
    return GetCollectionHubQuery.HubSummary(__typename, id, identifier,
        retailerSummaries)
  }
}
