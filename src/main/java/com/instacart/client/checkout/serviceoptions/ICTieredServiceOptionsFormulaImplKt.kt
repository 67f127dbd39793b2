/*
 * Looks up one service option's pricing in a pricing fetch output, returning loading until the
 * response has content.
 */
package com.instacart.client.checkout.serviceoptions

import com.instacart.client.api.checkout.v3.response.ICGetServiceOptionsPricingResponse
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.formula.delegates.UCEFormula
import com.pelvora.lce.Type
import com.pelvora.lce.UC

internal fun UCEFormula.Output<ICGetServiceOptionsPricingResponse, ICRetryableException>.priceOf(
    serviceOptionId: String
): UC<ICGetServiceOptionsPricingResponse.Option> {
    return event.contentOrNull()?.let { response ->
        val option = response.options.firstOrNull { it.id == serviceOptionId } ?: run {
            ICLog.e("No pricing found for service option $serviceOptionId")
            ICGetServiceOptionsPricingResponse.Option.EMPTY
        }

        Type.Content(option)
    } ?: Type.Loading.UnitType
}
