/*
 * Writes an AisleNavigation out through Apollo's ResponseWriter: the type name first, then the
 * optional click tracking event, which ClickCollectionTrackingEventMarshaller writes.
 */
package com.instacart.client.graphql.collections

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AisleNavigationMarshaller(val navigation: CollectionsLayoutQuery.AisleNavigation) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    with(writer) {

      writeString(CollectionsLayoutQuery.AisleNavigation.RESPONSE_FIELDS[0], navigation.__typename)
      // When there is no event, this passes a null marshaller instead of wrapping a null value.
      writeObject(CollectionsLayoutQuery.AisleNavigation.RESPONSE_FIELDS[1], navigation.clickCollectionTrackingEvent.let { if (it == null) null else ClickCollectionTrackingEventMarshaller(it) })

    }
  }

}
