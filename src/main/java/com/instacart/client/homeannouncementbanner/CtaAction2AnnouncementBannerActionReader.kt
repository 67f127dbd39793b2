/*
 * Parses the AnnouncementBannerAction fragment of a CtaAction2 by passing the same response reader
 * straight to AnnouncementBannerAction.invoke.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.homeannouncementbanner.fragment.AnnouncementBannerAction

internal object CtaAction2AnnouncementBannerActionReader : Function1<ResponseReader, AnnouncementBannerAction> {
  override fun invoke(reader: ResponseReader): AnnouncementBannerAction = AnnouncementBannerAction.invoke(reader)
}
