/*
 * Builds the save-order call for one order as a function of the API: the instructions, plus the
 * unattended opt-in when one is given, are sent under a single parameter key.
 */
package com.instacart.client.orderstatus.deliverydetails

import com.instacart.client.api.orders.InstructionUpdateParameter
import com.instacart.client.api.orders.InstructionUpdateParameterWithOptedIn
import com.instacart.client.api.v2.ICInstacartV2Api
import com.instacart.client.api.v2.ICSaveOrderResponse
import io.reactivex.rxjava3.core.Single

class ICSaveUserInfoRequest(
    val isOptedInForUnattended: Boolean?,
    val instructions: String,
    val orderId: String
) : Function1<ICInstacartV2Api, Single<ICSaveOrderResponse>> {

    override fun invoke(api: ICInstacartV2Api): Single<ICSaveOrderResponse> {
        val params = mutableMapOf<String, Any>()
        // A null choice sends instructions only, e.g. InstructionUpdateParameter("Ring bell");
        // true or false sends InstructionUpdateParameterWithOptedIn with that flag.
        val instructionsParams = when (isOptedInForUnattended) {
            null -> InstructionUpdateParameter(instructions)
            else -> InstructionUpdateParameterWithOptedIn(instructions, isOptedInForUnattended)
        }
        params["delivery_instruction_attributes"] = instructionsParams
        return api.saveOrderSingle(orderId, params)
    }
}
