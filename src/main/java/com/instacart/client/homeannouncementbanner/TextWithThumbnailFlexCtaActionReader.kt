/*
 * Reads one call-to-action object for the text-with-thumbnail flex banner into a CtaAction2. It
 * reads the required __typename and the AnnouncementBannerAction fragment, then wraps the fragment
 * in CtaAction2.Fragments.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.homeannouncementbanner.fragment.AnnouncementBannerAction

internal object TextWithThumbnailFlexCtaActionReader1 : (ResponseReader) -> AnnouncementBannerCarouselQuery.CtaAction2
    {
    override public fun invoke(reader: ResponseReader): AnnouncementBannerCarouselQuery.CtaAction2 =
        reader.run {
        // The non-null assertion throws NullPointerException when __typename is missing.
        val __typename = readString(AnnouncementBannerCarouselQuery.CtaAction2.RESPONSE_FIELDS[0])!!
        // The fragment is parsed by AnnouncementBannerAction's own reader. The assertion rejects a
        // null result with an exception.
        val announcementBannerAction = readFragment<AnnouncementBannerAction>(AnnouncementBannerCarouselQuery.CtaAction2.Fragments.RESPONSE_FIELDS[0])
            { fragmentReader -> AnnouncementBannerAction.invoke(fragmentReader) }!!
        val fragments = AnnouncementBannerCarouselQuery.CtaAction2.Fragments(announcementBannerAction)
        AnnouncementBannerCarouselQuery.CtaAction2(__typename, fragments)
    }
}
