package com.instacart.client.authv4.sso.google

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.authv4.sso.CreateUserSessionFromGoogleSsoMutation
import com.instacart.client.lce.utils.ICLceUtils

class ICGoogleAuthSsoRepo(
    private val apollo: ICApolloApi
) {

    /**
     * Each call wraps a single mutation; the factory runs per subscription, so re-subscribing
     * sends the mutation again.
     */
    fun createUserSessionFromGoogleToken(googleAccessToken: String) =
        ICLceUtils.fromSingle(factory = {
            apollo.mutate(CreateUserSessionFromGoogleSsoMutation(googleAccessToken))
        })
}
