/*
 * Serializes a MobileImage2. It writes __typename under RESPONSE_FIELDS[0], then writes the
 * imageModel fragment's fields into the same object through that fragment's marshaller.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.MobileImage2

class MobileImage2Marshaller(
  private val image: MobileImage2
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(MobileImage2.RESPONSE_FIELDS[0], image.__typename)
    val fragments = image.fragments
    writer.writeFragment(fragments.imageModel.marshaller())
  }
}
