/*
 * Sends barcode-scanner analytics events through the V3 tracker, each tagged with the product flow
 * "scanner". Callers build an Event subtype whose constructor arguments become named params, and
 * track drops any param whose value is null before wrapping the rest in tracking params.
 */
package com.instacart.client.barcodescanner

import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.client.core.filterNullValues

class ICBarcodeScannerAnalytics(private val analytics: ICV3AnalyticsTracker) {

    /**
     * Null-valued params are filtered out first, so optional fields are left out of the event
     * rather than sent as null.
     */
    fun track(event: Event) {
        analytics.trackV3Event(
            ICV3AnalyticsEvent(
                productFlow = "scanner",
                eventName = event.eventName,
                params = ICTrackingParams.create(event.params.filterNullValues())
            )
        )
    }

    /**
     * Object events carry no params; class events put their arguments into a map. Some keys differ
     * from the argument names: ItemFound sends variantId as "product_id", and PermissionDenied
     * sends permanent as "restricted".
     */
    sealed class Event(val eventName: String, val params: Map<String, Any?> = emptyMap()) {
        object View: Event("view")
        object Dismiss: Event("dismiss")
        /**
         * Example: Error(null) ends up tracked as "error" with no params at all, because its only
         * entry is null and track filters it out.
         */
        class Error(type: String?) : Event("error", mapOf("error_type" to type))
        class BarcodeFound(upc: String?) : Event("barcode_found", mapOf("barcode" to upc))
        class ItemFound(barcode: String, itemId: String, variantId: String?) : Event("item_found", mapOf("barcode" to barcode, "item_id" to itemId, "product_id" to variantId))
        class ProductFound(barcode: String, productId: String) : Event("product_found", mapOf("barcode" to barcode, "product_id" to productId))
        class ItemNotFound(barcode: String) : Event("item_not_found", mapOf("barcode" to barcode))
        object PermissionRequested: Event("permission_requested")
        object PermissionGranted: Event("permission_granted")
        class PermissionDenied(permanent: Boolean) : Event("permission_denied", mapOf("restricted" to permanent))
    }
}
