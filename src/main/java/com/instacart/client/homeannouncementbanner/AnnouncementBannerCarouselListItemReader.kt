/*
 * Reads one element of a GraphQL response list as a nested AnnouncementBannerCarousel object.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel

internal object AnnouncementBannerCarouselListItemReader : Function1<ResponseReader.ListItemReader,
    AnnouncementBannerCarousel> {
  /**
   * The lambda's reader shadows the list-item reader and reads the nested object's fields, which
   * AnnouncementBannerCarousel.invoke turns into the model.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): AnnouncementBannerCarousel =
      reader.readObject<AnnouncementBannerCarousel> { reader ->
    AnnouncementBannerCarousel.invoke(reader)
  }
}
