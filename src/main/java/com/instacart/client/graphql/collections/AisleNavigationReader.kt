/*
 * Builds an AisleNavigation from a ResponseReader using the same RESPONSE_FIELDS indices that
 * AisleNavigationMarshaller writes, so the two must stay in step.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseReader

internal object AisleNavigationReader : Function1<ResponseReader, CollectionsLayoutQuery.AisleNavigation> {
  override fun invoke(reader: ResponseReader): CollectionsLayoutQuery.AisleNavigation {
    with(reader) {
      // The !! makes a missing type name throw instead of yielding a partial object.
      val __typename = readString(CollectionsLayoutQuery.AisleNavigation.RESPONSE_FIELDS[0])!!
      // The nested event stays nullable; ClickCollectionTrackingEventReader parses it when
      // present.
      val clickCollectionTrackingEvent = readObject<CollectionsLayoutQuery.ClickCollectionTrackingEvent>(CollectionsLayoutQuery.AisleNavigation.RESPONSE_FIELDS[1], ClickCollectionTrackingEventReader)
      return CollectionsLayoutQuery.AisleNavigation(__typename, clickCollectionTrackingEvent)
    }
  }
}
