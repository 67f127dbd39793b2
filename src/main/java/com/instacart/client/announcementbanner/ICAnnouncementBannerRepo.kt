package com.instacart.client.announcementbanner

import com.instacart.client.apollo.ICApolloApi

class ICAnnouncementBannerRepo(
    private val apolloApi: ICApolloApi,
) {

  /**
   * Data class, so inputs with equal fields compare equal.
   */
  data class Input(
      val cacheKey : String,
      val postalCode: String,
      val pageName: String,
  )
}
