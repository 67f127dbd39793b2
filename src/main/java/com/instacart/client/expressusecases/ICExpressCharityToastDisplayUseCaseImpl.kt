/*
 * Delegates the charity toast use case to the express store. Fetching passes the cache key
 * straight through. The three display methods read or write one session flag held by the store, so
 * any other holder of that store sees the same state.
 */
package com.instacart.client.expressusecases

import com.instacart.client.expressusecases.data.ICExpressStore
import com.instacart.client.expressusecases.publ.ExpressCharityToastQuery
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.core.Observable

class ICExpressCharityToastDisplayUseCaseImpl(
    val store: ICExpressStore,
) : ICExpressCharityToastDisplayUseCase {

    override fun fetchExpressCharityToast(cacheKey: String): Observable<UCT<ExpressCharityToastQuery.Data>> {
        return store.fetchExpressCharityToast(cacheKey = cacheKey)
    }

    override fun hasBeenDisplayed(): Boolean {
        return store.expressCharityToastDisplayedInSession
    }

    override fun setDisplayed() {
        store.expressCharityToastDisplayedInSession = true
    }

    /**
     * Clearing the flag lets hasBeenDisplayed return false again.
     */
    override fun resetDisplayForSession() {
        store.expressCharityToastDisplayedInSession = false
    }
}
