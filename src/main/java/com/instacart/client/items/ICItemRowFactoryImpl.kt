package com.instacart.client.items

import com.instacart.analytics.mrc.ICMRCAnalyticsTracker
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.api.analytics.ICV3ItemAnalytics
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.browse.items.ICItemBadgeUseCase
import com.instacart.client.browse.items.ICItemFormula
import com.instacart.client.browse.items.ICItemViewPriceModelFactory
import com.instacart.client.items.context.ICItemContext
import com.instacart.client.items.pricing.ICItemPriceUpdateManager
import com.instacart.client.items.quantity.ICItemQuantityPickerManager
import com.instacart.formula.rxjava3.toObservable

/**
 * Item rows run one [ICItemFormula] per item while the row's view is attached: the item's state is
 * made from the [ICV3Item], its quantity badge follows the cart (or the order of an order
 * context), and taps and quantity changes go to the configuration's callbacks.
 */
class ICItemRowFactoryImpl(
    private val accessibilityManager: ICAccessibilityManager,
    private val badgeUseCase: (ICItemContext) -> ICItemBadgeUseCase,
    private val priceUpdateManager: ICItemPriceUpdateManager,
    private val qtyPickerManager: ICItemQuantityPickerManager,
    private val priceModelFactory: ICItemViewPriceModelFactory,
    private val analyticsTracker: ICV3AnalyticsTracker,
    private val mrcAnalyticsTracker: ICMRCAnalyticsTracker,
) : ICItemRowFactory {

    override fun factory(
        configuration: ICItemRowConfiguration,
        allowFeaturedBadge: Boolean,
        onToggle: ((Boolean) -> Unit)?
    ): (ICV3Item) -> ICItemViewRow {
        val formula = ICItemFormula(
            accessibilityManager = accessibilityManager,
            allowFeaturedBadge = configuration.allowFeaturedBadge,
            badgeUseCase = badgeUseCase(configuration.itemContext),
            latestPriceUseCase = priceUpdateManager,
            qtyPickerManager = qtyPickerManager,
            priceModelFactory = priceModelFactory,
            onItemQuantityChanged = configuration.onQuantityChanged,
            quickReplacementAction = configuration.onQuickReplacementSelected,
            quickConfigureAction = configuration.onItemClicked,
            onSelected = { state, imageView ->
                val params = configuration.parentTrackingParams.merge(state.trackingParams).params
                configuration.onItemClicked(
                    ICItemViewSelection.ItemSelection(
                        itemIdV3 = state.id,
                        itemIdV2 = state.legacyId,
                        itemName = state.name,
                        interactions = state.interactions,
                        itemPath = ICItemViewSelectionFactory.getItemContainerPath(state.id, state.clickAction, configuration.itemContext is ICItemContext.Order),
                        itemTasks = state.itemTasks,
                        isItemAvailable = state.attributes.contentOrNull()?.isAvailable ?: false,
                        itemPrice = state.price,
                        trackingParams = params,
                        itemAnalytics = ICV3ItemAnalytics(state.legacyId, params.all),
                        imageView = imageView,
                        quantityType = state.quantityPicker.quantityType,
                        isAlcoholicItem = state.attributes.contentOrNull()?.isAlcoholic,
                        isMultiImage = state.isMultiImage,
                        quantityTypeToggleAllowed = state.isPickerAllowed,
                        showFullBleedImage = state.showFullBleedImage
                    )
                )
            },
            analyticsTracker = analyticsTracker,
            mrcAnalyticsTracker = mrcAnalyticsTracker,
        )
        // The second parameter says whether the quantity type (each / weight) may be toggled and
        // the third hears whether each item's image loaded.
        return { item ->
            ICItemViewRow {
                formula.toObservable(ICItemState.create(item, isPickerAllowed = allowFeaturedBadge, onItemImageLoaded = onToggle))
            }
        }
    }
}
