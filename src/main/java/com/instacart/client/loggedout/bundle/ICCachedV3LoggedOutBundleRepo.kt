package com.instacart.client.loggedout.bundle

import com.instacart.client.api.auth.ICLoggedOutUserBundleResponse
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

/**
 * Keeps the last logged-out bundle with the params it was fetched for, so asking again for the
 * same params answers at once.
 */
class ICCachedV3LoggedOutBundleRepo(private val repo: ICLoggedOutUserBundleRepository) {
  var api: Pair<ICLoggedOutBundleParams, ICLoggedOutUserBundleResponse>? = null

  fun fetchLoggedOutBundle(params: ICLoggedOutBundleParams): Observable<UCT<ICLoggedOutUserBundleResponse>> {
    val cached = api
    return if (cached != null && cached.first == params) {
      Observable.just(Type.Content(cached.second))
    } else {
      // A bundle for other params is dropped before the fetch, so it is never served.
      api = null
      repo.fetchLoggedOutBundle(params).doOnNext(ICCachedV3LoggedOutBundleRepoConsumer(this, params))
    }
  }
}
