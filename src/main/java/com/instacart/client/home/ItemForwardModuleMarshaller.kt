/*
 * Serializes an ItemForwardModule back into a response object, writing each field by its position
 * in ItemForwardModule.RESPONSE_FIELDS. The type name comes first, followed by the load, click and
 * view tracking events, each wrapped in its own marshaller.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ItemForwardModuleMarshaller(
        private val module: HomeLayoutQuery.ItemForwardModule
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(HomeLayoutQuery.ItemForwardModule.RESPONSE_FIELDS[0], module.__typename)
    // An absent event hands writeObject a null marshaller instead of skipping the field, so all
    // four positions are always written.
    writer.writeObject(HomeLayoutQuery.ItemForwardModule.RESPONSE_FIELDS[1], module.loadTrackingEvent?.let { LoadTrackingEvent8Marshaller(it) })
    writer.writeObject(HomeLayoutQuery.ItemForwardModule.RESPONSE_FIELDS[2], module.clickTrackingEvent?.let {
        ClickTrackingEvent8Marshaller(
                it
        )
    })
    writer.writeObject(HomeLayoutQuery.ItemForwardModule.RESPONSE_FIELDS[3], module.viewTrackingEvent?.let { ViewTrackingEvent8Marshaller(it) })
  }
}
