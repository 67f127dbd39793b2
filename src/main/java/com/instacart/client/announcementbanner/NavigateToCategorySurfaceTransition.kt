/*
 * Handles a tap on a banner whose action opens a category surface. The click is recorded for the
 * tapped element within its section, and then the input's navigate callback is given the category
 * surface type carried by the action. State is not changed.
 */
package com.instacart.client.announcementbanner

import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery
import com.instacart.client.homeannouncementbanner.fragment.AnnouncementBannerAction
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICSection
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class NavigateToCategorySurfaceTransition(
    private val formula: ICAnnouncementBannerFormula,
    private val section: ICSection.List<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>,
    private val element: ICElement<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>,
    private val event: AnnouncementBannerAction.AsContentManagementNavigateToCategorySurface
): Transition<ICAnnouncementBannerFormula.Input, ICAnnouncementBannerFormula.State, Unit> {
  override fun TransitionContext<ICAnnouncementBannerFormula.Input, ICAnnouncementBannerFormula.State>.toResult(event: Unit): Transition.Result<ICAnnouncementBannerFormula.State> {
    // State is unchanged and the block runs as an effect, so click tracking runs before
    // navigation.
    return transition {
      formula.trackClick(input, section, element)
      // The qualified this selects the constructor's action, because the toResult parameter named
      // event is Unit and shadows it.
      input.navigate(ICAnnouncementBannerNavigationEvent.CategorySurface(this@NavigateToCategorySurfaceTransition.event.categorySurfaceType))
    }
  }
}
