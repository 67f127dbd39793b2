/*
 * Keyed RxStream of UCE price events, built by ICLceUtils.createLce over the price factory.
 * evaluate pairs it with ICItemDetailsDataFormulaPriceTransition.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.api.items.price.ICFetchItemViewAttributesResponse
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICItemDetailsDataFormulaPriceStream(
    private val key: Any,
    private val formula: ICItemDetailsDataFormula,
    private val builder: StreamBuilder<ICItemDetailsDataFormula.Input, ICItemDetailsDataFormula.State>,
) : RxStream<UCE<ICFetchItemViewAttributesResponse, ICRetryableException>> {
    /**
     * The key is v3Id() from evaluate, so a variant with a different legacy id starts a new price
     * request. Unlike the update price stream, it fetches once per key, not on each notification.
     */
    override fun key(): Any = key
    override fun observable(): Observable<UCE<ICFetchItemViewAttributesResponse, ICRetryableException>> =
        ICLceUtils.createLce(
            factory = ICItemDetailsDataFormulaPriceFactory(formula = formula, builder = builder),
        )
}
