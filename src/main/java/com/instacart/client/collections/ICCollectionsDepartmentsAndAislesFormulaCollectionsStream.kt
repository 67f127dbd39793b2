/*
 * Wraps the collections repository fetch as an RxJava stream of UCE results for the formula. key()
 * returns the key given to the constructor, which the formula runtime uses to tell stream
 * instances apart. The slug and pageViewId are read from builder.state each time observable() is
 * called. The cache key and retailer inventory session token come from the configuration bundle.
 */
package com.instacart.client.collections

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICCollectionsDepartmentsAndAislesFormulaCollectionsStream(
    val key: Any?,
    val formula: ICCollectionsDepartmentsAndAislesFormula,
    val config: ICLoggedInAppConfiguration,
    val builder: StreamBuilder<ICCollectionsDepartmentsAndAislesFormula.Input, ICCollectionsDepartmentsAndAislesFormula.State>
) : RxStream<UCE<ICCollectionsRepo.ParentCollection, ICRetryableException>> {

    override fun key(): Any? = key

    override fun observable(): Observable<UCE<ICCollectionsRepo.ParentCollection, ICRetryableException>> {
        // The fetch takes whatever slug the state holds when the stream is subscribed, so a later
        // change to the state does not reach a running request.
        return formula.collectionsRepo.fetchCollection(
            cacheKey = config.bundle.cacheKey,
            slug = builder.state.slug,
            retailerInventorySessionToken = config.bundle.retailerInventorySessionToken.unsafeValue(),
            pageViewId = builder.state.pageViewId
        )
    }
}
