/*
 * Drives an item detail screen with an add-to-cart footer. It combines the container grid, a
 * footer built from the grid's item and the selected quantity, an add-in-progress state and
 * dialogs into one render model stream. The selected quantity lives both in state and in a
 * behavior relay, so each change must go through onSelectedQuantityChanged to keep the two in
 * step. Saving hands the quantity either to an order interaction use case or to the cart through
 * the host. The lateinit collaborators must be assigned before state() is subscribed or a save
 * runs.
 */
package com.instacart.client.itemdetail.container

import arrow.core.Option
import com.instacart.client.api.items.interaction.ICInteraction
import com.instacart.client.api.items.interaction.interactions.ICOrderChangesChooseReplacementInteractionData
import com.instacart.client.api.items.interaction.interactions.ICOrderSuccessAddToOrderInteractionData
import java.math.BigDecimal
import com.instacart.client.api.action.ICAction
import com.instacart.client.cart.ICQuantityChange
import com.instacart.client.itemdetail.fullscreen.ICUpdateItemImageViewer
import com.instacart.client.itemdetails.footer.ICItemDetailFooterModel
import com.instacart.client.itemdetails.footer.ICQuantityPicker
import com.instacart.client.items.core.quantity.ICQtyAttributes
import com.instacart.client.starmarket.R
import io.reactivex.rxjava3.core.Observable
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
 * state is the starting item detail state. It is later replaced by copies as the quantity or the
 * item variant changes.
 */
class ICAddToCartItemDetailFormula(
    state: ICItemDetailState,
    val router: Router,
    val containerFormula: ICItemDetailContainerFormula,
    val onQuantityUpdated: (ICItemQuantity) -> Unit,
    val onViewerStateChanged: (ICItemViewerPresenter.StateEvent) -> Unit
) {
    /**
     * Supplies the resource locator for footer labels; it is read as soon as the grid emits an
     * item with quantity attributes.
     */
    lateinit var footerFormula: ICItemDetailFooterFormula
    var state: ICItemDetailState = state
    /**
     * Receives cart saves made by FooterSaveItemQuantityHandler.
     */
    lateinit var host: ICItemQuantityHost
    /**
     * ItemVariantChangeHandler uses this to build the quantity state for a newly chosen variant.
     */
    lateinit var quantityStateFactory: ICQuantityStateFactory
    lateinit var transitionCache: ICItemDetailTransitionCache
    /**
     * Seeded with the starting quantity, so the footer's combineLatest can emit as soon as the
     * grid does.
     */
    val quantityChangeRelay: BehaviorRelay<ICItemQuantity> = BehaviorRelay.createDefault(
        ICItemQuantity(
            value = state.quantityState.lastSelectedQty,
            measure = state.quantityState.measure
        )
    )
    /**
     * Refreshed from the grid, or else from state, on each combined render. While it is null, cart
     * saves do nothing.
     */
    var itemPrice: ICItemPrice? = null
    /**
     * Carousel events from the grid, switchMapped into image viewer updates.
     */
    val itemCarouselViewEventRelay = PublishRelay.create<ICItemDetailImageCarousel.ViewEvent>()
    /**
     * Interaction progress values, mapped to Unit content to form the add-to-cart state.
     */
    val interactionInProgressRelay = PublishRelay.create<UCT<*>>()
    /**
     * Target for add-to-placed-order interactions; the next field handles replacement
     * interactions.
     */
    lateinit var addToOrderUseCase: ICOrderStatusAddToOrderUseCase
    lateinit var replacementUseCase: ICOrderChangesReplacementUseCase

    fun onInteraction(data: ICInteractionDataQty<*>) {
        // Any other ICInteractionDataQty subtype matches no branch and is dropped.
        when (data) {
            is ICOrderStatusAddToOrderDataQty -> addToOrderUseCase.addToCurrentOrder.accept(data)
            is ICOrderChangesReplacementDataQty -> replacementUseCase.replaceItem.accept(data)
        }
    }

    /**
     * Records the quantity in state before pushing it to the relay and the callback, so both see
     * the updated state.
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

    /**
     * Full screen viewer updates for the carousel's focus and selection events.
     */
    fun itemImageViewerUpdates(): Observable<ICUpdateItemImageViewer> {
        // switchMap drops the previous mapping when the next carousel event arrives; each event
        // yields at most one viewer update.
        return itemCarouselViewEventRelay.switchMap(ItemImageViewerUpdatesMapper())
    }

    /**
     * The screen model: the container grid below, the footer built from the grid's item and the
     * selected quantity, and the add-in-progress state. Dialogs raised by the grid's modules go to
     * the router.
     */
    fun state(input: Unit): Observable<ICItemDetailContainerRenderModel> {
        // replay(1).refCount() shares one grid subscription between the footer and the final
        // combine, and it hands the latest grid to the later subscriber.
        val grid = containerFormula.state(
            ICItemDetailContainerFormula.Input(
                itemId = state.v3ItemId,
                onImageCarouselEvent = { itemCarouselViewEventRelay.accept(it) },
                onItemVariantChanged = { }
            )
        ).replay(1).refCount()
        // Re-evaluated when either the grid or the selected quantity changes. It can emit on the
        // first grid value because the relay already holds a quantity.
        val footer = Observable.combineLatest(grid, quantityChangeRelay) { renderModel, quantity ->
            createFooter(renderModel, quantity)
        }
        // Quantity validation always reports content here.
        val validateQuantityChange = Observable.just<UCT<Unit>>(UCT.content(Unit))
        // Starting with content lets the combine emit before any interaction progress arrives.
        val addToCart = interactionInProgressRelay
            .map(ContentUctMapper)
            .startWithItem(UCT.content(Unit))
        // Each dialog from the grid's modules goes to the router as a side effect. None lets the
        // combine start before any dialog appears.
        val dialogs = containerFormula.dialogStream
            .doOnNext { router.onDialog(it) }
            .startWithItem(ICDialogRenderModel.None)
        // combineLatest waits for all six sources. The empty string fills the carousel-state slot,
        // which StateCombiner does not read.
        return Observable.combineLatest(
            grid,
            footer,
            validateQuantityChange,
            addToCart,
            Observable.just(""),
            dialogs,
            StateCombiner(this, ICItemDetailRenderModelGenerator(router))
        )
    }

    /**
     * No footer until the grid has an item with quantity attributes. Saving is offered when the
     * item is available and the selected quantity differs from the one the screen opened with.
     */
    private fun createFooter(
        renderModel: ICItemDetailContainerFormula.GridRenderModel,
        quantity: ICItemQuantity
    ): Option<ICItemDetailFooterModel> {
        // With no item or no quantity attributes, the footer is empty.
        val attributes = renderModel.item?.qtyAttributes ?: return Option.empty()
        val original = state.quantityState.original
        val selected = quantity.value
        val label = footerFormula.resourceLocator.getString(
            when {
                original.signum() == 0 -> R.string.ic__itemdetail_title_addtocart
                selected.signum() == 0 -> R.string.ic__itemdetail_additem_remove
                else -> R.string.ic__itemdetail_updateitem_save_changes
            }
        )
        // The picker's callback keeps the current measure. isSaveEnabled uses compareTo, so 2 and
        // 2.00 count as the same quantity and saving stays disabled.
        return Option.just(
            ICItemDetailFooterModel(
                quantityPicker = ICQuantityPicker.RenderModel(
                    qtyAttributes = ICQtyAttributes.fromV3(attributes, false),
                    quantity = selected,
                    onQuantityChanged = { onSelectedQuantityChanged(ICItemQuantity(it, quantity.measure)) }
                ),
                saveButtonLabel = label,
                isSaveEnabled = state.isItemAvailable && selected.compareTo(original) != 0,
                onSaveSelected = {
                    // An item opened for an order interaction (add to a placed order, pick a
                    // replacement) hands the quantity to that interaction instead of the cart.
                    val interaction = state.interactions.firstNotNullOfOrNull { interactionDataQty(it.data, selected) }
                    if (interaction != null) {
                        onInteraction(interaction)
                    } else {
                        // The cart path records a change from the opening quantity and measure to
                        // the current quantity, with no extra analytics bundle.
                        FooterSaveItemQuantityHandler(this).invoke(
                            ICQuantityChange(
                                oldQuantity = ICItemQuantity(original, state.quantityState.measure),
                                newQuantity = quantity
                            ),
                            null
                        )
                    }
                }
            )
        )
    }

    /**
     * Builds quantity data for the two supported order interactions. Any other or null data yields
     * null, so the caller falls back to the cart.
     */
    private fun interactionDataQty(data: ICInteraction.Data?, quantity: BigDecimal): ICInteractionDataQty<*>? {
        return when (data) {
            is ICOrderSuccessAddToOrderInteractionData -> ICOrderStatusAddToOrderDataQty(
                data = data,
                qty = quantity,
                legacyItemId = state.itemId
            )
            is ICOrderChangesChooseReplacementInteractionData -> ICOrderChangesReplacementDataQty(data, quantity)
            else -> null
        }
    }

    /**
     * Navigation and dialog callbacks. onItemAdded also runs after each cart save.
     */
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

    /**
     * NoInteractionsErrorLogger logs this when it receives a non-empty message.
     */
    data class ItemDetailNoInteractionsException(override val message: String) : RuntimeException(message)

    companion object {
        val allowedEmptyInteractionsContexts = listOf(
            "low_stock_item",
            "order_changes_approve_replacement",
            "generic_order_item")
    }
}
