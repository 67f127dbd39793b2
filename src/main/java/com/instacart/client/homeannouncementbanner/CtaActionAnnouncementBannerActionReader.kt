/*
 * Reads an AnnouncementBannerAction fragment for CtaAction by passing the reader straight to the
 * fragment's own invoke.
 */
package com.instacart.client.homeannouncementbanner

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.homeannouncementbanner.fragment.AnnouncementBannerAction

internal object CtaActionAnnouncementBannerActionReader : Function1<ResponseReader, AnnouncementBannerAction> {
  override fun invoke(reader: ResponseReader) = AnnouncementBannerAction.invoke(reader)
}
