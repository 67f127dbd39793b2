/*
 * Handles a tap on a banner item that opens the mini store selector for a fixed set of retailers.
 * The click is tracked right away while toResult runs. The returned effect then sends an
 * OpenMiniStoreSelector event with the home load id and the action's retailer ids, with no
 * post-selection action.
 */
package com.instacart.client.announcementbanner

import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery
import com.instacart.client.homeannouncementbanner.fragment.AnnouncementBannerAction
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICSection
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class NavigateToStoreSelectorTransition(
    private val formula: ICAnnouncementBannerFormula,
    private val section: ICSection.List<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>,
    private val element: ICElement<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>,
    private val event: AnnouncementBannerAction.AsContentManagementNavigateToStoreSelector,
) : Transition<ICAnnouncementBannerFormula.Input, ICAnnouncementBannerFormula.State, Unit> {
    override fun TransitionContext<ICAnnouncementBannerFormula.Input, ICAnnouncementBannerFormula.State>.toResult(unit: Unit): Transition.Result<ICAnnouncementBannerFormula.State> {
        formula.trackClick(input, section, element)
        // The ids are passed on as given, with no deduplication, unlike the store selector
        // transitions that dedupe by retailer.
        val retailerIds = event.retailerIds
        return transition { input.navigate(ICAnnouncementBannerNavigationEvent.OpenMiniStoreSelector(input.homeLoadId.value, retailerIds)) }
    }
}
