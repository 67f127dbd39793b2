/*
 * Supplies the logged-out user bundle, reusing a cached result when it was fetched for the same
 * params. The login action's `api` field serves as the cache: a pair of params and the last event.
 * On a miss the cache is cleared and a new fetch starts.
 */
package com.instacart.client.apollo

import com.instacart.client.api.auth.ICLoggedOutUserBundleResponse
import com.instacart.client.loggedout.bundle.ICLoggedOutBundleParams
import com.instacart.client.user.ICApiLoginAction
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Supplier

class ICApolloDelegateLoginSupplier(private val endpoint: ICApiLoginAction, private val project: ICLoggedOutBundleParams) : Supplier<Observable<UCT<ICLoggedOutUserBundleResponse>>> {
   override fun get(): Observable<UCT<ICLoggedOutUserBundleResponse>> {
    val cached = endpoint.api as? Pair<*, *>
    // Params are compared with equals; a match replays the stored event as a single emission.
    return if (cached != null && cached.first == project) {
      // The cache holds the last event fetched for these params (see ICApiLoginAction).
      @Suppress("UNCHECKED_CAST")
      Observable.just(cached.second as UCT<ICLoggedOutUserBundleResponse>)
    } else {
      // Clearing first means a pair saved for other params can't be served later.
      endpoint.api = null
      endpoint.fetchLoggedOutBundle(project)
    }
  }
}
