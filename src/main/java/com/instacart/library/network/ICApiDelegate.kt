/*
 * Sets out the network layer: it builds API instances from interfaces, converts response bodies,
 * exposes the current headers, and takes the auth token and advertiser details.
 */
package com.instacart.library.network

import okhttp3.ResponseBody

interface ICApiDelegate {

    fun <T : Any> apiFactory(apiClass: Class<T>): T

    fun <TYPE : Any> convertBody(
        clazz: Class<TYPE>,
        responseBody: ResponseBody?
    ): TYPE?

    val headers: Map<String, List<String>>

    fun setAuthorizationToken(token: String)

    fun setAdvertiserId(
        areAdsEnabled: Boolean,
        advertiserDeviceId: String
    )
}
