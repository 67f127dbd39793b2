/*
 * Registers the departments-and-aisles formula's streams each time it is invoked. These are a
 * collections stream built from the state's slug, a layout fetch for the bundle's cache key and
 * the input's hub category, and a start event carrying local tracking properties when the state
 * has any. Each stream feeds its own transition object.
 */
package com.instacart.client.collections

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.graphql.collections.CollectionsLayoutQuery
import com.instacart.formula.StartEventStream
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

internal class ICCollectionsDepartmentsAndAislesFormulaUpdates(
    private val config: ICLoggedInAppConfiguration?,
    private val formula: ICCollectionsDepartmentsAndAislesFormula
) : (StreamBuilder<ICCollectionsDepartmentsAndAislesFormula.Input, ICCollectionsDepartmentsAndAislesFormula.State>) -> Unit {
    override fun invoke(updates: StreamBuilder<ICCollectionsDepartmentsAndAislesFormula.Input, ICCollectionsDepartmentsAndAislesFormula.State>) {
        // Without a logged-in configuration nothing is registered, so the screen gets no
        // collections, layout or tracking events.
        val config = config ?: return
        updates.onEvent(ICCollectionsDepartmentsAndAislesFormulaCollectionsStream(updates.state.slug, formula, config, updates), ICCollectionsDepartmentsAndAislesFormulaUceTransition)
        val cacheKey = config.bundle.cacheKey
        updates.onEvent(object : RxStream<UCT<CollectionsLayoutQuery.ViewLayout>> {
            override fun key(): Any = cacheKey
            override fun observable(): Observable<UCT<CollectionsLayoutQuery.ViewLayout>> {
                // The hub category is read from the input when the observable is built, while the
                // stream key follows only the cache key.
                return formula.collectionsRepo.fetchLayout(config.bundle.cacheKey, updates.input.collectionHubCategory)
            }
        }, ICCollectionsDepartmentsAndAislesFormulaUctTransition)
        updates.state.localTrackingProperties()?.let { tracking ->
            updates.onEvent(StartEventStream(tracking), ICCollectionsDepartmentsAndAislesFormulaConfigTransition(formula, config))
        }
    }
}
