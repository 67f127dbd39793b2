/*
 * Tracks the operations of one store configuration as a Formula node and feeds new requests into
 * the shared store. Each request becomes an ICOperation whose deferred init builds the request
 * Single and attaches the optional success and error callbacks. State copies the store's
 * operations for this configuration and is refreshed from the store's event stream during
 * evaluate. send dispatches an operation, while sendAndFollow also streams that operation's events
 * until it stops loading.
 */
package com.instacart.client.api.store

import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.FormulaContext
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.CT
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ICRequestStoreNodeImpl<RequestType : Any, ResponseType : Any>(
    private val store: ICRequestStoreImpl,
    private val configuration: ICRequestStore.Configuration,
    private val onSuccess: ((ICEvent<RequestType, ResponseType>) -> Unit)? = null,
    private val onError: ((ICEvent<RequestType, Throwable>) -> Unit)? = null,
    private val createRequest: (RequestType) -> Single<ResponseType>,
) : Formula<Unit, ICRequestStoreNodeImpl.State<RequestType, ResponseType>, ICRequestNodeRenderModel<RequestType, ResponseType>>(), ICRequestTypeNode<RequestType, ResponseType> {

    override fun initialState(input: Unit): State<RequestType, ResponseType> {
        // Seeds inProgress from the store's pending operations for this configuration, so a node
        // created while requests are running already lists them.
        return State(
            inProgress = store.state().pendingRequests[configuration] ?: emptyList(),
            lastResult = null
        )
    }

    override fun bind(context: FormulaContext<*, *>): ICRequestNodeRenderModel<RequestType, ResponseType> {
        // Runs this formula as a child of the caller's context; key returns the configuration, so
        // each configuration is its own child.
        return context.child(this)
    }

    override fun key(input: Unit): Any {
        return configuration
    }

    private fun createOperation(
        operations: List<ICOperation>,
        request: RequestType
    ): ICOperation {
        @Suppress("UNCHECKED_CAST")
        val previousRequest: ICRequest<RequestType>? = operations.lastOrNull()?.request as? ICRequest<RequestType>
        val nextRequest = ICRequest.create(previousRequest, request)
        return ICOperation(
            configuration = configuration,
            request = nextRequest,
            init = {
                applyErrorHandler(applySuccessHandler(createRequest(request), nextRequest), nextRequest)
            },
        )
    }

    private fun applySuccessHandler(
        single: Single<ResponseType>,
        nextRequest: ICRequest<RequestType>
    ): Single<ResponseType> {
        // With no callback the Single is returned unchanged.
        return if (onSuccess != null) {
            single.doOnSuccess { response -> onSuccess.invoke(ICEvent(request = nextRequest, response = response)) }
        } else {
            single
        }
    }

    private fun applyErrorHandler(
        single: Single<ResponseType>,
        nextRequest: ICRequest<RequestType>
    ): Single<ResponseType> {
        return if (onError != null) {
            single.doOnError { throwable -> onError.invoke(ICEvent(request = nextRequest, response = throwable)) }
        } else {
            single
        }
    }

    override fun Snapshot<Unit, State<RequestType, ResponseType>>.evaluate(): Evaluation<ICRequestNodeRenderModel<RequestType, ResponseType>> {
        return Evaluation(
            renderModel = ICRequestNodeRenderModel(
                inFlightRequests = state.inProgress.map { c -> c.request as ICRequest<RequestType> },
                lastResult = state.lastResult
            ),
            updates = context.updates {
                events(object : RxStream<ICProcessorEvent> {
                    // A constant key keeps one subscription to the store's events across
                    // evaluations.
                    override fun key(): Any {
                        return Unit
                    }

                    override fun observable(): Observable<ICProcessorEvent> {
                        return store.events(configuration)
                    }
                }) { event ->
                    transition(state.copy(
                        inProgress = event.newState.operations(configuration),
                        lastResult = event.result?.let { r -> ICEvent(request = event.operation.request as ICRequest<RequestType>, response = r as CT<ResponseType>) }
                    ))
                }
            }
        )
    }

    override fun send(data: RequestType) {
        // The operation is built inside dispatch from the state at that moment, so chaining uses
        // the latest operations.
        store.dispatch { state: ICProcessorFormula.ProcessorState ->
            createOperation(
                operations = state.operations(configuration),
                request = data
            )
        }
    }

    private fun send(
        operations: List<ICOperation>,
        request: RequestType
    ) {
        // Builds from the caller's list rather than the store's current state.
        val newOperation = createOperation(operations, request)
        store.send(newOperation)
    }

    // Emits the events of the newly created operation until its response is no longer loading.
    override fun sendAndFollow(data: RequestType): Observable<ICEvent<RequestType, UCT<ResponseType>>> {
        // scan keeps every event since subscription, so events that arrive before the new
        // operation is known are not lost.
        val observable = store.events(configuration)
            .scan(emptyList<ICProcessorEvent>(), { accumulator: List<ICProcessorEvent>, value: ICProcessorEvent ->
                accumulator + value
            })
        // Each accumulated list is filtered to the new operation's events; flatMap re-emits the
        // whole list each time, so lists [a] then [a, b] yield a, a, b, and distinct reduces them
        // to a, b.
        return Observable.combineLatest(
            observable,
            store.initializeOperation { state ->
                createOperation(operations = state.operations(configuration), request = data)
            }.toObservable(),
            { events: List<ICProcessorEvent>, operation: ICOperation ->
                events.filter { event -> event.operation == operation }
            }
        )
            .flatMap { events -> Observable.fromIterable(events) }
            .distinct()
            .map { event ->
                ICEvent(
                    request = event.operation.request as ICRequest<RequestType>,
                    response = (event.result?.asUCT() ?: Type.Loading.UnitType) as UCT<ResponseType>
                )
            }
            .takeUntil { event -> !event.response.isLoading() }
    }

    /**
     * lastResult holds only the response of the latest event that carried one.
     */
    data class State<RequestType, ResponseType>(
        val inProgress: List<ICOperation>,
        val lastResult: ICEvent<RequestType, CT<ResponseType>>? = null
    )
}
