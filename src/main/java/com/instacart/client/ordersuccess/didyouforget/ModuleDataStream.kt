/*
 * Supplies the module's content as a stream of UCT values. When there is nothing to fetch, the
 * stream holds only the data already in the input. Otherwise the data is fetched, and fetched
 * again on every module refresh event or retryRelay signal.
 */
package com.instacart.client.ordersuccess.didyouforget

import com.instacart.client.api.ordersuccess.ICDidYouForget
import com.instacart.client.containers.ICComputedModule
import com.instacart.formula.StreamBuilder
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

internal class ModuleDataStream(
    private val formula: ICDidYouForgetFormula,
    private val builder: StreamBuilder<ICComputedModule<ICDidYouForget>, ICDidYouForgetFormula.State>
) : RxStream<UCT<ICDidYouForget>> {

    override fun key(): Any = Unit

    override fun observable(): Observable<UCT<ICDidYouForget>> {
        val input = builder.input
        val container = input.module
        return if (container.asyncDataPath.isNullOrBlank()) {
            // No async data to load, the module already carries its content
            ObservableJust(Type.Content(input.data))
        } else {
            formula.asyncDependencyService.moduleRefreshEvents(container)
                .mergeWith(formula.retryRelay)
                .observeOn(formula.schedulers.main)
                .startWithItem(Unit)
                .switchMap { formula.fetchData(input) }
        }
    }
}
