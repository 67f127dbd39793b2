/*
 * Turns a Google access token into a user session by running a GraphQL mutation through the Apollo
 * API and wrapping the resulting Single with ICLceUtils.fromSingle.
 */
package com.instacart.client.authv4.sso.google

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.authv4.sso.CreateUserSessionFromGoogleSsoMutation
import com.instacart.client.authv4.sso.ICAuthSsoError
import com.instacart.client.authv4.sso.ICAuthSsoResponse
import com.instacart.client.lce.utils.ICLceUtils

class ICGoogleAuthSsoRepo(
    private val apollo: ICApolloApi
) {

    /**
     * Each call builds a new mutation for the given token; the mutation runs only when fromSingle
     * invokes the factory lambda.
     */
    fun createUserSessionFromGoogleToken(googleAccessToken: String) =
        ICLceUtils.fromSingle(factory = {
            apollo.mutate(CreateUserSessionFromGoogleSsoMutation(googleAccessToken)).map { data ->
                // A session (isLogin: the account existed) or the first error type the backend gives.
                val result = data.authCreateUserSessionFromGoogleSso
                // A null result, or one with no error types, throws the fixed fallback message; a
                // null isLogin counts as false.
                result?.asUsersAuthResponse?.let { ICAuthSsoResponse(it.authToken.token, it.isLogin == true) }
                    ?: throw ICAuthSsoError(result?.asSharedError?.errorTypes?.firstOrNull() ?: "Failed to authenticate with Google.")
            }
        })
}
