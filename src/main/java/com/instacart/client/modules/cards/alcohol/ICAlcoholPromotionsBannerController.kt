package com.instacart.client.modules.cards.alcohol

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.modules.cards.ICAlcoholPromotionBannerData

/**
 * Holds the banner's collaborators together: tracks the banner's click and dismiss events, routes
 * the call to action and saves the dismissal.
 */
class ICAlcoholPromotionsBannerController(
    val analyticsHelper: AnalyticsHelper,
    val actionRouter: ICActionRouter,
    val alcoholPromotionBannerUseCase: ICAlcoholPromotionBannerUseCase
) {

    /**
     * Tracks the click, then routes the action of the department set the banner shows (the first).
     */
    fun onCtaSelected(data: ICAlcoholPromotionBannerData) {
        analyticsHelper.track(data, "click")
        data.departmentSet.firstOrNull()?.let { actionRouter.route(it.action) }
    }

    fun sendBannerDismissed(data: ICAlcoholPromotionBannerData) {
        analyticsHelper.track(data, "dismiss")
        alcoholPromotionBannerUseCase.sendBannerDismissedSetting().subscribe({}, {})
    }

    /**
     * Sends the banner's event names with the module params merged with the banner's own.
     */
    class AnalyticsHelper(
        val analyticsService: ICAnalyticsInterface,
        val params: ICTrackingParamMerger
    ) {
        fun track(data: ICAlcoholPromotionBannerData, eventKey: String) {
            val name = data.trackingEventNames[eventKey] ?: return
            analyticsService.track(name, params.merge(data.trackingParams).params.all)
        }
    }
}
