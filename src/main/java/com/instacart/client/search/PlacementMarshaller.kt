/*
 * Writes a Placement's typename, then the inline fragment it carries, either ad image banner or
 * promoted aisle, each through its own marshaller.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class PlacementMarshaller(private val placement: SearchQuery.Placement) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(SearchQuery.Placement.RESPONSE_FIELDS[0],placement.__typename)
      // Both fragment calls always run in turn, and a null fragment hands writeFragment a null
      // marshaller.
      writer.writeFragment(placement.asAdsImageBanner?.let { asAdsImageBanner ->
      AsAdsImageBannerMarshaller(asAdsImageBanner)
      })
      writer.writeFragment(placement.asAdsPromotedAisle?.let { asAdsPromotedAisle ->
      AsAdsPromotedAisleMarshaller(asAdsPromotedAisle)
      })
  }
}
