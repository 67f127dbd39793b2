/*
 * Builds ICApolloDelegate instances for a GraphQL endpoint. Each delegate gets its own header
 * manager, whose interceptor is added to a newly created HTTP call factory. It also gets a client
 * cache that turns a cache key into an Apollo client. Every client in one cache shares that call
 * factory and uses the same custom scalar adapters, which map ISO8601DateTime to Instant and JSON
 * to ICGraphQLMapWrapper.
 */
package com.instacart.client.apollo

import androidx.collection.LruCache

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import com.apollographql.apollo.api.ScalarType
import com.instacart.client.api.ICHttpClientFactory
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.graphql.ICGraphQLEndpoint
import com.instacart.library.network.ICApiHeaderManager
import com.instacart.library.network.addInterceptorToFront

import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

class ICApolloDelegateFactory(
    private val httpClientFactory: ICHttpClientFactory,
    private val schedulers: ICAppSchedulers
) {
    fun createClient(
        endpoint: ICGraphQLEndpoint,
        headers: Map<String, List<String>>
    ): ICApolloDelegate {
        // The same manager instance is used both to supply the interceptor and as the delegate's
        // first argument.
        val manager = ICApiHeaderManager(headers)
        val callFactory = httpClientFactory.createCallFactory {
            addInterceptorToFront(manager.interceptor())
        }
        return ICApolloDelegate(
            manager,
            ClientCacheImpl(
                url = endpoint.url.toHttpUrl(),
                enableAutoPersistedQueries = !endpoint.allowsNonPersistedQueries,
                callFactory = callFactory
            ),
            schedulers
        )
    }

    class ClientCacheImpl(
        private val url: HttpUrl,
        private val enableAutoPersistedQueries: Boolean,
        private val callFactory: Call.Factory
    ) : ICApolloDelegate.ClientCache {
        /**
         * This holds at most two keyed clients. On a miss, LruCache.get calls create, stores the
         * new client and returns it. Asking for a third distinct key evicts the least recently
         * used one, so a later request for that key builds a new client.
         */
        private val apolloClientMap = object : LruCache<String, ApolloClient>(2) {
            override fun create(key: String): ApolloClient {
                return createClient(key)
            }
        }

        /**
         *  Client for the empty cache key, built lazily on first use.
         */
        private val defaultClient: ApolloClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // Because the key is blank, this client's URL gets no cache-key parameter.
            createClient("")
        }

        private fun createClient(cacheKey: String): ApolloClient {
            // The server URL is the endpoint URL with a graphql path segment appended. For key k
            // it also has v3_cache_key=k as a query parameter.
            return ApolloClient.builder()
                .serverUrl(url.newBuilder().addPathSegment("graphql")
                    .apply {
                        // This uses isNotBlank, while get uses isEmpty. A key of " " therefore
                        // gets its own LRU entry but builds a URL without the parameter.
                        if (cacheKey.isNotBlank()){
                            addQueryParameter("v3_cache_key", cacheKey)
                        }
                    }
                    .build())
                .addCustomTypeAdapter(ISO8601DATETIME, dateCustomAdapter)
                .addCustomTypeAdapter(JSON, jsonCustomAdapter)
                .callFactory(callFactory)
                .useHttpGetMethodForPersistedQueries(true)
                .enableAutoPersistedQueries(enableAutoPersistedQueries)
                .build()
        }

        override fun get(cacheKey: String): ApolloClient {
            // An empty key never touches the LRU map and always returns the lazily built default
            // client.
            return if (cacheKey.isEmpty()) {
                defaultClient
            } else {
                apolloClientMap[cacheKey] ?: defaultClient
            }
        }

        companion object {
            /**
             * This pairs the schema scalar name with the Java class name that generated code uses
             * for it.
             */
            private val ISO8601DATETIME = object : ScalarType {
                override fun className(): String {
                    return Instant::class.java.name
                }

                override fun typeName(): String {
                    return "ISO8601DateTime"
                }
            }

            private val dateCustomAdapter = object : CustomTypeAdapter<Instant> {
                override fun encode(instant: Instant): CustomTypeValue<*> {
                    // ISO_INSTANT writes the instant in UTC with a trailing Z.
                    return CustomTypeValue.GraphQLString(DateTimeFormatter.ISO_INSTANT.format(instant))
                }

                override fun decode(value: CustomTypeValue<*>): Instant {
                    // The value's toString is parsed. A parse failure is rethrown wrapped in a
                    // RuntimeException.
                    return try {
                        Instant.parse(value.value.toString())
                    } catch (e: DateTimeParseException) {
                        throw RuntimeException(e)
                    }
                }
            }

            private val JSON = object : ScalarType {
                override fun className(): String {
                    return ICGraphQLMapWrapper::class.java.name
                }

                override fun typeName(): String {
                    return "JSON"
                }
            }

            private val jsonCustomAdapter = object : CustomTypeAdapter<ICGraphQLMapWrapper> {
                override fun encode(value: ICGraphQLMapWrapper): CustomTypeValue<*> {
                    @Suppress("UNCHECKED_CAST")
                    return CustomTypeValue.GraphQLJsonObject(value.value as Map<String, Any>)
                }

                override fun decode(value: CustomTypeValue<*>): ICGraphQLMapWrapper {
                    // Only a JSON object value is accepted. Any other form, such as a string or a
                    // list, throws.
                    return if (value is CustomTypeValue.GraphQLJsonObject) {
                        ICGraphQLMapWrapper(value.value as Map<String, Any?>)
                    } else {
                        throw RuntimeException("wrong scalar type")
                    }
                }
            }
        }
    }
}
