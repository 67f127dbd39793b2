/*
 * Rx function that forwards each ReturnUpdateRequestData to the returns use case, creating or
 * updating the current delivery's return with the request's returnItems.
 */
package com.instacart.client.returns.v4

import com.instacart.formula.StreamBuilder
import io.reactivex.rxjava3.functions.Function

class ICReturnsFormulaV4SubmitReturnRequestFunction(
    val formula: ICReturnsFormulaV4,
    val builder: StreamBuilder<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State>,
) : Function<ICReturnsFormulaV4.ReturnUpdateRequestData, Any> {

    override fun apply(request: ICReturnsFormulaV4.ReturnUpdateRequestData): Any {
        return formula.orderReturnsUseCase.createOrUpdateReturn(builder.input.deliveryId, request.returnItems)
    }
}
