/*
 * Keeps the REST server and the Apollo GraphQL client in step, so each login, logout, base URL
 * change or advertiser ID update reaches both. The two clients share no state of their own; this
 * class copies each value onto each one.
 */
package com.instacart.client.api

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.apollo.ICApolloDelegateFactory
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.library.network.ICApiDelegateFactory
import com.instacart.library.network.ILRetrofitConfiguration

class ICApi(
    private val apiServer: ICInstacartApiServer,
    private val defaultConfig: ILRetrofitConfiguration,
    private val apiDelegateFactory: ICApiDelegateFactory,
    private val apolloApi: ICApolloApi,
    private val apolloDelegateFactory: ICApolloDelegateFactory
) {
    fun login(accessToken: String) {
        apiServer.authorizationToken = accessToken
        apolloApi.setAuthorizationToken(accessToken)
    }

    fun logout() {
        apiServer.authorizationToken = ""
        apolloApi.logout()
    }

    fun onBaseUrlChanged(baseUrl: String) {
        // The REST delegate is rebuilt from the default configuration with the new base URL and
        // the server's current headers, so headers set earlier survive the swap.
        apiServer.apiDelegate = apiDelegateFactory.create(defaultConfig.copy(baseUrl = baseUrl, headers = apiServer.headers))
        // The GraphQL client is also rebuilt at the same base URL, reusing its existing headers.
        apolloApi.setDelegate(apolloDelegateFactory.createClient(
            endpoint = ICGraphQLEndpoint(url = baseUrl, allowsNonPersistedQueries = false),
            headers = apolloApi.headers
        ))
    }

    fun setAdvertiserId(areAdsEnabled: Boolean, advertiserDeviceId: String) {
        apiServer.setAdvertiserId(areAdsEnabled, advertiserDeviceId)
        apolloApi.setAdvertiserId(areAdsEnabled, advertiserDeviceId)
    }
}
