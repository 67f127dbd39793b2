/*
 * Builds the brand campaign screen's render model by running child formulas for the cart badge,
 * logged-in configuration, campaign page info and item grid. The configuration supplies the cache
 * key, session token, quantity toggle flag and retailer logo. Page info is requested only when
 * both the key and a valid token exist, and the grid is built only once page info has content. The
 * hero banner, title row and grid rows are collected in that order, then wrapped as content, error
 * or loading according to the page info event. State holds a page view id that is passed to the
 * page info request.
 */
package com.instacart.client.brandpages.campaign

import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.core.randomUUID
import com.instacart.client.hero.banner.ICHeroBanner
import com.instacart.client.images.ICResourceImage
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.starmarket.R
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.design.itemcard.ItemCardVariant
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.delegates.UCEFormula
import com.pelvora.lce.Type

class ICBrandCampaignFormula(
    private val configurationFormula: ICLoggedInConfigurationFormula,
    private val cartBadgeFormula: ICCartBadgeFormula,
    private val campaignInfoFormula: ICBrandCampaignPageInfoFormula,
    private val itemCardLayoutFormula: ICItemCardLayoutFormula,
    private val renderModelGenerator: ICBrandCampaignRenderModelGenerator,
) : Formula<ICBrandCampaignFormula.Input, ICBrandCampaignFormula.State, ICBrandCampaignRenderModel>() {
    /**
     * The page view id is generated here once, when the formula starts, and stays the same across
     * later evaluations.
     */
    override fun initialState(input: Input) = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICBrandCampaignRenderModel> {
        val cartBadge = context.child(cartBadgeFormula)

        val config = context.child(configurationFormula).value
        val retailerInventoryCacheKey = config?.bundle?.cacheKey
        // An invalid token becomes null, which skips the page info request below.
        val retailerInventorySessionToken = config?.bundle?.retailerInventorySessionToken?.validOrNull()
        val isItemQuantityTypeToggleAllowed = config?.isItemQuantityTypeToggleAllowed() ?: false
        val retailerLogo = config?.bundle?.currentRetailer?.logo

        val pageInfoOutput = if (retailerInventoryCacheKey != null && retailerInventorySessionToken != null) {
            context.child(
                campaignInfoFormula,
                ICBrandCampaignPageInfoFormula.Input(
                    cacheKey = retailerInventoryCacheKey,
                    pageViewId = state.pageViewId,
                    retailerInventorySessionToken = retailerInventorySessionToken.value,
                    campaignSlug = input.campaignSlug,
                    interactionId = input.interactionId
                )
            )
        } else {
            // Without a cache key or valid token, a default output is used and no page info
            // request runs.
            UCEFormula.Output<ICBrandCampaignPageInfo, ICRetryableException>()
        }
        val pageInfo = pageInfoOutput.event

        val pageInfoContent = pageInfo.contentOrNull()
        // The grid waits for page info content because its item ids and tracking properties come
        // from it.
        val grid = if (retailerInventoryCacheKey != null && pageInfoContent != null) {
            context.child(
                itemCardLayoutFormula,
                ICItemCardLayoutFormula.Input(
                    layoutType = ICItemCardLayoutFormula.LayoutType.Grid,
                    layoutKey = "brand-campaign-grid-${input.campaignSlug}",
                    cacheKey = retailerInventoryCacheKey,
                    itemCollectionEvent = Type.Content(
                        ICItemCardLayoutFormula.ItemCollectionData(
                            itemIdsV4 = pageInfoContent.itemIds,
                            adsFeaturedProductData = emptyList()
                        )
                    ),
                    trackingParams = ICTrackingParams(
                        pageInfoContent.trackingProperties
                    ),
                    pagination = ICItemCardLayoutFormula.Pagination(
                        pageSize = 20
                    ),
                    quantityTypeToggleAllowed = isItemQuantityTypeToggleAllowed,
                    navigateToItemDetails = input.onShowItem,
                    onImageLoaded = {},
                    itemCardConfig = ICItemCardConfig(ItemCardVariant.CONTROL)
                )
            )
        } else {
            null
        }

        // The order is hero banner (when present), then title row, then grid rows; before page
        // info has content the grid is null, so the list is empty.
        val contentData = buildList {
            pageInfo.contentOrNull()?.let { info ->
                val title = info.title
                val legalDisclaimer = info.legalDisclaimer
                // The banner is added only when every step of this image chain is non-null.
                info.heroBannerData?.mobileImage?.fragments?.imageModel?.let { image ->
                    add(
                        renderModelGenerator.heroBannerRenderModelGenerator.toRenderModel(
                            ICHeroBanner(
                                id = "brand-campaign-hero-$title",
                                disclaimerLabel = "",
                                mobileHeaderImage = image
                            )
                        )
                    )
                }
                add(
                    RowBuilder(
                        R.style.ds_body_large_1,
                        R.style.ds_body_large_1,
                        R.style.ds_body_small_2
                    ).apply {
                        leading(title, legalDisclaimer)
                    }.build("title and legal disclaimer for campaign page")
                )
            }
            grid?.rows?.let { rows -> addAll(rows) }
        }
        // Only the page info event decides the state; the grid does not, so content can show
        // before any grid rows exist.
        val contentUCT = when {
            pageInfo.isContent() -> {
                Type.Content(contentData)
            }

            pageInfo.isError() -> {
                // The !! relies on an error event always carrying a throwable from errorOrNull.
                Type.Error.ThrowableType(pageInfo.errorOrNull()!!)
            }

            else -> {
                Type.Loading.UnitType
            }
        }

        // Falls back to the bundled carrot drawable when the current retailer has no logo or the
        // configuration is missing.
        val logoImag = retailerLogo?.let(renderModelGenerator.logoFactory::create) ?: ICResourceImage(R.drawable.ic__instacart_carrot)

        return Evaluation(
            ICBrandCampaignRenderModel(
                contentEvent = contentUCT,
                topImage = logoImag,
                cartBadge = cartBadge
            )
        )
    }

    data class State(
        val pageViewId: String = randomUUID()
    )

    /**
     * onShowItem is handed to the grid as its item details navigation callback.
     */
    data class Input(
        val campaignSlug: String,
        val interactionId: String,
        val onShowItem: (ICItemV4Selected) -> Unit
    )
}
