/*
 * Handles a tap on a banner whose action opens a URL. The click is recorded for the tapped element
 * within its section, and then the input's navigate callback is given the action's url. State is
 * not changed.
 */
package com.instacart.client.announcementbanner

import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery
import com.instacart.client.homeannouncementbanner.fragment.AnnouncementBannerAction
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICSection
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class NavigateToUrlTransition(
    private val formula: ICAnnouncementBannerFormula,
    private val section: ICSection.List<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>,
    private val element: ICElement<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>,
    private val event: AnnouncementBannerAction.AsContentManagementNavigateToUrl
): Transition<ICAnnouncementBannerFormula.Input, ICAnnouncementBannerFormula.State, Unit> {
  override fun TransitionContext<ICAnnouncementBannerFormula.Input, ICAnnouncementBannerFormula.State>.toResult(event: Unit): Transition.Result<ICAnnouncementBannerFormula.State> {
    // State is unchanged and the block runs as an effect, with the click tracked before
    // navigation.
    return transition {
      formula.trackClick(input, section, element)
      // The qualified this reaches the constructor's action, because the Unit parameter named
      // event shadows it here.
      input.navigate(ICAnnouncementBannerNavigationEvent.OpenUrl(this@NavigateToUrlTransition.event.url))
    }
  }
}
