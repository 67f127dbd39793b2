/*
 * Writes a HeroBanner1 into a response writer field by field, using HeroBanner1.RESPONSE_FIELDS
 * indexes 0 to 3 in the order HeroBanner1Reader reads them.
 */
package com.instacart.client.graphql.collections.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class HeroBanner1Marshaller(
  val banner: HeroBanner.HeroBanner1
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(HeroBanner.HeroBanner1.RESPONSE_FIELDS[0], banner.__typename)
    writer.writeString(HeroBanner.HeroBanner1.RESPONSE_FIELDS[1], banner.ctaRelativeUrl)
    writer.writeString(HeroBanner.HeroBanner1.RESPONSE_FIELDS[2], banner.campaignSlug)
    // The view section is handed to its own marshaller, which the writer runs for the nested
    // object.
    writer.writeObject(HeroBanner.HeroBanner1.RESPONSE_FIELDS[3], HeroBannerViewSectionMarshaller(banner.viewSection))
  }
}
