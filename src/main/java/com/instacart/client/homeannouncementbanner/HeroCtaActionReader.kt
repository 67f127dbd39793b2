/*
 * Reads the hero banner's call-to-action: the type name, then the shared AnnouncementBannerAction
 * fragment, which CtaAction3AnnouncementBannerActionReader parses and CtaAction3.Fragments wraps.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery.CtaAction3
import com.instacart.client.homeannouncementbanner.fragment.AnnouncementBannerAction

object HeroCtaActionReader : Function1<ResponseReader, AnnouncementBannerCarouselQuery.CtaAction3> {
  override fun invoke(reader: ResponseReader): AnnouncementBannerCarouselQuery.CtaAction3 {
    val _typename: String = reader.readString(CtaAction3.RESPONSE_FIELDS[0])!!
    // Fragments use their own field list, and a null fragment result fails via `!!`.
    val fragments = CtaAction3.Fragments(
        announcementBannerAction = reader.readFragment<AnnouncementBannerAction>(CtaAction3.Fragments.RESPONSE_FIELDS[0], CtaAction3AnnouncementBannerActionReader)!!)
    return CtaAction3(
      __typename = _typename,
      fragments = fragments
    )
  }
}
