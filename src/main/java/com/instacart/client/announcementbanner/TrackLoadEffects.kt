/*
 * An effect that reports one loaded banner section list to page analytics when executed;
 * LoadEventTransition creates one for each content result.
 */
package com.instacart.client.announcementbanner

import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery
import com.instacart.client.page.analytics.ICSection
import com.instacart.formula.Effects

class TrackLoadEffects(
    private val formula: ICAnnouncementBannerFormula,
    private val sectionList: ICSection.List<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>
) : Effects {
  override fun execute() {
    formula.pageAnalytics.trackLoad(sectionList)
  }
}
