/*
 * Serializes an ads image banner into an Apollo ResponseWriter, writing each value at its index in
 * the banner's RESPONSE_FIELDS array.
 */
package com.instacart.client.search

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class AsAdsImageBannerMarshaller(
  public val banner: SearchQuery.AsAdsImageBanner,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    val RESPONSE_FIELDS = SearchQuery.AsAdsImageBanner.RESPONSE_FIELDS
    writer.writeString(RESPONSE_FIELDS[0], banner.__typename)
    writer.writeString(RESPONSE_FIELDS[1], banner.campaignSlug)
    // The view section goes through its own marshaller, so its fields are written as a nested
    // object.
    writer.writeObject(RESPONSE_FIELDS[2], banner.viewSection.marshaller())
  }
}
