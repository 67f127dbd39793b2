/*
 * Writes an AnnouncementBannerAction.RetailerCollection back out through an Apollo ResponseWriter,
 * one field per RESPONSE_FIELDS slot, in index order 0 to 2.
 */
package com.instacart.client.homeannouncementbanner.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class RetailerCollectionMarshaller(
  private val collection: AnnouncementBannerAction.RetailerCollection
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(AnnouncementBannerAction.RetailerCollection.RESPONSE_FIELDS[0], collection.__typename)
    // retailerId is written as a custom scalar through writeCustom, and the cast throws
    // ClassCastException if index 1 is not a CustomTypeField.
    writer.writeCustom(AnnouncementBannerAction.RetailerCollection.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, collection.retailerId)
    writer.writeString(AnnouncementBannerAction.RetailerCollection.RESPONSE_FIELDS[2], collection.slug)
  }
}
