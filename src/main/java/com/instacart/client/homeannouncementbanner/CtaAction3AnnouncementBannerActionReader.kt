/*
 * Parses the AnnouncementBannerAction fragment of a CtaAction3, passing the response reader
 * unchanged to AnnouncementBannerAction.invoke.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.homeannouncementbanner.fragment.AnnouncementBannerAction

internal object CtaAction3AnnouncementBannerActionReader : Function1<ResponseReader, AnnouncementBannerAction> {
  override fun invoke(reader: ResponseReader): AnnouncementBannerAction = AnnouncementBannerAction.invoke(reader)
}
