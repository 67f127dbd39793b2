/*
 * Reads a SubjectNavigation from a GraphQL response: two required strings followed by two optional
 * click tracking events.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.collections.CollectionsLayoutQuery.ClickCollectionSubjectTrackingEvent
import com.instacart.client.graphql.collections.CollectionsLayoutQuery.ClickCollectionTrackingEvent1
import com.instacart.client.graphql.collections.CollectionsLayoutQuery.SubjectNavigation

object SubjectNavigationReader : Function1<ResponseReader, SubjectNavigation> {
  override fun invoke(reader: ResponseReader): SubjectNavigation {
    val fields = SubjectNavigation.RESPONSE_FIELDS
    // The strings use !! and throw NullPointerException when absent. Each event is read only if
    // present, otherwise it is null, by passing the nested reader to the event type's own parser.
    // Field order must follow SubjectNavigation.RESPONSE_FIELDS.
    return SubjectNavigation(
      reader.readString(fields[0])!!,
      reader.readString(fields[1])!!,
      reader.readObject<ClickCollectionSubjectTrackingEvent>(fields[2]) { reader ->
          ClickCollectionSubjectTrackingEvent(reader)
      },
      reader.readObject<ClickCollectionTrackingEvent1>(fields[3]) { reader ->
          ClickCollectionTrackingEvent1(reader)
      }
    )
  }
}
