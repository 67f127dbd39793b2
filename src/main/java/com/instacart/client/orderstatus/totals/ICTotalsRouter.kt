package com.instacart.client.orderstatus.totals

import com.instacart.client.orderstatus.ICOrderStatusAnalytics
import com.instacart.client.orderstatus.ICOrderStatusFlow
import com.instacart.client.orderstatus.ICOrderStatusFormula
import com.instacart.client.orderstatus.trackingProperties
import com.instacart.client.starmarket.R

/**
 * Opens the order's totals screen from the order status screen.
 */
class ICTotalsRouter(
    private val analytics: ICOrderStatusAnalytics
) {
    enum class Source {
        ORDER_STATUS,
        ADJUST_TOTALS
    }

    fun routeToTotals(source: Source, state: ICOrderStatusFormula.State, input: ICOrderStatusFormula.Input) {
        val data = state.lastLoadedData
        if (data != null && source == Source.ADJUST_TOTALS) {
            analytics.track(data.viewLayout.orderStatus.actions?.orderAddOrRemoveClickTrackingEventName, data.trackingProperties)
        }
        input.onNavigate(
            ICOrderStatusFlow.Navigation.Contract(
                ICTotalsContract(
                    orderId = input.orderId,
                    deliveryId = state.deliveryId,
                    tag = "delivery totals",
                    layoutId = R.layout.ic__order_status__totals_screen
                )
            )
        )
    }
}
