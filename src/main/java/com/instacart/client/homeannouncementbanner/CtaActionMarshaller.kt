/*
 * Writes a CtaAction: first its typename at RESPONSE_FIELDS[0], then its AnnouncementBannerAction
 * fragment through that fragment's own marshaller.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.CtaAction

class CtaActionMarshaller(
  private val action: CtaAction
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) = writer.run {
    writeString(CtaAction.RESPONSE_FIELDS[0], action.__typename)
    // The fragment's fields go through writeFragment, not through a named field entry.
    writeFragment(action.fragments.run { announcementBannerAction.marshaller() })
  }
}
