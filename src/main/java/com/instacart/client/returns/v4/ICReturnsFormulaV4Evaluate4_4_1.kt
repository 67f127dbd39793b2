/*
 * Rx function that, on a Unit trigger, sends a create-or-update-return mutation with no items for
 * the current delivery straight through the repository's Apollo API. The response goes through a
 * flat-map helper keyed by the delivery id. Errors become a fallback value from another helper,
 * and the stream is converted to a UCT result.
 */
package com.instacart.client.returns.v4

import com.instacart.client.cart.drawer.ICCartItemFormulaEvaluate4ErrorReturn
import com.instacart.client.imageupload.ICImageUploadUseCaseEvaluate4FlatMap
import com.instacart.client.orderreturns.CreateOrUpdateReturnMutation
import com.instacart.formula.StreamBuilder
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.functions.Function
import kotlin.Unit

class ICReturnsFormulaV4Evaluate4_4_1(
    val formula: ICReturnsFormulaV4,
    val builder: StreamBuilder<ICReturnsFormulaV4.Input, ICReturnsFormulaV4.State>,
) : Function<Unit, Any> {

    override fun apply(unit: Unit): Any {
        val orderReturnsUseCase = formula.orderReturnsUseCase
        val deliveryId = builder.input.deliveryId
        val orderReturnsRepo = orderReturnsUseCase.orderReturnsRepo
        val mutation = CreateOrUpdateReturnMutation(deliveryId, emptyList())
        // onErrorReturn comes after flatMap, so failures from either the mutation or the mapping
        // become a value instead of ending the stream.
        return orderReturnsRepo.apolloApi.mutate(mutation)
            .flatMap(ICImageUploadUseCaseEvaluate4FlatMap(deliveryId))
            .onErrorReturn(ICCartItemFormulaEvaluate4ErrorReturn(deliveryId))
            .toUCT()
    }
}
