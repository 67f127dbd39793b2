/*
 * Builds the live section for one cart-item module by combining the controller's cart item events
 * with its cart-update timestamps. On each combined emission it looks up the module's item in the
 * current cart and emits either a one-element list from the formula's state stream or an empty
 * list. switchMap drops the previous formula stream whenever a new pair arrives. The item state
 * uses the module's pricing and quantity unless a newer user action has left the module's quantity
 * behind the cart's. Repeated equal lists are suppressed and errors are logged.
 */
package com.instacart.client.cart.drawer

import androidx.compose.ui.text.style.isMoreThanZero
import com.instacart.client.api.cart.ICCartItem
import com.instacart.client.api.cart.ICCartItemModule
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.ICV3ItemHelper
import com.instacart.client.api.items.quantity.ICQtyMeasure
import com.instacart.client.cart.ICCartController
import com.instacart.client.cart.event.ICCartItemEvent
import com.instacart.client.cart.itemQuantity
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.time.Milliseconds
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.items.core.quantity.ICQtyAttributes
import com.instacart.client.items.core.quantity.ICQuantityType
import com.instacart.client.items.quantity.ICQuantityPickerState
import com.instacart.client.items.quantity.ICQuantityTypeFactory
import com.instacart.client.logging.ICLog
import com.instacart.client.modules.cart.ICCartItemActionFactory
import com.instacart.client.modules.cart.ICCartItemRenderModel
import com.instacart.client.modules.cart.ICCartItemState
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.library.util.ILArrayMap
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.ofType
import java.math.BigDecimal

/**
 * The constructor's updatedAt is only the seed for the cart-update stream, so the first combined
 * emission has an update time before the controller reports one.
 */
class ICCartItemSectionProvider(
    private val updatedAt: Milliseconds,
    private val controller: ICCartController,
    private val containerAnalyticsService: ICContainerAnalyticsService,
    private val cartItemActionFactory: ICCartItemActionFactory,
    private val cartItemFormula: ICCartItemFormula,
    private val quantityTypeFactory: ICQuantityTypeFactory
) : ICModuleSectionProvider<ICCartItemModule> {

    /**
     * Each call creates fresh streams and actions for the given module, so nothing is shared
     * between sections.
     */
    override fun createType(module: ICComputedModule<ICCartItemModule>): ICModuleSection {
        // The zero timestamp cannot be newer than a non-negative update time, so this seed event
        // never counts as a user action.
        val initialEvent = ICCartItemEvent(
            lastUpdatedAt = Milliseconds(0)
        )
        // Seeding both streams lets combineLatest emit at once instead of waiting for a real cart
        // event.
        val eventStream = controller.cartEventStream().ofType<ICCartItemEvent>().startWithItem(initialEvent)

        val actions = cartItemActionFactory.create(
            containerAnalyticsService,
            module
        )

        // The lambda's updatedAt shadows this field; once the controller emits, the latest cart
        // update time is used.
        val cartUpdateStream = controller.cartUpdatedMsStream().startWithItem(updatedAt)
        return ICModuleSection.fromObservable(
            Observables.combineLatest(eventStream, cartUpdateStream)
                .switchMap { (event, updatedAt) ->
                    val item: ICCartItem? = controller.cart.itemLegacyIdIndex[module.data.item.legacyId]
                    // The item is looked up again on every emission by legacy id, so a removed
                    // item or one failing the isMoreThanZero check yields the empty list.
                    if (item != null && item.quantity.isMoreThanZero) {
                        // Example: an event at 2000 with the last update at 1500 counts as a user
                        // action; once an update at 2500 arrives it no longer does.
                        val isUserAction =
                            event.isUserAction && event.lastUpdatedAt > updatedAt

                        // The state is built from a price and quantity passed in, so both branches
                        // below share one construction path.
                        val itemStateFactory = { itemPrice: ICItemPrice?, qty: BigDecimal ->
                            val cartQuantity = ICItemQuantity(qty, item.quantityType)
                            val quantityState = if (module.data.unitConfigurations.isEmpty()) {
                                // With no unit configurations the factory derives the picker state
                                // from the item and the cart quantity.
                                quantityTypeFactory.pickerState(module.data.item, cartQuantity)
                            } else {
                                // Otherwise a Default quantity type is built from the module's
                                // quantity attributes, falling back to ICQtyMeasure.Unit when no
                                // measure is found.
                                ICQuantityPickerState(
                                    ICQuantityType.Default(
                                        ICQtyAttributes.fromV3(
                                            module.data.qtyAttributes,
                                            module.data.item.weightsAndMeasuresV2Enabled
                                        ),
                                        ICV3ItemHelper.quantityMeasure(module.data.qtyAttributes, module.data.item.unit) ?: ICQtyMeasure.Unit
                                    ),
                                    cartQuantity.value,
                                    false
                                )
                            }

                            val trackingParams = module.data.trackingParams
                            val trackingValues = ILArrayMap<String, Any>()
                            trackingValues.putAll(trackingParams.all)
                            trackingValues["source_type"] = module.data.sourceType
                            trackingValues["source_value"] = module.data.sourceValue

                            val hasPromotion =
                                module.data.deliveryPromotionId != null || module.data.clippableCouponId != null

                            ICCartItemState(
                                module.data.cartCollaborator,
                                module.data.item,
                                itemPrice,
                                quantityState,
                                item.specialInstructions,
                                module.data.unitConfigurations,
                                trackingParams.copy(trackingValues),
                                hasPromotion,
                                module.data.lastGroupItem
                            )
                        }

                        // This is true whenever there is no user action; with one, it is true only
                        // when the module quantity is the same as the cart's. Example: module qty
                        // 2, cart qty 3 and a newer user event give false.
                        val isQuantityMismatch = !isUserAction || ICItemQuantity(
                            module.data.qty,
                            module.data.quantityType
                        ).sameAs(item.itemQuantity())

                        // A user change newer than the last cart update that the module doesn't reflect yet
                        // shows the cart's quantity without pricing.
                        val state = if (isUserAction && !isQuantityMismatch) {
                            // Price is null here because the module's pricing belongs to its older
                            // quantity.
                            itemStateFactory(null, item.quantity)
                        } else {
                            // Module pricing and module quantity are used together so they stay
                            // consistent.
                            itemStateFactory(module.data.pricing, module.data.qty)
                        }

                        // Each secondary action is matched by its type string and is null when the
                        // module has none of that type.
                        val model = ICCartItemRenderModel(
                            actions,
                            module.data.item.id,
                            module.data.item.legacyId,
                            state,
                            module.data.secondaryActions.find { it.action.type == "edit_special_instructions" },
                            module.data.secondaryActions.find { it.action.type == "remove_cart_item" },
                            controller.cart.properties.isOrderDeliveryContext
                        )

                        // Wrapping in a list lets the absent case emit an empty list of the same
                        // type.
                        cartItemFormula.state(model).map { listOf(it) }
                    } else {
                        // An empty list clears the section instead of ending the stream.
                        Observable.just(emptyList())
                    }
                }
                .distinctUntilChanged()
                .doOnError {
                    // doOnError only logs, so the error still reaches the section's subscriber.
                    ICLog.w(it, "Error when providing section for module $module")
                }
        )
    }
}
