/*
 * Wraps the shelf subject products fetch as a keyed Formula stream for the shelf products
 * transition. The content it emits may be null.
 */
package com.instacart.client.collections

import com.instacart.client.graphql.collections.SubjectProductsQuery
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

internal class ICCollectionItemsFormulaShelfProductsStream(
    private val keyValue: Any,
    private val formula: ICCollectionItemsFormula,
    private val params: ICCollectionsRepo.Params.SubjectQueryParams
  ) : RxStream<UCE<SubjectProductsQuery.CollectionSubjectProducts?, ICRetryableException>> {
    /**
     * The updates builder uses the params object itself as this key.
     */
    override fun key(): Any {
      return keyValue
    }
  
    /**
     * A new repo call is made each time the stream is subscribed.
     */
    override fun observable(): Observable<UCE<SubjectProductsQuery.CollectionSubjectProducts?, ICRetryableException>> {
      return formula.collectionsRepo.fetchSubjectProducts(params)
    }
  }
