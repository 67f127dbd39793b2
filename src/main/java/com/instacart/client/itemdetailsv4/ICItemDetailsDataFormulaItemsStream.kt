/*
 * Turns the items factory into a keyed RxStream of UCE events through ICLceUtils.createLce.
 * evaluate pairs it with the items transition, which fills State.itemEvent.
 */
package com.instacart.client.itemdetailsv4

import com.instacart.client.graphql.item.fragment.ItemData
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICItemDetailsDataFormulaItemsStream(
    private val key: Any,
    private val formula: ICItemDetailsDataFormula,
    private val builder: StreamBuilder<ICItemDetailsDataFormula.Input, ICItemDetailsDataFormula.State>,
) : RxStream<UCE<ItemData, ICRetryableException>> {
    /**
     * The key is v4Id() from evaluate; a different key makes the runtime start a fresh item
     * request.
     */
    override fun key() = key
    override fun observable(): Observable<UCE<ItemData, ICRetryableException>> = ICLceUtils.createLce(
        factory = ICItemDetailsDataFormulaItemsFactory(formula = formula, builder = builder),
    )
}
