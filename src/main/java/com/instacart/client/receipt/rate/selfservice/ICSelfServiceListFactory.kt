/*
 * Shared holder for the self-service actions. It exposes analytics and the rate service, holds the
 * order id and listener those actions read, and builds transparent spacer rows of a given dp
 * height.
 */
package com.instacart.client.receipt.rate.selfservice

import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.receipt.rate.ICRateService
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension

class ICSelfServiceListFactory(val analytics: ICAnalyticsInterface,
                               val rateService: ICRateService) {
    /**
     * Both properties must be set before any action runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderId: String
    lateinit var selfServiceListener: ICSelfServiceView.Listener

    fun verticalSpace(height: Int): ICSpaceAdapterDelegate.RenderModel {
        return ICSpaceAdapterDelegate.RenderModel(
            randomUUID(),
            Dimension.Dp(0),
            Dimension.Dp(height),
            R.color.ic__transparent
        )
    }
}
