/*
 * Rx function that ignores its Unit event and asks the returns use case to create or update the
 * current delivery's return with an empty item list.
 */
package com.instacart.client.returns.v4

import com.instacart.formula.StreamBuilder
import io.reactivex.rxjava3.functions.Function
import kotlin.Unit

class ICReturnsFormulaV4EmptyReturnRequestFunction(
    val formula: ICReturnsFormulaV4,
    val builder: StreamBuilder<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State>,
) : Function<Unit, Any> {

    override fun apply(event: Unit): Any {
        return formula.orderReturnsUseCase.createOrUpdateReturn(builder.input.deliveryId, emptyList())
    }
}
