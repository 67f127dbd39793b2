/*
 * Turns an Apollo response reader into the carousel query's Data by delegating entirely to
 * Data.invoke, so all parsing rules live there.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.Data

class AnnouncementBannerCarouselQueryResponseFieldMapper : ResponseFieldMapper<Data> {
  override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
}
