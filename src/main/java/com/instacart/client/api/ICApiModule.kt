/*
 * Each API module carries a type string, and the companion constants are the type values that
 * ICApiModulesDeserializer maps to concrete classes.
 */
package com.instacart.client.api

interface ICApiModule {
    val type: String

    companion object {
        const val CHECKOUT_PRICING_SERVICE_FEE_TYPE = "checkout_pricing_experiment_service_fee"
        const val CHECKOUT_RATING_TIP_TYPE = "checkout_rating_tip"
        const val CHECKOUT_CIRCLE_TYPE = "checkout_circle_tip"
        const val CHECKOUT_TIP_TYPE = "checkout_tip"
    }
}
