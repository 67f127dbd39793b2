/*
 * Refreshes the price whenever the express subscription use case notifies, turning each
 * notification into a price request through ICItemDetailsDataFormulaUpdatePriceMapper.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.api.items.price.ICFetchItemViewAttributesResponse
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICItemDetailsDataFormulaUpdatePriceStream(
    private val formula: ICItemDetailsDataFormula,
    private val builder: StreamBuilder<ICItemDetailsDataFormula.Input, ICItemDetailsDataFormula.State>,
) : RxStream<UCE<ICFetchItemViewAttributesResponse, ICRetryableException>> {
    /**
     * A constant Unit key means the runtime keeps one subscription across evaluations instead of
     * restarting it when the ids change.
     */
    override fun key() = Unit

    /**
     * No request is made until the first notification; the initial price comes from the separate
     * keyed price stream.
     */
    override fun observable(): Observable<UCE<ICFetchItemViewAttributesResponse, ICRetryableException>> = formula
        .expressOnSubscribeUseCase
        .notifications()
        .flatMap(ICItemDetailsDataFormulaUpdatePriceMapper(formula, builder))
}
