/*
 * Serializes a LogoImage. It writes __typename under RESPONSE_FIELDS[0], then lets the imageModel
 * fragment's marshaller write its fields into the same object.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.LogoImage

class LogoImageMarshaller(
  private val image: LogoImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(LogoImage.RESPONSE_FIELDS[0], image.__typename)
    val fragments = image.fragments
    writer.writeFragment(fragments.imageModel.marshaller())
  }
}
