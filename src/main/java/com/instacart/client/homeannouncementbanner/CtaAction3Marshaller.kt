/*
 * Serializes a CtaAction3. It writes __typename under RESPONSE_FIELDS[0], then writes the
 * announcementBannerAction fragment inline through its marshaller, so the fragment's fields share
 * the action's object.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.CtaAction3

class CtaAction3Marshaller(
  private val action: CtaAction3
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(CtaAction3.RESPONSE_FIELDS[0], action.__typename)
    val fragments = action.fragments
    writer.writeFragment(fragments.announcementBannerAction.marshaller())
  }
}
