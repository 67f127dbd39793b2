package com.instacart.client.cart.drawer

import android.widget.ImageView
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICItemPriceAnalytics
import com.instacart.client.api.analytics.ICV3ItemAnalytics
import com.instacart.client.api.cart.action.ICCartItemActionData
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.cart.ICQuantityChange
import com.instacart.client.cart.ICSaveItemQuantity
import com.instacart.client.core.func.into
import com.instacart.client.items.ICItemViewSelection
import com.instacart.client.items.ICItemViewSelectionFactory
import com.instacart.client.items.ICItemsCardUtils
import com.instacart.client.items.quantity.ICQuantityPickerFactory
import com.instacart.client.items.quantity.ICQuantityPickerUpdate
import com.instacart.client.items.quantity.ICQuantityPickerViewDelegate
import com.instacart.client.modules.cart.ICCartItemRenderModel
import com.instacart.client.modules.cart.ICCartItemView
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILBigDecimalUtil
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal

private typealias CartItemReducer = (ICCartItemFormula.InternalState) -> ICCartItemFormula.InternalState

/**
 * Row of one cart item: starts from the cart's quantity, opens the quantity picker on tap, saves
 * every picker change to the cart, and restores the previous quantity when the cart update for
 * this item fails.
 */
fun ICCartItemFormula.state(input: ICCartItemRenderModel): Observable<ICCartItemView.RenderModel> {
    val formula = this
    val itemId = input.originalItemState.item.id
    val quantityPickerController = quantityPickerManager.findController(itemId)
    val openQuantityPickerRelay = PublishRelay.create<ICQuantityPickerViewDelegate>()
    val quantityPickerChanged = PublishRelay.create<ICQuantityPickerUpdate>()
    // Routes the actions of unit configurations other than editing them.
    val configurableActionRouter = ICActionRouter.Builder()
        .onData<ICCartItemActionData>("duplicate_unit_configuration", ICCartItemFormulaDuplicateUnitConfigurationAction(input))
        .onData<ICCartItemActionData>("remove_unit_configuration", ICCartItemFormulaRemoveUnitConfigurationAction(input))
        .build()

    val initialState = ICCartItemFormula.InternalState(
        itemState = input.originalItemState,
        quantityState = input.originalItemState.originalQuantityState,
        showQuantityPicker = false
    )

    val openPicker: Observable<CartItemReducer> = openQuantityPickerRelay.map { picker ->
        quantityPickerController.openQuantityPicker(picker)
        val reducer: CartItemReducer = { state -> state.copy(showQuantityPicker = true) }
        reducer
    }

    // Hiding the picker commits a changed quantity as the new original one.
    val hidePicker: Observable<CartItemReducer> = quantityPickerController.hideQuantityPickerStream.map {
        val reducer: CartItemReducer = { state ->
            val itemState = state.itemState
            val quantityState = state.quantityState
            if (!quantityState.selectedItemQuantity.sameAs(itemState.originalQuantityState.selectedItemQuantity)) {
                state.copy(
                    itemState = itemState.copy(itemPrice = null, originalQuantityState = quantityState),
                    showQuantityPicker = false
                )
            } else {
                state.copy(showQuantityPicker = false)
            }
        }
        reducer
    }

    // Every picker change is saved right away, measured from the quantity last committed to the cart.
    val quantityChanges: Observable<CartItemReducer> = quantityPickerChanged.map { newPickerState ->
        val reducer: CartItemReducer = { state ->
            val update = newPickerState.update
            val quantityState = state.quantityState
            val itemState = state.itemState
            val selectedItemQuantity = update.selectedItemQuantity
            val saveItemQuantity = ICSaveItemQuantity.create(
                itemId = itemState.item.legacyId,
                itemPriceAnalytics = ICItemPriceAnalytics.fromItemPrice(itemState.itemPrice),
                quantityChange = ICQuantityChange(
                    itemState.originalQuantityState.selectedItemQuantity,
                    selectedItemQuantity
                ),
                itemAnalytics = ICV3ItemAnalytics.create(itemState.item, itemState.trackingParams),
                itemInteractions = itemState.item.interactions
            )
            input.actions.onSaveItemQuantity.invoke(saveItemQuantity)
            formula.cartQuantityPickerCache.cachedQuantityPair = Pair(itemState.item.id, selectedItemQuantity)
            if (update.quantity > BigDecimal.ZERO) {
                state.copy(quantityState = update, preUpdateQuantityState = quantityState)
            } else {
                state.copy(
                    itemState = itemState.copy(originalQuantityState = update),
                    showQuantityPicker = false
                )
            }
        }
        reducer
    }

    // A failed cart update for this item restores the quantity shown before the update.
    val updateErrors: Observable<CartItemReducer> = cartService.currentCartControllerStream()
        .switchMap { controller -> controller.controllerDelegate.cartUpdateErrorStream() }
        .filter { error -> error.params.cartItems.any { it.itemId == itemId } }
        .map {
            val reducer: CartItemReducer = { state ->
                formula.cartQuantityPickerCache.cachedQuantityPair = null
                state.copy(quantityState = state.preUpdateQuantityState ?: state.quantityState)
            }
            reducer
        }

    return Observable.merge(openPicker, hidePicker, quantityChanges, updateErrors)
        .scan(initialState) { state, reducer -> reducer(state) }
        .map { state ->
            createCartItemRenderModel(
                state = state,
                input = input,
                onQuantityChanged = quantityPickerChanged::accept,
                onFocusLost = quantityPickerController.onFocusLost,
                onOpenQuantityPicker = openQuantityPickerRelay::accept,
                configurableActionRouter = configurableActionRouter
            )
        }
}

private fun ICCartItemFormula.createCartItemRenderModel(
    state: ICCartItemFormula.InternalState,
    input: ICCartItemRenderModel,
    onQuantityChanged: (ICQuantityPickerUpdate) -> Unit,
    onFocusLost: () -> Unit,
    onOpenQuantityPicker: (ICQuantityPickerViewDelegate) -> Unit,
    configurableActionRouter: ICActionRouter
): ICCartItemView.RenderModel {
    val itemState = state.itemState
    // The picker model exists only while the picker is shown; otherwise the row shows the plain
    // quantity text.
    val quantityPicker = if (state.showQuantityPicker) {
        ICQuantityPickerFactory.create(state.quantityState, onQuantityChanged, onFocusLost)
    } else {
        null
    }

    // Items with unit configurations and a fixed quantity cannot change their quantity.
    val isQuantityEditable = if (itemState.unitConfigurations.isNotEmpty()) {
        val attributes = itemState.originalQuantityState.quantityType.attributes()
        attributes.min != attributes.max
    } else {
        true
    }
    val sizeLabel = ICItemsCardUtils.createSizeLabel(itemState.item, state.quantityState)

    val unitConfigurations = itemState.unitConfigurations
    val onConfigurationAction: (ICAction) -> Unit = { action ->
        if (action.type == "navigate_to_configurable_item_container") {
            input.actions.onEditUnitConfiguration.invoke(action)
        } else {
            configurableActionRouter.route(action)
        }
    }
    // Numbered titles appear only with two or more configurations.
    val showTitles = unitConfigurations.size > 1
    val configurationRenderModels = unitConfigurations.mapIndexed { index, configuration ->
        ICCartConfigurationItemAdapterDelegate.RenderModel(
            configuration.uuid ?: "",
            if (showTitles) resourceLocator.getString(R.string.ic__cart_configuration_item_title, index + 1) else null,
            configuration.ingredientList ?: ICFormattedText.EMPTY,
            configuration.editAction,
            configuration.removeAction,
            configuration.duplicateAction,
            onConfigurationAction
        )
    }

    // Remove, edit, image tap and special instructions apply only to items without
    // configurations, which carry their own per-configuration actions.
    val isEmpty = configurationRenderModels.isEmpty()
    val removeItemAction = input.removeItemAction
    val removeAction = if (isEmpty && removeItemAction != null) {
        ICCartItemView.ICCartActionRenderModel(removeItemAction) {
            cartQuantityPickerCache.cachedQuantityPair = null
            input.actions.removeAction.invoke(itemState)
        }
    } else {
        null
    }
    val editInstructionsAction = input.editInstructionsAction
    val editAction = if (isEmpty && editInstructionsAction != null) {
        ICCartItemView.ICCartActionRenderModel(
            editInstructionsAction,
            into(itemState, input.actions.onChangeInstructionsAction)
        )
    } else {
        null
    }
    val onImageSelected: ((ImageView) -> Unit)? = if (isEmpty) {
        { imageView ->
            val item = itemState.item
            val isOrderDeliveryContext = input.isOrderDeliveryContext
            val clickAction = item.clickAction
            // Click actions of a routable type are passed on as is; anything else opens the item
            // view built from the item's own fields.
            val selection = if (clickAction == null ||
                !ICItemViewSelectionFactory.actionTypesThatCanBeRouted.contains(clickAction.type)
            ) {
                val merger = ICTrackingParamMerger(itemState.trackingParams)
                ICItemViewSelection.ItemSelection(
                    null,
                    item.id,
                    item.legacyId,
                    item.name,
                    item.interactions,
                    ICItemViewSelectionFactory.getItemContainerPath(item.id, item.clickAction, isOrderDeliveryContext),
                    item.itemTasks,
                    item.isAvailable(),
                    item.pricing,
                    item.trackingParams,
                    ICV3ItemAnalytics.create(item, merger.merge(item.trackingParams).params),
                    imageView,
                    state.quantityState.quantityType,
                    item.isAlcoholic(),
                    item.isMultiImage(),
                    !isOrderDeliveryContext,
                    item.showFullBleedImage
                )
            } else {
                ICItemViewSelection.RouteActionItemSection(clickAction)
            }
            input.actions.onViewItemAction.invoke(selection)
        }
    } else {
        null
    }
    val specialInstructions = if (isEmpty) itemState.specialInstructions else ""

    // The price is only shown while the selected quantity matches the one in the cart.
    val itemPrice = itemState.itemPrice?.takeIf {
        state.quantityState.selectedItemQuantity.sameAs(itemState.originalQuantityState.selectedItemQuantity)
    }
    val priceRenderModel = if (itemPrice != null) {
        ICCartItemView.PriceRenderModel(
            itemPrice.hasDiscount(),
            itemPrice.price,
            false,
            if (itemPrice.hasDiscount()) itemPrice.fullPrice else itemPrice.price
        )
    } else {
        ICCartItemView.PriceRenderModel.IN_PROGRESS
    }

    val qtyAttributes = state.quantityState.quantityType.attributes()
    // With weights and measures v2 the unit label appears only for the "show" variant.
    val unitLabel = if (qtyAttributes.weightsMeasuresV2Enabled) {
        if (qtyAttributes.iconUnitTypeVisibilityVariant == "show") qtyAttributes.localizedUnitString else ""
    } else {
        qtyAttributes.localizedUnitString
    }
    // The quantity text shows the cart quantity, not the selection still open in the picker.
    val quantityText = ILBigDecimalUtil.getShorterString(itemState.originalQuantityState.quantity)
    val badge = itemState.item.pricing.badge
    val expressBadgeLabel = if (badge != null && badge.isExpressRelated()) badge.label else null

    return ICCartItemView.RenderModel(
        input.itemId,
        itemState.collaborator,
        itemState.item.image,
        input.actions.onImageLoaded,
        itemState.item.name,
        priceRenderModel,
        quantityText,
        quantityPicker,
        unitLabel,
        sizeLabel,
        itemState.item.ebtAttributes?.text,
        specialInstructions,
        onImageSelected,
        editAction,
        removeAction,
        configurationRenderModels,
        isQuantityEditable,
        onOpenQuantityPicker,
        itemState.isGroupItem,
        itemState.isLastGroupItem,
        expressBadgeLabel,
        badge?.isExpressMemberDiscount() ?: false
    )
}
