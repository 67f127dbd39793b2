/*
 * Builds a SearchQuery.ViewTrackingEvent from a ResponseReader by reading __typename, name and a
 * properties map wrapper at indices 0 to 2.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

internal object ViewTrackingEventReader : Function1<ResponseReader, SearchQuery.ViewTrackingEvent> {
  /**
   * Each value is asserted with !!, so a null field throws, and index 2 must be a CustomTypeField
   * for the cast.
   */
  override fun invoke(responseReader: ResponseReader) = SearchQuery.ViewTrackingEvent(responseReader.readString(SearchQuery.ViewTrackingEvent.RESPONSE_FIELDS[0])!!,
      responseReader.readString(SearchQuery.ViewTrackingEvent.RESPONSE_FIELDS[1])!!, responseReader.readCustomType<ICGraphQLMapWrapper>(SearchQuery.ViewTrackingEvent.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!)
}
