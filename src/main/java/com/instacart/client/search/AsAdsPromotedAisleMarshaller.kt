/*
 * Serializes a promoted aisle in RESPONSE_FIELDS order: type name, item ids, items, campaign slug,
 * then view section. Each list element is written by an AsAdsPromotedAisle writer.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class AsAdsPromotedAisleMarshaller(
  public val aisle: SearchQuery.AsAdsPromotedAisle,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    val RESPONSE_FIELDS = SearchQuery.AsAdsPromotedAisle.RESPONSE_FIELDS
    writer.writeString(RESPONSE_FIELDS[0], aisle.__typename)
    // filterNotNull drops null entries before writing, so a written list can be shorter than its
    // source. For example, ids [a, null, b] are written as [a, b].
    writer.writeList(RESPONSE_FIELDS[1], aisle.itemIds.filterNotNull(), AsAdsPromotedAisleItemIdsWriter)
    writer.writeList(RESPONSE_FIELDS[2], aisle.items.filterNotNull(), AsAdsPromotedAisleItemsWriter)
    writer.writeString(RESPONSE_FIELDS[3], aisle.campaignSlug)
    writer.writeObject(RESPONSE_FIELDS[4], aisle.viewSection.marshaller())
  }
}
