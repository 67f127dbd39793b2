/*
 * Holds the immutable state of the order delivery screen. It carries the order and delivery ids,
 * the dialog flags, the in-flight requests wrapped as UCT, the loaded order and configuration, and
 * the values that track page load time.
 */
package com.instacart.client.receipt.orderdelivery

import arrow.core.Option
import com.instacart.client.analytics.path.ICTimeToInteractiveFormula
import com.instacart.client.api.account.notifications.ICNotificationSettings
import com.instacart.client.api.callout.ICCallout
import com.instacart.client.api.orders.v2.ICOrder
import com.instacart.client.api.orders.v2.ICOrderDeliveryInstructions
import com.instacart.client.browse.orders.ICOrderV2Output
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.performance.ICElapsedTimeTracker
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT

data class ICOrderDeliveryState(
    val orderId: String,
    val deliveryId: String,
    val errorMessage: String,
    val showAddressNotesDialog: Boolean,
    val selectDeliveryInstructions: Option<ICOrderDeliveryInstructions>,
    val showConfirmCancelOrderDialog: Boolean,
    val showManageOrderDialog: Boolean,
    val orderOutput: ICOrderV2Output?,
    val saveRequest: UCT<Any>?,
    val cancelOrderRequest: UCT<Any>?,
    val showUnattendedDeliveryInstructionsDialogAfterLoading: Boolean,
    val notificationSettingsRequest: UCT<ICNotificationSettings>?,
    val order: ICOrder?,
    val callout: Option<ICCallout>,
    val loggedInAppConfiguration: ICLoggedInAppConfiguration?,
    val updatedAt: Long,
    val pageLoadTracker: ICElapsedTimeTracker,
    val pathMetricsOutput: ICTimeToInteractiveFormula.Output?,
    val reFetchOnStart: Boolean
) {
    /**
     * Gathers the requests that share the Any payload type, converting the order output's event
     * with asUCT. Unstarted requests stay as null entries, so callers must skip nulls.
     * notificationSettingsRequest has a different payload type and is left out.
     */
    fun requests(): Array<UCT<Any>?> = arrayOf(saveRequest, cancelOrderRequest, orderOutput?.event?.asUCT())
}
