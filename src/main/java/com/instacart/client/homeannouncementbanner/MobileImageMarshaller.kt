/*
 * Serializes a MobileImage. It writes __typename under RESPONSE_FIELDS[0], then writes the
 * imageModel fragment inline via its marshaller, so the image fields sit beside the typename.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.MobileImage

class MobileImageMarshaller(
  private val image: MobileImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(MobileImage.RESPONSE_FIELDS[0], image.__typename)
    val fragments = image.fragments
    writer.writeFragment(fragments.imageModel.marshaller())
  }
}
