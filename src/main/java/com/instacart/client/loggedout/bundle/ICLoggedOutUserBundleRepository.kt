/*
 * Builds the logged-out bundle API request, passing the selected country as an optional query
 * parameter, and wraps the call in a UCT observable through ICLceUtils.
 */
package com.instacart.client.loggedout.bundle

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.auth.ICLoggedOutUserBundleResponse
import com.instacart.client.api.auth.ICLoggedOutV3Api
import com.instacart.client.lce.utils.ICLceUtils
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICLoggedOutUserBundleRepository(private val server: ICApiServer) {
    fun fetchLoggedOutBundle(params: ICLoggedOutBundleParams): Observable<UCT<ICLoggedOutUserBundleResponse>> {
        return ICLceUtils.createApiObservable {
            val selectedCountryAlpha2 = params.selectedCountryAlpha2
            // Null and empty codes both send no parameter; "CA" sends _ic_selected_country=CA.
            val queryParams = if (selectedCountryAlpha2.isNullOrEmpty()) {
                emptyMap()
            } else {
                mapOf("_ic_selected_country" to selectedCountryAlpha2)
            }
            server.createRequest(ICLoggedOutV3Api::class) { loggedOutBundle(queryParams) }
        }
    }
}
