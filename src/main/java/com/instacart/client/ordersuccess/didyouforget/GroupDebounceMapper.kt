/*
 * Debounces one per-item group of quantity updates, so rapid changes to one item collapse into its
 * last value.
 */
package com.instacart.client.ordersuccess.didyouforget

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.observables.GroupedObservable
import java.util.concurrent.TimeUnit

internal object GroupDebounceMapper : Function<GroupedObservable<String, ICDidYouForgetFormula.ItemUpdate>,
    Observable<out ICDidYouForgetFormula.ItemUpdate>> {

    override fun apply(group: GroupedObservable<String, ICDidYouForgetFormula.ItemUpdate>): Observable<out ICDidYouForgetFormula.ItemUpdate> {
        // An update is emitted only after 600 ms pass with no newer update in the same group. For
        // example, updates at 0, 200 and 500 ms yield just the 500 ms one, at about 1100 ms.
        return group.debounce(600L, TimeUnit.MILLISECONDS)
    }
}
