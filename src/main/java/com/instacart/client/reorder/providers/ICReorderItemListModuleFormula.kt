/*
 * Turns a reorder modal's item list into the render models for a recycler list, as a Formula state
 * machine. initialState keeps the header text and the available items, each paired with a quantity
 * picker state built from the host's current quantity. evaluate emits the header, then a divider
 * and a row for each item, then two bottom spacers. At most one row shows an open quantity picker,
 * tracked by openPickerItemId. Quantity changes from the picker or quick add go through
 * quantityPickerChange, which updates that item's state and then runs effects that log analytics
 * and save the quantity.
 */
package com.instacart.client.reorder.providers

import android.content.Context
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.reorder.ICReorderModalItemsList
import com.instacart.client.autosuggest.impl.printMinimumDecimals
import com.instacart.client.cart.ICSaveItemQuantityEffectHandler
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.ICItemDisplayPriceFactory
import com.instacart.client.core.func.into
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.toCharSequence
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.items.ICItemsCardUtils
import com.instacart.client.items.quantity.ICQuantityPickerChange
import com.instacart.client.items.quantity.ICQuantityPickerFactory
import com.instacart.client.items.quantity.ICQuantityPickerRenderModel
import com.instacart.client.items.quantity.ICQuantityPickerState
import com.instacart.client.items.quantity.ICQuantityPickerUpdate
import com.instacart.client.items.quantity.ICQuantityTypeFactory
import com.instacart.client.reorder.ICReorderHost
import com.instacart.client.reorder.delegate.ICReorderItemDelegate
import com.instacart.client.reorder.delegate.ICReorderItemsListHeaderDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.client.api.analytics.ICItemPriceAnalytics
import com.instacart.client.api.analytics.ICV3ItemAnalytics
import com.instacart.client.cart.ICQuantityChange
import com.instacart.client.cart.ICSaveItemQuantity
import com.instacart.formula.Effects
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import java.math.BigDecimal

/**
 * Input is a module whose data is read as ICReorderModalItemsList. Output is a mixed list of
 * render models matched by their adapter delegates.
 */
class ICReorderItemListModuleFormula(
    private val appContext: Context,
    private val host: ICReorderHost,
    private val itemDisplayPriceFactory: ICItemDisplayPriceFactory,
    private val analyticsService: ICContainerAnalyticsService,
    private val saveItemHandler: ICSaveItemQuantityEffectHandler,
    private val quantityTypeFactory: ICQuantityTypeFactory,
) : Formula<ICModuleInput<ICReorderModalItemsList>, ICReorderItemListModuleFormula.State, List<Any>>() {

    override fun initialState(input: ICModuleInput<ICReorderModalItemsList>): State {
        // The cast throws ClassCastException if the module data is any other type. The header is
        // resolved to a CharSequence once, with the application context.
        val header = (input.module.data as ICReorderModalItemsList).header.toCharSequence(appContext)
        return State(
            header = header,
            items = (input.module.data as ICReorderModalItemsList).items
                .filter { it.isAvailable() }
                .map { item ->
                    val quantity = host.getItemQuantity(item) ?: ICItemQuantity.EMPTY
                    // When the host returns no quantity, the picker state is built from
                    // ICItemQuantity.EMPTY, so every kept row still has a state. Unavailable items
                    // are filtered out above, so they never get a row.
                    val quantityState = quantityTypeFactory.pickerState(item, quantity)
                    ItemState(item, quantityState)
                }
        )
    }

    override fun Snapshot<ICModuleInput<ICReorderModalItemsList>, State>.evaluate(): Evaluation<List<Any>> {
        // The order of additions is the on-screen order. The string ids must stay distinct for the
        // delegates, which is why the divider ids carry the item id.
        val items: List<Any> = mutableListOf<Any>().apply {
            add(
                ICReorderItemsListHeaderDelegate.RenderModel(
                    id = "items header",
                    header = state.header,
                )
            )
            state.items.forEach { itemState ->
                val item = itemState.item
                val quantity = itemState.quantity
                // Keying by item id keeps each row's callbacks apart across evaluations. Two items
                // with the same id would share a key.
                context.key(item.id) {
                    add(
                        ICSpaceAdapterDelegate.RenderModel(
                            id = "${item.id} divider",
                            width = Dimension.Dp(0),
                            height = Dimension.Dp(1),
                            color = R.color.ic__transparent,
                        )
                    )
                    val quantityPickerRenderModel: ICQuantityPickerRenderModel? =
                        if (state.openPickerItemId == item.id) {
                            ICQuantityPickerFactory.create(
                                quantity,
                                context.eventCallback { update: ICQuantityPickerUpdate ->
                                    quantityPickerChange(input.module, itemState, update)
                                }
                            )
                        } else {
                            null
                        }

                    add(ICReorderItemDelegate.RenderModel(
                        id = item.id,
                        image = item.image,
                        name = item.name,
                        units = ICItemsCardUtils.createSizeLabel(item, quantity),
                        price = itemDisplayPriceFactory.create(item.pricing),
                        quantity = quantity.quantity.printMinimumDecimals(),
                        quantityPicker = quantityPickerRenderModel,
                        isInCart = quantity.quantity > BigDecimal.ZERO,
                        dismissQuantityPicker = context.callback {
                            // Clearing the id hides the picker on the next evaluation. The
                            // quantity state is left unchanged.
                            transition(state.copy(openPickerItemId = null))
                        },
                        onQuantityClick = context.callback {
                            // Opening the picker on another item replaces the id, which closes any
                            // picker that was open before.
                            transition(state.copy(openPickerItemId = item.id))
                        },
                        onQuickAddClick = context.callback {
                            // Quick add builds the same update a picker increment would, from this
                            // row's current quantity. It therefore logs "increase", saves the
                            // quantity and, through updated, opens this item's picker.
                            val update = ICQuantityPickerUpdate(
                                update = quantity.updateQuantity(ICQuantityPickerChange.Increment),
                                type = ICQuantityPickerUpdate.Type.INCREMENT
                            )
                            quantityPickerChange(input.module, itemState, update)
                        },
                        onItemClick = item.clickAction?.into(input.onClickAction),
                    ))
                }
            }
            // After the last row come a 1dp transparent bottom divider and then an 8dp transparent
            // space.
            add(
                ICSpaceAdapterDelegate.RenderModel(
                    id = "items bottom divider",
                    width = Dimension.Dp(0),
                    height = Dimension.Dp(1),
                    color = R.color.ic__transparent
                )
            )
            add(
                ICSpaceAdapterDelegate.RenderModel(
                    id = "items bottom space",
                    width = Dimension.Dp(0),
                    height = Dimension.Dp(8),
                    color = R.color.ic__transparent
                )
            )
        }
        // The evaluation only carries the output list. All interactions are handled through the
        // callbacks created above.
        return Evaluation(items)
    }

    // Applies the new quantity to the item, then tracks the change and saves it.
    private fun TransitionContext<ICModuleInput<ICReorderModalItemsList>, State>.quantityPickerChange(
        module: ICComputedModule<ICReorderModalItemsList>,
        itemState: ItemState,
        update: ICQuantityPickerUpdate,
    ): Transition.Result<State> {
        val item = itemState.item
        // The state change applies first, and the effects run after it. Because of this, the row
        // shows the new quantity even before the save finishes.
        return transition(state.updated(item, update.update), Effects {
            // Any other update type maps to null. In that case no analytics event is sent, but the
            // save below still runs.
            val analytics = when (update.type) {
                ICQuantityPickerUpdate.Type.INCREMENT -> "increase"
                ICQuantityPickerUpdate.Type.DECREMENT -> "decrease"
                else -> null
            }
            if (analytics != null) {
                analyticsService.trackEvent(module.analytics, analytics)
            }
            val selectedItemQuantity = update.update.selectedItemQuantity

            // The change pairs the old selected quantity with the new one. The old quantity comes
            // from itemState as captured when the callback was made, not from the updated state.
            saveItemHandler.saveItem(ICSaveItemQuantity.create(
                item.legacyId,
                ICItemPriceAnalytics.fromItemPrice(item.pricing),
                ICQuantityChange(
                    itemState.quantity.selectedItemQuantity,
                    selectedItemQuantity
                ),
                ICV3ItemAnalytics.create(
                    item,
                    module.analytics.params.merge(item.trackingParams).params
                ),
            ))
        })
    }

    /**
     * openPickerItemId defaults to null, so the modal opens with no picker shown. Items keeps the
     * filtered order from initialState.
     */
    data class State(
        val header: CharSequence,
        val items: List<ItemState>,
        val openPickerItemId: String? = null,
    )

    /**
     * Pairs an item with its current picker state. quantity is replaced as a whole on each change.
     */
    data class ItemState(
        val item: ICV3Item,
        val quantity: ICQuantityPickerState
    )
}

/**
 * Returns a copy of the state in which only the entry with the same item id gets the new picker
 * state. For example, with items A and B, an update to B gives [A unchanged, B with the new state]
 * and sets openPickerItemId to "B".
 */
private fun ICReorderItemListModuleFormula.State.updated(
    item: ICV3Item,
    update: ICQuantityPickerState,
): ICReorderItemListModuleFormula.State {
    return copy(
        items = items.map {
            // Matching is by id, so the stored item object is swapped for the one passed in. An id
            // with no match leaves items unchanged but still sets openPickerItemId.
            if (it.item.id == item.id) {
                ICReorderItemListModuleFormula.ItemState(item = item, quantity = update)
            } else {
                it
            }
        },
        openPickerItemId = item.id,
    )
}
