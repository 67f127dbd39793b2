/*
 * Builds the cart drawer's render-model stream by combining the container state from stateFormula
 * with an item-instructions dialog stream. A cache-check stream is merged in, and it can trigger
 * stateFormula.refresh(). Every combined model is stored in stateRelay, which the expiry check
 * then reads. Item instruction requests pass from the container state callback through
 * instructionsDialogRelay into a switchMap, so only the newest item's dialog stays live.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.api.action.ICNavigateToContainerData
import com.instacart.client.api.cart.action.ICExpressPlacementModalActionData
import com.instacart.client.api.cart.action.ICNavigateToServiceTimesActionData
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.cart.drawer.instructions.ICCartItemInstructionsDialogFormula
import com.instacart.client.items.ICItemViewSelection
import com.instacart.client.rate.R.drawable
import com.instacart.client.rate.R.layout
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables

class ICCartFormula(
    val stateFormula: ICCartContainerStateFormula,
    val routerFactory: ICCartRouterFactory,
    val cartUIEvents: ICCartUIEventProducer,
    val instructionsDialogFormula: ICCartItemInstructionsDialogFormula
) {
    /**
     * Host callbacks; routerFactory wraps the whole Input, while closeCart and navigateToCartItem
     * also go straight to the container state.
     */
    class Input(
        val onCartOpened: () -> Unit,
        val navigateToCartItem: (ICItemViewSelection) -> Unit,
        val navigateToCartList: () -> Unit,
        val navigateToCartManagement: (retailerId: String) -> Unit,
        val navigateToExpress: () -> Unit,
        val navigateToExpressPlacement: (ICExpressPlacementModalActionData) -> Unit,
        val navigateToServiceTimes: (ICNavigateToServiceTimesActionData) -> Unit,
        val navigateToDeliveryPromoModal: (ICNavigateToContainerData) -> Unit,
        val closeCart: () -> Unit
    )

    /**
     * Latest combined model; stays empty until the stream from start has been subscribed and
     * emitted, so expiry checks before then do nothing.
     */
    val stateRelay: BehaviorRelay<ICCartDrawerRenderModel> = BehaviorRelay.create()

    /**
     * Fed by the container state's onItemInstructions callback; each pushed item replaces the
     * previous item's dialog stream.
     */
    val instructionsDialogRelay = PublishRelay.create<ICV3Item>()

    fun start(input: Input): Observable<ICCartDrawerRenderModel> {
        val actionRouter = routerFactory.createRouter(input)

        /**
         * replay(1).refCount() shares one upstream subscription and replays the last open state,
         * so onCartOpened runs once per true value rather than once per subscriber.
         */
        val currentCartInput: Observable<Boolean> = cartUIEvents.isCartOpenState()
            .doOnNext {
                if (it) {
                    input.onCartOpened()
                }
            }
            .replay(1)
            .refCount()

        val containerStateInput = ICCartContainerStateFormula.Input(
            router = actionRouter,
            isCartOpen = currentCartInput,
            closeCartAction = input.closeCart,
            navigateToCartItem = input.navigateToCartItem,
            onItemInstructions = instructionsDialogRelay::accept
        )

        val instructionsDialogRenderModel = instructionsDialogRelay
            .switchMap { item ->
                layout.toObservable(
                    instructionsDialogFormula,
                    ICCartItemInstructionsDialogFormula.Input(legacyId = item.legacyId)
                )
            }
            .startWithItem(ICDialogRenderModel.None)

        // Refreshes the cart once the cached state has expired.
        val observableEventRefresh: Observable<ICCartDrawerRenderModel> = cartUIEvents.checkCacheEvents()
            .flatMap<ICCartDrawerRenderModel> { _ ->
                this.stateRelay.value?.content?.contentOrNull()?.let { cartState ->
                    val creationTime = cartState.created
                    // Example: with created at 1000 and EXPIRATION 5000, a cache event refreshes
                    // only once the clock passes 6000.
                    if (creationTime + ICCartContainerState.EXPIRATION < System.currentTimeMillis()) {
                        stateFormula.refresh()
                    }
                }

                // Emits nothing; the refreshed state reaches subscribers through containerState
                // instead.
                Observable.empty()
            }

        val containerState: Observable<UCT<ICCartContainerState>> = stateFormula.state(containerStateInput)

        /**
         * combineLatest needs both sources, but the dialog stream starts with None, so container
         * state alone drives the first emission; the fold starts from that dialog and lets each
         * ICHasDialog row supply its own.
         */
        return Observables
            .combineLatest(containerState, instructionsDialogRenderModel) { content, instructionsDialog ->
                val activeDialogRenderModel = content.contentOrNull()?.rows?.fold<Any, ICDialogRenderModel<*>>(instructionsDialog) { dialogRenderModel, component ->
                    drawable.or((component as? ICHasDialog)?.dialogRenderModel, dialogRenderModel)
                }
                // With no content rows the fold yields null, so the dialog falls back to None.
                ICCartDrawerRenderModel(
                    content = content,
                    dialogRenderModel = activeDialogRenderModel ?: ICDialogRenderModel.None
                )
            }
            .mergeWith(observableEventRefresh)
            .doOnNext(stateRelay)
            .startWithItem(
                ICCartDrawerRenderModel(
                    content = Type.Loading.UnitType,
                    dialogRenderModel = ICDialogRenderModel.None
                )
            )
    }
}
