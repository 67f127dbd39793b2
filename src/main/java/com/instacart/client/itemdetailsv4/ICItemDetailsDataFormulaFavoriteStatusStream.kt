/*
 * Wraps the favorite status factory as a keyed RxStream of UCE events, built by
 * ICLceUtils.createLce. evaluate registers it with the favorite status transition only when the
 * item has a productId.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICItemDetailsDataFormulaFavoriteStatusStream(
    private val key: Any,
    private val formula: ICItemDetailsDataFormula,
    private val builder: StreamBuilder<ICItemDetailsDataFormula.Input, ICItemDetailsDataFormula.State>,
    private val productId: String,
) : RxStream<UCE<Boolean, ICRetryableException>> {
    /**
     * The key comes from evaluate as v4Id(), so the runtime starts a new stream when the item id
     * changes.
     */
    override fun key() = key
    /**
     * observable() builds a new factory that captures the builder and productId of the evaluation
     * that created this stream.
     */
    override fun observable(): Observable<UCE<Boolean, ICRetryableException>> = ICLceUtils.createLce(
        factory = ICItemDetailsDataFormulaFavoriteStatusFactory(
            formula = formula,
            builder = builder,
            productId = productId,
        )
    )
}
