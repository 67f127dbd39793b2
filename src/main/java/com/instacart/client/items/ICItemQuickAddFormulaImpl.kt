/*
 * Drives the quick-add button for one item. It keeps the shown quantity, the quantity type and
 * whether the picker is expanded, and renders them into an AddItemButton.Model. User events
 * (quantity change, add click, type switch, close) run transitions that update state and then, as
 * effects, send quantity changes through updateCartQuantity or updateQuantityType, which both end
 * in saveCartQuantity. A stream of the item's cart quantity keeps the state matched to the cart
 * while the picker is collapsed. When the item has no quantity type, the default button model is
 * returned and no callbacks or cart stream are set up.
 */
package com.instacart.client.items

import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.quantity.ICQtyMeasure
import com.instacart.client.browse.items.ICCartItemBadgeUseCase
import com.instacart.client.cart.ICSaveItemQuantity
import com.instacart.client.cart.ICSaveItemQuantityEffectHandler
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.graphql.item.toV3ItemTasks
import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.item.cards.ICQuickAddDelegate
import com.instacart.client.items.context.ICItemContext
import com.instacart.client.items.core.quantity.ICQuantityType
import com.instacart.client.items.core.quantity.adjust
import com.instacart.client.items.core.quantity.quantityType
import com.instacart.client.items.core.quantity.ICQuantityTypeOption
import com.instacart.client.items.quantity.ids.ICQuantityChange
import com.instacart.client.items.quantity.ids.ICQuantityPickerRenderModelGenerator
import com.instacart.design.molecules.AddItemButton
import com.instacart.design.view.ScreenTouchManager
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.instacart.formula.rxjava3.RxStream
import java.math.BigDecimal

class ICItemQuickAddFormulaImpl constructor(
    private val resourceLocator: ICResourceLocator,
    private val cartUseCase: ICCartItemBadgeUseCase,
    private val saveQuantityHandler: ICSaveItemQuantityEffectHandler,
    private val screenTouchManager: ScreenTouchManager
) : Formula<ICItemQuickAddFormula.Input, ICItemQuickAddFormulaImpl.State, AddItemButton.Model>(),
    ICItemQuickAddFormula {
    /**
     * A null type means the item has no quantity type, and evaluate then renders only the default
     * model.
     */
    data class State(
        val quantity: BigDecimal,
        val type: ICQuantityType?,
        val isExpanded: Boolean
    )

    /**
     * The picker starts collapsed, and a null initialQuantity becomes zero, which the add click
     * treats as the item not being in the cart yet.
     */
    override fun initialState(input: ICItemQuickAddFormula.Input): State {
        return State(
            quantity = input.initialQuantity ?: BigDecimal.ZERO,
            type = input.itemData.quantityType(),
            isExpanded = false
        )
    }

    override fun Snapshot<ICItemQuickAddFormula.Input, State>.evaluate(): Evaluation<AddItemButton.Model> {
        // With no type, no callbacks or cart updates are registered, so nothing can move this
        // state away from the default model.
        val type = state.type ?: return Evaluation(
            output = AddItemButton.Model.DEFAULT,
        )

        return Evaluation(
            output = ICQuantityPickerRenderModelGenerator.from(
                resourceLocator = resourceLocator,
                quantityType = type,
                isExpanded = state.isExpanded,
                quantity = state.quantity,
                item = input.itemData,
                itemContext = ICItemContext.Cart,
                onQuantityChanged = context.eventCallback<ICQuantityChange> { qtyChange ->
                    val isEditing =
                        if (qtyChange.newQuantity == BigDecimal.ZERO) false else state.isExpanded
                    // A new quantity of zero collapses the picker, and any other value keeps the
                    // current expansion. The cart save runs as an effect after the state change,
                    // with the current type's measure on both sides.
                    transition(
                        state.copy(
                            quantity = qtyChange.newQuantity,
                            isExpanded = isEditing
                        )
                    ) {
                        updateCartQuantity(
                            data = input.itemData,
                            input = input,
                            oldQty = qtyChange.oldQuantity,
                            newQty = qtyChange.newQuantity,
                            qtyMeasure = type.quantityMeasure()
                        )
                    }
                },
                onAddClick = context.callback {
                    // A shown quantity of zero means this click both expands the picker and adds
                    // the type's initial amount. For example, with quantity 0 and initial 1, the
                    // state becomes 1 and expanded, and the save goes from 0 to 1.
                    val initQuantity = state.quantity == BigDecimal.ZERO
                    val initialQuantity = type.attributes().initial
                    val alternativeAction = input.alternativeAction
                    // Adds the initial amount to the cart only when the shown quantity was zero,
                    // so a click on an item already in the cart sends no save.
                    fun updateItemCartQuantity() {
                        if (initQuantity) {
                            updateCartQuantity(
                                data = input.itemData,
                                input = input,
                                oldQty = BigDecimal.ZERO,
                                newQty = initialQuantity,
                                qtyMeasure = type.quantityMeasure()
                            )
                        }
                    }
                    // When an alternative action is given, the state is left as it is and the
                    // delegate takes over. It gets the item, its index, whether the item already
                    // has a quantity, and a callback that runs the initial save.
                    if (alternativeAction != null) {
                        transition {
                            alternativeAction(
                                ICQuickAddDelegate(
                                    input.itemData,
                                    input.itemIndex,
                                    !initQuantity,
                                    { updateItemCartQuantity() }
                                )
                            )
                        }
                    } else {
                        // Without an alternative action, the picker always expands, and its
                        // quantity is reset only when starting from zero.
                        transition(
                            if (initQuantity) {
                                // reinitialized to min increment when expanding from 0 quantity
                                state.copy(
                                    quantity = type.attributes().initial,
                                    isExpanded = true,
                                )
                            } else {
                                state.copy(isExpanded = true)
                            }
                        ) {
                            updateItemCartQuantity()
                        }
                    }
                },
                onLeftTypeClick = context.eventCallback<ICQuantityTypeOption> { option ->
                    updateQuantityType(type, option)
                },
                onRightTypeClick = context.eventCallback<ICQuantityTypeOption> { option ->
                    updateQuantityType(type, option)
                },
                screenTouchManager = screenTouchManager,
                onExpandedClose = context.callback {
                    // Closing only collapses the picker, and this lets the cart stream below
                    // change the state again.
                    transition(state.copy(isExpanded = false))
                },
                hideQuantity = input.hideQuantity
            ) ?: AddItemButton.Model.DEFAULT,
            updates = context.updates {
                // Subscribes to the cart quantity for this item's legacy id.
                onEvent(
                    RxStream.fromObservable {
                        cartUseCase.itemQtyInCartUseCase.itemQuantityState(ICLegacyItemId(input.itemData.legacyId))
                    }
                ) { itemQuantity ->
                    // Cart updates are ignored while the quantity picker is expanded.
                    if (state.isExpanded) {
                        none()
                    } else {
                        // While collapsed, the button takes on the cart's amount and measure, so
                        // changes made elsewhere show here.
                        transition(
                            state.copy(
                                quantity = itemQuantity.value,
                                type = type.updateQuantityMeasure(itemQuantity.measure),
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * The parent key, item id and item index together form the key, so the same item at two
     * positions keeps two separate states.
     */
    override fun key(input: ICItemQuickAddFormula.Input): Any {
        return Triple(input.parentKey, input.itemData.id, input.itemIndex)
    }

    private fun TransitionContext<ICItemQuickAddFormula.Input, State>.updateQuantityType(
        type: ICQuantityType,
        option: ICQuantityTypeOption
    ): Transition.Result<State> {
        // The old quantity is captured before the switch, so the save carries the before and after
        // amounts, each with its own measure.
        val oldQuantity = state.quantity
        val newType = type.updateQuantityMeasure(option.measure)
        // The current amount is run through the new type's adjust so that it fits that type, and
        // the state takes both the adjusted amount and the new type.
        val newState = state.copy(
            quantity = newType.adjust(state.quantity),
            type = newType,
        )
        return transition(newState) {
            saveCartQuantity(
                data = input.itemData,
                input = input,
                oldQuantity = ICItemQuantity(oldQuantity, type.quantityMeasure()),
                newQuantity = ICItemQuantity(newState.quantity, newState.type?.quantityMeasure()),
            )
        }
    }

    /**
     * Both sides share one measure, so this path can only report a change in amount, not in
     * measure.
     */
    fun updateCartQuantity(
        data: ItemData,
        input: ICItemQuickAddFormula.Input,
        oldQty: BigDecimal,
        newQty: BigDecimal,
        qtyMeasure: ICQtyMeasure?
    ) {
        saveCartQuantity(data, input, ICItemQuantity(oldQty, qtyMeasure), ICItemQuantity(newQty, qtyMeasure))
    }

    private fun saveCartQuantity(
        data: ItemData,
        input: ICItemQuickAddFormula.Input,
        oldQuantity: ICItemQuantity,
        newQuantity: ICItemQuantity
    ) {

        // When amount and measure are both unchanged, nothing is sent. For example, a type switch
        // whose adjusted amount and measure match the old ones makes no save.
        if (newQuantity == oldQuantity) return

        // The request carries the item's legacy id, its price and item analytics from the input,
        // the product id and the item tasks taken from the item data.
        saveQuantityHandler.saveItem(
            ICSaveItemQuantity.create(
                itemId = ICLegacyItemId(data.legacyId),
                itemPriceAnalytics = input.itemPriceAnalytics,
                quantityChange = com.instacart.client.cart.ICQuantityChange(oldQuantity, newQuantity),
                itemAnalytics = input.itemAnalytics,
                productId = input.itemData.productId,
                itemTasks = data.toV3ItemTasks()
            )
        )
    }
}
