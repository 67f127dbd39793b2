/*
 * Keeps the logged-in user's bundle and app configuration in one shared state, built by a state
 * loop that merges reducer streams. Those streams come from configuration events, server fetch and
 * update requests, user inputs, a one-minute refresh check and the editable order count. Inputs
 * enter through inputRelay, where the reducers see them and a separate stream pairs each with the
 * current bundle and starts the matching fetch or update. Each new state is pushed into the store,
 * which most public streams read, while reducer effects either trigger a refresh or run an action.
 * Nothing is stored until start's result is subscribed, and disposing it stops both the loop and
 * the retailer-change watcher.
 */
package com.instacart.client.core.user

import android.net.Uri
import android.os.SystemClock
import com.instacart.client.api.ICUrlUtil
import com.instacart.client.api.config.ICAppStylesServerInfo
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.configuration.ICLoggedInConfigurationUseCase
import com.instacart.client.configuration.ICResolveDeeplinkEffect
import com.instacart.client.core.ICMainThreadLogger
import com.instacart.client.core.ICRefreshTimerUseCase
import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.network.ICFetchV3UserBundleRequest
import com.instacart.client.core.user.network.ICUpdateUserBundleRequest
import com.instacart.client.deeplink.fullPath
import com.instacart.client.lce.mapContentUCT
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.loggedin.ICEditableOrderCountUseCase
import com.instacart.client.loggedin.ICRetailerChangedEvent
import com.instacart.client.logging.ICLog
import com.instacart.formula.Next
import com.instacart.formula.StateLoop
import com.instacart.formula.legacy.SharedStateStore
import com.jakewharton.rxrelay3.PublishRelay
import com.instacart.library.util.ILT
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Predicate
import java.util.concurrent.TimeUnit

class ICUserBundleManagerImpl(
    private val appConfigurationUseCase: ICLoggedInConfigurationUseCase,
    private val refreshTimeUseCase: ICRefreshTimerUseCase,
    private val userBundleRepo: ICUserBundleRepositoryImpl,
    internal val reducers: ICUserBundleReducers,
    private val appSchedulers: ICAppSchedulers,
    private val mainThreadLogger: ICMainThreadLogger,
    private val editableOrderCountUseCase: ICEditableOrderCountUseCase
) : WithLifecycle, ICUserBundleManager {

    /**
     * Written only by the loop's onStateChanged in start; userBundle and the store-backed streams
     * all read from it.
     */
    internal val store = SharedStateStore<ICUserBundleState>()
    /**
     * Has two subscribers in start: the reducer stream and the stream that runs the request. Being
     * a PublishRelay, it drops inputs accepted before start subscribes.
     */
    internal val inputRelay = PublishRelay.create<ICUserBundleInput>()
    /**
     * Handed to configurationEventStream in start; resolveDeeplink pushes here to ask for a new
     * initial configuration.
     */
    private val deeplinkEffect = PublishRelay.create<ICResolveDeeplinkEffect>()
    internal val warehouseChangedEventRelay = PublishRelay.create<ICRetailerChangedEvent>()
    /**
     * Each call of the onActionHandled callback puts one item here, which becomes one
     * reducers.onActionHandled call on the main scheduler.
     */
    private val actionHandledRelay = PublishRelay.create<Any>()

    override fun start(): Disposable {
        // Given to the initial, fetch and update reducers, which decide when an action counts as
        // handled; it closes the loop back through actionHandledRelay.
        val onActionHandled = { actionHandledRelay.accept(Any()) }
        // In the input stream below, both steps use switchMap, so a newer input cancels the
        // request started by the one before it. A new bundle also resubscribes to inputRelay.
        val stateLoop = StateLoop(
            initialState = ICUserBundleState(),
            reducers = Observable.merge(
                listOf<Observable<(ICUserBundleState) -> Next<ICUserBundleState, ICUserBundleEffect>>>(
                    appConfigurationUseCase.configurationEventStream(deeplinkEffect)
                        .doOnNext { mainThreadLogger.logIfNotMainThread("configuration event") }
                        .map { event ->
                            // The initial configuration expires as a fetched bundle does, an hour
                            // from now on the monotonic clock.
                            val expiration = SystemClock.elapsedRealtime() + TimeUnit.MINUTES.toMillis(60)
                            // For example, at elapsedRealtime 1,000,000 ms the expiration is
                            // 1,000,000 + 3,600,000 = 4,600,000 ms.
                            reducers.onInitialEvent(event, expiration, onActionHandled)
                        },
                    userBundleRepo.serverV3.requestStream()
                        .ofType(ICFetchV3UserBundleRequest::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { request -> processFetchRequest(request) }
                        .map { event -> reducers.onFetchEvent(event, onActionHandled) },
                    userBundleRepo.serverV3.requestStream()
                        .ofType(ICUpdateUserBundleRequest::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { request -> processUpdateRequest(request) }
                        .map { event -> reducers.onUpdateEvent(event, onActionHandled) },
                    actionHandledRelay
                        .observeOn(appSchedulers.main)
                        .map { reducers.onActionHandled() },
                    inputRelay
                        .observeOn(appSchedulers.main)
                        .map { input -> reducers.onUserBundleInput(input) },
                    // Runs each input against the current bundle; this stream emits no reducers itself.
                    // A failed request ends only its own inner stream, so the loop keeps running.
                    store.select { state -> state.configuration?.bundle }
                        .switchMap { bundle -> inputRelay.map { input -> bundle to input } }
                        .switchMap { (bundle, input) -> fetchOrUpdateBundle(bundle, input).onErrorResumeWith(Observable.empty()) }
                        .flatMap { Observable.empty() },
                    refreshTimeUseCase.refreshInterval(1, TimeUnit.MINUTES)
                        .startWithItem(Unit)
                        .map { reducers.onRefreshCheck(SystemClock.elapsedRealtime()) },
                    editableOrderCountUseCase.editableOrderCount()
                        .map { count -> reducers.onEditableOrderCountChanged(count) }
                )
            ),
            onEffect = { effect: ICUserBundleEffect ->
                when (effect) {
                    is ICUserBundleEffect.RefreshBundle -> {
                        // Goes through inputRelay as a ForceRefresh, so the refresh runs through
                        // the same input path as a caller's refresh.
                        refreshBundle()
                    }
                    is ICUserBundleEffect.SideEffect -> {
                        // The action comes from the reducers and is run without being inspected.
                        effect.action()
                    }
                }
            },
            onStateChanged = { state: ICUserBundleState ->
                mainThreadLogger.logIfNotMainThread("state change")
                store.stateRelay.accept(state)
            }
        )

        // The watcher and the loop share one CompositeDisposable, so the caller stops both with a
        // single dispose.
        return CompositeDisposable().also { disposables ->
            var lastRetailerId: String? = null
            disposables.add(store.select { state -> state.configuration?.bundle?.currentRetailerId }
                .doOnNext { retailerId ->
                    val previousRetailerId = lastRetailerId
                    lastRetailerId = retailerId
                    // The first retailer seen only sets the baseline. A then b fires one event,
                    // and a then a fires nothing.
                    if (previousRetailerId != null && previousRetailerId != retailerId) {
                        // Reads the store after it already holds the new bundle, so this is the
                        // retailer that was just switched to; a bundle without one reports nothing.
                        val currentRetailer = userBundle?.currentRetailer
                        if (currentRetailer != null) {
                            warehouseChangedEventRelay.accept(ICRetailerChangedEvent(newRetailer = currentRetailer))
                        }
                    }
                }
                .subscribe()
            )
            disposables.add(stateLoop.createLoop().subscribe())
        }
    }

    /**
     * Picks the request for one input. Any other input is answered with the current bundle and
     * sends nothing to the server.
     */
    internal fun fetchOrUpdateBundle(currentBundle: ICV3Bundle, input: ICUserBundleInput): Observable<ICV3Bundle> {
        ICLog.d("fetch user bundle with $input")
        return when {
            // An Update whose intent.needsUpdate says the bundle already matches also falls
            // through to the else branch, so no request is sent.
            input is ICUserBundleInput.Update && input.intent.needsUpdate(currentBundle) -> {
                userBundleRepo.updateUserBundleRequest(input.intent)
            }
            input is ICUserBundleInput.ForceRefresh -> {
                userBundleRepo.fetchUserBundle()
            }
            else -> {
                Observable.just(currentBundle)
            }
        }
    }

    /**
     * Maps a fetch request, as the server's request stream reports it when it starts and ends, to
     * a bundle event: loading until it completes, then the bundle or a retryable error.
     */
    internal fun processFetchRequest(request: ICFetchV3UserBundleRequest): ICBundleEvent {
        // The same request object is reported more than once as it progresses, so this is read
        // again on each report.
        val response = request.response
        val bundle: UCT<ICV3Bundle> = when {
            !request.isCompleted -> Type.Loading.UnitType
            response == null -> Type.Error.ThrowableType(
                ICRetryableException(RuntimeException("No response from fetch bundle request")) { refreshBundle() }
            )
            !response.isSuccess -> Type.Error.ThrowableType(ICRetryableException(response.error) { refreshBundle() })
            else -> Type.Content(response.bundle)
        }
        // Meta is null while loading or when no response came back.
        return ICBundleEvent(response?.meta, bundle)
    }

    /**
     * Like processFetchRequest for an update; a 4xx answer is a plain error, any other failure is
     * retried by sending the same update again.
     */
    internal fun processUpdateRequest(request: ICUpdateUserBundleRequest): ICBundleEvent {
        val response = request.response
        val bundle: UCT<ICV3Bundle> = when {
            !request.isCompleted -> Type.Loading.UnitType
            // A completed request always holds its response.
            !response!!.isSuccess && ILT.betweenOrEqual(response.statusCode, 400, 499) -> Type.Error.ThrowableType(response.error)
            !response.isSuccess -> Type.Error.ThrowableType(
                ICRetryableException(response.error) { updateBundle(request.mRequestBody, true) }
            )
            else -> Type.Content(response.bundle)
        }
        return ICBundleEvent(response?.meta, bundle)
    }

    /**
     * Read synchronously from the latest stored state, so it is null until the loop stores a
     * configuration.
     */
    override val userBundle: ICV3Bundle? get() = store.state()?.configuration?.bundle

    override fun updateBundle(intent: ICUpdateUserBundleIntent, isSilent: Boolean) {
        // Only queues the input; the new bundle arrives later through the streams, not as a return
        // value.
        inputRelay.accept(ICUserBundleInput.Update(intent, isSilent))
    }

    /**
     * Waits for the first stored bundle, then runs the request directly. It skips inputRelay, so
     * reducers get no input for it and later inputs do not cancel it.
     */
    internal fun safeUpdateBundle(input: ICUserBundleInput): Observable<ICV3Bundle> {
        return store.select { state -> state.configuration?.bundle }
            .take(1)
            .switchMap { currentBundle -> fetchOrUpdateBundle(currentBundle, input) }
    }

    override fun changeActiveCartRequest(activeCartId: String): Observable<ICV3Bundle> {
        // Builds a one-parameter intent so the active cart change goes through the same update
        // path as any other update.
        val intent = ICUpdateUserBundleIntent(listOf(ICUpdateUserBundleParameter.ActiveCartId(activeCartId)), null)
        return safeUpdateBundle(ICUserBundleInput.Update(intent))
    }

    override fun refreshBundle() {
        // Forces a server fetch even when the current bundle is present; fetchOrUpdateBundle never
        // treats ForceRefresh as a no-op.
        inputRelay.accept(ICUserBundleInput.ForceRefresh)
    }

    /**
     * Refetches the initial bundle for the deeplink; blank retailer and zip values are sent as
     * absent.
     */
    override fun resolveDeeplink(uri: Uri, retailerId: String, retailerSlug: String, zipCode: String) {
        // fullPath keeps the query with the path. ensureStartsWithSlash then makes the deeplink
        // always start with a slash, even when the path is empty.
        val pathAndQuery = uri.fullPath()
        deeplinkEffect.accept(
            ICResolveDeeplinkEffect(
                deeplink = ICUrlUtil.ensureStartsWithSlash(pathAndQuery),
                retailerId = retailerId.takeIf { it.isNotBlank() },
                retailerSlug = retailerSlug.takeIf { it.isNotBlank() },
                zipCode = zipCode.takeIf { it.isNotBlank() }
            )
        )
    }

    override fun userBundleStream(): Observable<ICV3Bundle> {
        // Emits bundles as the store changes them, so callers see later fetches and updates, not
        // only the first load.
        return store.select { state -> state.configuration?.bundle }
    }

    /**
     * Loading and error pass through unchanged; only content is narrowed from the whole
     * configuration to its bundle.
     */
    override val bundleEventStream: Observable<UCT<ICV3Bundle>>
        get() = bundleConfigurationEventStream.mapContentUCT { it.bundle }

    /**
     * Emits only while a configuration event is set, and skips repeated equal events so
     * subscribers do not reprocess the same load state. Its content is the latest configuration,
     * so a bundle fetched or updated since the first load (another store chosen) reaches them.
     */
    override val bundleConfigurationEventStream: Observable<UCT<ICLoggedInAppConfiguration>>
        get() = store.stateChanges()
            .flatMap { state ->
                state.configurationEvent?.let { event ->
                    Observable.just(state.configuration?.takeIf { event.isContent() }?.let { Type.Content(it) } ?: event)
                } ?: Observable.empty()
            }
            .distinctUntilChanged()

    /**
     * Emits the whole configuration as the store changes it, not just the bundle.
     */
    override fun loggedInAppConfigurationStream(): Observable<ICLoggedInAppConfiguration> {
        return store.select { state -> state.configuration }
    }

    override fun warehouseChangedEvents(): Observable<ICRetailerChangedEvent> {
        // Fed only by the retailer watcher in start, so it stays silent before start and for the
        // first retailer seen.
        return warehouseChangedEventRelay
    }

    override fun stylesStream(): Observable<ICAppStylesServerInfo> {
        // Follows the styles inside the stored server app configuration.
        return store.select { state -> state.configuration?.serverAppConfig?.styles }
    }

    /**
     * takeUntil passes the first true and then completes. For example, states giving false, false,
     * true emit false, then true, then completion.
     */
    override val dataLoadedStream: Observable<Boolean>
        get() = store.stateChanges()
            .map { state -> state.configurationEvent?.isContent() == true }
            .distinctUntilChanged()
            .takeUntil(Predicate<Boolean> { loaded -> loaded })
}
