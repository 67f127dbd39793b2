package com.instacart.client.main.integrations

import androidx.webkit.internal.WebSettingsAdapter
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.rate.R
import com.instacart.client.receipt.cancelation.ICCancelationSurveyContract
import com.instacart.client.receipt.cancelation.ICCancelationSurveyFormula
import com.instacart.client.receipt.cancelation.ICCancelationSurveyRowFormula
import com.instacart.formula.android.Integration
import io.reactivex.rxjava3.core.Observable

/**
 * Builds the cancelation survey for the order identified by the contract's orderUuid.
 */
class ICOrderCancelationIntegration : Integration() {
    override fun create(deps: Any, key: Any): Observable<*> {
        deps as ICMainComponent
        // The existing comment already covers the two separate adapters; both wrap the same
        // container analytics service.
        key as ICCancelationSurveyContract
        // Both formulas get their own adapter around the container analytics service.
        val formula = ICCancelationSurveyFormula(
            containerFormula = deps.loggedInContainerFormula(),
            orderCancelationRowFormula = ICCancelationSurveyRowFormula(WebSettingsAdapter(deps.containerAnalyticsService())),
            orderV2Repo = deps.orderV2Repo(),
            sendRequestUseCase = deps.sendRequestUseCase(),
            resourceLocator = deps.resourceLocator(),
            analyticsService = WebSettingsAdapter(deps.containerAnalyticsService())
        )
        // Errors are shown as Android toasts through the effect relay rather than handled on this
        // screen.
        val router = deps.mainRouter()
        // Finishing the survey only closes this screen, and the outcome is not routed anywhere.
        return R.layout.toObservable(
            formula,
            ICCancelationSurveyFormula.Input(
                orderUuid = key.orderUuid,
                onShowErrorToast = deps.effectRelay()::showAndroidToast,
                onFinish = { router.close(key) }
            )
        )
    }
}
