/*
 * Fetches pricing for a list of service option ids as the operation of an ICRetryEventFormula. An
 * empty id list returns an already-built empty pricing response with no network call. Otherwise
 * the ids and the checkout config's retailer and address go into a params map, which is sent with
 * getDeliveryOptionsPricing.
 */
package com.instacart.client.checkout.serviceoptions.v4

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.checkout.v3.ICCheckoutV3Api
import com.instacart.client.api.checkout.v3.response.ICGetServiceOptionsPricingResponse
import com.instacart.client.checkout.serviceoptions.ICServiceOptionsCheckoutConfig
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleJust

class ICTSOPricingFetchFormula(
    val apiServer: ICApiServer
) : ICRetryEventFormula<ICTSOPricingFetchFormula.Input, ICGetServiceOptionsPricingResponse>() {

    override fun operation(input: Input): Single<ICGetServiceOptionsPricingResponse> {
        // For example, serviceOptionIds = [] gives a response with an empty list straight away, so
        // an empty selection never reaches apiServer.
        return if (input.serviceOptionIds.isEmpty()) {
            SingleJust(ICGetServiceOptionsPricingResponse(emptyList()))
        } else {
            // Ids are sent together with retailer and address from the checkout config, so pricing
            // is scoped to that retailer and address; without an address none is sent.
            val params = mapOf<String, Any?>(
                "service_option_ids" to input.serviceOptionIds,
                "retailer_id" to input.config.retailerId,
                "address_id" to input.config.addressId
            ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
            // Only the filtered params map reaches getDeliveryOptionsPricing, so a null retailerId
            // or addressId is left out as a key rather than sent as null.
            apiServer.createRequest<ICCheckoutV3Api, ICGetServiceOptionsPricingResponse>(ICCheckoutV3Api::class) {
                getDeliveryOptionsPricing(params)
            }
        }
    }

    /**
     * serviceOptionIds decides whether a request is made at all, and config supplies the retailer
     * and address sent with it.
     */
    data class Input(
        val config: ICServiceOptionsCheckoutConfig,
        val serviceOptionIds: List<String>
    )
}
