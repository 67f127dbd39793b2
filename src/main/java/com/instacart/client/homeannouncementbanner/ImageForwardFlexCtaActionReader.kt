/*
 * Reads one call-to-action object of the carousel query into a CtaAction. It takes the required
 * __typename, then parses the AnnouncementBannerAction fragment and wraps that fragment in
 * CtaAction.Fragments.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.homeannouncementbanner.fragment.AnnouncementBannerAction

internal object ImageForwardFlexCtaActionReader1 : (ResponseReader) -> AnnouncementBannerCarouselQuery.CtaAction {
    override public fun invoke(reader: ResponseReader): AnnouncementBannerCarouselQuery.CtaAction =
        reader.run {
        // The non-null assertion throws NullPointerException when the response lacks __typename.
        val __typename = readString(AnnouncementBannerCarouselQuery.CtaAction.RESPONSE_FIELDS[0])!!
        // The fragment is read with AnnouncementBannerAction's own parser. The assertion throws if
        // the fragment comes back null.
        val announcementBannerAction = readFragment<AnnouncementBannerAction>(AnnouncementBannerCarouselQuery.CtaAction.Fragments.RESPONSE_FIELDS[0])
            { fragmentReader -> AnnouncementBannerAction.invoke(fragmentReader) }!!
        val fragments = AnnouncementBannerCarouselQuery.CtaAction.Fragments(announcementBannerAction)
        AnnouncementBannerCarouselQuery.CtaAction(__typename, fragments)
    }
}
