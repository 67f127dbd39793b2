/*
 * Serializes a CtaAction2 by first writing __typename under the field at RESPONSE_FIELDS[0]. It
 * then hands the writer to the announcementBannerAction fragment's marshaller, which adds that
 * fragment's fields to the same object.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.CtaAction2

class CtaAction2Marshaller(
  private val action: CtaAction2
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(CtaAction2.RESPONSE_FIELDS[0], action.__typename)
    val fragments = action.fragments
    writer.writeFragment(fragments.announcementBannerAction.marshaller())
  }
}
