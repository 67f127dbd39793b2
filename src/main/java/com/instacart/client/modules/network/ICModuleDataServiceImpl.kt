/*
 * Fetches module data through the typed container API and hands each response body to the parser.
 * The Observable form repeats the one-shot fetch on the module's refresh events and wraps each
 * result as a loading, content or error state. The Single forms build the query map, parse the
 * body, and rethrow an IOException with the path and parameters added to its message.
 */
package com.instacart.client.modules.network

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.ICTypedApi
import com.instacart.client.api.containers.ICContainerV3Api
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.grid.ICAsyncDependencyService
import com.pelvora.lce.UCT
import androidx.collection.ArrayMap
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.io.IOException

class ICModuleDataServiceImpl(
    server: ICApiServer,
    private val responseParser: ICModuleDataResponseParser,
    private val asyncDependencies: ICAsyncDependencyService
) : ICModuleDataService() {
    val api: ICTypedApi<ICContainerV3Api> = server.api(ICContainerV3Api::class)

    override fun <T : Any> fetchModuleData(
        module: ICComputedModule<*>,
        type: ICAsyncDataResponseType<T>,
        path: String,
        queryParams: Map<String, Any>
    ): Observable<UCT<T>> {

        // startWithItem(Unit) triggers the first fetch without waiting for an event. switchMap
        // drops an in-flight fetch when a newer refresh arrives, so only the latest result is
        // emitted.
        return asyncDependencies.moduleRefreshEvents(module.module)
            .startWithItem(Unit)
            .switchMap {
                fetchModuleData(type, path, queryParams = queryParams)
                    .toObservable()
                    .map<UCT<T>> { UCT.content(it) }
                    .startWithItem(UCT.loading())
                    .onErrorReturn {
                        // Errors become a state inside switchMap, so a failed fetch does not end
                        // the outer stream and later refresh events still refetch.
                        UCT.error(it)
                    }
            }
    }

    override fun <T : Any> fetchModuleData(type: ICAsyncDataResponseType<T>, path: String, cacheKey: String, queryParams: Map<String, Any>): Single<T> {
        return api.createRequest {
            // With queryParams {page=1} and cacheKey "abc", the request gets {page=1,
            // cache_key=abc}. An empty cacheKey sends the map unchanged.
            val params = if (cacheKey.isNotEmpty()) {
                // we need to create a new map to include the cacheKey
                ArrayMap<String, Any>(queryParams.size).apply {
                    putAll(queryParams)
                    // This runs after putAll, so it replaces any cache_key already present in
                    // queryParams.
                    put("cache_key", cacheKey)
                }
            } else {
                queryParams
            }

            moduleData(path, params).map {
                try {
                    responseParser.parseData(
                        type,
                        inputStream = it.byteStream()
                    )
                } catch (e: IOException) {
                    // The original exception is kept as the cause, and a null message leaves the
                    // suffix empty.
                    throw IOException("Error: fetching $path with $params: ${e.message ?: ""}", e)
                }
            }
        }
    }

    override fun <T : Any> updateModuleData(
        moduleData: T,
        c: Class<T>,
        path: String,
        queryParams: Map<String, Any?>
    ): Single<T> {
        return api.createRequest {
            // The API's query map takes non-null values; the map is handed on as it is.
            @Suppress("UNCHECKED_CAST")
            moduleData(path, queryParams as Map<String, Any>).map {
                try {
                    // moduleData is the base whose fields fill in anything the partial response
                    // omits.
                    responseParser.updateModuleData(c, moduleData, inputStream = it.byteStream())
                } catch (e: IOException) {
                    throw IOException("Error: fetching $path with $queryParams: ${e.message ?: ""}", e)
                }
            }
        }
    }
}
