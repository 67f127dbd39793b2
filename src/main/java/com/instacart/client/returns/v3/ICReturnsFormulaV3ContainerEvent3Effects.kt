/*
 * Packs one of three side effects into an Effects object: each constructor fixes kind and stores
 * its arguments as first and second, and execute casts them back by kind. Kind 0 routes an action,
 * kind 1 passes a URL to a signup-email input's navigateToUrl, and kind 2 sends a banner-view
 * analytics event.
 */
package com.instacart.client.returns.v3

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.analytics.impl.R
import com.instacart.client.api.action.ICAction
import com.instacart.client.appeasement.AppeasementQuery
import com.instacart.client.authv4.signup.email.ICAuthSignupEmailFormula
import com.instacart.client.order.appeasement.ICOrderAppeasementBannerFormulaImpl
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ICReturnsFormulaV3ContainerEvent3Effects : Effects {
    // Selects which of the bundled effects runs; set by the constructor used.
    val kind: Int
    /**
     * Typed Any, so each constructor and its execute branch must keep the same argument order; a
     * mismatch throws ClassCastException when execute runs.
     */
    val first: Any
    val second: Any

    constructor(router: ICActionRouter, action: ICAction) {
        this.kind = 0
        this.first = router
        this.second = action
    }

    constructor(context: TransitionContext<*, *>, s: String) {
        this.kind = 1
        this.first = context
        this.second = s
    }
    constructor(context: TransitionContext<*, *>, impl: ICOrderAppeasementBannerFormulaImpl) {
        this.kind = 2
        this.first = context
        this.second = impl
    }

    override fun execute() {
        when (this.kind) {
            0 -> (this.first as ICActionRouter).route(this.second as ICAction)
            // Kind 1 requires the context's input to be an ICAuthSignupEmailFormula.Input; the
            // string is passed on unchanged.
            1 -> ((this.first as TransitionContext<*, *>).input as ICAuthSignupEmailFormula.Input).navigateToUrl.invoke(this.second as String)
            else -> {
                val context = this.first as TransitionContext<*, *>
                val impl = this.second as ICOrderAppeasementBannerFormulaImpl
                val data = (context.state as ICOrderAppeasementBannerFormulaImpl.State).data
                // Nothing is sent if the state data, the value from R.id.redeemableBanner or its
                // view event name is null.
                if (data != null) {
                    val redeemableBanner: AppeasementQuery.RedeemableBanner? = R.id.redeemableBanner(data)
                    if (redeemableBanner != null) {
                        val bannerViewTrackingEventName = redeemableBanner.bannerViewTrackingEventName
                        if (bannerViewTrackingEventName != null) {
                            val analyticsService = impl.analyticsService
                            val latestData = (context.state as ICOrderAppeasementBannerFormulaImpl.State).data
                            val s: String? = if (latestData == null) null else R.id.appeasementType(latestData)
                            // A null appeasement type becomes an empty string; the page name is
                            // fixed, and the last argument is the value of R.id.trackingProperties
                            // for the state data.
                            analyticsService.trackEvent(bannerViewTrackingEventName, "order_status_details_page", s ?: "", R.id.trackingProperties((context.state as ICOrderAppeasementBannerFormulaImpl.State).data).value)
                        }
                    }
                }
            }
        }
    }
}
