/*
 * Builds the brand campaign page by combining several child formulas: logged-in configuration,
 * cart badge, retailer info and cross-retailer product images. The configuration supplies the
 * cache key, zone id and postal code. Retailer info runs only once all three exist, while product
 * images need just the cache key and zone. Each retailer result becomes a store row, an item
 * preview and a divider, and the preview shows skeletons until that retailer's images arrive. The
 * retailer info event alone decides whether the page exposes those rows, an error or loading.
 */
package com.instacart.client.brandpages

import com.instacart.client.analytics.ICScrollHelper
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.core.randomUUID
import com.instacart.client.core.func.ignoredParam
import com.instacart.client.core.func.noOp
import com.instacart.client.crossretailerproductimages.ICCrossRetailerImagesLoadEvent
import com.instacart.client.crossretailerproductimages.ICCrossRetailerProductImage
import com.instacart.client.crossretailerproductimages.ICCrossRetailerProductImagesFormula
import com.instacart.client.images.ICResourceImage
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.orderitems.ICOrderItemsPreviewRenderModel
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDivider
import com.instacart.design.atoms.Dimension
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.android.FragmentKey
import com.instacart.formula.delegates.UCEFormula
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT

class ICBrandPagesFormula(
    val cartBadgeFormula: ICCartBadgeFormula,
    val configurationFormula: ICLoggedInConfigurationFormula,
    val renderModelGenerator: ICBrandPagesRenderModelGenerator,
    val retailerInfoFormula: ICBrandPagesRetailerInfoFormula,
    val crossRetailerProductImagesFormula: ICCrossRetailerProductImagesFormula
) : Formula<ICBrandPagesFormula.Input, ICBrandPagesFormula.State, ICBrandPagesRenderModel>() {

    /**
     * campaignSlug is passed unchanged into the retailer info child's input on every evaluation.
     */
    data class Input(
        val campaignSlug: String,
        val navigateToBrandCampaign: (FragmentKey) -> Unit
    )

    /**
     * pageViewId is generated when a State is constructed, so the one made in initialState gives
     * this formula instance its own id for retailer info requests.
     */
    data class State(
        val pageViewId: String = randomUUID(),
        val brandPageRetailerScreenEvent: UCE<ICBrandPagesRetailerScreenInfo, ICRetryableException> = UCE.loading()
    )

    /**
     * Input is ignored here; only the defaults of State apply.
     */
    override fun initialState(input: Input) = State()

    @ExperimentalStdlibApi
    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICBrandPagesRenderModel> {
        /**
         * The configuration value may be null, so every value derived from it below is nullable
         * and must be checked before child formulas use it.
         */
        val configEvent = context.child(configurationFormula)
        val config = configEvent.value
        val cacheKey = config?.bundle?.cacheKey
        val legacyAttributes = config?.bundle?.legacyAttributes
        val activeServiceZoneId = legacyAttributes?.activeZoneId
        val postalCode = config?.bundle?.currentPostalCode?.code
        val cartBadgeRenderModel = context.child(cartBadgeFormula)
        /**
         * All three of cache key, zone id and postal code must be present; if any is missing, no
         * retailer info child runs.
         */
        val infoOutput = if (cacheKey != null && activeServiceZoneId != null && postalCode != null) {
            val pageViewId = state.pageViewId
            val campaignSlug = input.campaignSlug
            context.child(
                retailerInfoFormula,
                ICBrandPagesRetailerInfoFormula.Input(
                    cacheKey = cacheKey,
                    pageViewId = pageViewId,
                    zoneId = activeServiceZoneId,
                    postalCode = postalCode,
                    campaignSlug = campaignSlug
                )
            )
        } else {
            // A default-constructed output is used instead, and its event then drives the loading,
            // error or content choice at the end.
            UCEFormula.Output<ICBrandPagesRetailerScreenInfo, ICRetryableException>()
        }
        val infoEvent = infoOutput.event
        /**
         * Product images do not depend on postal code, so this child can start before retailer
         * info does; without a key or zone it is null, which leaves rows with skeleton previews
         * and no-op first-pixel handlers.
         */
        val crossRetailerProductImages = if (cacheKey != null && activeServiceZoneId != null) {
            context.child(
                crossRetailerProductImagesFormula,
                ICCrossRetailerProductImagesFormula.Input(
                    cacheKey = cacheKey,
                    zoneId = activeServiceZoneId,
                    onRetailerImagesLoad = { _: ICCrossRetailerImagesLoadEvent -> },
                    onImageLoaded = { _: Boolean -> },
                    wasParentScrolled = ICScrollHelper::hasScrolled
                )
            )
        } else {
            null
        }

        /**
         * Rows are filled only when this event carries content, which matches the only branch
         * where the rows are exposed.
         */
        val info = infoEvent.contentOrNull()
        /**
         * The list holds one title row, then three rows per retailer; for example, two retailer
         * results give 1 + 3 × 2 = 7 entries, in the same order as retailerResultsList.
         */
        val rows = buildList<Any> {
            if (info != null) {
                add(
                    RowBuilder(R.style.ds_body_large_1, R.style.ds_body_large_1, R.style.ds_body_small_2).apply {
                        // The title is the leading primary text and the legal disclaimer sits
                        // beneath it, using the third style passed to RowBuilder.
                        leading(info.title, info.legalDisclaimer)
                    }.build("title and legal disclaimer")
                )

                for (result in info.retailerResultsList) {
                    val retailerService = result.retailerService
                    val retailerProductIds = result.retailerProductIds
                    val retailerId = retailerService.id
                    add(
                        ICTrackableRow(
                            type = renderModelGenerator.storeRowFactory.createStoreRow(
                                retailer = retailerService,
                                deliveryStringFactory = RetailerDeliveryStringProvider(retailerService),
                                pickupStringFactory = RetailerPickupStringProvider(retailerService),
                                availability = renderModelGenerator.storeRowFactory.additionalServiceAvailability(retailerService.pickupEta, null),
                                logoImageFactory = { RetailerLogoImageProvider(retailerService).invoke(retailerService.logoImage) },
                                onSelected = context.callback(
                                    key = retailerId,
                                    transition = RetailerCallbackTransition<Input, State, Unit>(renderModelGenerator, retailerId)
                                )
                            ),
                            // The first pixel of a retailer row starts loading its product images.
                            onFirstPixel = crossRetailerProductImages?.let { output ->
                                context.eventCallback(
                                    key = retailerId,
                                    transition = RetailerProductImagesEventTransition<Input, State, Unit>(
                                        retailerProductImagesOutput = output,
                                        retailerResults = result
                                    )
                                )
                            } ?: noOp().ignoredParam(),
                            onViewable = noOp().ignoredParam()
                        )
                    )

                    // Image ids and callback keys both use "retailerId~index", so retailer "42"
                    // with two images yields "42~0" and "42~1" and each image gets a distinct
                    // callback.
                    val items = crossRetailerProductImages?.productImagesMap?.get(key = retailerId)
                        ?.mapIndexed { index: Int, item: ICCrossRetailerProductImage ->
                        ICOrderItemsPreviewRenderModel.Item.Image(
                            id = "$retailerId~$index",
                            data = item.image,
                            onSelected = context.callback(
                                key = "$retailerId~$index",
                                transition = ImagesCallbackTransition<Input, State, Unit>(renderModelGenerator, retailerId)
                            )
                        )
                    }
                    // Items are null when the images child is not running or its map has no entry
                    // for this retailer yet, so skeleton items are shown.
                    if (items == null) {
                        add(
                            ICOrderItemsPreviewRenderModel(
                                items = renderModelGenerator.skeletonItems,
                                onMoreItemsSelected = context.callback(
                                    key = "$retailerId-more-items-skeleton",
                                    transition = SortDialogCallbackTransition<Input, State, Unit>(renderModelGenerator, retailerId)
                                )
                            )
                        )
                    } else {
                        add(
                            ICOrderItemsPreviewRenderModel(
                                items = items,
                                onMoreItemsCustomText = RemainingCountLabel(retailerProductIds),
                                onMoreItemsSelected = context.callback(
                                    key = "$retailerId-more-items",
                                    transition = PromoCodeCallbackTransition<Input, State, Unit>(renderModelGenerator, retailerId)
                                )
                            )
                        )
                    }
                    // The divider id is retailerId followed by "divider", which keeps it unique
                    // per retailer; it is 1dp high with zero margins.
                    add(
                        ICDivider(
                            id = "${retailerId}divider",
                            size = Dimension.Dp(1),
                            startMargin = Dimension.Pixel(0),
                            endMargin = Dimension.Pixel(0)
                        )
                    )
                }
            }
        }

        // Rows are shown only for content; errors and loading follow the retailer info event.
        val contentEvent: UCT<List<Any>> = when {
            // Only the content state exposes the built rows.
            infoEvent.isContent() -> Type.Content(rows)
            // The error from the info event is wrapped as a throwable error; the non-null
            // assertion relies on isError implying an error value is present.
            infoEvent.isError() -> Type.Error.ThrowableType(infoEvent.errorOrNull()!!)
            else -> Type.Loading.UnitType
        }

        /**
         * The top image is always the same drawable resource, and the cart badge model is passed
         * through from its child formula.
         */
        return Evaluation(
            ICBrandPagesRenderModel(
                contentEvent = contentEvent,
                topImage = ICResourceImage(R.drawable.ic__instacart_carrot),
                cartBadge = cartBadgeRenderModel
            )
        )
    }
}
