/*
 * Writes a service-options response into the DeliveryOption row whose id matches the expanded
 * step. It stores dates, shipping options, placement and error, and keeps both as loading or error
 * values when the response is not content. With content it may track an alcohol-hours view, copy
 * the response's resource digest into the order attributes and fill in a date selection.
 */
package com.instacart.client.checkout.v3

import androidx.collection.ArrayMap
import com.instacart.client.api.isTimeoutError
import com.instacart.client.checkout.serviceoptions.ICTieredServiceOptions
import com.instacart.client.checkout.v3.steps.ICDeliveryOptionDateTime
import com.instacart.client.logging.ICLog
import com.pelvora.lce.UCT

internal class ICCheckoutExpandStepUseCaseDeliveryOptionsReducer(
    private val expandedStep: ICCheckoutStep.DeliveryOption,
    private val response: UCT<ICTieredServiceOptions>,
    private val useCase: ICCheckoutExpandStepUseCase,
    private val url: String
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        // Starts as the state's map and is replaced by a new map only when a digest is found, so
        // the map in the incoming state is never changed.
        var orderAttributes = state.orderAttributes
        val expandedStepId = expandedStep.id
        val response = response
        val useCase = useCase
        val url = url
        return state.copy(
            rows = state.rows.map {
                val row = it
                if (row is ICCheckoutStep.DeliveryOption && row.id == expandedStepId) {
                    val content = response.contentOrNull()
                    if (content != null) {
                        if (row.module.isAlcoholBlocked) {
                            useCase.analyticsService.trackModuleEvent(row.module, "view_alcohol_hours")
                        }

                        // Only the first key of requiredParamsMessage is used. Example: key "zip"
                        // and a meta value under "resource_digest" add the entry
                        // "resource_digest_zip". If there is no key or no digest, the attributes
                        // are left as they are.
                        row.module.requiredParamsMessage.keys.firstOrNull()?.let { key ->
                            content.meta["resource_digest"]?.let { resourceDigest ->
                                orderAttributes = ArrayMap<String, Any>(orderAttributes.size).also {
                                    it.putAll(orderAttributes)
                                    it["resource_digest_$key"] = resourceDigest
                                }
                            }
                        }
                    }
                    // A selection made by time only gets the date that offers this time
                    val selectedValue = row.selectedValue
                    // Without content the previous selection is kept unchanged.
                    val selectedTime = if (content != null) {
                        if (selectedValue != null) {
                            // A selection that already has a date, or that has no time, is kept as
                            // is.
                            if (selectedValue.date != null || selectedValue.time == null) {
                                selectedValue
                            } else {
                                // A time-only selection gets the first date that lists a time with
                                // the same id. If no date has that time, the selection becomes
                                // null.
                                content.dates.firstOrNull { date ->
                                    date.times.any { time -> time.id == selectedValue.time?.id }
                                }?.let { date ->
                                    selectedValue.copy(date = date)
                                }
                            }
                        } else {
                            // With no selection, this picks the first date that has any available
                            // time, with time left null. If no date qualifies, the selection stays
                            // null.
                            content.dates.firstOrNull { date ->
                                date.times.any { time -> time.isAvailable }
                            }?.let { date ->
                                ICDeliveryOptionDateTime(date = date, time = null)
                            }
                        }
                    } else {
                        selectedValue
                    }
                    // Only timeouts are logged. Other errors are just stored through response.map.
                    if (response.errorOrNull() != null && response.errorOrNull()!!.isTimeoutError) {
                        ICLog.w("Retailer service options request timed out with url ${url}")
                    }
                    // response.map keeps the loading or error state for deliveryOptions and
                    // shippingOptions. Placement and error are null unless the response is
                    // content.
                    row.copy(
                        placement = response.contentOrNull()?.placement,
                        deliveryOptions = response.map { it.dates },
                        shippingOptions = response.map { it.shippingOptions },
                        error = response.contentOrNull()?.error,
                        selectedValue = selectedTime
                    )
                } else {
                    it
                }
            },
            orderAttributes = orderAttributes
        )
    }
}
