/*
 * Holds one immutable snapshot of the cart drawer's content and open flag, stamped with its
 * creation time, plus an expiration constant and a default empty instance.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.containers.analytics.ICAnalyticsBundle
import com.instacart.client.modules.cart.ICCartHeaderRenderModel
import java.util.concurrent.TimeUnit

data class ICCartContainerState(
    val created: Long = System.currentTimeMillis(),
    val containerAnalyticsWrapper: ICAnalyticsBundle = ICAnalyticsBundle.EMPTY,
    val checkoutAction: ICCartCheckoutButtonRenderModel? = null,
    val expressBanner: ICCartExpressBannerRenderModel?  = null,
    val header: ICCartHeaderRenderModel? = null,
    val rows: List<Any> = emptyList(),
    val drawerIsOpen: Boolean = false
) {
    companion object {
        /**
         * Equals 30 × 60 × 1000 = 1,800,000 milliseconds, the same unit as created.
         */
        val EXPIRATION: Long = TimeUnit.MINUTES.toMillis(30)
        val EMPTY = ICCartContainerState()
    }
}
