package com.instacart.client.itemdetail.container

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICOpenDialogConfirmData
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.itemdetail.ICItemDetailTransitionCache
import com.instacart.client.itemdetail.actions.ICShareItem
import com.instacart.client.itemdetail.fullscreen.ICItemViewerPresenter
import com.instacart.client.itemdetails.footer.ICItemQuantityHost
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.modules.items.details.ICItemDetailImageCarousel
import com.instacart.formula.dialog.ICDialogRenderModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCT

/**
 * Holds the item detail state and wires footer, carousel and interaction events to the router and
 * use cases. The lateinit members must be assigned before any handler touches them, or access
 * throws UninitializedPropertyAccessException.
 */
class ICAddToCartItemDetailFormula(
    state: ICItemDetailState,
    val router: Router,
    val containerFormula: ICItemDetailContainerFormula,
    val onQuantityUpdated: (ICItemQuantity) -> Unit,
    val onViewerStateChanged: (ICItemViewerPresenter.StateEvent) -> Unit
) {
    lateinit var footerFormula: ICItemDetailFooterFormula
    var state: ICItemDetailState = state
    lateinit var host: ICItemQuantityHost
    lateinit var quantityStateFactory: ICQuantityStateFactory
    lateinit var transitionCache: ICItemDetailTransitionCache
    /**
     * Seeded from the initial quantity state, so a subscriber gets the starting quantity before
     * any change is made.
     */
    val quantityChangeRelay: BehaviorRelay<ICItemQuantity> = BehaviorRelay.createDefault(
        ICItemQuantity(
            value = state.quantityState.lastSelectedQty,
            measure = state.quantityState.measure
        )
    )
    /**
     * Stays null until StateCombiner first runs; the save handler does nothing while it is null.
     */
    var itemPrice: ICItemPrice? = null
    val itemCarouselViewEventRelay = PublishRelay.create<ICItemDetailImageCarousel.ViewEvent>()
    val interactionInProgressRelay = PublishRelay.create<UCT<*>>()
    lateinit var addToOrderUseCase: ICOrderStatusAddToOrderUseCase
    lateinit var replacementUseCase: ICOrderChangesReplacementUseCase

    /**
     * Any other subtype of the interaction data is silently ignored.
     */
    fun onInteraction(data: ICInteractionDataQty<*>) {
        when (data) {
            is ICOrderStatusAddToOrderDataQty -> addToOrderUseCase.addToCurrentOrder.accept(data)
            is ICOrderChangesReplacementDataQty -> replacementUseCase.replaceItem.accept(data)
        }
    }

    /**
     * State is updated before the relay and callback fire, so listeners that read state see the
     * new quantity.
     */
    fun onSelectedQuantityChanged(quantity: ICItemQuantity) {
        state = state.copy(
            quantityState = state.quantityState.copy(
                lastSelectedQty = quantity.value,
                measure = quantity.measure
            )
        )
        quantityChangeRelay.accept(quantity)
        onQuantityUpdated(quantity)
    }

    interface Router {
        fun onExitSelected()
        fun onShareItemActionSelected(data: ICShareItem.ActionData)
        fun onItemAdded()
        fun onItemReplaced(action: ICAction?)
        fun onDialog(renderModel: ICDialogRenderModel<*>)
        fun onTriggeredAction(action: ICAction)
        fun routeToAlcoholTerms(data: ICOrderStatusAddToOrderDataQty)
        fun showAlcoholUnattendedDeliveryDialog(data: ICOrderStatusAddToOrderDataQty, openDialogConfirmData: ICOpenDialogConfirmData)
    }

    data class ItemDetailNoInteractionsException(override val message: String) : RuntimeException(message)

    companion object {
        /**
         * Item contexts that are exempt from the no-interactions error.
         */
        val allowedEmptyInteractionsContexts = listOf(
            "low_stock_item",
            "order_changes_approve_replacement",
            "generic_order_item")
    }
}
