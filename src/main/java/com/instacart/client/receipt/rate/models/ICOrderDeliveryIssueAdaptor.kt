package com.instacart.client.receipt.rate.models

import com.instacart.client.api.orders.v2.ICOrderDelivery
import com.instacart.client.api.receipt.rate.ICIssueFeedback
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Wraps one delivery of a multi-delivery order with its issue feedback for one selectable row.
 */
class ICOrderDeliveryIssueAdaptor(
    @JvmField val mOrderDelivery: ICOrderDelivery,
    @JvmField val mIssueFeedback: ICIssueFeedback
) {
    /**
     * Mutable so the row's checkbox can change after construction.
     */
    @JvmField var mIsChecked: Boolean = mIssueFeedback.selectedOrderDeliveries.any { it.id == mOrderDelivery.id }

    companion object {
        /**
         * The server's timestamp form, to the second (e.g. 2026-12-14T06:30:00-0800).
         */
        @JvmField val DATETIME_FORMATTER_SHORT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
    }
}
