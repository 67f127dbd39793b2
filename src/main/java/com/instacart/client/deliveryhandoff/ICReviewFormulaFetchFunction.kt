/*
 * Adapts a review formula's data fetch to an RxJava Function: each apply ignores its Unit input
 * and fetches the stored module's data with empty query params.
 */
package com.instacart.client.deliveryhandoff

import com.instacart.client.api.ICQueryParams
import com.instacart.client.checkout.v3.heavydelivery.items.ICReviewFormula
import com.instacart.client.containers.ICComputedModule
import io.reactivex.rxjava3.functions.Function

class ICReviewFormulaFetchFunction(
    private val formula: ICReviewFormula,
    private val module: ICComputedModule<*>
) : Function<Unit, Any> {
    override fun apply(t: Unit): Any {
        return formula.dataService.fetchData(module, ICQueryParams.EMPTY)
    }
}
