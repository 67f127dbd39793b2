/*
 * Builds the display model for one item card and wraps it in a trackable row that fires analytics
 * when the card reaches the screen. create first derives shared values from the input: stock
 * state, price and stock labels, a size or variant summary, merged tracking params, the quick-add
 * button and the image models. It then picks one ItemCard subtype from input.type and fills it
 * with those values. MRC ad events and the featured out-of-stock event are sent during create
 * itself, while impression, viewable and express-placement view events wait for the row's
 * callbacks. Quick add and XL thumbnails come from child formulas run on input.context, keyed by
 * input.key.
 */
package com.instacart.client.items.v4

import android.widget.ImageView
import androidx.collection.ArrayMap
import coil.transform.RoundedCornersTransformation
import com.instacart.analytics.mrc.ICMRCAnalyticsEvent
import com.instacart.analytics.mrc.ICMRCAnalyticsEventType
import com.instacart.analytics.mrc.ICMRCAnalyticsTracker
import com.instacart.client.analytics.ICScrollHelper
import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.client.api.analytics.ICV3ItemAnalytics
import com.instacart.client.api.items.price.ICPriceExpressPlacement
import com.instacart.client.api.modules.text.toRawString
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.func.noOp1
import com.instacart.client.core.views.util.CoilItemImage
import com.instacart.client.core.views.util.CoilNonItemImage
import com.instacart.client.graphql.core.toColor
import com.instacart.client.graphql.item.ICAdsFeaturedProductData
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.graphql.item.isAvailable
import com.instacart.client.graphql.item.toMRCEvent
import com.instacart.client.graphql.item.toMap
import com.instacart.client.graphql.item.toProductBadge
import com.instacart.client.item.cards.ICItemQuickAddAndPriceVisibility
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.item.cards.ICQuickAddDelegate
import com.instacart.client.itemdetails.ICItemV4RouterImpl
import com.instacart.client.items.ICItemQuickAddFormula
import com.instacart.client.items.ICXLCardThumbnailFormula
import com.instacart.client.items.pricing.pricingattrsusecase.ICPricingSizeSpec
import com.instacart.client.starmarket.R
import com.instacart.client.ui.itemcards.ICItemCardType
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.icon.InventoryIconView
import com.instacart.design.itemcard.DynamicPropLabel
import com.instacart.design.itemcard.ExpressPlacement
import com.instacart.design.itemcard.FeaturedBadge
import com.instacart.design.itemcard.ItemCard
import com.instacart.design.itemcard.ItemCardVariant
import com.instacart.design.itemcard.Price
import com.instacart.design.itemcard.RatingInfo
import com.instacart.design.molecules.AddItemButton
import com.instacart.formula.delegates.UCEFormula
import com.instacart.library.network.images.transformations.ICAlphaTransformation
import java.util.Collections
import java.util.Locale

/**
 * Turns ICItemCardFactory inputs into cards. resourceLocator supplies fallback strings and the
 * lifestyle corner radius, the two formulas supply quick-add and thumbnail state, and both
 * trackers receive events. itemV4Router is used only when an express placement is tapped.
 */
class ICItemCardFactoryImpl(
    private val resourceLocator: ICResourceLocator,
    private val quickAddFormula: ICItemQuickAddFormula,
    private val analyticsTracker: ICV3AnalyticsTracker,
    private val thumbnailFormula: ICXLCardThumbnailFormula,
    private val itemV4Router: ICItemV4RouterImpl,
    private val mrcAnalyticsTracker: ICMRCAnalyticsTracker
) : ICItemCardFactory {

    /**
     * Colors shared by the low-stock label and its inventory icon, built once rather than on every
     * create call.
     */
    companion object {
        val SystemDetrimentalDark: Color = ResourceColor(R.color.ds_system_detrimental_dark)

        val SystemGrayscale30: Color = ResourceColor(R.color.ds_system_grayscale_30)
    }

    override fun create(
        input: ICItemCardFactory.Input
    ): ICTrackableRow<ItemCard> {
        // Every card field below is derived from this ItemData, and the same instance is stored in
        // OnSelected and in the quick-add input.
        val itemData = input.item.itemData
        // isInStock decides four things: the price text, whether quick add appears, whether the
        // image is faded, and whether the featured out-of-stock event fires.
        val isInStock = itemData.isAvailable()
        // The badge exists only when featured product data yields a product badge. Each badge
        // color that toColor cannot resolve falls back to a design-system color.
        val featuredProductDataModel = input.featuredProductData?.toProductBadge()?.let {
            FeaturedBadge(
                labelString = it.labelString,
                labelColor = it.labelColor.toColor() ?: ResourceColor(R.color.ds_content_primary),
                backgroundColor = it.backgroundColor.toColor() ?: ResourceColor(R.color.ds_brand_secondary_dark)
            )
        }
        val productString = input.featuredProductData?.productString
        val lifeStyleImage = input.featuredProductData?.lifestyleImage
        // Read once and used in three places: as the out-of-stock price text, in the low-stock
        // label, and in the out-of-stock event check near the end.
        val stockLevelLabelString = itemData.availability.viewSection.stockLevelLabelString

        // Stock and pricing

        fun createLoadedPriceLabel(): Price? {
            // Called only after quick add is built. In stock, the price comes from input.pricing,
            // so it is null when pricing is absent. Out of stock, the price slot shows the stock
            // label, or the generic out-of-stock string when there is none, as a regular price.
            return if (isInStock) {
                input.pricing?.price
            } else {
                val stockLabel = stockLevelLabelString
                    ?: resourceLocator.getString(R.string.ic__item_out_of_stock)
                Price.Regular(price = stockLabel)
            }
        }

        // PriceInfo
        val priceInfo = input.pricing

        // Size
        val size: CharSequence = priceInfo?.size
            ?: itemData.size
            ?: ""

        // DynamicPropLabel
        val label: DynamicPropLabel? = itemData.availability.let { availability ->
            val stockLevelLabel = availability.viewSection.stockLevelLabelString
            // An available item with a stock label gets a low-stock label in the detrimental
            // color. The inventory icon is added only when warningIconImage is non-null, and only
            // its presence is used, not its content. Every other case falls back to the pricing
            // label, which is null when pricing is missing.
            when {
                availability.available && stockLevelLabel != null
                -> DynamicPropLabel(
                    text = stockLevelLabel,
                    availabilityBadge = availability.viewSection.warningIconImage
                        ?.let {
                            InventoryIconView.Model(
                                level = InventoryIconView.Model.InventoryLevel.Low,
                                activeColor = SystemDetrimentalDark,
                                disabledColor = SystemGrayscale30
                            )
                        },
                    textColor = SystemDetrimentalDark
                )

                else -> priceInfo?.label
            }
        }

        // Other item details
        val servingSize: String? = itemData.viewSection.servingSizeString
        // Ad tracking properties, or an empty map when there is no featured product or no
        // tracking, so the merge below always has a map to work with.
        val featuredProductData = input.featuredProductData
        val reportInteractionDetail = featuredProductData?.tracking?.trackingProperties?.value
            ?: emptyMap()

        // Tracking params are merged in the following order:
        // 1) tracking params passed in by the parent entity
        // 2) ad data if it is present
        // 3) itemData viewSection tracking properties
        // 4) input additional item params
        // followed by the item modal flag and the ranking info
        val additionalItemParams = input.additionalItemParams?.invoke(input.item, input.itemIndex)
        // Entries with null values are dropped before the map is treated as Map<String, Any>. The
        // ad properties on the next line are handled the same way.
        val itemTrackingParams = ICTrackingParams.Companion.create(input.item.itemData.viewSection.trackingProperties.value.filterValues { it != null } as Map<String, Any>)
        // The merged result is reused by OnSelected and by the V3 item analytics, so selection and
        // quick-add events carry the same params. from_item_modal is always false here.
        val trackingParams = input.parentTrackingParams
            .merge(ICTrackingParams.Companion.create(reportInteractionDetail.filterValues { it != null } as Map<String, Any>))
            .merge(itemTrackingParams)
            .merge(additionalItemParams ?: ICTrackingParams.EMPTY)
            .merge(ICTrackingParams.Companion.create(ArrayMap<String, Any>().apply { put("from_item_modal", false) }))
            .merge(ICTrackingParams.Companion.create(ArrayMap<String, Any>().apply {
                // ranking_info is added only when ranking scores exist. With an empty list, this
                // last merge adds an empty ArrayMap.
                if (input.productRankingScores.isNotEmpty()) put("ranking_info", input.productRankingScores.toMap())
            }))
        // In preview mode, tapping the card goes to noOp1 instead of item details. This same
        // object also serves as the quick-add alternative action for configurable products.
        val onSelected = OnSelected(
            item = itemData,
            itemIndex = input.itemIndex,
            parentTrackingParams = trackingParams,
            quantityTypeToggleAllowed = input.quantityTypeToggleAllowed,
            onSelected = if (input.itemCardConfig.isPreview) {
                noOp1()
            } else {
                input.navigateToItemDetails
            }
        )

        // Built from the fully merged params and handed to the quick-add formula for its add and
        // remove events.
        val analyticsV3: ICV3ItemAnalytics = ICV3ItemAnalytics.create(
            itemIdV3 = itemData.legacyV3Id,
            itemName = itemData.name,
            params = trackingParams.params
        )

        // QuickAdd
        val showQuickAdd = when (input.itemQuickAddAndPriceVisibility) {
            ICItemQuickAddAndPriceVisibility.AlwaysShow -> true
            ICItemQuickAddAndPriceVisibility.AlwaysHide -> false
            // The server string must equal exactly "show". Any other value, including null, hides
            // quick add.
            ICItemQuickAddAndPriceVisibility.ItemVariant -> itemData.viewSection.itemCardHideQuickAddPriceVariant == "show"
        }
        // Quick add needs three conditions: visibility allows it, the item is in stock, and this
        // is not a preview. If any fails, the else branch builds a collapsed button only when
        // outOfStockHandling is present, and otherwise leaves the button null.
        val quickAdd: AddItemButton.Model? =
            if (showQuickAdd && isInStock && !input.itemCardConfig.isPreview) {
                input.context.child(
                    formula = quickAddFormula,
                    input = ICItemQuickAddFormula.Input(
                        parentKey = input.key,
                        itemIndex = input.itemIndex,
                        itemData = itemData,
                        itemAnalytics = analyticsV3,
                        itemPriceAnalytics = input.pricing?.analytics,
                        alternativeAction = input.quickAddAlternativeAction ?: when {
                            // If the caller gave no alternative action, a configurable product
                            // sends quick-add taps to the selection callback with a null view, so
                            // the item opens instead of being added.
                            itemData.configurableProductId != null -> {
                                { _: ICQuickAddDelegate -> onSelected.invoke(null) }
                            }

                            else -> null
                        },
                        hideQuantity = input.hideQuickAddQuantities
                    )
                )
            } else {
                input.outOfStockHandling?.let {
                    // DEFAULT supplies every field except the action and the last text, which come
                    // from outOfStockHandling.
                    val collapsed = AddItemButton.Model.DEFAULT
                    AddItemButton.Model.Collapsed(
                        collapsed.title,
                        collapsed.context,
                        collapsed.quantity,
                        collapsed.unit,
                        it.addToCartButtonAction,
                        collapsed.quantityTextColor,
                        collapsed.hideQuantity,
                        it.addToCartButtonText
                    )
                }
            }

        // Price Label
        val priceLoadingLabel = createLoadedPriceLabel()

        // The load callback is wrapped by OnImageLoaded so the MRC image events fire alongside
        // input.onImageLoaded.
        val image = CoilItemImage.InstrumentedGraphImage(
            image = itemData.viewSection.itemImage.fragments.imageModel,
            onImageLoaded = OnImageLoaded(
                onImageLoaded = input.onImageLoaded,
                featuredProductData = input.featuredProductData,
                mrcAnalyticsTracker = mrcAnalyticsTracker
            ),
            wasParentScrolled = ICScrollHelper::hasScrolled,
            builder = {
                if (!isInStock && input.outOfStockHandling == null) {
                    // The image is drawn at half opacity only when the item is out of stock and no
                    // out-of-stock handling is given. A card with its own add-to-cart handling
                    // keeps a fully opaque image.
                    transformations(ICAlphaTransformation(0.5f))
                }
            }
        )

        // Only card type C uses this image, as imageBrand. The same dimension-resource radius is
        // applied to all four corners.
        val lifeStyleImage1 = lifeStyleImage?.let {
            CoilItemImage.GraphImage(image = it,
                builder = {
                    val radius = resourceLocator.getDimensionPixelSize(R.dimen.ic__lifestyle_image_corner_radius).toFloat()
                    transformations(RoundedCornersTransformation(
                        radius,
                        radius,
                        radius,
                        radius
                    ))
                })
        }

        // Only card type A receives the retailer logo.
        val retailerLogoImage = input.retailerLogoImage?.let { CoilNonItemImage.GraphImage(it) }

        // Ratings are shown only when itemCardRatingVariant is exactly "visible".
        val variant = itemData.viewSection.itemCardRatingVariant == "visible"

        // A rating needs a non-null value and a positive count. Even then, the final takeIf drops
        // it unless the rating variant is visible.
        val ratingData = itemData.productRating?.takeIf {
            it.value != null && it.amount > 0
        }?.let {
            RatingInfo(
                rating = it.value ?: 0,
                ratingCount = it.viewSection.amountString
            )
        }?.takeIf {
            variant
        }

        // Variant text comes from the group's options summary and the item's own dimension values.
        // The result replaces the plain size whenever it is non-empty.
        val variantSummary1 = itemData.variantGroup?.viewSection?.optionsSummaryString
        val variantSummary2 = itemData.variantDimensionValues
        // With no options summary, the dimension values are joined with ", ". If there are none,
        // the result is "" and the chain falls back to size.
        val variantSummary = if (variantSummary1.isNullOrEmpty()) {
            variantSummary2.joinToString(separator = ", ")
        } else if (variantSummary2.isNotEmpty()) {
            // The options summary is lowercased only inside the combined text. For example,
            // ["Red", "Large"] plus "3 Sizes" gives "Red, Large, 3 sizes".
            val combinedVariantSummary = variantSummary2 + variantSummary1.lowercase(Locale.ROOT)
            val maxSummaryLength = 24
            val summary = combinedVariantSummary.joinToString(separator = ", ")
            // The combined text is kept only up to 24 characters. "Red, Large, 3 sizes" has 19, so
            // it is kept. A longer combination falls back to the options summary in its original
            // case.
            if (summary.length <= maxSummaryLength) {
                summary
            } else {
                variantSummary1
            }
        } else {
            variantSummary1
        }.takeIf { it.isNotEmpty() }
            ?: size

        // Every card reads its size and both weights-and-measures lines from this spec. The
        // three-argument form is used only when pricing has a supportive price.
        val weightsAndMeasuresSpec = priceInfo?.supportivePrice?.let {
            ICPricingSizeSpec("", variantSummary, it)
        } ?: ICPricingSizeSpec(variantSummary)

        // Adapts the caller's handler to the card's ImageView callback. The view is ignored, and
        // item and index are passed instead. Only types A and B receive it.
        val onLongClick = input.onLongClick?.let { onLongClick ->
            { _: ImageView -> onLongClick.invoke(input.item, input.itemIndex) }
        }

        // Ranking scores appear as text only when internal attributes are enabled. Only type A
        // shows them.
        val internalAttributes = if (input.itemCardConfig.showInternalAttributes) {
            input.productRankingScores.map { it.toString() }
        } else emptyList()
        val cardData: ItemCard
        val promotionEvent: ICMRCAnalyticsEvent? = null
        // The when covers every card type, and each branch assigns cardData exactly once. The
        // types differ in which fields they receive: C and PA get an availability state, C gets
        // the lifestyle image, XL gets thumbnails, and only A and B get express placement.
        when (input.type) {
            ICItemCardType.A -> {
                // A is the only type with the retailer logo, internal attributes and a selectable
                // background.
                cardData = ItemCard.A(
                    image = image,
                    title = itemData.name,
                    id = itemData.id,
                    onSelected = onSelected,
                    onLongClick = onLongClick,
                    dynamicPropLabel = label,
                    retailerLogoImage = retailerLogoImage,
                    secondaryImage = input.itemCardConfig.secondaryImage,
                    featuredBadge = featuredProductDataModel,
                    productString = productString,
                    price = priceLoadingLabel,
                    size = weightsAndMeasuresSpec.size,
                    attributes = emptyList(),
                    internalAttributes = internalAttributes,
                    weightsAndMeasuresExperimentLine1 = weightsAndMeasuresSpec.weightsAndMeasuresExperimentLine1,
                    weightsAndMeasuresExperimentLine2 = weightsAndMeasuresSpec.weightsAndMeasuresExperimentLine2,
                    addItemButtonModel = quickAdd,
                    ratingInfo = ratingData,
                    styling = ItemCard.A.Styling(
                        titleMaxLines = input.itemCardConfig.sizeVariant.toItemCardMaxLines(),
                        sizeVariant = input.itemCardConfig.sizeVariant,
                        cardWidth = Dimension.Dp(input.itemCardConfig.sizeVariant.toItemCardAWidthDp()),
                        background =
                            if (input.itemCardConfig.withRoundedCornersBackground) {
                                // Rounded opaque background with elevation when the config asks
                                // for it. Otherwise the background is transparent.
                                ItemCard.A.Styling.Background.OpaqueWithRoundedCorners(withElevation = true)
                            } else {
                                ItemCard.A.Styling.Background.Transparent
                            },
                    ),
                    expressLabel = priceInfo?.expressLabel,
                    expressPlacement = createExpressPlacement(priceInfo?.expressPlacement, input.itemCardConfig.sizeVariant, input.type),
                    carouselIndicator = input.carouselIndicator
                )
            }

            ICItemCardType.B -> {
                // B shares most of A's fields but has no retailer logo, secondary image or
                // internal attributes. It takes its size styling directly rather than through a
                // Styling object.
                cardData =  ItemCard.B(
                    image = image,
                    title = itemData.name,
                    id = itemData.id,
                    onSelected = onSelected,
                    onLongClick = onLongClick,
                    dynamicPropLabel = label,
                    featuredBadge = featuredProductDataModel,
                    productString = productString,
                    price = priceLoadingLabel,
                    size = weightsAndMeasuresSpec.size,
                    attributes = emptyList(),
                    weightsAndMeasuresExperimentLine1 = weightsAndMeasuresSpec.weightsAndMeasuresExperimentLine1,
                    weightsAndMeasuresExperimentLine2 = weightsAndMeasuresSpec.weightsAndMeasuresExperimentLine2,
                    titleMaxLines = input.itemCardConfig.sizeVariant.toItemCardMaxLines(),
                    addItemButtonModel = quickAdd,
                    sizeVariant = input.itemCardConfig.sizeVariant,
                    ratingInfo = ratingData,
                    expressLabel = priceInfo?.expressLabel,
                    expressPlacement = createExpressPlacement(priceInfo?.expressPlacement, input.itemCardConfig.sizeVariant, input.type),
                    carouselIndicator = input.carouselIndicator
                )
            }

            ICItemCardType.C -> {
                // Availability here reads availability.available directly and uses the shorter
                // out-of-stock string. The price label uses a different string resource.
                val availability = when {
                    itemData.availability.available -> ItemCard.Availability.Available
                    else -> ItemCard.Availability.OutOfStock(
                        outOfStockText = resourceLocator.getString(R.string.ic__out_of_stock)
                    )
                }
                cardData = ItemCard.C(
                    image = image,
                    title = itemData.name,
                    id = itemData.id,
                    onSelected = onSelected,
                    dynamicPropLabel = label,
                    imageBrand = lifeStyleImage1,
                    featuredBadge = featuredProductDataModel,
                    availability = availability,
                    price = priceLoadingLabel,
                    size = weightsAndMeasuresSpec.size,
                    weightsAndMeasuresExperimentLine1 = weightsAndMeasuresSpec.weightsAndMeasuresExperimentLine1,
                    weightsAndMeasuresExperimentLine2 = weightsAndMeasuresSpec.weightsAndMeasuresExperimentLine2,
                    addItemButtonModel = quickAdd
                )
            }

            is ICItemCardType.XL -> {
                // Thumbnails are only loaded for featured products
                val thumbnailsOutput = if (input.featuredProductData != null) {
                    // The thumbnail formula is keyed by input.key and the item id, so each card
                    // keeps its own thumbnail state.
                    input.context.child(
                        formula = thumbnailFormula,
                        input = ICXLCardThumbnailFormula.Input(
                            cacheKey = input.key,
                            id = itemData.id
                        )
                    )
                } else {
                    // An empty output, so images below falls back to an empty list when its value
                    // is absent.
                    UCEFormula.Output()
                }

                // XL receives thumbnails and their two click listeners from the XL card type, but
                // no express placement or long click.
                cardData = ItemCard.XL(
                    image = image,
                    title = itemData.name,
                    id = itemData.id,
                    onSelected = onSelected,
                    dynamicPropLabel = label,
                    secondaryImage = input.itemCardConfig.secondaryImage,
                    featuredBadge = featuredProductDataModel,
                    price = priceLoadingLabel,
                    size = weightsAndMeasuresSpec.size,
                    attributes = emptyList(),
                    weightsAndMeasuresExperimentLine1 = weightsAndMeasuresSpec.weightsAndMeasuresExperimentLine1,
                    weightsAndMeasuresExperimentLine2 = weightsAndMeasuresSpec.weightsAndMeasuresExperimentLine2,
                    addItemButtonModel = quickAdd,
                    ratingInfo = ratingData,
                    thumbnails = ItemCard.XL.Thumbnails(
                        images = thumbnailsOutput.value ?: emptyList(),
                        thumbnailOverFlowClickListener = (input.type as ICItemCardType.XL).thumbnailOverFlowClickListener,
                        thumbnailClickListener = (input.type as ICItemCardType.XL).thumbnailClickListener
                    ),
                    expressLabel = priceInfo?.expressLabel
                )
            }

            ICItemCardType.PA -> {
                // Same availability rule as type C.
                val availability = when {
                    itemData.availability.available -> ItemCard.Availability.Available
                    else -> ItemCard.Availability.OutOfStock(
                        outOfStockText = resourceLocator.getString(R.string.ic__out_of_stock)
                    )
                }
                cardData = ItemCard.PA(
                    image = image,
                    title = itemData.name,
                    id = itemData.id,
                    onSelected = onSelected,
                    dynamicPropLabel = label,
                    featuredBadge = featuredProductDataModel,
                    availability = availability,
                    price = priceLoadingLabel,
                    size = weightsAndMeasuresSpec.size,
                    weightsAndMeasuresExperimentLine1 = weightsAndMeasuresSpec.weightsAndMeasuresExperimentLine1,
                    weightsAndMeasuresExperimentLine2 = weightsAndMeasuresSpec.weightsAndMeasuresExperimentLine2,
                    addItemButtonModel = quickAdd
                )
            }
        }

        // Featured Product Analytics
        val analyticEvent = input.featuredProductData
        // The three events below share the ad tracking properties, with nulls dropped, and differ
        // only in type and event name. A missing event name becomes an empty string. All three are
        // null without featured product data.
        val impressionEvent = analyticEvent?.let {
            ICViewPortEvent(
                type = ICViewPortEvent.TYPE.FIRST_PIXEL,
                eventNames = Collections.singletonMap(
                    ICViewPortEvent.TYPE.FIRST_PIXEL.eventKey,
                    it.tracking.firstPixelTrackingEventName ?: ""
                ),
                params = ICTrackingParams.create(
                    analyticEvent.tracking.trackingProperties.value.filterValues { it != null } as Map<String, Any>
                )
            )
        }
        val viewportEvent = analyticEvent?.let {
            ICViewPortEvent(
                type = ICViewPortEvent.TYPE.VIEWABLE,
                eventNames = Collections.singletonMap(
                    ICViewPortEvent.TYPE.VIEWABLE.eventKey,
                    it.tracking.viewableTrackingEventName ?: ""
                ),
                params = ICTrackingParams.create(
                    analyticEvent.tracking.trackingProperties.value.filterValues { it != null } as Map<String, Any>
                )
            )
        }
        val outOfStockEvent = analyticEvent?.let {
            ICViewPortEvent(
                type = ICViewPortEvent.TYPE.FEATURED_PRODUCT_OUT_OF_STOCK,
                eventNames = Collections.singletonMap(
                    ICViewPortEvent.TYPE.FEATURED_PRODUCT_OUT_OF_STOCK.eventKey,
                    it.tracking.outOfStockTrackingEventName ?: ""
                ),
                params = ICTrackingParams.create(
                    analyticEvent.tracking.trackingProperties.value.filterValues { it != null } as Map<String, Any>
                )
            )
        }

        // Ads MRC analytics
        if (analyticEvent != null) {
            // Sent during create rather than when the card is shown. Each call to create sends the
            // loaded and rendered events again.
            mrcAnalyticsTracker.onEvent(analyticEvent.toMRCEvent(ICMRCAnalyticsEventType.ON_ITEM_LOADED))
        }

        if (analyticEvent != null) {
            mrcAnalyticsTracker.onEvent(analyticEvent.toMRCEvent(ICMRCAnalyticsEventType.ON_ITEM_RENDERED))
        }

        // Price events are sent only when pricing exists and its price has finished loading. When
        // there is no featured product data, the argument passed to onEvent is null.
        if (priceInfo != null && priceInfo.price !is Price.Loading) {
            mrcAnalyticsTracker.onEvent(analyticEvent?.toMRCEvent(ICMRCAnalyticsEventType.ON_PRICE_LOADED))
        }

        if (priceInfo != null && priceInfo.price !is Price.Loading) {
            // promotionEvent is null, so the argument is null whenever analyticEvent is.
            mrcAnalyticsTracker.onEvent(
                analyticEvent?.toMRCEvent(ICMRCAnalyticsEventType.ON_PRICE_RENDERED) ?: promotionEvent
            )
        }

        // Sent immediately, not on a viewport callback, and only for featured products. It fires
        // when the item is unavailable or its stock label is exactly "outOfStock".
        if ((!isInStock || stockLevelLabelString == "outOfStock") && outOfStockEvent != null) {
            analyticsTracker.trackViewPortEvent(outOfStockEvent)
        }

        // The row carries the card plus two callbacks. First pixel sends the ad impression and
        // then calls input.onFirstPixel. Viewable sends the ad viewable event, calls
        // input.onViewable, and then handles the express-placement view.
        val trackable: ICTrackableRow<ItemCard> = ICTrackableRow(
            type = cardData,
            onFirstPixel = { trackableInformation ->
                if (impressionEvent != null) {
                    analyticsTracker.trackViewPortEvent(impressionEvent)
                }
                input.onFirstPixel?.invoke(input.item, input.itemIndex, trackableInformation)

            },
            onViewable = { trackableInformation ->
                if (viewportEvent != null) {
                    analyticsTracker.trackViewPortEvent(viewportEvent)
                }
                input.onViewable?.invoke(input.item, input.itemIndex, trackableInformation)

                // Track the view of the express placement
                val expressPlacementData = input.pricing?.expressPlacement?.action?.data
                val itemCardVariant = input.itemCardConfig.sizeVariant
                val itemCardType = input.type
                if (expressPlacementData != null) {
                    // These checks match createExpressPlacement and the card types that receive a
                    // placement: A except SMALL, and B. This way a view is logged only for cards
                    // that actually show the placement.
                    val isEligibleLabelForStandardCard =
                        itemCardType == ICItemCardType.A && itemCardVariant != ItemCardVariant.SMALL

                    val isEligibleLabelForCompactCard =
                        itemCardType == ICItemCardType.B

                    if (isEligibleLabelForStandardCard || isEligibleLabelForCompactCard) {
                        // Uses the server's event name under the "view" key, or the literal "view"
                        // when that key is missing.
                        val eventName =
                            expressPlacementData.trackingEventNames["view"] ?: "view"
                        analyticsTracker.trackV3Event(
                            ICV3AnalyticsEvent(
                                productFlow = expressPlacementData.trackingParams.productFlow,
                                eventName = eventName,
                                params = expressPlacementData.trackingParams
                            )
                        )
                    }
                }
            }
        )
        return trackable
    }

    /**
     * Data class, so equality covers all five fields, including the wrapped function reference. It
     * is invoked as a function from ImageView? and turns a card tap into one ICItemV4Selected.
     */
    data class OnSelected(
        val item: ItemData,
        val itemIndex: Int,
        val parentTrackingParams: ICTrackingParamMerger,
        val quantityTypeToggleAllowed: Boolean,
        val onSelected: (ICItemV4Selected) -> Unit
    ) : (ImageView?) -> Unit {
        /**
         * view is null when this is reached through the quick-add alternative action rather than
         * an image tap.
         */
        override fun invoke(view: ImageView?) {
            onSelected(
                ICItemV4Selected(
                    item = item,
                    itemIndex = itemIndex,
                    trackingParams = parentTrackingParams,
                    quantityTypeToggleAllowed = quantityTypeToggleAllowed,
                    imageView = view
                )
            )
        }
    }

    /**
     * Forwards the load result to the caller and then sends the two MRC image events. Those events
     * are sent whatever the value of isLoaded.
     */
    data class OnImageLoaded(
        val onImageLoaded: (Boolean) -> Unit,
        val featuredProductData: ICAdsFeaturedProductData?,
        val mrcAnalyticsTracker: ICMRCAnalyticsTracker
    ) : (Boolean) -> Unit {

        override fun invoke(isLoaded: Boolean) {
            onImageLoaded.invoke(isLoaded)
            // The argument is null when there is no featured product data.
            mrcAnalyticsTracker.onEvent(featuredProductData?.toMRCEvent(ICMRCAnalyticsEventType.ON_IMAGE_LOADED))
            mrcAnalyticsTracker.onEvent(featuredProductData?.toMRCEvent(ICMRCAnalyticsEventType.ON_IMAGE_RENDERED))
        }
    }

    /**
     * Because && binds tighter than ||, this returns null for a SMALL card of type A, or whenever
     * placement is null. For example, a MEDIUM-sized B card with a placement gets an
     * ExpressPlacement whose tap runs V3ActionCallback.
     */
    fun createExpressPlacement(placement: ICPriceExpressPlacement?, variant: ItemCardVariant, type: ICItemCardType): ExpressPlacement? {
        return if (variant == ItemCardVariant.SMALL && type == ICItemCardType.A || placement == null) {
            null
        } else {
            ExpressPlacement(placement.formattedText.toRawString(), V3ActionCallback(itemV4Router, placement.action, analyticsTracker))
        }
    }

    /**
     * Click handler for an express placement. It logs the click with the action's own tracking
     * params and then routes the action. The click is logged before routing.
     */
    data class V3ActionCallback(
        val router: ICItemV4RouterImpl,
        val action: ICAction,
        val analyticsTracker: ICV3AnalyticsTracker
    ) : () -> Unit {

        override fun invoke() {
            // Uses the server's event name under the "click" key, or the literal "click" when that
            // key is missing.
            val eventName = action.data.trackingEventNames["click"] ?: "click"
            analyticsTracker.trackV3Event(
                ICV3AnalyticsEvent(
                    productFlow = action.data.trackingParams.productFlow,
                    eventName = eventName,
                    params = action.data.trackingParams
                )
            )

            // Routing runs only after trackV3Event returns.
            router.route(action)
        }
    }
}
