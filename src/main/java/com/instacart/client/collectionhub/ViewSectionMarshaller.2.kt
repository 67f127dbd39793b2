/*
 * Serializes a ViewSection into an Apollo ResponseWriter in three steps: the typename, the
 * optional illustrations image object, then the tracking events fragment.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSectionMarshaller(
  private val section: GetCollectionHubQuery.ViewSection
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetCollectionHubQuery.ViewSection.RESPONSE_FIELDS[0], section.__typename)
    // A null hubIllustrationsImage is handed to writeObject as a null marshaller rather than being
    // skipped.
    writer.writeObject(GetCollectionHubQuery.ViewSection.RESPONSE_FIELDS[1], section.hubIllustrationsImage?.let { it.marshaller() })
    writer.writeFragment(section.fragments.collectionHubTrackingEvents.marshaller())
  }
}
