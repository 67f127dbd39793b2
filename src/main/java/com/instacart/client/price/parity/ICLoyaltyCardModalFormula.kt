/*
 * Builds the render loop for a loyalty-card modal by starting the logged-in container formula for
 * the given path and turning server actions, user events, request results and bundle refreshes
 * into reducer calls on a shared state. Two action routers take actions from the render model and
 * push them into relays on one ICLoyaltyCardModalStateEvents instance, and each relay is mapped to
 * its matching reducer. Effects from the reducers drive analytics, the input callbacks and two
 * local relays. A Submitted effect starts the card-number request, whose result feeds back through
 * onSubmitRequest. A BundleRefreshed effect comes back as onBundleLoaded after a fixed delay.
 */
package com.instacart.client.price.parity

import androidx.collection.ArrayMap
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.api.action.ICNavigateToRetailerInfo
import com.instacart.client.api.action.ICNavigateToUrlData
import com.instacart.client.api.action.ICReloadStorefrontWithOverlay
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.action.ICShowToastNotification
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.meta.ICBaseMetaResponse
import com.instacart.client.api.retailer.ICDialog
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.formula.RenderFormula
import com.instacart.formula.RenderLoop
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class ICLoyaltyCardModalFormula(
    val containerFormula: ICLoggedInContainerFormula.Rx,
    val analytics: ICLoyaltyCardModalAnalytics,
    val sendRequestUseCase: ICSendRequestUseCase,
    val worker: ICLoyaltyCardWorker,
    val bundleManager: ICUserBundleManager
) : RenderFormula<
    ICLoyaltyCardModalFormula.Input,
    ICLoyaltyCardModalState,
    ICLoyaltyCardModalEffect,
    ICLoyaltyCardModalRenderModel
    > {
    // Only onNavigateToUrl has no default, so callers must always pass it; the other callbacks are
    // no-ops unless given.
    data class Input(
        val containerPath: String,
        val onCloseModal: () -> Unit = {},
        val onShowDialog: (ICDialog) -> Unit = {},
        val onNavigateToRetailer: (ICNavigateToRetailerInfo) -> Unit = {},
        val onShowToastNotification: (ICShowToastNotification) -> Unit = {},
        val onNavigateToUrl: (ICNavigateToUrlData) -> Unit
    )

    // Every call builds new relays and routers, so two render loops never share events or
    // in-flight requests.
    override fun createRenderLoop(input: Input): RenderLoop<ICLoyaltyCardModalState, ICLoyaltyCardModalEffect, ICLoyaltyCardModalRenderModel> {
        val applyInput = containerFormula.start(
            ICLoggedInContainerFormula.Input(
                containerPath = input.containerPath
            )
        )
        // The routers below and the render model generator all push into this one instance, so its
        // relays are the single entry point for user events into the reducers.
        val modalEvents = ICLoyaltyCardModalStateEvents(ICLoyaltyCardModalReducers())

        // Only "send_request" is registered here, and it goes to the dismiss relay rather than the
        // submit relay, so the same action type means dismiss or submit depending on which router
        // receives it.
        val onDismissAction = ICActionRouter.Builder()
            .apply {
                onData("send_request", ICSendRequestData::class) { action ->
                    modalEvents.onDismiss.accept(action)
                }
            }
            .build()
        // Toast and URL actions go straight to the input callbacks and skip the reducers, while
        // the other three types become state changes. This router is also reused in onEffect to
        // route a success action after a submit.
        val onSecondaryAction = ICActionRouter.Builder()
            .apply {
                onData("send_request", ICSendRequestData::class) { action ->
                    modalEvents.onSubmit.accept(action)
                }
                onData("reload_storefront_with_overlay", ICReloadStorefrontWithOverlay::class) { action ->
                    modalEvents.onOverlay.accept(action)
                }
                onData("show_toast_notification", ICShowToastNotification::class, input.onShowToastNotification)
                onData("navigate_to_retailer_info", ICNavigateToRetailerInfo::class) { action ->
                    modalEvents.onLearnMore.accept(action)
                }
                onData("navigate_to_url", ICNavigateToUrlData::class, input.onNavigateToUrl)
            }
            .build()

        // A BehaviorRelay paired with switchMap means a new submission cancels the subscription to
        // any request still running for an earlier one.
        val localEventRelay = BehaviorRelay.create<ICLoyaltyCardModalEffect.Submitted>()
        val homeAction = localEventRelay.switchMap { submit ->
            val factory = {
                sendRequestUseCase.requestSingle(
                    submit.action.path,
                    submit.action.params + ("card_number" to submit.code),
                    submit.action.method,
                    ICBaseMetaResponse::class.java
                )
            }
            // The request starts once immediately; each value on this relay restarts it.
            val retryRelay = PublishRelay.create<Unit>().toSerialized()
            retryRelay
                .startWithItem(Unit)
                .switchMap {
                    // Wrapping the result in Result inside the inner switchMap keeps a failed
                    // request from ending the outer stream, so later submissions still run.
                    factory()
                        .toObservable()
                        .map { Result.success(it) }
                        .onErrorReturn { Result.failure(it) }
                }
                .map { result ->
                    result.fold(
                        onSuccess = { UCT.content(it) },
                        onFailure = { UCT.error(it) }
                    )
                }
        }

        // Debouncing means a burst of bundle events reaches the reducer only once, 3000 ms after
        // the last event, and on the main thread.
        val observeBundleRefresh = bundleManager
            .bundleConfigurationEventStream
            .debounce(MIN_BUNDLE_REFRESH_TIME_MS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
        // A BundleRefreshed effect pushed here comes back 2000 ms later as onBundleLoaded, which
        // gives an end animation time to run before the state changes.
        val localBundleReload = BehaviorRelay.create<ICLoyaltyCardModalEffect.BundleRefreshed>()
        val reloadBundleAfterTime =
            localBundleReload.delay(END_ANIMATION_DELAY_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
        return RenderLoop(
            renderModelGenerator = ICLoyaltyCardModalRenderModelGenerator(
                dismissActionRouter = onDismissAction,
                mainActionRouter = onSecondaryAction,
                events = modalEvents
            ),
            initialState = ICLoyaltyCardModalState(
                containerPath = input.containerPath
            ),
            reducers = Observable.merge(
                listOf(
                    observeBundleRefresh.map(modalEvents.reducers::onBundleLoadEvent),
                    reloadBundleAfterTime.map { modalEvents.reducers.onBundleLoaded() },
                    homeAction.map(modalEvents.reducers::onSubmitRequest),
                    applyInput.map(modalEvents.reducers::onContainerLoaded),
                    modalEvents.onDismiss.map(modalEvents.reducers::onDismiss),
                    modalEvents.onSubmit.map(modalEvents.reducers::onSubmit),
                    modalEvents.onLearnMore.map(modalEvents.reducers::onLearnMore),
                    modalEvents.onLoyaltyCodeEntered.map(modalEvents.reducers::onLoyaltyCodeEntered),
                    modalEvents.onOverlay.map(modalEvents.reducers::onOverlay),
                    modalEvents.onBackPressed.map { modalEvents.reducers.onBackPressed() },
                )
            ),
            onEffect = { effect ->
                when (effect) {
                    is ICLoyaltyCardModalEffect.ModalShown -> {
                        // A view is tracked only when the container yields a module; a null result
                        // is skipped without error.
                        val module = analytics.extractModule(effect.container)
                        module?.let { analytics.containerAnalyticsTracker.trackViewModule(it) }
                    }
                    is ICLoyaltyCardModalEffect.GoToRetailerInfo -> {
                        analytics.trackAction(effect.action, effect.container, "click", effect.action.trackingParams)
                        input.onNavigateToRetailer(effect.action)
                    }
                    is ICLoyaltyCardModalEffect.ShowDialog -> {
                        input.onShowDialog(effect.data)
                    }
                    is ICLoyaltyCardModalEffect.Dismissed -> {
                        analytics.trackAction(effect.action, effect.container, "click", effect.action.trackingParams)
                        // The worker is sent the dismiss action before the modal closes.
                        worker.dismissNode.send(effect.action)
                        input.onCloseModal()
                    }
                    is ICLoyaltyCardModalEffect.Submitted -> {
                        // Analytics records the code as loyalty_number, merged over the action's
                        // tracking params, while the request itself sends it as card_number.
                        val loyaltyParams = ArrayMap<String, String>()
                        loyaltyParams["loyalty_number"] = effect.code
                        analytics.trackAction(
                            effect.action,
                            effect.container,
                            "submit",
                            ICTrackingParamMerger(effect.action.trackingParams)
                                .merge(ICTrackingParams.create(loyaltyParams))
                                .params
                        )
                        // Accepting the effect here starts the request pipeline in homeAction.
                        localEventRelay.accept(effect)
                    }
                    is ICLoyaltyCardModalEffect.SubmitSuccess -> {
                        // The success action goes through the main router, so it can be any action
                        // type that router handles, including another send_request that submits
                        // again.
                        onSecondaryAction.route(effect.successAction)
                    }
                    is ICLoyaltyCardModalEffect.BackPress -> {
                        input.onCloseModal()
                    }
                    is ICLoyaltyCardModalEffect.CloseModal -> {
                        // Any success action is routed before the modal closes, so its callbacks
                        // run while the modal is still open.
                        effect.successAction?.let(onSecondaryAction::route)
                        input.onCloseModal()
                    }
                    is ICLoyaltyCardModalEffect.TriggerBundleRefresh -> {
                        bundleManager.refreshBundle()
                    }
                    is ICLoyaltyCardModalEffect.BundleRefreshed -> {
                        localBundleReload.accept(effect)
                    }
                }
            }
        )
    }

    companion object {
        /**
         * Equals 2000 ms.
         */
        val END_ANIMATION_DELAY_MS = TimeUnit.MILLISECONDS.convert(2, TimeUnit.SECONDS)
        /**
         * Equals 3000 ms.
         */
        val MIN_BUNDLE_REFRESH_TIME_MS = TimeUnit.MILLISECONDS.convert(3, TimeUnit.SECONDS)
    }
}
