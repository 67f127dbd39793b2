/*
 * Turns a storefront placement holding an item list, grid list or double-decker list into the
 * output of a child item-list formula. create checks the three fragments in a fixed order. It
 * builds a Placement from the first non-null fragment and hands it to createItemListFormulaInput,
 * which merges it with the page-wide values captured in the constructor. Tracking for each
 * placement comes from a second child formula, run through toPlacementTracking. Both children are
 * run on the one FormulaContext given to the constructor.
 */
package com.instacart.client.storefront.content

import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.core.filterNullValues
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.page.analytics.ICFormat
import com.instacart.client.storefront.ICStorefrontPlacementFormula
import com.instacart.client.storefront.actions.ICActionRouterFactory
import com.instacart.client.storefront.actions.ICStorefrontRouter
import com.instacart.client.storefront.analytics.ICPlacementTrackingFormula
import com.instacart.client.storefront.analytics.ICStorefrontTrackingEntity
import com.instacart.client.storefront.collections.ICItemListFormula
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.client.ui.itemcards.ICItemCardType
import com.instacart.formula.FormulaContext
import com.instacart.formula.IFormula

/**
 * Holds page-level values that are the same for every placement; only the Placement, layout type
 * and double-decker flag change between calls to create.
 */
internal class ICItemListContentFactory(
    private val actionRouterFactory: ICActionRouterFactory,
    private val cacheKey: String,
    private val pageViewId: String,
    private val context: FormulaContext<*, *>,
    private val itemListFormula: ICItemListFormula,
    private val retailerInventorySessionToken: String,
    private val retailerSlug: String,
    private val retailerId: String,
    private val postalCode: String,
    private val collectionHubItemId: String?,
    private val headerArrowLayoutVariant: Boolean,
    private val layoutTrackingParams: ICGraphQLMapWrapper,
    private val router: ICStorefrontRouter,
    private val quantityTypeToggleAllowed: Boolean,
    private val itemCardConfig: ICItemCardConfig,
    private val onImageLoaded: (Boolean) -> Unit,
    private val placementTrackingFormula: ICPlacementTrackingFormula
) : ICListContentFactory {

    /**
     * Returns null when the placement is none of the three list kinds; otherwise returns the
     * output of the keyed item-list child.
     */
    override fun create(placement: ICStorefrontPlacementFormula.Placement): List<Any>? {
        val fragments = placement.data.fragments
        val itemList = fragments.itemList
        val gridList = fragments.gridList
        val doubleDeckerList = fragments.doubleDeckerList

        // Branches are checked in this order, so a placement carrying both an itemList and a
        // gridList renders as a Carousel built from itemList, and the grid is ignored.
        val placementTracking = if (itemList != null) {
            createItemListFormulaInput(
                layoutType = ICItemCardLayoutFormula.LayoutType.Carousel,
                placement = ICItemListFormula.Placement(
                    cta = itemList.cta,
                    title = itemList.title,
                    subtitle = itemList.subTitle,
                    disclaimer = itemList.disclaimer,
                    placementTracking = toPlacementTracking(
                        placement,
                        "items_list",
                        itemList.viewSection.trackingProperties
                    ),
                    trackingProperties = itemList.viewSection.trackingProperties.value.filterNullValues(),
                    dataQuery = itemList.dataQuery.fragments.storefrontDataQuery
                ),
                isDoubleDecker = false
            )
        } else if (gridList != null) {
            // Grid is the only branch that passes productLimit; the carousel and double-decker
            // branches don't set it.
            createItemListFormulaInput(
                layoutType = ICItemCardLayoutFormula.LayoutType.Grid,
                placement = ICItemListFormula.Placement(
                    cta = gridList.cta,
                    title = gridList.title,
                    subtitle = gridList.subTitle,
                    disclaimer = gridList.disclaimer,
                    productLimit = gridList.productLimit,
                    placementTracking = toPlacementTracking(
                        placement,
                        "grid_items_list",
                        gridList.viewSection.trackingProperties
                    ),
                    trackingProperties = gridList.viewSection.trackingProperties.value.filterNullValues(),
                    dataQuery = gridList.dataQuery.fragments.storefrontDataQuery
                ),
                isDoubleDecker = false
            )
        } else if (doubleDeckerList != null) {
            // Uses LayoutType.None with card type A, and is the only branch that sets
            // isDoubleDecker to true.
            createItemListFormulaInput(
                layoutType = ICItemCardLayoutFormula.LayoutType.None(ICItemCardType.A),
                placement = ICItemListFormula.Placement(
                    cta = doubleDeckerList.cta,
                    title = doubleDeckerList.title,
                    subtitle = doubleDeckerList.subTitle,
                    disclaimer = doubleDeckerList.disclaimer,
                    placementTracking = toPlacementTracking(
                        placement,
                        "double_decker_list",
                        doubleDeckerList.viewSection.trackingProperties
                    ),
                    trackingProperties = doubleDeckerList.viewSection.trackingProperties.value.filterNullValues(),
                    dataQuery = doubleDeckerList.dataQuery.fragments.storefrontDataQuery
                ),
                isDoubleDecker = true
            )
        } else {
            // Placements with none of the three fragments produce no content, and no item-list or
            // tracking child is started for them.
            return null
        }

        // Wrapping with appendKey gives each placement its own key, so placements that reuse the
        // same itemListFormula are told apart.
        return context.child(
            formula = itemListFormula.appendKey(placement.formulaKey),
            input = placementTracking
        )
    }

    /**
     * Merges the per-placement layout, Placement and double-decker flag with the constructor's
     * shared values. The five navigation callbacks are read from router on each call.
     */
    private fun createItemListFormulaInput(
        layoutType: ICItemCardLayoutFormula.LayoutType,
        placement: ICItemListFormula.Placement,
        isDoubleDecker: Boolean
    ): ICItemListFormula.Input {
        return ICItemListFormula.Input(
            layoutType = layoutType,
            actionRouterFactory = actionRouterFactory,
            cacheKey = cacheKey,
            pageViewId = pageViewId,
            retailerInventorySessionToken = retailerInventorySessionToken,
            retailerSlug = retailerSlug,
            retailerId = retailerId,
            quantityTypeToggleAllowed = quantityTypeToggleAllowed,
            headerArrowLayoutVariant = headerArrowLayoutVariant,
            layoutTrackingParams = layoutTrackingParams,
            placement = placement,
            navigateToBrowseContainer = router.navigateToBrowseContainer,
            navigateToCollection = router.navigateToCollection,
            navigateToCollectionSubject = router.navigateToCollectionSubject,
            navigateToItemDetails = router.navigateToItemDetails,
            navigateToYourItems = router.navigateToYourItems,
            itemCardConfig = itemCardConfig,
            onImageLoaded = onImageLoaded,
            postalCode = postalCode,
            collectionHubItemId = collectionHubItemId,
            useDoubleDecker = isDoubleDecker
        )
    }

    /**
     * Runs placementTrackingFormula as a child, with the placement's formulaKey as elementLoadId,
     * and returns its tracking entity; name becomes the section type, such as "grid_items_list".
     */
    private fun toPlacementTracking(
        placement: ICStorefrontPlacementFormula.Placement,
        name: String,
        trackingProperties: ICGraphQLMapWrapper
    ): ICStorefrontTrackingEntity {
        // Every variant reports the HORIZONTAL_SCROLL format and the "items" content type, so only
        // the type name tells them apart.
        val tracking = placement.eventPropertyBuilder.addSectionInfo(
            format = ICFormat.HORIZONTAL_SCROLL,
            type = name,
            contentType = "items"
        )
        // The raw trackingProperties map is passed here, while create passes a null-filtered copy
        // to Placement.trackingProperties.
        return context.child(
            placementTrackingFormula,
            ICPlacementTrackingFormula.Input(
                elementLoadId = placement.formulaKey,
                eventPropertyBuilder = tracking,
                placementTrackingProperties = trackingProperties.value
            )
        )
    }

    // Wraps the formula so that its key is prefixed with the given key.
    private fun <Input, Output> IFormula<Input, Output>.appendKey(key: Any): IFormula<Input, Output> {
        val original = this
        return object : IFormula<Input, Output> by original {
            /**
             * For example, with key "k" and an original key of 7, the wrapped key is Pair("k", 7);
             * every other member delegates to original.
             */
            override fun key(input: Input): Any? = Pair(key, original.key(input))
        }
    }
}
