/*
 * Builds the checkout review list, showing each retailer's items as rows with a quantity picker
 * and a remove action, and sends quantity changes to the cart. The formula loads module data
 * either from the module's inline data or, when an async data path is set, from dataService on
 * start and on each refresh event. handleModuleLoad merges each load into State and reports it to
 * the input callback. Picker changes go through pickerRelay, are debounced per item id and are
 * applied to the cart on the main thread. Child ICQuantityFormula instances, one per known
 * (retailer id, legacy item id) pair, supply the quantity each picker shows.
 */
package com.instacart.client.checkout.v3.heavydelivery.items

import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.checkout.v3.modules.ICCheckoutReviewModuleData
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.checkout.v3.review.ICCheckoutItemRenderModel
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICModuleInput
import com.instacart.client.containers.grid.ICAsyncDependencyService
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.items.ICItemCartUseCase
import com.instacart.client.items.ICItemFeatureFlags
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.items.quantity.ICQuantityTypeFactory
import com.instacart.client.logging.ICLog
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICLoadingRenderModel
import com.instacart.client.api.checkout.v3.actions.ICCheckoutLabelAction
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * Produces a flat render list: a single loading model while data is empty, otherwise one
 * ICCheckoutItemRenderModel per item across all retailers, in retailer order.
 */
class ICReviewFormula(
    private val itemCartUseCase: ICItemCartUseCase,
    private val asyncDependencyService: ICAsyncDependencyService,
    private val schedulers: ICAppSchedulers,
    internal val dataService: ICReviewDataService,
    private val resources: ICResourceLocator,
    private val quantityFormula: ICQuantityFormula,
) : Formula<ICReviewFormula.Input, ICReviewFormula.State, List<Any>>() {

    /**
     * onModuleLoadEvent is called after every load result, including loading and error states, not
     * only content.
     */
    data class Input(
        val moduleInput: ICModuleInput<ICCheckoutReviewModuleData>,
        val onModuleLoadEvent: (UCT<ICCheckoutReviewModuleData>) -> Unit
    )

    /**
     * itemsIds only grows, because handleModuleLoad adds pairs and never removes them, so quantity
     * children stay alive for items that a later load no longer contains.
     */
    data class State(
        val data: ICCheckoutReviewModuleData,
        val quantityTypeFactory: ICQuantityTypeFactory,
        val itemsIds: Set<Pair<String, ICLegacyItemId>>
    )

    /**
     * The quantity type toggle is allowed only when the context is an ICLoggedInAppConfiguration
     * outside the order delivery cart context; any other context logs an error and disables the
     * toggle.
     */
    override fun initialState(input: Input): State {
        val loggedInConfig = input.moduleInput.module.parent.params.context
        val canCheckout = when (loggedInConfig) {
            is ICLoggedInAppConfiguration -> !loggedInConfig.isOrderDeliveryCartContext()
            else -> {
                ICLog.e("no loggedInConfig in review formula ? this cast should have worked")
                false
            }
        }
        /**
         * Starting from EMPTY data makes the first evaluation render the loading row until the
         * first load arrives.
         */
        return State(
            ICCheckoutReviewModuleData.EMPTY,
            ICQuantityTypeFactory(ICItemFeatureFlags(isQuantityTypeToggleAllowed = canCheckout)),
            emptySet()
        )
    }

    private data class ItemUpdate(
        val item: ICV3Item,
        val quantity: ICItemQuantity
    ) {

    }

    /**
     * The relay lives on the formula instance, so every evaluation feeds the same debounced
     * stream; as a PublishRelay it replays nothing to late subscribers.
     */
    private val pickerRelay = PublishRelay.create<ItemUpdate>()

    // Quantity changes are debounced per item before they reach the cart.
    private val quantityUpdates: Observable<ItemUpdate> = pickerRelay
        .groupBy { it.item.id }
        .flatMap {
            // Each item id gets its own debounce, so only the last value after 400 ms of quiet
            // passes. For example, if item A is set to 2 and then to 3 within 300 ms, only 3 is
            // emitted, 400 ms after the second change, while changes to item B are timed
            // separately.
            it.debounce(400, TimeUnit.MILLISECONDS)
        }
        .observeOn(AndroidSchedulers.mainThread())

    override fun Snapshot<Input, State>.evaluate(): Evaluation<List<Any>> {
        // A constant key keeps the same subscription across evaluations instead of resubscribing
        // each time.
        val quantityUpdateStream = RxStream.fromObservable(key = Unit) { quantityUpdates }

        // Each child's output is used directly as a map entry, and lookups below use the (retailer
        // id, legacy item id) pair.
        val children = state.itemsIds.associate { itemId ->
            context.child(quantityFormula, ICQuantityFormula.Input(itemId))
        }

        val items: List<Any> = state.let {
            if (it.data.isEmpty) {
                listOf(ICLoadingRenderModel("loading"))
            } else {
                it.data.retailerItems
                    .flatMap { retailerItem ->
                        retailerItem.items.map { item ->
                            retailerItem.retailer to item
                        }
                    }.map { (retailer, item) ->
                        val quantity = children[retailer.id to item.legacyId] ?: ICItemQuantity.EMPTY
                        // The id embeds only the legacy item id, so the same item listed under two
                        // retailers yields two models with the same id.
                        ICCheckoutItemRenderModel(
                            id = "item model for ${item.legacyId}",
                            item = item,
                            iconUrl = item.image.url.orEmpty(),
                            title = item.name,
                            instructions = "",
                            replacementText = "",
                            price = item.pricing.price.orEmpty(),
                            quantityPicker = it.quantityTypeFactory.pickerState(item, quantity),
                            actions = listOf(
                                ICCheckoutLabelAction(
                                    label = resources.getString(R.string.ic__checkout_v3_remove_item),
                                    action = ICAction("remove item"),
                                    icon = "delete"
                                )
                            ),
                            functions = ICCheckoutItemRenderModel.Functions(
                                onImageClick = {},
                                // The only action is the remove item action: it takes the item's
                                // quantity to zero.
                                onActionClick = context.eventCallback(
                                    "item removed / id :${item.legacyId}"
                                ) {
                                    transition {
                                        itemCartUseCase.updateQuantity(item.legacyId, ICItemQuantity.EMPTY)
                                        // Replaces any picker value still waiting in the debounce,
                                        // so a stale quantity does not reach the cart afterwards.
                                        pickerRelay.accept(
                                            ItemUpdate(
                                                item = item,
                                                quantity = ICItemQuantity.EMPTY
                                            )
                                        )
                                    }
                                },
                                onQuantityChange = context.eventCallback("item quantity change / id :${item.legacyId}") { quantity ->
                                    transition {
                                        // Picker changes never call the cart directly; they reach
                                        // updateQuantity only through the debounced
                                        // quantityUpdates stream.
                                        pickerRelay.accept(
                                            ItemUpdate(
                                                item = item,
                                                quantity = quantity
                                            )
                                        )
                                    }
                                }
                            )
                        )
                    }
            }
        }

        return Evaluation(
            renderModel = items,
            updates = context.updates {

                // Every debounced update becomes one cart call carrying the last quantity picked
                // for that item.
                events(quantityUpdateStream) { update ->
                    transition {
                        itemCartUseCase.updateQuantity(update.item.legacyId, update.quantity)
                    }
                }

                events(
                    RxStream.fromObservable(key = Unit) {
                        // When asyncDataPath is null or blank, the inline module data is emitted
                        // once as content. Otherwise a fetch runs at start and again on every
                        // refresh event.
                        input.moduleInput.module.let { module ->
                            module.module.asyncDataPath.takeIf { !it.isNullOrBlank() }
                                ?.let {
                                    asyncDependencyService.moduleRefreshEvents(module.module)
                                        .observeOn(schedulers.main)
                                        .startWithItem(Unit)
                                        .switchMap {
                                            // switchMap drops a fetch that is still in flight when
                                            // a newer refresh arrives, so only the latest result
                                            // reaches handleModuleLoad. The fetch runs on the io
                                            // scheduler.
                                            dataService.fetchData(module, ICQueryParams.EMPTY)
                                                .subscribeOn(schedulers.io)
                                        }
                                } ?: Observable.just<UCT<ICCheckoutReviewModuleData>>(Type.Content(module.data))
                        }
                    }
                ) { contentOrThrowable ->
                    handleModuleLoad(contentOrThrowable)
                }
            }
        )
    }

    private fun TransitionContext<Input, State>.handleModuleLoad(
        lce: UCT<ICCheckoutReviewModuleData>
    ): Transition.Result<State> {
        // Loading and error results keep the previous data, so the list does not fall back to the
        // loading row after content has been shown.
        val newState = lce.contentOrNull() ?: state.data
        // The new ids are joined to the existing set. A duplicate pair changes nothing, and a
        // non-content result adds nothing.
        val newItems = state.itemsIds.toMutableSet().apply {
            addAll(
                lce.contentOrNull()
                    ?.retailerItems
                    ?.flatMap { retailerItem ->
                        retailerItem.items.map { item ->
                            retailerItem.retailer.id to item.legacyId
                        }
                    }
                    ?.toSet()
                    .orEmpty()
            )
        }

        // The state is updated first, and the block that reports the event runs as the
        // transition's effect.
        return transition(
            state.copy(
                data = newState,
                itemsIds = newItems
            )
        ) {
            // Errors are wrapped so that the module can be retried.
            val event: UCT<ICCheckoutReviewModuleData> = when (val type = lce.asLceType()) {
                is Type.Loading.UnitType -> type
                is Type.Content -> type
                is Type.Error.ThrowableType -> Type.Error.ThrowableType(
                    ICRetryableException(type.value) {
                        // A retry calls the same fetch again with empty query params; its result
                        // goes to whoever triggers the retry, not through this stream.
                        dataService.fetchData(input.moduleInput.module, ICQueryParams.EMPTY)
                    }
                )
                else -> throw IllegalStateException("this should not happen: $type")
            }
            // The callback receives unit loading, content, or the retryable error; any other type
            // throws before reaching it.
            input.onModuleLoadEvent(event)
        }
    }
}
