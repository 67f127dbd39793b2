package com.instacart.client.apollo

import com.instacart.client.loggedout.bundle.ICLoggedOutBundleParams
import com.instacart.client.user.ICApiLoginAction
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Supplier

class ICApolloDelegateLoginSupplier(private val endpoint: ICApiLoginAction, private val project: ICLoggedOutBundleParams) : Supplier<Observable<UCT<ICLoggedOutBundle>>> {
   override fun get(): Observable<UCT<ICLoggedOutBundle>> {
    val cached = endpoint.api
    // The cached bundle is reused only if it was fetched for equal params.
    return if (cached != null && cached.first == project) {
      Observable.just(Type.Content(cached.second))
    } else {
      // A stale or missing cache is cleared before refetching, so a bundle for other params is
      // never served.
      endpoint.api = null
      endpoint.fetchLoggedOutBundle(project)
    }
  }
}
