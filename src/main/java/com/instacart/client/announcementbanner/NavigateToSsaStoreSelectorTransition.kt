/*
 * Handles a tap on a banner item that opens the mini store selector by service area type instead
 * of by retailers. When the returned effects run, it tracks the click first. It then sends an
 * OpenMiniStoreSelector event with the home load id, an empty retailer id list and the action's
 * service area type.
 */
package com.instacart.client.announcementbanner

import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery
import com.instacart.client.homeannouncementbanner.fragment.AnnouncementBannerAction
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICSection
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class NavigateToSsaStoreSelectorTransition(
    private val formula: ICAnnouncementBannerFormula,
    private val section: ICSection.List<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>,
    private val element: ICElement<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>,
    private val event: AnnouncementBannerAction.AsContentManagementNavigateToSsaStoreSelector,
) : Transition<ICAnnouncementBannerFormula.Input, ICAnnouncementBannerFormula.State, Unit> {
    override fun TransitionContext<ICAnnouncementBannerFormula.Input, ICAnnouncementBannerFormula.State>.toResult(unit: Unit): Transition.Result<ICAnnouncementBannerFormula.State> {
        return transition {
            formula.trackClick(input, section, element)
            // An empty retailer list is passed by position and no post-selection action is set.
            // Only serviceAreaType is taken from the action.
            input.navigate(ICAnnouncementBannerNavigationEvent.OpenMiniStoreSelector(input.homeLoadId.value, emptyList(), serviceAreaType = event.serviceAreaType))
        }
    }
}
