/*
 * Turns an API item (ICV3Item) into immutable view state for an item tile. The companion's create
 * copies item fields and derives the rest: the subtitle and supportive price depend on the
 * weights-and-measures flag, and attribute strings are decoded into boolean flags. When the item's
 * click action is missing or empty, create builds a navigation action through generateItemAction.
 * The class body then computes the quick add and replace interactions from the interactions list
 * each time an instance is built.
 */
package com.instacart.client.items

import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.triggered.data.ICNavigateToSkeletonContainerData
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.containers.ICSkeletonContainer
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.items.ICV3ItemHelper
import com.instacart.client.api.items.interaction.ICInteraction
import com.instacart.client.api.items.interaction.firstOfTypes
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.api.retailer.ICBadge
import com.instacart.client.browse.items.ICItemImage
import com.instacart.client.browse.items.ICItemQuantityChanged
import com.instacart.client.items.core.ICAsyncItemAttributes
import com.instacart.client.items.core.ICFeaturedItemInfo
import com.instacart.client.items.core.quantity.quantityType
import com.instacart.client.items.quantity.ICQuantityPickerState
import com.instacart.library.network.toHttpUrlIgnoringHost
import com.instacart.library.network.toPath
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import java.math.BigDecimal
import okhttp3.HttpUrl

/**
 * Properties declared in the body are not constructor parameters, so they are left out of equals,
 * hashCode and toString. A copy call runs the constructor, so changing interactions or
 * featuredItemInfo through copy recomputes them.
 */
data class ICItemState(
    val id: String,
    val legacyId: ICLegacyItemId,
    val name: String,
    val backgroundColor: String,
    val backgroundColorDark: String,
    val image: ICItemImage,
    val images: List<ICItemImage>,
    val size: String,
    val subtitle: String,
    val supportivePrice: String,
    val interactions: List<ICInteraction>,
    val itemTasks: Set<String>,
    val priceAffix: String,
    val priceEvent: UC<ICItemPrice>,
    val price: ICItemPrice?,
    val featuredItemInfo: ICFeaturedItemInfo?,
    val viewPortTrackingEnabled: Boolean,
    val attributes: UC<ICAsyncItemAttributes>,
    val wineRatingBadge: ICBadge?,
    val callout: ICFormattedText?,
    val clickAction: ICAction,
    val quantityPicker: ICQuantityPickerState,
    val openPickerState: ICQuantityPickerState?,
    val isPickerAllowed: Boolean,
    val isMultiImage: Boolean,
    val showFullBleedImage: Boolean,
    val onItemImageLoaded: ((Boolean) -> Unit)?,
    val pendingItemQuantityChangedEvent: ICItemQuantityChanged?,
    override val trackingEventNames: Map<String, String>,
    override val trackingParams: ICTrackingParams,
) : ICTrackable {
    /**
     * create sets featuredItemInfo only when item.isFeatured() is true, so in that path this flag
     * matches the API item's own featured check.
     */
    val isFeatured = featuredItemInfo != null

    /**
     * Only interactions whose type string is exactly one of these five values count as quick
     * actions. Any other type stays in interactions but never reaches quickActionInteractions.
     */
    private val quickInteractionTypesAllowList = setOf(
        "item_interaction/add_to_cart",
        "item_interaction/select_replacement",
        "item_interaction/choose_replacement_for_order_item",
        "item_interaction/order_changes_choose_replacement",
        "item_interaction/order_status_add_to_order_delivery_in_progress"
    )

    /**
     * filter keeps the original order of interactions, so any later pick among the allowed types
     * sees them in API order.
     */
    val quickActionInteractions = interactions.filter { quickInteractionTypesAllowList.contains(it.type) }
    /**
     * Both add types are in the allow list, so the filter above never hides an add interaction
     * from this lookup.
     */
    val quickAddInteraction = quickActionInteractions.firstOfTypes(
        "item_interaction/add_to_cart",
        "item_interaction/order_status_add_to_order_delivery_in_progress"
    )
    /**
     * Only the three replacement types are queried here; the add types are left to
     * quickAddInteraction.
     */
    val quickReplaceInteraction = quickActionInteractions.firstOfTypes(
        "item_interaction/select_replacement",
        "item_interaction/choose_replacement_for_order_item",
        "item_interaction/order_changes_choose_replacement"
    )

    companion object {
        // Builds fresh state for an item that has not been interacted with yet. The quantity
        // picker starts at zero, and openPickerState and pendingItemQuantityChangedEvent start as
        // null. isPickerAllowed is stored and also decides whether the picker may toggle its
        // quantity type.
        fun create(
            item: ICV3Item,
            isPickerAllowed: Boolean,
            onItemImageLoaded: ((Boolean) -> Unit)?,
        ): ICItemState {
            // item.trackingParams is passed along with the badge data, so featured tracking uses
            // the same params as the item itself.
            val featuredItemInfo: ICFeaturedItemInfo? =
                if (item.isFeatured()) {
                    ICFeaturedItemInfo(item.featuredBadgeData, item.trackingParams)
                } else {
                    null
                }

            val weightsAndMeasuresV2Enabled = item.weightsAndMeasuresV2Enabled
            // With the flag on, the subtitle is the pricing unit; otherwise it is the size with
            // the EBT tag. A null result from either branch becomes "". The size field is filled
            // separately from item.size, so subtitle and size can differ.
            val sizeString = if (weightsAndMeasuresV2Enabled) {
                item.pricing.pricingUnit
            } else {
                item.sizeWithEbtTag()
            }.orEmpty()

            // The secondary pricing unit appears only when the flag is on; with it off,
            // supportivePrice is always "".
            val pricingUnitSecondaryString = if (weightsAndMeasuresV2Enabled) {
                item.pricing.pricingUnitSecondary
            } else {
                null
            }.orEmpty()

            val itemAttributes = item.attributes
            // Availability gates two of the flags below. For example, attributes ["quick_add",
            // "quick_configure"] without "available" give false for both isQuickAddEnabled and
            // isQuickConfigureEnabled, while the remaining flags are plain membership checks.
            val isAvailable = itemAttributes.contains("available")

            // If clickAction is null or isEmpty() is true, the fallback is a non-configurable item
            // navigation with no query params and empty tracking params. priceEvent and attributes
            // are wrapped in Type.Content at once, so callers see loaded content and never a
            // loading state for a freshly created item.
            return ICItemState(
                id = item.id,
                legacyId = item.legacyId,
                name = item.name,
                backgroundColor = item.backgroundColor,
                backgroundColorDark = item.backgroundColorDark,
                image = ICItemImage(item.image),
                images = item.imageList.map(::ICItemImage),
                size = item.size.orEmpty(),
                subtitle = sizeString,
                supportivePrice = pricingUnitSecondaryString,
                interactions = item.interactions,
                itemTasks = item.itemTasks,
                clickAction = item.clickAction?.takeIf { !it.isEmpty() }
                    ?: generateItemAction(
                        itemId = item.id,
                        isConfigurable = false,
                        queryParams = emptyMap(),
                        trackingParams = ICTrackingParamMerger.EMPTY,
                    ),
                priceEvent = Type.Content(item.pricing),
                priceAffix = item.priceAffix,
                price = item.pricing as ICItemPrice,
                quantityPicker = ICQuantityPickerState(
                    quantityType = item.quantityType(),
                    quantity = BigDecimal.ZERO,
                    quantityTypeToggleAllowed = isPickerAllowed,
                ),
                openPickerState = null,
                featuredItemInfo = featuredItemInfo,
                viewPortTrackingEnabled = item.viewPortTrackingEnabled,
                wineRatingBadge = item.wineRatingBadge,
                callout = item.formattedCallout,
                attributes = Type.Content(
                    ICAsyncItemAttributes(
                        isAvailable = isAvailable,
                        isPickReplacement = itemAttributes.contains("is_replacement"),
                        isQuickAddEnabled = isAvailable && itemAttributes.contains("quick_add"),
                        isQuickConfigureEnabled = isAvailable && itemAttributes.contains("quick_configure"),
                        hasPreviouslyBeenPurchased = itemAttributes.contains("previously_purchased"),
                        hasFreeDelivery = itemAttributes.contains("free_delivery"),
                        hasFreePickup = itemAttributes.contains("free_pickup"),
                        isStoreChoice = itemAttributes.contains("store_choice"),
                        isPopular = itemAttributes.contains("popular_badge"),
                        isAlcoholic = itemAttributes.contains("is_alcoholic"),
                        isAlcoholUnavailable = itemAttributes.contains("alcohol_unavailable"),
                        isMultiImage = itemAttributes.contains("multi_image"),
                        isHighlighted = itemAttributes.contains("is_highlighted"),
                        isQuickAddHidden = itemAttributes.contains("quick_add_hidden"),
                        trackingParams = item.trackingParams,
                    )
                ),
                pendingItemQuantityChangedEvent = null,
                isPickerAllowed = isPickerAllowed,
                isMultiImage = item.isMultiImage(),
                showFullBleedImage = item.showFullBleedImage,
                onItemImageLoaded = onItemImageLoaded,
                trackingParams = item.trackingParams,
                trackingEventNames = item.trackingEventNames
            )
        }

        // Builds a navigate action whose container path is the item container path for itemId,
        // with queryParams added as URL query parameters. The tracking params are copied from the
        // merger's params into the action data.
        internal fun generateItemAction(
            itemId: String,
            isConfigurable: Boolean,
            queryParams: Map<String, Any>,
            trackingParams: ICTrackingParamMerger
        ): ICAction {
            // The action type is the only thing that differs between configurable and plain items.
            // The container path is built the same way for both.
            val actionType = if (isConfigurable) {
                "navigate_to_configurable_item_container"
            } else {
                "navigate_to_item_container"
            }
            // The skeleton container carries only a path here, so any query state must travel
            // inside that path string.
            return ICAction(
                type = actionType,
                data = ICNavigateToSkeletonContainerData(
                    trackingParams = trackingParams.params,
                    container = ICSkeletonContainer(
                        path = ICV3ItemHelper.itemContainerPath(itemId).toHttpUrlIgnoringHost()?.let {
                            // Each entry is added with value.toString(), in the map's iteration
                            // order. For example, mapOf("a" to 1, "b" to true) appends a=1 and
                            // then b=true, and the OkHttp builder percent-encodes the values.
                            val urlBuilder = it.newBuilder()
                            for ((key, value) in queryParams) {
                                urlBuilder.addQueryParameter(key, value.toString())
                            }
                            // The URL is turned back into a path before it is stored. If
                            // toHttpUrlIgnoringHost returns null, the raw item container path is
                            // used instead, and queryParams are not applied in that case.
                            urlBuilder.build().toPath()
                        } ?: ICV3ItemHelper.itemContainerPath(itemId),
                    )
                )
            )
        }
    }
}
