/*
 * Writes a BackgroundImage: first its typename at RESPONSE_FIELDS[0], then its ImageModel fragment
 * through that fragment's own marshaller.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.BackgroundImage

class BackgroundImageMarshaller(
  private val image: BackgroundImage
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) = writer.run {
    writeString(BackgroundImage.RESPONSE_FIELDS[0], image.__typename)
    // The fragment's fields go through writeFragment, not through a named field entry.
    writeFragment(image.fragments.run { imageModel.marshaller() })
  }
}
