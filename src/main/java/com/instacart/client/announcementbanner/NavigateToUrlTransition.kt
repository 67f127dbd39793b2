package com.instacart.client.announcementbanner

import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery
import com.instacart.client.homeannouncementbanner.fragment.AnnouncementBannerAction
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICSection
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Handles a banner action that navigates to a URL, sending the section and element along with the
 * action's navigation data to the formula's navigation handler.
 */
class NavigateToUrlTransition<Input, State, Event>(
    private val formula: ICAnnouncementBannerFormula,
    private val section: ICSection.List<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>,
    private val element: ICElement<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>,
    private val event: AnnouncementBannerAction.AsContentManagementNavigateToUrl
): Transition<Input, State, Unit> {
  override fun TransitionContext<Input, State>.toResult(event: Unit): Transition.Result<State> {
    return transition {
      // The qualified this@ reference reaches the constructor's action, because the toResult
      // parameter named event shadows it and only carries Unit.
      formula.navigationHandler.navigateTo(input, section, element, this@NavigateToUrlTransition.event.navigationData)
    }
  }
}
