/*
 * Builds typed request nodes and runs their operations through one shared ICProcessorFormula. An
 * operation is a lambda over the latest ProcessorState. dispatch pushes it onto a relay, and once
 * start is subscribed, each one is evaluated on the main scheduler against lastState. The
 * resulting ICOperation then goes to the formula's requestRelay. Nodes read results back through
 * events, filtered by their Configuration. start must be subscribed first, because a PublishRelay
 * drops anything accepted while it has no subscriber.
 */
package com.instacart.client.api.store

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.store.ICProcessorFormula.ProcessorState
import com.instacart.client.api.store.ICRequestStore.Configuration
import com.instacart.client.api.store.ICRequestStore.Debounce
import com.instacart.client.api.store.ICRequestStore.Policy
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.formula.rxjava3.toObservable
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlin.reflect.KClass

class ICRequestStoreImpl(
    private val apiServer: ICApiServer,
    private val schedulers: ICAppSchedulers
) : ICRequestStore {

    private val processorFormula = ICProcessorFormula(schedulers)
    /**
     * Only the formula subscription in start writes this, so until then operations see a fresh
     * ProcessorState().
     */
    private var lastState: ProcessorState = ProcessorState()
    private val operationRelay = PublishRelay.create<(ProcessorState) -> ICOperation>()

    override fun <RequestT : Any, ResponseT : Any> node(
        tag: Any,
        policy: Policy,
        debounce: Debounce?,
        onSuccess: ((ICEvent<RequestT, ResponseT>) -> Unit)?,
        onError: ((ICEvent<RequestT, Throwable>) -> Unit)?,
        createRequest: (RequestT) -> Single<ResponseT>
    ): ICRequestTypeNode<RequestT, ResponseT> {
        // Nodes are matched to their events by this Configuration, compared with == in events.
        val configuration = Configuration(
            tag = tag,
            policy = policy,
            debounce = debounce
        )
        return ICRequestStoreNodeImpl<RequestT, ResponseT>(
            store = this,
            configuration = configuration,
            onSuccess = onSuccess,
            onError = onError,
            createRequest = createRequest
        )
    }

    override fun <ApiT : Any, RequestT : Any, ResponseT : Any> node(
        apiClass: KClass<ApiT>,
        tag: Any,
        policy: Policy,
        debounce: Debounce?,
        onSuccess: ((ICEvent<RequestT, ResponseT>) -> Unit)?,
        onError: ((ICEvent<RequestT, Throwable>) -> Unit)?,
        requestFactory: (ApiT, RequestT) -> Single<ResponseT>
    ): ICRequestTypeNode<RequestT, ResponseT> {
        // The API instance is resolved once, when the node is created, not again for each request.
        val api = apiServer.api(apiClass)
        return node<RequestT, ResponseT>(
            tag = Pair(apiClass, tag),
            policy = policy,
            debounce = debounce,
            onSuccess = onSuccess,
            onError = onError,
            createRequest = { request ->
                api.createRequest {
                    // this is the receiver of the createRequest block and is passed on as the
                    // first argument of requestFactory.
                    requestFactory(this, request)
                }
            }
        )
    }

    override fun start(): Disposable {
        val disposables = CompositeDisposable()

        // Keeps lastState in step with each state the formula emits.
        disposables += processorFormula.toObservable()
            .subscribe({ state ->
                lastState = state
            })

        // Operations are built lazily, on the main scheduler, from whatever state was emitted most
        // recently, then forwarded by send.
        disposables += operationRelay
            .observeOn(schedulers.main)
            .subscribe { operation ->
                send(operation(lastState))
            }

        return disposables
    }

    internal fun dispatch(operation: (ProcessorState) -> ICOperation) {
        operationRelay.accept(operation)
    }

    internal fun initializeOperation(operation: (ProcessorState) -> ICOperation): Single<ICOperation> {
        // Unlike dispatch, this does not depend on start's relay subscription. It does nothing
        // until the Single is subscribed, then hops to main, evaluates and sends the operation,
        // and hands it back to the caller.
        return Single.just(Unit)
            .observeOn(schedulers.main)
            .flatMap {
                val op = operation(lastState)
                send(op)
                Single.just(op)
            }
    }

    internal fun state(): ProcessorState = lastState

    internal fun events(configuration: Configuration): Observable<ICProcessorEvent> {
        // distinctUntilChanged drops a matching event equal to the one just before it.
        return processorFormula.eventRelay
            .filter { event ->
                event.operation.configuration == configuration
            }
            .distinctUntilChanged()
    }

    internal fun send(operation: ICOperation) {
        processorFormula.requestRelay.accept(operation)
    }

}
