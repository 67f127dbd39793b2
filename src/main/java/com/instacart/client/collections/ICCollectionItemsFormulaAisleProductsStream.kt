/*
 * Wraps the aisle products fetch as a keyed Formula stream whose emissions feed the aisle products
 * transition. The stream's key and the fetch parameters come from the constructor; the observable
 * calls the formula's collections repo with those parameters.
 */
package com.instacart.client.collections

import com.instacart.client.graphql.collections.CollectionProductsQuery
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

internal class ICCollectionItemsFormulaAisleProductsStream(
    private val keyValue: Any,
    private val formula: ICCollectionItemsFormula,
    private val params: ICCollectionsRepo.Params.ProductsQueryParams
  ) : RxStream<UCE<CollectionProductsQuery.Data, ICRetryableException>> {
    /**
     * The updates builder passes the params object here as well, so the key changes whenever the
     * params differ.
     */
    override fun key(): Any {
      return keyValue
    }
  
    /**
     * A new repo call is made each time the stream is subscribed.
     */
    override fun observable(): Observable<UCE<CollectionProductsQuery.Data, ICRetryableException>> {
      return formula.collectionsRepo.fetchAisleProducts(params)
    }
  }
