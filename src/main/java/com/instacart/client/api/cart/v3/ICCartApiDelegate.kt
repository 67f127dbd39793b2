/*
 * Keeps a local view of the active cart in step with the server as a Formula driven by the cart
 * input. Any value pushed into the refresh relay, whether from `start`, `forceRefresh`, a newer
 * Firestore timestamp or finished item updates, sets `fetchCart` and runs one fetch. Item updates
 * and moves queue in `State` and each runs as its own keyed stream. Every cart they return is
 * published to `cartUpdateRelay`. `start` must run first, since it seeds the refresh relay and
 * stores the `Output` that `updateCartItems` and `moveItems` invoke.
 */
package com.instacart.client.api.cart.v3

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.cart.ICCartConfigurationV3
import com.instacart.client.api.cart.ICCartItem
import com.instacart.client.api.error.extractTriggeredAction
import com.instacart.client.api.groupcart.ICMoveItemsResponse
import com.instacart.client.cart.ICBundleCartData
import com.instacart.client.core.ICMainThreadExecutor
import com.instacart.client.core.ICMainThreadLogger
import com.instacart.client.core.logIfNotMainThread
import com.instacart.client.core.time.Milliseconds
import com.instacart.client.groupcart.network.ICMoveItemsUseCase
import com.instacart.client.logging.ICLog
import com.instacart.client.network.ICApiHttpException
import com.instacart.formula.Effects
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.instacart.formula.rxjava3.toObservable
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.Date

class ICCartApiDelegate(
    private val fetchCartUseCase: ICFetchCartV3UseCase,
    private val updateCartUseCase: ICUpdateCartV3UseCase,
    private val moveItemsUseCase: ICMoveItemsUseCase,
    private val cartFirestore: ICCartV3FirestoreServer,
    private val mainThreadExecutor: ICMainThreadExecutor,
    private val mainThreadLogger: ICMainThreadLogger
) : Formula<ICBundleCartData, ICCartApiDelegate.State, ICCartApiDelegate.Output>() {

    /**
     * Latest `Output` from the subscription made in `start`. It stays null before `start`, and
     * until then `updateCartItems` and `moveItems` do nothing.
     */
    private var output: Output? = null
    /**
     * Every emission sets `fetchCart`, whatever its value. Its latest value also filters duplicate
     * Firestore timestamps and is re-emitted to refetch once item updates finish, so it must be
     * seeded by `start` before those `!!` reads.
     */
    private val firebaseRefreshMsStream = BehaviorRelay.create<Milliseconds>()

    /**
     * Emits when we make the first fetchCart request succeed and notify party
     */
    private val cartFirstLoadRelay = BehaviorRelay.createDefault(false)

    /**
     * Publish relays hold no value, so subscribers only see cart updates and errors emitted after
     * they subscribe.
     */
    private val cartUpdateRelay = PublishRelay.create<ICCartUpdate>()
    private val cartUpdateErrorRelay = PublishRelay.create<ICCartUpdateError>()

    /**
     * A behavior relay, so a late subscriber still receives the most recent action taken from a
     * 422 response.
     */
    private var triggeredActionRelay = BehaviorRelay.create<ICAction>()

    /**
     * `cartIdToMove` is non-null only while a move is running. Each element of `updatesInProgress`
     * has its own request stream, and the element is removed when that request yields content or
     * an error.
     */
    data class State(
        /**
         * The updatedAt of the latest cart we know of.
         *
         * We won't update our state if the timestamp from firebase is older
         * than this timestamp.
         */
        val lastUpdatedAt: Milliseconds = Milliseconds(0),

        val fetchCart: Boolean = false,

        val cartIdToMove: String? = null,

        val lastUpdateRequestTimestamp: Milliseconds = Milliseconds(0),
        val updatesInProgress: Set<ICUpdateCartParams> = setOf()
    )

    data class Output(
        /**
         * True if there is any request to cart og granular update items in progress
         */
        val anyRequestInProgress: Boolean,
        val updateItems: (UpdateItems) -> Unit,
        val moveItemsFromAnotherCart: (String) -> Unit
    )

    /**
     * The default `timestamp` is read when the object is built, so each call to `updateCartItems`
     * stamps its own request time.
     */
    data class UpdateItems(val cartItems: List<ICCartItem>, val userBirthday: Date? = null, val timestamp: Milliseconds = Milliseconds(System.currentTimeMillis()), val onUpdatedItemsFailed: () -> Unit = {})

    override fun initialState(input: ICBundleCartData): State {
        // Starting from the input cart's `updatedAt` means Firestore timestamps at or below it
        // never trigger a fetch.
        return State(input.activeCart.updatedAt)
    }

    override fun Snapshot<ICBundleCartData, State>.evaluate(): Evaluation<Output> {
        // This is true when no updates are pending, which is why the line below negates it.
        val anyUpdatedItemsInProgress = state.updatesInProgress.isEmpty()
        // Consider request in progress if either:
        // 1. we are fetching the cart
        // 2. we requested an update cart items
        // 3. we requested a move items
        val anyRequestInProgress = state.fetchCart || state.cartIdToMove != null || !anyUpdatedItemsInProgress
        val output = Output(
            anyRequestInProgress = anyRequestInProgress,
            updateItems = context.eventCallback { updateItems: UpdateItems ->
                ICLog.d("updateCartItems request (${updateItems.timestamp}, ${state.lastUpdatedAt})")
                // Adding the params makes the next evaluation start a stream for them.
                // `lastUpdateRequestTimestamp` becomes this newest request's time, so responses
                // stamped earlier are later treated as stale.
                transition(state.copy(
                    lastUpdateRequestTimestamp = updateItems.timestamp,
                    updatesInProgress = state.updatesInProgress + ICUpdateCartParams(
                        cartId = input.cartId,
                        cartItems = updateItems.cartItems,
                        birthday = updateItems.userBirthday,
                        requestTimestamp = updateItems.timestamp
                    )
                ))
            },
            moveItemsFromAnotherCart = context.eventCallback { cartId: String ->
                transition(state.copy(cartIdToMove = cartId))
            }
        )
        // The relay replays its latest value on subscription. The value seeded by `start`
        // therefore reaches the first evaluation and starts the initial fetch.
        val updates = context.updates {
            onEvent(RxStream.fromObservable { firebaseRefreshMsStream }) {
                transition(state.copy(fetchCart = true))
            }

            // Each helper declares streams only while the state calls for them. A stream left
            // undeclared in a later evaluation is stopped by Formula.
            fetchCartIfNeeded(builder = this, state = state, input = input)
            cartFirestoreNotifications(builder = this, input = input, state = state)
            handleMoveCartItems(builder = this, state = state)
            handleItemUpdates(builder = this, state = state)
        }

        return Evaluation(output, updates)
    }

    /**
     * A stream representing when we due to fetch cart due to Firebase notification.
     * Any input is pass to it is simply just emitted.
     */
    fun cartDueToUpdateMsStream(): Observable<Milliseconds> = firebaseRefreshMsStream

    /**
     * Starts at false and switches to true after the first successful fetch, then never changes
     * back.
     */
    fun cartFirstLoadStream(): Observable<Boolean> = cartFirstLoadRelay

    fun cartUpdateStream(): Observable<ICCartUpdate> = cartUpdateRelay

    /**
     * Only carts published through `cartUpdateRelay` emit here. The same relay carries fetch, move
     * and item-update results.
     */
    fun cartUpdatedMsStream(): Observable<Milliseconds> {
        return cartUpdateRelay.map { it.configuration.updatedAt }
    }

    private fun cartFirestoreNotifications(builder: StreamBuilder<*, State>, input: ICBundleCartData, state: State) {
        // Read once per evaluation, so any notification arriving while item updates are pending is
        // dropped rather than deferred.
        val isUpdatingItems = state.updatesInProgress.isNotEmpty()

        val firestoreNotifications = RxStream.fromObservable {
            cartFirestore.updatedAtMsStream(input.firestoreConfig)
                .doOnNext { logIfNotMainThread() }
        }
        // Example: with `lastUpdatedAt` 100, no pending updates and relay value 120, a
        // notification of 150 refreshes. A second 150 then fails `100 < 150` because state now
        // holds 150, and yields `none()`.
        builder.events(firestoreNotifications) { newUpdatedAtMs: Milliseconds ->
            val shouldRefresh = state.lastUpdatedAt < newUpdatedAtMs && !isUpdatingItems && firebaseRefreshMsStream.value != newUpdatedAtMs
            ICLog.d("on cart refresh ${state.lastUpdatedAt} $newUpdatedAtMs, ${firebaseRefreshMsStream.value}, any updated in progress: $isUpdatingItems")
            if (shouldRefresh) {
                // State advances before the fetch starts, so repeated notifications carrying the
                // same timestamp are ignored.
                transition(
                    state.copy(lastUpdatedAt = newUpdatedAtMs),
                    Effects {
                        // This will kick off fetchCart
                        firebaseRefreshMsStream.accept(newUpdatedAtMs)
                    }
                )
            } else {
                none()
            }
        }
    }

    /**
     * The fetch stream exists only while `fetchCart` is true. Clearing the flag on content or
     * error removes it from the next evaluation.
     */
    private fun fetchCartIfNeeded(builder: StreamBuilder<*, State>, state: State, input: ICBundleCartData) {
        if (state.fetchCart) {
            builder.events(
                RxStream.fromObservable { fetchCartUseCase.fetchCart(ICFetchCartParams(input.cartId)) }
            ) { event: UCT<ICCartUpdate> ->
                when (val data = event.asLceType()) {
                    is Type.Loading.UnitType -> {
                        // Loading changes no state and only logs.
                        transition(Effects {
                            ICLog.d("fetchCartUseCase request (${state.lastUpdateRequestTimestamp}, ${state.lastUpdatedAt})")
                        })
                    }
                    is Type.Content -> {
                        val response = data.value
                        val newUpdatedAtMs = response.configuration.updatedAt
                        // `lastUpdatedAt` takes the fetched value unconditionally, even if it is
                        // lower than the stored one.
                        transition(
                            state.copy(lastUpdatedAt = newUpdatedAtMs, fetchCart = false),
                            Effects {
                                ICLog.d("fetchCartUseCase response (${state.lastUpdateRequestTimestamp}, ${state.lastUpdatedAt}) -> $newUpdatedAtMs")
                                // Notify updatedAt listeners
                                val anyCartLoadedOnce = cartFirstLoadRelay.value!!
                                if (!anyCartLoadedOnce) {
                                    cartFirstLoadRelay.accept(true)
                                }
                                cartUpdateRelay.accept(
                                    ICCartUpdate(
                                        configuration = response.configuration,
                                        meta = response.meta,
                                        updateItemIdsV3 = response.updateItemIdsV3
                                    )
                                )
                            }
                        )
                    }
                    is Type.Error.ThrowableType -> {
                        // On failure the flag is cleared and nothing is published. Only a later
                        // refresh emission retries the fetch.
                        transition(state.copy(fetchCart = false))
                    }
                    else -> {
                        // Only Loading, Content and Throwable errors are expected from this
                        // stream. Any other LCE type crashes.
                        throw IllegalStateException("this should not happen: $data")
                    }
                }
            }
        }
    }

    private fun handleMoveCartItems(builder: StreamBuilder<*, State>, state: State) {
        // Without a pending move, no move stream is declared, and any running one stops.
        val cartIdToMove = state.cartIdToMove ?: return
        // Keying by cart id means a different id passed to `moveItems` starts a new request.
        builder.events(
            RxStream.fromObservable(key = cartIdToMove) { moveItemsUseCase.moveItemsStream(cartIdToMove) }
        ) { event: UCT<ICMoveItemsResponse?> ->
            when (val data = event.asLceType()) {
                is Type.Loading.UnitType -> {
                    none()
                }
                is Type.Error.ThrowableType -> {
                    // A failed move just clears the pending id, and nothing is published.
                    val errorState = state.copy(cartIdToMove = null)
                    transition(errorState)
                }
                is Type.Content -> {
                    val response: ICMoveItemsResponse? = data.value
                    val cart: ICCartConfigurationV3? = response?.cart
                    val updatedAt = cart?.updatedAt
                    // A null response or cart keeps the current `lastUpdatedAt` and publishes
                    // nothing, but still ends the move.
                    transition(
                        state.copy(
                            lastUpdatedAt = updatedAt ?: state.lastUpdatedAt,
                            cartIdToMove = null
                        ),
                        Effects {
                            if (cart != null) {
                                // A moved cart carries no updated item ids, so an empty list is
                                // sent.
                                cartUpdateRelay.accept(ICCartUpdate(configuration = cart, meta = response?.meta, updateItemIdsV3 = emptyList()))
                            }
                        }
                    )
                }
                else -> {
                    throw IllegalStateException("this should not happen: $data")
                }
            }
        }
    }

    private fun handleItemUpdates(builder: StreamBuilder<*, State>, state: State) {
        // Each pending update gets its own stream keyed by its params. Removing an update from the
        // set ends its stream on the next evaluation.
        state.updatesInProgress.forEach { update ->
            builder.events(
                RxStream.fromObservable(key = update) { updateCartUseCase.updatedCartStream(update) }
            ) { event: UCT<ICUpdateCartV3Response> ->
                when (val data = event.asLceType()) {
                    is Type.Loading.UnitType -> {
                        none()
                    }
                    is Type.Error.ThrowableType -> {
                        val error = data.value
                        val nextUpdatesInProgress = state.updatesInProgress.minus(update)
                        val anyUpdatesRemaining = nextUpdatesInProgress.isNotEmpty()
                        val errorState = state.copy(updatesInProgress = nextUpdatesInProgress)
                        transition(
                            errorState,
                            Effects {
                                // Only HTTP 422 failures reach the error stream and the
                                // triggered-action relay. Other errors just drop the update.
                                if (error is ICApiHttpException && error.code() == 422) {
                                    val action = error.extractTriggeredAction()
                                    if (action != null) {
                                        triggeredActionRelay.accept(action)
                                    }
                                    val cartUpdateError = ICCartUpdateError(update, error)
                                    cartUpdateErrorRelay.accept(cartUpdateError)
                                }
                                // Once the last pending update fails, the latest refresh value is
                                // replayed to refetch the cart. This relies on `start` having
                                // seeded the relay.
                                if (!anyUpdatesRemaining) {
                                    // Since there is no more cart updates in progress,
                                    // lets refresh cart
                                    firebaseRefreshMsStream.accept(firebaseRefreshMsStream.value!!)
                                }
                            }
                        )
                    }
                    is Type.Content -> {
                        val response = data.value
                        // This is the time of the newest update request made, not of this update.
                        val currentLastUpdateRequestTimestamp = state.lastUpdateRequestTimestamp
                        val nextUpdatesInProgress = state.updatesInProgress.minus(update)
                        val anyUpdatesRemaining = nextUpdatesInProgress.isNotEmpty()
                        val nextState = state.copy(updatesInProgress = nextUpdatesInProgress)
                        // A missing cart or meta timestamp becomes 0. Such a response passes the
                        // check below only if the matching stored value is also 0.
                        val incomingUpdatedAt = response.cart?.updatedCart?.updatedAt ?: Milliseconds(0)
                        val requestTimestamp = response.meta?.requestTimestamp?.let { Milliseconds(it) } ?: Milliseconds(0)
                        // Example: requests at 10 then 20 leave `lastUpdateRequestTimestamp` at
                        // 20. A response stamped 10 is discarded. One stamped 20 whose cart
                        // `updatedAt` is at least `lastUpdatedAt` is applied.
                        if(requestTimestamp >= currentLastUpdateRequestTimestamp && incomingUpdatedAt >= state.lastUpdatedAt) {
                            ICLog.d("updateCartItems response (${currentLastUpdateRequestTimestamp}, ${state.lastUpdatedAt})")
                            // An accepted response is published even while other updates are
                            // pending, and no refetch follows in this branch.
                            transition(
                                nextState.copy(lastUpdatedAt = response.cart?.updatedCart?.updatedAt ?: state.lastUpdatedAt),
                                Effects {
                                    val cart = response.cart
                                    if(cart != null) {
                                        // Notify observers of the updatedAt
                                        cartUpdateRelay.accept(
                                            ICCartUpdate(
                                                configuration = cart.updatedCart,
                                                meta = response.meta,
                                                updateItemIdsV3 = cart.updatedItemIdsV3
                                            )
                                        )
                                    }
                                }
                            )
                        } else {
                            // A stale response is dropped. If no updates remain, the cart is
                            // refetched so local state reflects the server's final result.
                            transition(nextState, Effects {
                                if (!anyUpdatesRemaining) {
                                    // Since there is no more cart updates in progress,
                                    // lets refresh cart
                                    firebaseRefreshMsStream.accept(firebaseRefreshMsStream.value!!)
                                }
                            })
                        }
                    }
                    else -> {
                        throw IllegalStateException("this should not happen: $data")
                    }
                }
            }
        }
    }

    /**
     * For one off updates
     */
    /**
     * Updates are always sent at once and never followed by a cart fetch (the response publishes
     * the cart), so [immediate] and [skipFetch] hold for every call.
     */
    fun updateCartItems(
        cartItems: List<ICCartItem>,
        userBirthday: Date? = null,
        ignoreSourceChecks: Boolean = false,
        immediate: Boolean = true,
        skipFetch: Boolean = true
    ) {
        // This only logs an off-main-thread call. The executor below still moves the work to the
        // main thread.
        mainThreadLogger.logIfNotMainThread()
        mainThreadExecutor.executeOnMainThread {
            for (cartItem in cartItems) {
                // Blank sources are logged only, and the items are still sent.
                if (!ignoreSourceChecks && cartItem.sourceType.isBlank() && cartItem.sourceValue.isBlank()) {
                    ICLog.e("Missing source type & source value.")
                }
            }
            // Each call builds a new `UpdateItems`, so it carries its own current timestamp into
            // state.
            output?.updateItems?.invoke(UpdateItems(cartItems, userBirthday))
        }
    }

    fun moveItems(personalCartId: String) {
        mainThreadLogger.logIfNotMainThread()
        mainThreadExecutor.executeOnMainThread {
            // The callback sets `cartIdToMove`, and the next evaluation starts the move request.
            output?.moveItemsFromAnotherCart?.invoke(personalCartId)
        }
    }

    /**
     * Re-fetches cart
     */
    fun forceRefresh() {
        // The current wall time triggers a fetch because any emission does. It also becomes the
        // relay's latest value used to filter Firestore timestamps.
        firebaseRefreshMsStream.accept(Milliseconds(System.currentTimeMillis()))
    }

    fun isCartUpdating(): Observable<Boolean> {
        // `distinctUntilChanged` suppresses repeated equal values, so subscribers see only
        // switches between busy and idle.
        return isCartUpdatingRelay.distinctUntilChanged()
    }

    /**
     * This relay has no initial value, so `isCartUpdating` emits nothing until `start` delivers
     * the first `Output`.
     */
    private var isCartUpdatingRelay = BehaviorRelay.create<Boolean>()

    fun cartUpdateErrorStream(): Observable<ICCartUpdateError> {
        return cartUpdateErrorRelay
    }

    fun triggeredAction(): Observable<ICAction> {
        return triggeredActionRelay
    }

    fun start(cartContext: ICBundleCartData): Disposable {
        // The relay is seeded before the formula subscribes, so the first evaluation receives this
        // value by replay and fetches the cart.
        firebaseRefreshMsStream.accept(cartContext.activeCart.updatedAt)

        val disposable = CompositeDisposable()
        // The input is a single fixed value, so the formula never receives new input. Each
        // `Output` is stored for the public methods and mirrored into the busy flag. Disposing the
        // result stops the formula and all its request streams.
        disposable += toObservable(ObservableJust(cartContext))
            .subscribe {
                output = it
                isCartUpdatingRelay.accept(it.anyRequestInProgress)
            }
        return disposable
    }
}
