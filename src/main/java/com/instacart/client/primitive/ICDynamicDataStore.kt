/*
 * Holds a shared key-value map of dynamic data, a relay of StateStoreChange events for observers,
 * and a replaceable tracking-params merger. Writing to store does not emit on the relay, so a
 * writer that wants observers told must accept a change on the relay itself.
 */
package com.instacart.client.primitive

import com.fasterxml.jackson.databind.ObjectMapper
import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.api.analytics.ICTrackingParams
import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.core.Observable

class ICDynamicDataStore(
    internal val objectMapper: ObjectMapper,
) {

    val store: MutableMap<String, Any?> = mutableMapOf()

    data class StateStoreChange(
        val key: String,
        val data: Any?,
    )

    /**
     * Returns null for a missing key; because T is erased, a value of the wrong type fails where
     * the caller uses it, not here.
     */
    fun <T> get(key: String): T? {
        @Suppress("UNCHECKED_CAST")
        return store[key] as? T
    }

    val relay: PublishRelay<StateStoreChange> = PublishRelay.create()
    fun observe(): Observable<StateStoreChange> = relay

    var trackingParamsMerger = ICTrackingParamMerger(listOf())

    val trackingParams: ICTrackingParams
        get() = trackingParamsMerger.params
}
