/*
 * Fetches containers by turning a key into a relative v3/containers URL with toUrl, then passing
 * that URL to a request the server builds from ICContainerV3Api.
 */
package com.instacart.client.api.containers

import android.net.Uri
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.ICQueryParamsBuilder
import com.instacart.client.api.ICQueryParamsUtils
import com.instacart.client.api.ICUrlUtil
import com.instacart.client.api.addEntry
import com.instacart.client.api.appendToUrl
import com.instacart.client.api.mergeWith
import io.reactivex.rxjava3.core.Single

class ICContainerRepoImpl(
    private val server: ICApiServer
) : ICContainerRepo {

    override fun fetchContainer(key: ICContainerKey): Single<ICFetchContainerResponse> {
        val url = toUrl(key)
        return server
            .createRequest(ICContainerV3Api::class) {
                container(url = url)
            }
    }

    companion object {
        /**
         * False when queryParameters is null, or when both its params and arrayParams are empty.
         */
        private fun hasExtraQueryParams(key: ICContainerKey): Boolean {
            return key.queryParameters?.run { params.isNotEmpty() || arrayParams.isNotEmpty() } ?: false
        }

        fun toUrl(key: ICContainerKey): String {
            val cacheKey = key.cacheKey
            return if (hasExtraQueryParams(key)) {
                // The path may carry its own query string, so it is parsed. Those parameters merge
                // with the key's, and only the encoded path goes into the base URL.
                val parsedUri = Uri.parse(key.containerPath)
                val mergedQueryParams = (key.queryParameters ?: ICQueryParams.EMPTY)
                    .mergeWith(ICQueryParamsUtils.parseQueryParams(parsedUri))
                    .let {
                        // A null or blank cache key is left out.
                        if (!cacheKey.isNullOrBlank()) {
                            it.addEntry("cache_key", cacheKey)
                        } else {
                            it
                        }
                    }
                mergedQueryParams.appendToUrl(url = ICUrlUtil.append("v3/containers", parsedUri.encodedPath ?: ""))
            } else if (!cacheKey.isNullOrBlank()) {
                ICQueryParamsBuilder()
                    .apply { add("cache_key", cacheKey) }
                    .build()
                    .appendToUrl(url = ICUrlUtil.append("v3/containers", key.containerPath))
            } else {
                // Example: path "a/b" with no cache key and no parameters gives
                // ICUrlUtil.append("v3/containers", "a/b").
                ICUrlUtil.append("v3/containers", key.containerPath)
            }
        }
    }
}
