/*
 * Tags a bundle response with the country it was requested for and passes loading and error
 * results through unchanged.
 */
package com.instacart.client.loggedout.bundle

import com.instacart.client.api.auth.ICLoggedOutUserBundleResponse
import com.instacart.client.network.ICSelectedCountryInfo
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

class ICParsedBundleDataUseCaseCountryMapper(
    private val country: ICSelectedCountryInfo?
) : Function<UCT<ICLoggedOutUserBundleResponse>, UCT<Pair<ICSelectedCountryInfo?, ICLoggedOutUserBundleResponse>>> {

    override fun apply(res: UCT<ICLoggedOutUserBundleResponse>): UCT<Pair<ICSelectedCountryInfo?, ICLoggedOutUserBundleResponse>> {
        // Any LCE type other than unit loading, throwable error or content throws, which ends the
        // stream with an error.
        return when(val type = res.asLceType()) {
            is Type.Loading.UnitType -> type
            is Type.Error.ThrowableType -> type
            is Type.Content -> {
                // For example, with country CA, a content response becomes Content(CA to
                // response).
                Type.Content(country to type.value)
            }
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }

}
