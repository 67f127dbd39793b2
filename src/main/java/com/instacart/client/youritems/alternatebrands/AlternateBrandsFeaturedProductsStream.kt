/*
 * Wraps the featured products query as an Rx stream that the formula subscribes to from its
 * updates block. Each call to observable builds a new query factory from the current builder, and
 * ICLceUtils.queryRx turns that Single into a stream of UCT results.
 */
package com.instacart.client.youritems.alternatebrands

import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.youritems.fragment.YourItemsAlternateBrandsData
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

internal class AlternateBrandsFeaturedProductsStream(
    private val key: Any,
    private val formula: ICYourItemsAlternateBrandsFormula,
    private val builder: StreamBuilder<ICYourItemsAlternateBrandsFormula.Input, ICYourItemsAlternateBrandsFormula.State>,
) : RxStream<UCT<YourItemsAlternateBrandsData.FeaturedProductsList>> {

  /**
   * The runtime restarts the stream when this key differs from the key in the previous evaluation.
   */
  override fun key(): Any {
    return key
  }

  override fun observable(): Observable<UCT<YourItemsAlternateBrandsData.FeaturedProductsList>> {
    return ICLceUtils.queryRx(
        factory = FeaturedProductsQuerySingle(
            formula = formula,
            builder = builder
        ),
    )
  }
}
