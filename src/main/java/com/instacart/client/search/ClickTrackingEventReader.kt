/*
 * Builds a SearchQuery.ClickTrackingEvent from an Apollo ResponseReader by reading its three
 * response fields in index order: two strings, then a map wrapper.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

internal object ClickTrackingEventReader : Function1<ResponseReader, SearchQuery.ClickTrackingEvent> {
  /**
   * Each !! throws if its field reads as null, and index 2 must be a CustomTypeField or the cast
   * fails.
   */
  override fun invoke(responseReader: ResponseReader) = SearchQuery.ClickTrackingEvent(responseReader.readString(SearchQuery.ClickTrackingEvent.RESPONSE_FIELDS[0])!!,
      responseReader.readString(SearchQuery.ClickTrackingEvent.RESPONSE_FIELDS[1])!!, responseReader.readCustomType<ICGraphQLMapWrapper>(SearchQuery.ClickTrackingEvent.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!)
}
