/*
 * Reads one call-to-action object for the secondary banner into a CtaAction1. It takes the
 * required __typename and the AnnouncementBannerAction fragment, then wraps the fragment in
 * CtaAction1.Fragments.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.homeannouncementbanner.fragment.AnnouncementBannerAction

internal object SecondaryCtaActionReader1 : (ResponseReader) -> AnnouncementBannerCarouselQuery.CtaAction1 {
    override public fun invoke(reader: ResponseReader): AnnouncementBannerCarouselQuery.CtaAction1 =
        reader.run {
        // The non-null assertion throws NullPointerException when __typename is absent.
        val __typename = readString(AnnouncementBannerCarouselQuery.CtaAction1.RESPONSE_FIELDS[0])!!
        // The fragment is read with AnnouncementBannerAction's parser. A null result makes the
        // assertion throw.
        val announcementBannerAction = readFragment<AnnouncementBannerAction>(AnnouncementBannerCarouselQuery.CtaAction1.Fragments.RESPONSE_FIELDS[0])
            { fragmentReader -> AnnouncementBannerAction.invoke(fragmentReader) }!!
        val fragments = AnnouncementBannerCarouselQuery.CtaAction1.Fragments(announcementBannerAction)
        AnnouncementBannerCarouselQuery.CtaAction1(__typename, fragments)
    }
}
