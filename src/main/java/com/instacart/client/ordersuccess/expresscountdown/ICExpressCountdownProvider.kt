/*
 * Builds an order-success row that counts down and lets the user start an express trial.
 * createType starts from an initial render model and uses scan to apply two streams of
 * state-changing functions to it. One is a once-per-second timer that starts on the row's first
 * bind. The other is a request sent when a trial action arrives. onAction routes each tap:
 * start-subscription data goes to startTrialRelay, which sends the request and stops the timer,
 * and every other action goes to the order-success relay.
 */
package com.instacart.client.ordersuccess.expresscountdown

import android.content.Context
import arrow.core.partially1
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.express.modules.placement.ICStartExpressSubscriptionData
import com.instacart.client.api.meta.ICBaseMetaResponse
import com.instacart.client.api.ordersuccess.ICExpressCountdownData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.core.sendRequest
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.ordersuccess.ICOrderSuccessEffect
import com.instacart.client.ordersuccess.ICOrderSuccessRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class ICExpressCountdownProvider(
    internal val context: Context,
    private val relay: ICOrderSuccessRelay,
    private val analytics: ICContainerAnalyticsService,
    private val sendRequestUseCase: ICSendRequestUseCase
) : ICModuleSectionProvider<ICExpressCountdownData> {
    /**
     * Both relays belong to the provider instance, so every section this instance creates pushes
     * to and listens on the same two streams.
     */
    private val startTrialRelay = PublishRelay.create<ICStartExpressSubscriptionData>()
    private val onBindRelay = PublishRelay.create<Unit>()

    /**
     * Example: with secondsRemaining 3, the timer emits 3, 2, 1, 0. The first value comes right
     * after bind because interval starts at 0, and then takeWhile ends the stream. A negative
     * start emits nothing.
     */
    override fun createType(
        module: ICComputedModule<ICExpressCountdownData>
    ): ICModuleSection {
        // partially1 binds onAction to this module, so the view only passes the action.
        val initialState = ICExpressCountdownRenderModel(
            id = module.module.id,
            data = module.data,
            isLoading = false,
            hasSubscribed = false,
            secondsRemaining = module.data.secondsRemaining,
            onBind = {
                onBindRelay.accept(Unit)
            },
            onAction = ::onAction.partially1(module)
        )

        // Ticks once per second after the row is first bound, until the countdown ends or a trial is started.
        val countdownTimer = onBindRelay
            .firstElement()
            .flatMapObservable { Observable.interval(0L, 1L, TimeUnit.SECONDS) }
            .map { elapsed -> module.data.secondsRemaining - elapsed.toInt() }
            .takeWhile { secondsRemaining ->
                secondsRemaining >= 0
            }
            .takeUntil(startTrialRelay)
            .map { secondsRemaining ->
                { state: ICExpressCountdownRenderModel ->
                    state.copy(secondsRemaining = secondsRemaining)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())

        // switchMap drops an earlier request if another trial action arrives before it finishes,
        // and each response sets isLoading and hasSubscribed.
        val startTrial = startTrialRelay
            .switchMap { data ->
                sendRequestUseCase
                    .sendRequest<ICBaseMetaResponse>(
                        ICSendRequestData(path = data.url, params = data.requestParams, method = data.method)
                    )
                    .map { response: UCT<ICBaseMetaResponse> ->
                        { state: ICExpressCountdownRenderModel ->
                            state.copy(
                                isLoading = response.isLoading(),
                                hasSubscribed = response.isContent()
                            )
                        }
                    }
            }

        // scan emits initialState first. copy keeps the same onBind and onAction instances, so
        // distinctUntilChanged can skip repeated states using data-class equality.
        return ICModuleSection.fromObservableRow(
            observable = Observable
                .merge(listOf(countdownTimer, startTrial))
                .scan(initialState) { s, r ->
                    r(s)
                }
                .distinctUntilChanged()
        )
    }

    private fun onAction(module: ICComputedModule<*>, action: ICAction) {
        val data = action.data
        // Every action is tracked before it is routed.
        analytics.trackClickAction(module, action)
        if (data is ICStartExpressSubscriptionData) {
            startTrialRelay.accept(data)
        } else {
            relay.post(ICOrderSuccessEffect.PerformAction(action))
        }
    }
}
