package com.instacart.client.api.auth

import com.instacart.client.api.ICApi
import com.instacart.client.api.ICInstacartApiServer
import com.instacart.client.api.v2.account.ICAuthenticateParams
import com.instacart.client.api.v2.account.ICAuthenticateRequest
import com.instacart.client.api.v2.account.ICAuthenticateResponse
import com.instacart.client.network.ICApiStore
import com.instacart.library.network.ILResponseListener

/**
 * Signs the user in again with a password grant; a granted access token is stored and handed to
 * the REST and GraphQL clients, while a refused grant leaves the current session as it is.
 */
class ICAuthServiceImpl(
    private val server: ICInstacartApiServer,
    private val apiStore: ICApiStore,
    private val api: ICApi,
) : ICAuthService {

    override fun sendAuthRequest(params: ICAuthenticateParams) {
        val request = ICAuthenticateRequest(server, params)
        request.addResponseListener(object : ILResponseListener<ICAuthenticateResponse>() {
            override fun onResponseSuccess(response: ICAuthenticateResponse) {
                val accessToken = response.accessToken
                if (!accessToken.isNullOrEmpty()) {
                    apiStore.accessToken = accessToken
                    api.login(accessToken)
                }
            }
        })
        request.execute()
    }
}
