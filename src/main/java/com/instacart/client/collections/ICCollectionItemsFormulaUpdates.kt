/*
 * Declares which streams the collection items formula listens to on each evaluation. With a
 * configuration, it derives repo params from the presentation, then subscribes to the matching
 * shelf or aisle products fetch and to the layout fetch. The applied-filters stream is registered
 * in every case.
 */
package com.instacart.client.collections

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.formula.StreamBuilder

internal class ICCollectionItemsFormulaUpdates(
    private val config: ICLoggedInAppConfiguration?,
    private val formula: ICCollectionItemsFormula
  ) : (StreamBuilder<ICCollectionItemsFormula.Input, ICCollectionItemsFormula.State>) -> Unit {
    override fun invoke(streamBuilder: StreamBuilder<ICCollectionItemsFormula.Input, ICCollectionItemsFormula.State>) {
      val config = this@ICCollectionItemsFormulaUpdates.config
      // Without a configuration, no products or layout streams are registered.
      if (config != null) {
        val formula = formula
        // The presentation chooses the params type from input, state and configuration. Shelf
        // presentations give subject params and aisle presentations give products params; a null
        // result registers no products stream.
        val params = streamBuilder.input.collectionPresentation.toParams(
            streamBuilder.input,
            streamBuilder.state,
            config
        )
  
        // Because the params object is also the stream key, params that differ from the last
        // evaluation produce a new stream and a new fetch.
        when (params) {
          is ICCollectionsRepo.Params.SubjectQueryParams -> {
            // Fetches item ids and featured products for the shelf subject.
            streamBuilder.onEvent(
                ICCollectionItemsFormulaShelfProductsStream(params, formula, params),
                ICCollectionItemsFormulaShelfProductsTransition(formula)
            )
          }
          is ICCollectionsRepo.Params.ProductsQueryParams -> {
            // Fetches item ids, featured products and ranking info for the aisle.
            streamBuilder.onEvent(
                ICCollectionItemsFormulaAisleProductsStream(params, formula, params),
                ICCollectionItemsFormulaAisleProductsTransition(formula)
            )
          }
          // No products fetch is made for this presentation.
          null -> Unit
        }
  
        // Fetches the collection view layout, keyed by the bundle cache key.
        val cacheKey = config.bundle.cacheKey
        // This stream is registered on every evaluation that has a configuration, keyed only by
        // the cache key.
        streamBuilder.onEvent(
            ICCollectionItemsFormulaLayoutStream(cacheKey, formula, config),
            ICCollectionItemsFormulaLayoutTransition
        )
      }
  
      val formula = formula
      // This stream has a constant key and does not depend on the configuration.
      streamBuilder.onEvent(
          ICCollectionItemsFormulaFiltersAppliedStream(formula),
          ICCollectionItemsFormulaFiltersAppliedTransition(formula)
      )
    }
  }
