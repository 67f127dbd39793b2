/*
 * Wraps the collection layout fetch as a keyed Formula stream. The stream reads the bundle cache
 * key from the logged-in configuration and passes it to the formula's collections repo.
 */
package com.instacart.client.collections

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.graphql.collections.CollectionsLayoutQuery
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

internal class ICCollectionItemsFormulaLayoutStream(
    private val keyValue: Any,
    private val formula: ICCollectionItemsFormula,
    private val config: ICLoggedInAppConfiguration
  ) : RxStream<UCT<CollectionsLayoutQuery.ViewLayout>> {
    /**
     * The updates builder passes the same bundle cache key as this key, so a different cache key
     * makes a different stream.
     */
    override fun key(): Any {
      return keyValue
    }
  
    override fun observable(): Observable<UCT<CollectionsLayoutQuery.ViewLayout>> = with(formula) {
      // The layout is requested for the current bundle cache key.
      collectionsRepo.fetchLayout(config.bundle.cacheKey)
    }
  }
