/*
 * Loads one order by id, keeps it current and emits the latest loading/content/error event along
 * with the last order received. A fetch keyed by a run id produces the events. Each content result
 * builds a refresh configuration. While a configuration exists, every refresh signal increments
 * the run id, so the fetch starts again. A separate stream of pushed order updates replaces the
 * content without a new request.
 */
package com.instacart.client.browse.orders

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.orders.v2.ICOrderApiV2
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.ActionState
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICOrderV2Formula(
    private val apiServer: ICApiServer,
    private val refreshOrderUseCase: ICRefreshOrderUseCase,
) : Formula<ICOrderV2Formula.Input, ICOrderV2Formula.State, ICOrderV2Output>() {

    data class Input(val orderId: String)

    data class State(
        val fetchState: ActionState.Run</* orderId */String>,
        val event: UCE<ICOrder, ICRetryableException> = Type.Loading.UnitType,
        val configuration: ICRefreshOrderUseCase.Configuration? = null,
        val lastOrder: ICOrder? = null,
    )

    override fun initialState(input: Input): State {
        /**
         * Runs start at id 1, and each refresh signal adds one to it.
         */
        return State(fetchState = ActionState.Run(id = 1, input = input.orderId))
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICOrderV2Output> {
        return Evaluation(
            output = ICOrderV2Output(
                event = state.event,
                lastOrder = state.lastOrder
            ),
            updates = context.updates {
                val fetchState = state.fetchState
                // The key is the whole ActionState, so a new id cancels the running fetch and
                // subscribes again.
                RxStream.fromObservable(key = fetchState) {
                    fetchOrder(fetchState.input)
                }.onEvent { data ->
                    val order = data.contentOrNull()
                    // Loading and error events give null here, so the previous configuration and
                    // order are kept below.
                    val configuration = order?.let(::configuration)
                    transition(
                        state.copy(
                            event = data,
                            configuration = configuration ?: state.configuration,
                            lastOrder = order ?: state.lastOrder,
                        )
                    )
                }
                // Refresh listening only begins after a fetch has returned content, and a changed
                // configuration restarts this stream.
                state.configuration?.let { configuration ->
                    RxStream.fromObservable(key = configuration) {
                        refreshOrderUseCase.observeRefreshOrder(configuration)
                    }.onEvent {
                        // Each signal raises the id, for example from 1 to 2, which changes the
                        // fetch key and sends a new request.
                        transition(state.copy(fetchState = state.fetchState.let { ActionState.Run(it.id + 1, it.input) }))
                    }
                }
                // This stream has no key, so it is not restarted by refetches.
                RxStream.fromObservable {
                    refreshOrderUseCase.observeOrderUpdated(input.orderId)
                }.onEvent { updatedOrder ->
                    // if it's loading ignore it, let fetchState onEvent handle it
                    val event: UCE<ICOrder, ICRetryableException> = state.event.asLceType().let { type ->
                        when (type) {
                            is Type.Loading.UnitType -> type
                            is Type.Content<*> -> Type.Content(updatedOrder)
                            is Type.Error -> type
                            else -> error("this should not happen: $type")
                        }
                    }
                    // lastOrder takes the pushed order even while loading or in error, but the
                    // event changes only when it already holds content.
                    transition(state.copy(event = event, lastOrder = updatedOrder))
                }
            },
        )
    }

    private fun fetchOrder(orderId: String): Observable<UCE<ICOrder, ICRetryableException>> {
        // Turns the single API response into an observable of loading, content or error events.
        return ICLceUtils.lceFromSingle {
            apiServer.createRequest(ICOrderApiV2::class) {
                fetchOrderSingle(orderId, emptyMap())
                    .map { it.data }
            }
        }
    }

    private fun configuration(order: ICOrder): ICRefreshOrderUseCase.Configuration {
        // Both URL lists come from the same filtered deliveries, so they share order and length.
        val customerChanges = order.orderDeliveries
            .filter { it.isOrderChangesEnabled }
        return ICRefreshOrderUseCase.Configuration(
            orderId = order.id,
            orderChangesUrls = customerChanges.map { it.firebaseCustomerChangesUrl },
            chatUpdateUrls = customerChanges.map { it.firebaseChatUrl }
        )
    }
}
