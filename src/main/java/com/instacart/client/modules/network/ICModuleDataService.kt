package com.instacart.client.modules.network

import com.instacart.client.containers.ICComputedModule
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Service for fetching module data
 */
abstract class ICModuleDataService {

    /**
     * Fetches the module data. For module data the server returns a datastructure of type:
     * ```
     * { "data": T }
     * ```
     * and the data within this data class must be parsed into the provided type
     */
    abstract fun <T : Any> fetchModuleData(
        type: ICAsyncDataResponseType<T>,
        path: String,
        cacheKey: String = "",
        queryParams: Map<String, Any> = emptyMap<String, Any>()
    ): Single<T>

    /**
     * Fetches partial module data and merges it into the given module data
     * */
    abstract fun <T : Any> updateModuleData(moduleData: T, c: Class<T>, path: String, queryParams: Map<String, Any?>): Single<T>

    /**
     * Emits loading, then content or error, again on every refresh of the module; errors become
     * items, so the stream does not terminate.
     */
    abstract fun <T : Any> fetchModuleData(
        module: ICComputedModule<*>,
        type: ICAsyncDataResponseType<T>,
        path: String,
        queryParams: Map<String, Any>
    ): Observable<UCT<T>>
}
