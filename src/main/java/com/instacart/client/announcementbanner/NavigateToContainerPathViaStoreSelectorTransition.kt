/*
 * Handles a tap on a banner item that opens the mini store selector for a list of retailers, each
 * mapped to a container path to show after a store is picked. The retailer list is deduplicated
 * twice: once into bare ids for the selector, and once into id-to-path pairs for the
 * post-selection action. The click is tracked straight away while toResult runs, and only the
 * navigation is deferred into the returned effects.
 */
package com.instacart.client.announcementbanner

import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery
import com.instacart.client.homeannouncementbanner.fragment.AnnouncementBannerAction
import com.instacart.client.ministoreselector.ICMiniStoreSelectorPostSelectionAction
import com.instacart.client.ministoreselector.ICRetailerIdToContainerPath
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICSection
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class NavigateToContainerPathViaStoreSelectorTransition(
    private val event: AnnouncementBannerAction.AsContentManagementNavigateToContainerPathViaStoreSelector,
    private val formula: ICAnnouncementBannerFormula,
    private val section: ICSection.List<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>,
    private val element: ICElement<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>,
) : Transition<ICAnnouncementBannerFormula.Input, ICAnnouncementBannerFormula.State, Unit> {
    override fun TransitionContext<ICAnnouncementBannerFormula.Input, ICAnnouncementBannerFormula.State>.toResult(unit: Unit): Transition.Result<ICAnnouncementBannerFormula.State> {
        // distinct keeps the order of first occurrence, so retailers with ids 1, 2, 1 give [1, 2].
        val retailerIds = event.retailers.map { it.retailerId }.distinct()
        val action = ICMiniStoreSelectorPostSelectionAction.NavigateToV3Container(
            containerPaths = event.retailers
                .distinctBy { it.retailerId }
                .map { ICRetailerIdToContainerPath(retailerId = it.retailerId, containerPath = it.containerPath) }
        )
        formula.trackClick(input, section, element)
        // State is unchanged. homeLoadId.value is read when the effect runs and becomes the
        // selector's parent load id.
        return transition { input.navigate(ICAnnouncementBannerNavigationEvent.OpenMiniStoreSelector(parentLoadId = input.homeLoadId.value, retailerIds = retailerIds, postSelectionAction = action)) }
    }
}
