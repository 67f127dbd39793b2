/*
 * Writes a nullable list of carousels into a response list, one object entry per element, each
 * built by AnnouncementBannerCarouselMarshaller.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel

internal object AnnouncementBannerCarouselListMarshaller : Function2<List<AnnouncementBannerCarousel?>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    list: List<AnnouncementBannerCarousel?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes nothing at all, while a null element is passed to writeObject as null
    // instead of being skipped.
    list?.forEach {
      listItemWriter.writeObject(it?.let { carousel -> AnnouncementBannerCarouselMarshaller(carousel) })
    }
  }
}
