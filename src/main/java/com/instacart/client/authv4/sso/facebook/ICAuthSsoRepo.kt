/*
 * Exchanges a Facebook access token for a user session through a GraphQL mutation sent with the
 * Apollo client. The mutation data is mapped to an ICAuthSsoResponse or fails with ICAuthSsoError,
 * and the result is wrapped by ICLceUtils.fromSingle.
 */
package com.instacart.client.authv4.sso.facebook

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.authv4.sso.CreateUserSessionFromFacebookSsoMutation
import com.instacart.client.authv4.sso.ICAuthSsoError
import com.instacart.client.authv4.sso.ICAuthSsoResponse
import com.instacart.client.lce.utils.ICLceUtils

class ICAuthSsoRepo(private val apollo: ICApolloApi) {

    fun createUserSessionFromFacebookToken(facebookAccessToken: String) = ICLceUtils.fromSingle {
        apollo.mutate(CreateUserSessionFromFacebookSsoMutation(facebookAccessToken)).map { data ->
            // A session (isLogin: the account existed) or the first error type the backend gives.
            val result = data.authCreateUserSessionFromFacebookSso
            // Because isLogin is nullable, == true maps null to false. The throw runs when result
            // is null or is not a UsersAuthResponse, and the fixed message is used when no error
            // type is present.
            result?.asUsersAuthResponse?.let { ICAuthSsoResponse(it.authToken.token, it.isLogin == true) }
                ?: throw ICAuthSsoError(result?.asSharedError?.errorTypes?.firstOrNull() ?: "Failed to authenticate with Facebook.")
        }
    }
}
