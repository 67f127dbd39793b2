/*
 * Builds the order success trial section, whose row model starts with hasSubscribed and isLoading
 * both false. Clicks pass through onAction: start-subscription data goes into startTrialRelay, and
 * any other action is posted to the order success relay as an effect. Each value on
 * startTrialRelay sends a request, and switchMap drops the previous request's results once a newer
 * click arrives. Each response becomes a StartTrialResponseReducer, which scan applies to the last
 * model through RenderModelReducer. startTrialRelay belongs to the provider, so every section that
 * createType returns observes the same clicks.
 */
package com.instacart.client.ordersuccess.universaltrials

import arrow.core.partially1
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.express.modules.placement.ICStartExpressSubscriptionData
import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsOrderSuccessModuleData
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.meta.ICBaseMetaResponse
import com.instacart.client.core.sendRequest
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.ordersuccess.ICOrderSuccessEffect
import com.instacart.client.ordersuccess.ICOrderSuccessRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class ICExpressUniversalTrialsOrderSuccessProvider(
    val relay: ICOrderSuccessRelay,
    val analytics: ICContainerAnalyticsService,
    val sendRequestUseCase: ICSendRequestUseCase
) : ICModuleSectionProvider<ICExpressUniversalTrialsOrderSuccessModuleData> {
    val startTrialRelay = PublishRelay.create<ICStartExpressSubscriptionData>()

    override fun createType(module: ICComputedModule<ICExpressUniversalTrialsOrderSuccessModuleData>): ICModuleSection {
        // partially1 binds the module, so the row's callback takes only the action, and analytics
        // calls always report this module.
        val initialRenderModel = ICExpressUniversalTrialsOrderSuccessRenderModel(
            id = module.module.id,
            data = module.data,
            onTrackViewEvent = { analytics.trackEvent(module.analytics, "view") },
            onTrackCustomEvent = { eventName: String ->
                analytics.trackCustomEvent(module, eventName)
            },
            onAction = this::onAction.partially1(module),
            hasSubscribed = false,
            isLoading = false
        )
        // scan emits initialRenderModel before any click, so the row renders at once. A later
        // response reporting loading then yields isLoading true, and content yields hasSubscribed
        // true. distinctUntilChanged drops emissions equal to the previous model.
        return ICModuleSection.fromObservableRow(
            Observable.merge<(ICExpressUniversalTrialsOrderSuccessRenderModel) -> ICExpressUniversalTrialsOrderSuccessRenderModel>(
                listOf(
                    startTrialRelay.switchMap { data ->
                        sendRequestUseCase
                            .sendRequest<ICBaseMetaResponse>(
                                ICSendRequestData(path = data.url, params = data.requestParams, method = data.method)
                            )
                            .map { response -> StartTrialResponseReducer(response) }
                    }
                )
            )
            .scan(initialRenderModel, RenderModelReducer)
            .distinctUntilChanged()
        )
    }

    /**
     * The click is tracked before either branch runs, so both start-trial and generic actions are
     * recorded.
     */
    private fun onAction(module: ICComputedModule<*>, action: ICAction) {
        val data = action.data
        analytics.trackClickAction(module, action)
        if (data is ICStartExpressSubscriptionData) {
            startTrialRelay.accept(data)
        } else {
            relay.post(ICOrderSuccessEffect.PerformAction(action))
        }
    }
}
