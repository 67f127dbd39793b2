/*
 * Id 0 turns an InternalState into the cart item's view model, and id 1 forwards a checkout state
 * to ICPlaceOrderUseCase along with six captured values. For id 0, the six captured objects supply
 * the picker controller, the formula, two relays, the render-model input, and an action router.
 * Relay accept calls and a cache clear are wired up as view callbacks. From the state, the branch
 * derives the picker, configuration rows, the remove, edit and image actions, the price, and the
 * labels, then packs them positionally into ICCartItemView.RenderModel. When an item has any unit
 * configuration, the remove, edit, image-click, and instruction elements are left out.
 */
package com.instacart.client.cart.drawer

import android.widget.ImageView
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICV3ItemAnalytics
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICPlaceOrderUseCase
import com.instacart.client.core.func.into
import com.instacart.client.items.ICItemViewSelection
import com.instacart.client.items.ICItemViewSelectionFactory
import com.instacart.client.items.ICItemsCardUtils
import com.instacart.client.items.quantity.ICItemQuantityPickerController
import com.instacart.client.items.quantity.ICQuantityPickerFactory
import com.instacart.client.items.quantity.ICQuantityPickerUpdate
import com.instacart.client.items.quantity.ICQuantityPickerViewDelegate
import com.instacart.client.modules.cart.ICCartItemRenderModel
import com.instacart.client.modules.cart.ICCartItemView
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILBigDecimalUtil
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.functions.Function

class `ICCartItemFormula$$ExternalSyntheticLambda5` private constructor(
    @JvmField val classId: Int,
    @JvmField val `f$0`: Any,
    @JvmField val `f$1`: Any,
    @JvmField val `f$2`: Any,
    @JvmField val `f$3`: Any,
    @JvmField val `f$4`: Any,
    @JvmField val `f$5`: Any
) : Function<Any, Any> {

    /**
     * Id 1 keeps the use case, the intent, and four functions in f$0 to f$5, in the same order the
     * static call receives them.
     */
    constructor(
        placeOrderUseCase: ICPlaceOrderUseCase,
        createOrder: ICCheckoutIntent.CreateOrder,
        function: Function1<*, *>,
        function1: Function1<*, *>,
        function2: Function1<*, *>,
        function3: Function1<*, *>
    ) : this(1, placeOrderUseCase, createOrder, function, function1, function2, function3)

    /**
     * The field order matters, because apply casts f$0 to f$5 by position.
     */
    constructor(
        quantityPickerController: ICItemQuantityPickerController,
        formula: ICCartItemFormula,
        openQuantityPickerRelay: PublishRelay<ICQuantityPickerViewDelegate>,
        quantityPickerChanged: PublishRelay<ICQuantityPickerUpdate>,
        input: ICCartItemRenderModel,
        configurableActionRouter: ICActionRouter
    ) : this(0, quantityPickerController, formula, openQuantityPickerRelay, quantityPickerChanged, input, configurableActionRouter)

    override fun apply(value: Any): Any {
        return when (classId) {
            0 -> {
                val quantityPickerController = `f$0` as ICItemQuantityPickerController
                val formula = `f$1` as ICCartItemFormula
                val openQuantityPickerRelay = `f$2` as PublishRelay<ICQuantityPickerViewDelegate>
                val quantityPickerChanged = `f$3` as PublishRelay<ICQuantityPickerUpdate>
                val input = `f$4` as ICCartItemRenderModel
                val configurableActionRouter = `f$5` as ICActionRouter
                // The value must be an InternalState. Every callback built below captures this
                // snapshot, not later states.
                val internalState = value as ICCartItemFormula.InternalState

                val onFocusLost = quantityPickerController.onFocusLost
                // Removing the item clears the picker cache before the input's removeAction is
                // called.
                val onItemRemoved: () -> Unit = formula.cartQuantityPickerCache::clear
                val onOpenQuantityPicker: (ICQuantityPickerViewDelegate) -> Unit = openQuantityPickerRelay::accept
                val onQuantityChanged: (ICQuantityPickerUpdate) -> Unit = quantityPickerChanged::accept

                // A picker model is built only while showQuantityPicker is true, and null means no
                // picker is shown.
                val quantityPicker = if (internalState.showQuantityPicker) {
                    ICQuantityPickerFactory.create(internalState.quantityState, onQuantityChanged, onFocusLost)
                } else {
                    null
                }

                // Items with unit configurations and a fixed quantity cannot change their quantity.
                val isQuantityEditable = if (internalState.itemState.unitConfigurations.isNotEmpty()) {
                    val attributes = internalState.itemState.originalQuantityState.quantityType.attributes()
                    // For example, a configured item whose quantity type has min 1 and max 1
                    // cannot be edited, but min 1 and max 10 can. Items without configurations are
                    // always editable.
                    attributes.min != attributes.max
                } else {
                    true
                }
                // The size label follows the picker's current quantityState, not the quantity in
                // the cart.
                val sizeLabel = ICItemsCardUtils.createSizeLabel(internalState.itemState.item, internalState.quantityState)

                val unitConfigurations = internalState.itemState.unitConfigurations
                val onConfigurationAction: (ICAction) -> Unit = { action ->
                    if (action.type == "navigate_to_configurable_item_container") {
                        input.actions.onEditUnitConfiguration.invoke(action)
                    } else {
                        configurableActionRouter.route(action)
                    }
                }
                val configurationRenderModels = ArrayList<ICCartConfigurationItemAdapterDelegate.RenderModel>()
                // Titles appear only with two or more configurations, numbered from 1 through the
                // resource string. A single configuration gets a null title.
                val showTitles = unitConfigurations.size > 1
                unitConfigurations.forEachIndexed { index, configuration ->
                    val title = if (showTitles) {
                        formula.resourceLocator.getString(R.string.ic__cart_configuration_item_title, index + 1)
                    } else {
                        null
                    }
                    configurationRenderModels.add(
                        ICCartConfigurationItemAdapterDelegate.RenderModel(
                            configuration.uuid ?: "",
                            title,
                            configuration.ingredientList ?: ICFormattedText.EMPTY,
                            configuration.editAction,
                            configuration.removeAction,
                            configuration.duplicateAction,
                            onConfigurationAction
                        )
                    )
                }

                // This flag decides whether the remove, edit, image-click, and special-instruction
                // elements are shown.
                val isEmpty = configurationRenderModels.isEmpty()
                val removeItemAction = input.removeItemAction
                // The remove action needs both no configuration rows and a non-null
                // removeItemAction from the input.
                val removeAction = if (isEmpty && removeItemAction != null) {
                    ICCartItemView.ICCartActionRenderModel(removeItemAction) {
                        onItemRemoved()
                        input.actions.removeAction.invoke(internalState.itemState)
                    }
                } else {
                    null
                }
                val editInstructionsAction = input.editInstructionsAction
                // The edit action passes the item state and onChangeInstructionsAction to into to
                // form its handler, under the same conditions as remove.
                val editAction = if (isEmpty && editInstructionsAction != null) {
                    ICCartItemView.ICCartActionRenderModel(
                        editInstructionsAction,
                        into(internalState.itemState, input.actions.onChangeInstructionsAction)
                    )
                } else {
                    null
                }
                // The selection is built only when the image is clicked, using the captured state
                // and the clicked ImageView.
                val onImageSelected: ((ImageView) -> Unit)? = if (isEmpty) {
                    { imageView ->
                        val item = internalState.itemState.item
                        val quantityType = internalState.quantityState.quantityType
                        val merger = ICTrackingParamMerger(internalState.itemState.trackingParams)
                        val isOrderDeliveryContext = input.isOrderDeliveryContext
                        val clickAction = item.clickAction
                        // A routed selection is used only for a non-null click action whose type
                        // is in actionTypesThatCanBeRouted. Otherwise a full ItemSelection is
                        // built.
                        val selection = if (clickAction == null ||
                            !ICItemViewSelectionFactory.actionTypesThatCanBeRouted.contains(clickAction.type)
                        ) {
                            val itemContainerPath = ICItemViewSelectionFactory.getItemContainerPath(
                                item.id,
                                item.clickAction,
                                isOrderDeliveryContext
                            )
                            // Analytics use the item's tracking params merged with the cart item's
                            // tracking params.
                            val analytics = ICV3ItemAnalytics.create(item, merger.merge(item.trackingParams).params)
                            ICItemViewSelection.ItemSelection(
                                null,
                                item.id,
                                item.legacyId,
                                item.name,
                                item.interactions,
                                itemContainerPath,
                                item.itemTasks,
                                item.isAvailable,
                                item.pricing,
                                item.trackingParams,
                                analytics,
                                imageView,
                                quantityType,
                                item.isAlcoholic,
                                item.isMultiImage,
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
                // Configured items show an empty string here. A null value is also turned into an
                // empty string when the model is built.
                val specialInstructions = if (isEmpty) internalState.itemState.specialInstructions else ""

                val itemState = internalState.itemState
                var itemPrice = itemState.itemPrice
                // The price is only shown while the selected quantity matches the one in the cart.
                if (itemPrice != null &&
                    !internalState.quantityState.selectedItemQuantity.sameAs(itemState.originalQuantityState.selectedItemQuantity)
                ) {
                    itemPrice = null
                }
                // The third value is always false. The fourth is fullPrice when discounted and
                // price otherwise.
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

                val qtyAttributes = internalState.quantityState.quantityType.attributes()
                // With weightsMeasuresV2Enabled, the unit shows only when the variant is exactly
                // "show". Otherwise the localized unit is always shown.
                val unitLabel = if (qtyAttributes.weightsMeasuresV2Enabled) {
                    if (qtyAttributes.iconUnitTypeVisibilityVariant == "show") qtyAttributes.localizedUnitString else ""
                } else {
                    qtyAttributes.localizedUnitString
                }
                val ebtText = itemState.item.ebtAttributes?.text
                // The shown quantity is the one committed to the cart, not the picker's current
                // selection.
                val quantityText = ILBigDecimalUtil.getShorterString(itemState.originalQuantityState.quantity)
                val badge = itemState.item.pricing.badge
                // The badge label is used only for express-related badges. The member-discount
                // flag is false when there is no badge.
                val expressBadgeLabel = if (badge != null && badge.isExpressRelated) badge.label else null
                val isExpressMemberDiscount = itemState.item.pricing.badge?.isExpressMemberDiscount ?: false

                // The arguments are positional, so their order must match the RenderModel
                // constructor.
                ICCartItemView.RenderModel(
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
                    ebtText,
                    specialInstructions ?: "",
                    onImageSelected,
                    editAction,
                    removeAction,
                    configurationRenderModels,
                    isQuantityEditable,
                    onOpenQuantityPicker,
                    itemState.isGroupItem,
                    itemState.isLastGroupItem,
                    expressBadgeLabel,
                    isExpressMemberDiscount
                )
            }
            else -> ICPlaceOrderUseCase.`$r8$lambda$NiEEa0ckAxLjwT7NJd5CWHg1wMY`(
                `f$0` as ICPlaceOrderUseCase,
                `f$1` as ICCheckoutIntent.CreateOrder,
                `f$2` as Function1<*, *>,
                `f$3` as Function1<*, *>,
                `f$4` as Function1<*, *>,
                `f$5` as Function1<*, *>,
                value as ICCheckoutState
            )
        }
    }
}
