/*
 * Writes the outer HeroBanner: its typename first, then the nested banner through
 * HeroBanner1Marshaller.
 */
package com.instacart.client.graphql.collections.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class HeroBannerMarshaller(
  val banner: HeroBanner
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(HeroBanner.RESPONSE_FIELDS[0], banner.__typename)
    // A null heroBanner passes a null marshaller, so the optional field is written as null.
    writer.writeObject(HeroBanner.RESPONSE_FIELDS[1], banner.heroBanner?.let { HeroBanner1Marshaller(it) })
  }
}
