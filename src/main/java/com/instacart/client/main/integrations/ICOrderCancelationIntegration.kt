/*
 * Builds the order cancelation survey screen for the order given by the key. The survey formula
 * combines the logged-in container formula, a row formula for its modules, the order repository, a
 * request-sending use case and resources, then runs with the key's order uuid. Toasts go through
 * the effect relay, and closing removes this screen through the main router.
 */
package com.instacart.client.main.integrations

import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.rate.R
import com.instacart.client.receipt.cancelation.ICCancelationSurveyContract
import com.instacart.client.receipt.cancelation.ICCancelationSurveyFormula
import com.instacart.client.receipt.cancelation.ICCancelationSurveyRenderModel
import com.instacart.client.receipt.cancelation.ICCancelationSurveyRowFormula
import com.instacart.formula.android.Integration
import io.reactivex.rxjava3.core.Observable

/**
 * Unlike the Any-typed integrations, this one declares ICCancelationSurveyRenderModel as its
 * output, so create returns a typed observable.
 */
class ICOrderCancelationIntegration : Integration<ICMainComponent, ICCancelationSurveyContract, ICCancelationSurveyRenderModel>() {
    override fun create(deps: ICMainComponent, key: ICCancelationSurveyContract): Observable<ICCancelationSurveyRenderModel> {
        // Both formulas report to the same container analytics service.
        val formula = ICCancelationSurveyFormula(
            containerFormula = deps.loggedInContainerFormula(),
            moduleFormula = ICCancelationSurveyRowFormula(deps.containerAnalyticsService()),
            orderRepo = deps.orderV2Repo(),
            sendRequestUseCase = deps.sendRequestUseCase(),
            resources = deps.resourceLocator(),
            analytics = deps.containerAnalyticsService()
        )
        val router = deps.mainRouter()
        // onClose closes by the key captured here, so the screen that built this input is the one
        // dismissed.
        return R.layout.toObservable(
            formula,
            ICCancelationSurveyFormula.Input(
                orderUuid = key.orderUuid,
                onShowToast = deps.effectRelay()::showAndroidToast,
                onClose = { router.close(key) }
            )
        )
    }
}
