/*
 * Builds a Header from a GraphQL response by reading its five fields by position from
 * Header.RESPONSE_FIELDS.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.collections.CollectionsLayoutQuery.Header
import com.instacart.client.graphql.collections.CollectionsLayoutQuery.ViewCollectionSubjectTrackingEvent
import com.instacart.client.graphql.collections.CollectionsLayoutQuery.ViewCollectionTrackingEvent

object HeaderReader : Function1<ResponseReader, Header> {
  override fun invoke(reader: ResponseReader): Header {
    val fields = Header.RESPONSE_FIELDS
    // The three strings are asserted non-null with !!, so a missing value throws
    // NullPointerException. The two tracking events are optional: each is null when absent,
    // otherwise it is built from the nested reader.
    return Header(
      reader.readString(fields[0])!!,
      reader.readString(fields[1])!!,
      reader.readString(fields[2])!!,
      reader.readObject<ViewCollectionSubjectTrackingEvent>(fields[3]) { reader ->
          ViewCollectionSubjectTrackingEvent(reader)
      },
      reader.readObject<ViewCollectionTrackingEvent>(fields[4]) { reader ->
          ViewCollectionTrackingEvent(reader)
      }
    )
  }
}
