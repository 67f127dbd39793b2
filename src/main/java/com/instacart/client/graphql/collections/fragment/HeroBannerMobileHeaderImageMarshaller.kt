package com.instacart.client.graphql.collections.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class HeroBannerMobileHeaderImageMarshaller(
  val image: HeroBanner.MobileHeaderImage
) : ResponseFieldMarshaller {
  /**
   * Fragment fields are written inline into this object, not under a key.
   */
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(HeroBanner.MobileHeaderImage.RESPONSE_FIELDS[0], image.__typename)
    writer.writeFragment(image.fragments.imageModel.marshaller())
  }
}
