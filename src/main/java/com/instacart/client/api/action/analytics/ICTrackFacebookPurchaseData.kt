/*
 * Payload for a Facebook purchase: tracking parameters, a subtotal that defaults to zero, and a
 * currency code kept as raw text. toCurrency converts that text on demand, and @JsonIgnore keeps
 * the method out of serialization.
 */
package com.instacart.client.api.action.analytics

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal
import java.util.Currency

data class ICTrackFacebookPurchaseData(
    @JsonProperty("tracking_params")
    val trackingParams: Map<String, Any>,

    @JsonProperty("subtotal")
    val subtotal: BigDecimal = BigDecimal(0),

    @JsonProperty("currency")
    val currency: String = ""
) : ICAnalyticsAction.Data {
    /**
     * Returns an instance of [Currency] if supported, or `null`.
     */
    @JsonIgnore
    fun toCurrency(): Currency? =
        try {
            // getInstance expects an ISO 4217 code and throws for one it does not know; the catch
            // turns that into null.
            Currency.getInstance(currency)
        } catch (e: Exception) {
            null
        }
}
