/*
 * Handles a tap on an announcement banner carousel item whose action leads nowhere. It only
 * records the click for analytics and leaves the formula state unchanged.
 */
package com.instacart.client.announcementbanner

import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICSection
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class DoNotNavigateTransition(
    private val formula: ICAnnouncementBannerFormula,
    private val section: ICSection.List<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>,
    private val element: ICElement<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>,
) : Transition<ICAnnouncementBannerFormula.Input, ICAnnouncementBannerFormula.State, Unit> {
    override fun TransitionContext<ICAnnouncementBannerFormula.Input, ICAnnouncementBannerFormula.State>.toResult(unit: Unit): Transition.Result<ICAnnouncementBannerFormula.State> {
        // Only effects are returned and there is no new state. The click tracking runs when those
        // effects are executed, not while toResult itself runs.
        return transition {
            formula.trackClick(input, section, element)
        }
    }
}
