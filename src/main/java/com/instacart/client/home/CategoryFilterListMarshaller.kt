/*
 * Writes one CategoryFilterList into an Apollo ResponseWriter, field by field, in the order of
 * CategoryFilterList.RESPONSE_FIELDS. Eight string fields come first. Five nested objects follow,
 * and each is written through that object's own marshaller().
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.home.HomeLayoutQuery.CategoryFilterList

class CategoryFilterListMarshaller(
    private val categoryFilterList: CategoryFilterList,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Each index must match the position of its field in RESPONSE_FIELDS. If the descriptor array
    // is reordered and these indexes are not, values are written under the wrong fields.
    val RESPONSE_FIELDS = CategoryFilterList.RESPONSE_FIELDS
    writer.writeString(RESPONSE_FIELDS[0], categoryFilterList.__typename)
    writer.writeString(RESPONSE_FIELDS[1], categoryFilterList.viewMapString)
    writer.writeString(RESPONSE_FIELDS[2], categoryFilterList.yourStoresTitleString)
    writer.writeString(RESPONSE_FIELDS[3], categoryFilterList.moreStoresTitleString)
    writer.writeString(RESPONSE_FIELDS[4], categoryFilterList.labelString)
    writer.writeString(RESPONSE_FIELDS[5], categoryFilterList.categoryVariant)
    writer.writeString(RESPONSE_FIELDS[6], categoryFilterList.categorySurfaceVariant)
    writer.writeString(RESPONSE_FIELDS[7], categoryFilterList.collectionHubVariant)
    // iconImage is dereferenced without ?., so it must be non-null.
    writer.writeObject(RESPONSE_FIELDS[8], categoryFilterList.iconImage.marshaller())
    // badge and the three tracking events are nullable. When one is null, null is passed in place
    // of its marshaller.
    writer.writeObject(RESPONSE_FIELDS[9], categoryFilterList.badge?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[10], categoryFilterList.loadTrackingEvent?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[11], categoryFilterList.clickTrackingEvent?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[12], categoryFilterList.viewTrackingEvent?.marshaller())
  }
}
