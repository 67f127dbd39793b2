/*
 * Passes a tap on a banner to the formula's action handler, together with the current input, the
 * section and the action stored on the tapped element. No state changes and no click tracking
 * happen here.
 */
package com.instacart.client.announcementbanner

import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICSection
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class SectionActionTransition(
    private val formula: ICAnnouncementBannerFormula,
    private val section: ICSection.List<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>,
    private val element: ICElement<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>
): Transition<ICAnnouncementBannerFormula.Input, ICAnnouncementBannerFormula.State, Unit> {
  override fun TransitionContext<ICAnnouncementBannerFormula.Input, ICAnnouncementBannerFormula.State>.toResult(event: Unit): Transition.Result<ICAnnouncementBannerFormula.State> {
    // The handler call runs as an effect of this transition rather than while the result is being
    // built.
    return transition {
      formula.actionHandler.handle(input, section, element.item.action)
    }
  }
}
