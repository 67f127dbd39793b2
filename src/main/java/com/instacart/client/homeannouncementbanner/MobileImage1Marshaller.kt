/*
 * Serializes a MobileImage1. It writes __typename first under RESPONSE_FIELDS[0], then writes the
 * imageModel fragment's fields inline through that fragment's own marshaller.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.MobileImage1

class MobileImage1Marshaller(
  private val image: MobileImage1
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(MobileImage1.RESPONSE_FIELDS[0], image.__typename)
    val fragments = image.fragments
    writer.writeFragment(fragments.imageModel.marshaller())
  }
}
