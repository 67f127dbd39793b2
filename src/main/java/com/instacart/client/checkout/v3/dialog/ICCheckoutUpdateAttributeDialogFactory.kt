/*
 * Holds the state and actions for a dialog where the user picks a new value for one order
 * attribute at checkout. Dialog reads the first changeAttribute and its select options. The
 * listeners in this package call onDismiss on save, close or cancel, and call trackEvent when the
 * selection changes. On save, the spinner's chosen option is written into the relay's order
 * attributes.
 */
package com.instacart.client.checkout.v3.dialog

import android.widget.Spinner
import androidx.collection.ArrayMap
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v3.actions.ICUpdateOrderAttributesData
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutV3Relay

class ICCheckoutUpdateAttributeDialogFactory {
    class Dialog(
        val relay: ICCheckoutV3Relay,
        val analyticsService: ICCheckoutAnalyticsService,
        val data: ICUpdateOrderAttributesData,
        val moduleTrackingParams: ICTrackingParams,
    ) {
        /**
         * first() throws when changeAttribute is empty, so at least one attribute is required.
         */
        val attribute = data.changeAttribute.first()
        val inputAttributes = attribute.selectInputAttributes
        val options: List<ICUpdateOrderAttributesData.ChangeAttribute.SelectInputAttributes.Option> = inputAttributes?.options ?: emptyList()

        fun onDismiss(spinner: Spinner, isCancel: Boolean) {
            if (isCancel) {
                trackEvent("close")
            } else {
                trackEvent("save")
                relay.setState { state: ICCheckoutState ->
                    val attrs = ArrayMap<String, Any>(state.orderAttributes.size)
                    attrs.putAll(state.orderAttributes)
                    // Without a paramName nothing is written, but a state copy is still set. The
                    // spinner position must index into options; for example, position 2 needs at
                    // least three options.
                    inputAttributes?.paramName?.let { paramName ->
                        attrs[paramName] = options[spinner.selectedItemPosition].value
                    }
                    state.copy(orderAttributes = attrs)
                }
            }
        }

        fun trackEvent(key: String) {
            val eventName = data.trackingEventNames[key]
            // A key missing from trackingEventNames skips tracking.
            if (eventName != null) {
                // The same params map, with source_type set to service, both names the event and
                // is sent with it.
                val params = analyticsService.buildParams(
                    moduleTrackingParams,
                    data.trackingParams,
                ).all + mapOf("source_type" to "service")
                analyticsService.analyticsService.track(
                    analyticsService.buildEventName(eventName, params),
                    params,
                )
            }
        }
    }
}
