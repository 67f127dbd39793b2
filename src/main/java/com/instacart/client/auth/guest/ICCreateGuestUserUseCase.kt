/*
 * Creates a guest user in two network steps: a GET asks whether guest accounts are enabled and
 * returns a CSRF token header, then, only if both checks pass, a POST sends that token with the
 * client id and the action's parameters. Every outcome becomes an ICGuestCreationResult, and the
 * whole chain is converted with toUC.
 */
package com.instacart.client.auth.guest

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.dynamicdata.ICDynamicDataSendRequestActionData
import com.instacart.client.api.v2.account.ICApiCredentials
import com.instacart.client.auth.ICAuthErrorMessageMapper
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.filterNullValues
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.pelvora.lce.UC
import com.pelvora.lce.rxjava3.toUC
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ICCreateGuestUserUseCase(
    private val icApiServer: ICApiServer,
    private val apiCredentials: ICApiCredentials,
    private val resourceLocator: ICResourceLocator,
    private val errorMessageMapper: ICAuthErrorMessageMapper
) {

    fun createGuestUser(action: ICDynamicDataSendRequestActionData): Observable<UC<ICGuestCreationResult>> {
        return icApiServer
            .createRequest(ICGuestUserV2Api::class) {
                guestUserAvailable()
            }
            .flatMap { response ->
                // The CSRF token from the availability check is required to create the guest
                val token = response.headers().get("X-CSRF-Token")
                // A failed status, a missing token or a blank token all fall to the generic-error
                // branch below.
                if (response.isSuccessful && token != null && token.isNotBlank()) {
                    // A missing body counts as disabled, as does an absent enabled field, which
                    // defaults to false.
                    val isGuestEnabled = response.body()?.data?.enabled == true

                    if (!isGuestEnabled) {
                        ICLog.e("guest disabled")
                        val errorMessage = resourceLocator.getString(R.string.il__text_generic_error)
                        // Disabled guests and bad responses give the same generic message with no
                        // result and no action.
                        Single.just(ICGuestCreationResult(result = null, errorMessage = errorMessage, requestAction = null))
                    } else {
                        val params = mutableMapOf(
                            "client_id" to apiCredentials.id,
                            "authenticity_token" to token,
                            "source" to "ios"
                        )
                        // On a key clash the action's entry wins, so an action param named
                        // "source" would replace "ios".
                        val allParams = params + action.params

                        icApiServer
                            .createRequest(ICGuestUserV2Api::class) {
                                // The request body takes non-null values only, so null entries are
                                // filtered out first.
                                guestUser(allParams.filterNullValues())
                            }
                            .map { ICGuestCreationResult(result = it, errorMessage = null, requestAction = action) as ICGuestCreationResult }
                            .onErrorReturn {
                                val errorMessage = errorMessageMapper.map(it)
                                ICGuestCreationResult(result = null, errorMessage = errorMessage, requestAction = null)
                            }
                    }
                } else {
                    ICLog.e("unexpected guest response $response")
                    val errorMessage = resourceLocator.getString(R.string.il__text_generic_error)
                    Single.just(ICGuestCreationResult(result = null, errorMessage = errorMessage, requestAction = null))
                }
            }
            .toUC()
    }
}
