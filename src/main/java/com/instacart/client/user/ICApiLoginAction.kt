package com.instacart.client.user

import com.instacart.client.api.ICApi
import com.instacart.client.api.auth.ICLoggedOutUserBundleResponse
import com.instacart.client.auth.core.ICLoginAction
import com.instacart.client.loggedout.bundle.ICLoggedOutBundleParams
import com.instacart.client.loggedout.bundle.ICLoggedOutUserBundleRepository
import com.instacart.client.network.ICApiStore
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

/**
 * One class serves two roles; which constructor ran decides what accessTokenStore and api hold,
 * and each method casts them to the types it expects.
 */
class ICApiLoginAction : ICLoginAction {
    @JvmField
    var accessTokenStore: Any? = null

    @JvmField
    var api: Any? = null

    fun fetchLoggedOutBundle(params: ICLoggedOutBundleParams): Observable<UCT<ICLoggedOutUserBundleResponse>> {
        // Only valid when built with the single-argument repository constructor; other
        // constructors make this cast fail.
        return (accessTokenStore as ICLoggedOutUserBundleRepository).fetchLoggedOutBundle(params)
            .doOnNext { event ->
                // Keep the latest result together with the params it was fetched for
                api = params to event
            }
    }

    constructor(accessTokenStore: ICApiStore, api: ICApi?) {
        this.accessTokenStore = accessTokenStore
        this.api = api
    }

    /**
     * Stores the user's access token and hands it to the REST and GraphQL clients; expects the
     * ICApiStore and ICApi constructor.
     */
    override fun login(token: String) {
        (accessTokenStore as ICApiStore).accessToken = token
        (api as ICApi?)?.login(token)
    }

    constructor(accessTokenStore: ICLoggedOutUserBundleRepository?) {
        this.accessTokenStore = accessTokenStore
    }

    constructor()
}
