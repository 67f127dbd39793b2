/*
 * Turns active-order store events into a badge count that starts at 0 and changes only when an
 * event carries content.
 */
package com.instacart.client.globalhometabs

import com.instacart.formula.rxjava3.ObservableFormula
import io.reactivex.rxjava3.core.Observable

class ICActiveOrderBadgeFormula(
    val activeOrderStore: ICActiveOrderStore
) : ObservableFormula<Unit, Int>() {

    override fun initialValue(input: Unit): Int {
        return 0
    }

    override fun observable(
        input: Unit
    ): Observable<Int> {
        return activeOrderStore.events()
            .flatMap {
                // Loading or error events carry no content and emit nothing, so the badge keeps
                // its last count.
                it.contentOrNull()?.count?.let { count ->
                    Observable.just(count)
                } ?: Observable.empty()
            }
    }
}
