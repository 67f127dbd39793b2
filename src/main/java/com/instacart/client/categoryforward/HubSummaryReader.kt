/*
 * Parses a HubSummary for CollectionHubReader, once for each entry of the hub summaries list.
 * Typename, id and page id are all required.
 */
package com.instacart.client.categoryforward

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object HubSummaryReader : Function1<ResponseReader, CollectionHubQuery.HubSummary> {
  public override fun invoke(reader: ResponseReader): CollectionHubQuery.HubSummary = with(reader) {
    val __typename = readString(CollectionHubQuery.HubSummary.RESPONSE_FIELDS[0])!!
    val id = readCustomType<kotlin.String>(CollectionHubQuery.HubSummary.RESPONSE_FIELDS[1]
        as ResponseField.CustomTypeField)!!
    // The page id is read as an Int and must be present, otherwise the !! throws.
    val pageId = readInt(CollectionHubQuery.HubSummary.RESPONSE_FIELDS[2])!!
    CollectionHubQuery.HubSummary(__typename, id, pageId)
  }
}
