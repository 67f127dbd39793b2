/*
 * Adapts several unrelated one-argument mappings into a single RxJava Function. Each constructor
 * stores one object together with a matching classId, and apply uses that id to pick a branch.
 * That branch casts both the stored object and the incoming value. The id is fixed at
 * construction, so an instance always runs the same branch. A value of a type the branch does not
 * expect fails with a ClassCastException when apply runs.
 */
package com.instacart.client.auth

import com.instacart.client.api.containers.ICContainerKey
import com.instacart.client.api.dynamicdata.ICDynamicDataSendRequestActionData
import com.instacart.client.checkout.v3.ICCheckoutV3Formula
import com.instacart.client.primitive.ICDynamicDataRequestUseCase
import com.instacart.client.receipt.orderdelivery.ICOrderDeliveryStateReducers
import com.instacart.client.replacements.choice.ICPickReplacementReducers
import com.instacart.client.replacements.choice.ICSearchReplacementUseCase
import arrow.core.Option
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

// Shared mapper; classId selects which captured value and mapping are used.
class ICAuthFormulaMapper1 : Function<Any, Any> {
    /**
     * Branch selector from 0 to 4, written once by whichever constructor ran; apply treats any id
     * other than 0 to 3 as the replacement-search branch.
     */
    val classId: Int
    val captured: Any

    constructor(data: ICDynamicDataSendRequestActionData) {
        classId = 2
        captured = data
    }

    constructor(formula: ICAuthFormula) {
        classId = 0
        captured = formula
    }

    constructor(formula: ICCheckoutV3Formula) {
        classId = 1
        captured = formula
    }

    constructor(reducers: ICOrderDeliveryStateReducers) {
        classId = 3
        captured = reducers
    }

    constructor(reducers: ICPickReplacementReducers) {
        classId = 4
        captured = reducers
    }

    override fun apply(value: Any): Any {
        return when (classId) {
            0 -> {
                val formula = captured as ICAuthFormula
                formula.createGuestUserUseCase.createGuestUser(value as ICDynamicDataSendRequestActionData)
            }
            1 -> ICCheckoutV3Formula.fetchContainerState(captured as ICCheckoutV3Formula, value as ICContainerKey)
            2 -> {
                val data = captured as ICDynamicDataSendRequestActionData
                // Pairs the incoming value, left untyped, with the captured request data in one
                // response object.
                ICDynamicDataRequestUseCase.DynamicDataResponse(value, data)
            }
            3 -> {
                val reducers = captured as ICOrderDeliveryStateReducers
                reducers.onShowCancelDialog(value as Boolean)
            }
            else -> {
                val reducers = captured as ICPickReplacementReducers
                @Suppress("UNCHECKED_CAST")
                reducers.onSearchEvent(value as UCT<Option<ICSearchReplacementUseCase.SearchResult>>)
            }
        }
    }
}
