package com.instacart.client.announcementbanner

import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery
import com.instacart.client.homeannouncementbanner.fragment.AnnouncementBannerAction
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICSection
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Same flow as the URL transition, but for actions that open a category surface. It reuses the
 * same navigation handler.
 */
class NavigateToCategorySurfaceTransition<Input, State, Event>(
    private val formula: ICAnnouncementBannerFormula,
    private val section: ICSection.List<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>,
    private val element: ICElement<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>,
    private val event: AnnouncementBannerAction.AsContentManagementNavigateToCategorySurface
): Transition<Input, State, Unit> {
  override fun TransitionContext<Input, State>.toResult(event: Unit): Transition.Result<State> {
    return transition {
      // The qualified reference is needed because the Unit parameter named event shadows the
      // constructor's category-surface action.
      formula.navigationHandler.navigateTo(input, section, element, this@NavigateToCategorySurfaceTransition.event.navigationData)
    }
  }
}
