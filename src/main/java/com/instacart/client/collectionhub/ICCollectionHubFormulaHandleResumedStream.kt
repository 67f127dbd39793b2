/*
 * Streams whether the fragment tagged by the input key is started, as reported by the activity
 * store context.
 */
package com.instacart.client.collectionhub

import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import io.reactivex.rxjava3.core.Observable

class ICCollectionHubFormulaHandleResumedStream(
    private val builder: StreamBuilder<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>
) : RxStream<Boolean> {
    /**
     * The Unit key never changes, so the stream stays keyed the same across evaluations.
     */
    override fun key(): Any = Unit

    override fun observable(): Observable<Boolean> {
        val input = builder.input
        return input.activityStoreContext.isFragmentStarted(input.key.tag)
    }
}
