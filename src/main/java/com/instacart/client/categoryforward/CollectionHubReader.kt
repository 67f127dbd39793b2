/*
 * Builds a CollectionHub from a response reader, reading fields in RESPONSE_FIELDS order 0 through
 * 5. It combines the typename, the custom id, two string lists, a list of hub summaries read by
 * HubSummaryReader and an optional collection read by CollectionReader.
 */
package com.instacart.client.categoryforward

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object CollectionHubReader : Function1<ResponseReader, CollectionHubQuery.CollectionHub> {
  public override fun invoke(reader: ResponseReader): CollectionHubQuery.CollectionHub =
      with(reader) {
    val __typename = readString(CollectionHubQuery.CollectionHub.RESPONSE_FIELDS[0])!!
    val id = readCustomType<kotlin.String>(CollectionHubQuery.CollectionHub.RESPONSE_FIELDS[1]
        as ResponseField.CustomTypeField)!!
    // The list and each of its elements are asserted non-null, so a null list or a null entry
    // throws. The result is a List<String> with no nulls, and an empty list passes through as
    // empty.
    val retailerIds = readList<String>(CollectionHubQuery.CollectionHub.RESPONSE_FIELDS[2]) {
        it.readString() }!!.map { it!! }
    val hubSummaries = readList<CollectionHubQuery.HubSummary>(CollectionHubQuery.CollectionHub.RESPONSE_FIELDS[3]) {
        it.readObject(HubSummaryReader) }!!.map { it!! }
    val retailerTypes = readList<String>(CollectionHubQuery.CollectionHub.RESPONSE_FIELDS[4]) {
        it.readString() }!!.map { it!! }
    // The collection is the only nullable field here, and a missing object yields a hub whose
    // collection is null.
    val collection = readObject<CollectionHubQuery.Collection>(CollectionHubQuery.CollectionHub.RESPONSE_FIELDS[5]) {
        CollectionReader(it) }
    CollectionHubQuery.CollectionHub(__typename, id, retailerIds, hubSummaries, retailerTypes, collection)
  }
}
