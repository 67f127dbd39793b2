/*
 * Handles a tap on a banner item that opens the mini store selector for several retailers, each
 * tied to a collection slug to open after the user picks a store. From the action's retailer
 * collections it builds the distinct retailer ids and a matching list of id-to-slug pairs for the
 * post-selection action. The click is tracked immediately, and the navigation is sent later from
 * the returned effects.
 */
package com.instacart.client.announcementbanner

import com.instacart.client.homeannouncementbanner.AnnouncementBannerCarouselQuery
import com.instacart.client.homeannouncementbanner.fragment.AnnouncementBannerAction
import com.instacart.client.ministoreselector.ICMiniStoreSelectorPostSelectionAction
import com.instacart.client.ministoreselector.ICRetailerIdToCollectionSlug
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICSection
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class NavigateToRetailerCollectionViaStoreSelectorTransition(
    private val event: AnnouncementBannerAction.AsContentManagementNavigateToRetailerCollectionViaStoreSelector,
    private val formula: ICAnnouncementBannerFormula,
    private val section: ICSection.List<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>,
    private val element: ICElement<AnnouncementBannerCarouselQuery.AnnouncementBannerCarousel>,
) : Transition<ICAnnouncementBannerFormula.Input, ICAnnouncementBannerFormula.State, Unit> {
    override fun TransitionContext<ICAnnouncementBannerFormula.Input, ICAnnouncementBannerFormula.State>.toResult(unit: Unit): Transition.Result<ICAnnouncementBannerFormula.State> {
        // The order of first appearance is kept, so collections for retailers 7, 3, 7 yield ids
        // [7, 3].
        val retailerIds = event.retailerCollections.map { it.retailerId }.distinct()
        val action = ICMiniStoreSelectorPostSelectionAction.NavigateToCollection(
            collectionSlugs = event.retailerCollections
                .distinctBy { it.retailerId }
                .map { ICRetailerIdToCollectionSlug(retailerId = it.retailerId, collectionSlug = it.slug) }
        )
        formula.trackClick(input, section, element)
        // State is unchanged. The parent load id is the input's home load id at the time the
        // effect runs.
        return transition { input.navigate(ICAnnouncementBannerNavigationEvent.OpenMiniStoreSelector(parentLoadId = input.homeLoadId.value, retailerIds = retailerIds, postSelectionAction = action)) }
    }
}
