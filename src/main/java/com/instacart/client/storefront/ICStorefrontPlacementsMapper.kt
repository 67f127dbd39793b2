package com.instacart.client.storefront

import com.instacart.client.checkout.v3.address.TransportRuntimeLog.asVariantBoolean
import com.instacart.client.graphql.core.ICItemCardSurface
import com.instacart.client.item.cards.toItemCardConfig
import com.instacart.client.storefront.analytics.ICStorefrontEventPropertyBuilder
import io.reactivex.rxjava3.functions.Function

/**
 * Turns the placements query's data into the formula's output: one placement per placement the
 * response holds, keyed by its content id (its position when it has none), with the page's
 * tracking event names, item card config and layout tracking.
 */
internal class ICStorefrontPlacementsMapper(
    private val input: ICStorefrontPlacementFormula.Input
) : Function<StorefrontPlacementsQuery.Data, ICStorefrontPlacementFormula.Output> {

    override fun apply(data: StorefrontPlacementsQuery.Data): ICStorefrontPlacementFormula.Output {
        val viewLayout = data.viewLayout
        val tracking = viewLayout.storefront.tracking
        // Each content factory adds its own section details on top of the page details.
        val eventPropertyBuilder = ICStorefrontEventPropertyBuilder().addPageDetails(input.pageViewId)
        val placements = data.storefrontPlacements.filterNotNull().mapIndexed { index, placement ->
            ICStorefrontPlacementFormula.Placement(
                formulaKey = placement.fragments.contentId() ?: index.toString(),
                eventPropertyBuilder = eventPropertyBuilder,
                data = placement
            )
        }
        return ICStorefrontPlacementFormula.Output(
            placements = placements,
            legacyStoreViewEventName = tracking?.legacyStoreViewTrackingEventName,
            engagementTrackingEventName = tracking?.engagementTrackingEventName,
            displayTrackingEventName = tracking?.displayTrackingEventName,
            itemCardConfig = viewLayout.items.fragments.itemCardLayout.toItemCardConfig(ICItemCardSurface.STOREFRONT),
            headerArrowLayoutVariant = viewLayout.storeShop.itemCarousel?.headerArrowLayoutVariant.orEmpty().asVariantBoolean(),
            layoutTrackingParams = viewLayout.storefront.trackingProperties
        )
    }

    // Only the fragment matching the placement's type is present.
    private fun StorefrontPlacementsQuery.StorefrontPlacement.Fragments.contentId(): String? {
        return slimTextBanner?.id ?: asyncImageBanner?.id ?: headerBanner?.id ?: heroBanner?.id
            ?: richTextBanner?.id ?: videos?.id ?: itemList?.id ?: gridList?.id ?: cardListsSimple?.id
            ?: imageHeroBanner?.id ?: logoWithTextBanner?.id ?: doubleDeckerList?.id
    }
}
