/*
 * Serializes ViewSection2's four variant strings and its optional overview tab illustration image
 * through an Apollo response writer. Each value is paired with the RESPONSE_FIELDS entry at a
 * fixed index, so indices 0 to 5 must keep matching the field declarations.
 */
package com.instacart.client.collectionhub

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ViewSection2Marshaller(private val section: GetCollectionHubQuery.ViewSection2) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetCollectionHubQuery.ViewSection2.RESPONSE_FIELDS[0], section.__typename)
    writer.writeString(
        GetCollectionHubQuery.ViewSection2.RESPONSE_FIELDS[1], section.priceQuickAddVisibilityVariant)
    writer.writeString(GetCollectionHubQuery.ViewSection2.RESPONSE_FIELDS[2], section.itemLayoutVariant)
    writer.writeString(GetCollectionHubQuery.ViewSection2.RESPONSE_FIELDS[3], section.tabLayoutVariant)
    writer.writeString(GetCollectionHubQuery.ViewSection2.RESPONSE_FIELDS[4], section.overviewTabVariant)
    writer.writeObject(
        GetCollectionHubQuery.ViewSection2.RESPONSE_FIELDS[5], section.overviewTabIllustrationImage?.let { it.marshaller() })
  }
}
