/*
 * Exposes the item detail request as a keyed RxStream of UCE events, built by ICLceUtils.createLce
 * from the detail factory. evaluate pairs it with the item detail transition, which fills
 * State.detailEvent.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.graphql.item.ItemDetailQuery
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICItemDetailsDataFormulaItemDetailStream(
    private val key: Any,
    private val formula: ICItemDetailsDataFormula,
    private val builder: StreamBuilder<ICItemDetailsDataFormula.Input, ICItemDetailsDataFormula.State>,
) : RxStream<UCE<ItemDetailQuery.Data, ICRetryableException>> {
    /**
     * The key is v4Id() from evaluate, so choosing a variant makes the runtime start a new detail
     * request for that variant's id.
     */
    override fun key() = key
    override fun observable(): Observable<UCE<ItemDetailQuery.Data, ICRetryableException>> = ICLceUtils.createLce(
        factory = ICItemDetailsDataFormulaItemDetailFactory(formula = formula, builder = builder),
    )
}
