/*
 * Writes a CtaAction1 into a response writer. Its __typename goes under RESPONSE_FIELDS[0] first,
 * then the announcementBannerAction fragment writes its own fields into the same object through
 * that fragment's marshaller.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.CtaAction1

class CtaAction1Marshaller(
  private val action: CtaAction1
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(CtaAction1.RESPONSE_FIELDS[0], action.__typename)
    val fragments = action.fragments
    writer.writeFragment(fragments.announcementBannerAction.marshaller())
  }
}
