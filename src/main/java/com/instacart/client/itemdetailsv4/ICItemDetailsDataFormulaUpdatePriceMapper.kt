/*
 * Maps each express subscription notification to a fresh Observable of UCE price events, by
 * wrapping the update price factory with ICLceUtils.createLce.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.api.items.price.ICFetchItemViewAttributesResponse
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.StreamBuilder
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ICItemDetailsDataFormulaUpdatePriceMapper(
    private val formula: ICItemDetailsDataFormula,
    private val builder: StreamBuilder<ICItemDetailsDataFormula.Input, ICItemDetailsDataFormula.State>,
) : Function<Unit, Observable<UCE<ICFetchItemViewAttributesResponse, ICRetryableException>>> {
    /**
     * The Unit notification value is ignored, and each call builds a new factory. The stream's
     * flatMap merges all the resulting observables, so overlapping requests can each deliver
     * events.
     */
    override fun apply(t: Unit): Observable<UCE<ICFetchItemViewAttributesResponse, ICRetryableException>> {
        return ICLceUtils.createLce(
            factory = ICItemDetailsDataFormulaUpdatePriceFactory(formula, builder),
        )
    }
}
