/*
 * Reads a ViewTrackingEvent1 from an Apollo response as two required strings followed by a
 * custom-scalar field decoded as ICGraphQLMapWrapper.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

object PickupLocationCtaViewTrackingEventReader : Function1<ResponseReader, SearchQuery.ViewTrackingEvent1> {
  override fun invoke(reader: ResponseReader): SearchQuery.ViewTrackingEvent1 {
    // All three fields are force-unwrapped, so a missing value throws, and index 2 must be
    // declared as a CustomTypeField or the cast fails.
    return SearchQuery.ViewTrackingEvent1(
        reader.readString(SearchQuery.ViewTrackingEvent1.RESPONSE_FIELDS[0])!!,
        reader.readString(SearchQuery.ViewTrackingEvent1.RESPONSE_FIELDS[1])!!,
    reader.readCustomType<ICGraphQLMapWrapper>(SearchQuery.ViewTrackingEvent1.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
    )
  }
}
