package com.instacart.client.announcementbanner

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery
import com.instacart.client.logging.ICLog
import io.reactivex.rxjava3.core.Observable

class ICAnnouncementBannerRepo(
    private val apolloApi: ICApolloApi,
) {

  /**
   * The banner carousel of a page; a failed request ends the stream without a value, so the page
   * simply shows no banners.
   */
  fun listen(input: Input): Observable<AnnouncementBannerCarouselQuery.Data> {
    return apolloApi.query(input.cacheKey, AnnouncementBannerCarouselQuery(postalCode = input.postalCode, page = input.pageName))
        .toObservable()
        .onErrorResumeNext { error: Throwable ->
          ICLog.e(error, "HomeAnnouncementBanner error: carousel request failed")
          Observable.empty()
        }
  }

  /**
   * Data class, so inputs with equal fields compare equal.
   */
  data class Input(
      val cacheKey : String,
      val postalCode: String,
      val pageName: String,
  )
}
