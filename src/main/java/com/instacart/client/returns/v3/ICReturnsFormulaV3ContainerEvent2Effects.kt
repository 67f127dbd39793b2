/*
 * Bundles one of six unrelated side effects into a single Effects object. Each constructor fixes
 * kind and stores its two arguments as first and second, and execute later switches on kind and
 * casts them back to the types that constructor took. Nothing runs at construction; the work
 * happens only when execute is called. Kind 0 routes a selected module action, kind 1 sends
 * reset-password analytics, kinds 2 and 4 send other analytics, kind 3 reports a retailer choice,
 * and kind 5 opens the quality guarantee terms page.
 */
package com.instacart.client.returns.v3

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.analytics.impl.R
import com.instacart.client.appeasement.AppeasementQuery
import com.instacart.client.authv4.resetpassword.ICAuthResetPasswordFormula
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.events.ICModuleActionSelected
import com.instacart.client.express.placement.trial.ICExpressTrialPlacementFormula
import com.instacart.client.home.integrations.ICHomeContentConfig
import com.instacart.client.order.appeasement.ICOrderAppeasementBannerFormulaImpl
import com.instacart.client.qualityguarantee.ICQualityGuaranteeFormula
import com.instacart.client.qualityguarantee.ICQualityGuaranteeFormulaImpl
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ICReturnsFormulaV3ContainerEvent2Effects : Effects {
    // Selects which of the bundled effects runs; set by the constructor used.
    val kind: Int
    /**
     * first and second are typed Any, so each constructor and its branch in execute must agree on
     * argument order; a mismatch fails only when execute runs, with a ClassCastException.
     */
    val first: Any
    val second: Any

    constructor(router: ICActionRouter, selected: ICModuleActionSelected) {
        this.kind = 0
        this.first = router
        this.second = selected
    }
    constructor(route: ICAuthResetPasswordFormula.ResetPasswordRoute, formula: ICAuthResetPasswordFormula) {
        this.kind = 1
        this.first = route
        this.second = formula
    }
    constructor(formula: ICExpressTrialPlacementFormula, module: ICComputedModule) {
        this.kind = 2
        this.first = formula
        this.second = module
    }
    constructor(config: ICHomeContentConfig, s: String) {
        this.kind = 3
        this.first = config
        this.second = s
    }
    /**
     * Kind 5 has no branch of its own and is handled by the else branch in execute; its arguments
     * are impl then context, the reverse of the kind 4 constructor below.
     */
    constructor(impl: ICQualityGuaranteeFormulaImpl, context: TransitionContext<*, *>) {
        this.kind = 5
        this.first = impl
        this.second = context
    }
    constructor(context: TransitionContext<*, *>, impl: ICOrderAppeasementBannerFormulaImpl) {
        this.kind = 4
        this.first = context
        this.second = impl
    }

    override fun execute() {
        when (this.kind) {
            // Only the action field of the event is passed to the router, not the event itself.
            0 -> (this.first as ICActionRouter).route((this.second as ICModuleActionSelected).action)
            1 -> {
                val resetPasswordRoute = this.first as ICAuthResetPasswordFormula.ResetPasswordRoute
                val formula = this.second as ICAuthResetPasswordFormula
                // Only MAIN and SUCCESS are tracked; any other route value does nothing.
                when (resetPasswordRoute) {
                    ICAuthResetPasswordFormula.ResetPasswordRoute.MAIN -> formula.analytics.trackForgotPasswordFlow()
                    ICAuthResetPasswordFormula.ResetPasswordRoute.SUCCESS -> formula.analytics.trackForgotPasswordCompleteFlow()
                    else -> {}
                }
            }
            2 -> (this.first as ICExpressTrialPlacementFormula).analyticsTracker.trackViewModule(this.second as ICComputedModule)
            // The stored string goes straight to the config's onRetailerSelected callback without
            // any check.
            3 -> (this.first as ICHomeContentConfig).onRetailerSelected.invoke(this.second as String)
            4 -> {
                val context = this.first as TransitionContext<*, *>
                val impl = this.second as ICOrderAppeasementBannerFormulaImpl
                // Each nested check stops silently: no state data, no value from R.id.infoPopup,
                // or no popup-open event name means no event is sent.
                val data = (context.state as ICOrderAppeasementBannerFormulaImpl.State).data
                if (data != null) {
                    val infoPopup: AppeasementQuery.InfoPopup? = R.id.infoPopup(data)
                    if (infoPopup != null) {
                        val popupOpenTrackingEventName = infoPopup.popupOpenTrackingEventName
                        if (popupOpenTrackingEventName != null) {
                            val analyticsService = impl.analyticsService
                            // State data is read again from context.state for the appeasement
                            // type; when it is null, the type passed to trackEvent falls back to
                            // an empty string.
                            val latestData = (context.state as ICOrderAppeasementBannerFormulaImpl.State).data
                            var s: String? = null
                            if (latestData != null) {
                                s = R.id.appeasementType(latestData)
                            }
                            // The event uses the popup's event name, the fixed page name
                            // order_status_details_page, the appeasement type and the value of
                            // R.id.trackingProperties for the state data.
                            analyticsService.trackEvent(popupOpenTrackingEventName, "order_status_details_page", s ?: "", R.id.trackingProperties((context.state as ICOrderAppeasementBannerFormulaImpl.State).data).value)
                        }
                    }
                }
            }
            else -> {
                val impl = (this.first as ICQualityGuaranteeFormulaImpl)
                val context = this.second as TransitionContext<*, *>
                // The terms path is turned into a full URL through apiUrlInterface and handed to
                // navigateToUrl from the transition's input, which must be an
                // ICQualityGuaranteeFormula.Input or the cast throws.
                val fullUrl = impl.apiUrlInterface.getFullUrl("/help/article/quality-guarantee-terms")
                (context.input as ICQualityGuaranteeFormula.Input).navigateToUrl.invoke(fullUrl)
            }
        }
    }
}
