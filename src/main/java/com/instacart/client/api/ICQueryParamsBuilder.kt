package com.instacart.client.api

import androidx.collection.ArrayMap
import androidx.collection.ArraySet

@Suppress("unused")
class ICQueryParamsBuilder(
    private val params: MutableMap<String, String> = ArrayMap(),
    private val arrayParams: MutableMap<String, Set<Any>> = ArrayMap()
) {
    fun add(key: String, value: String) {
        params[key] = value
    }

    fun addArrayParameter(key: String, value: Any) {
        // Copies the stored values into a new set, so a shared or read-only set is not changed
        // in place and earlier values for the key are kept.
        val array = arrayParams[key]?.toMutableSet() ?: ArraySet<Any>(0)
        array.add(value)
        arrayParams[key] = array
    }

    fun addNotNull(key: String, value: String?) {
        if (value != null) {
            params[key] = value
        }
    }

    fun build(): ICQueryParams {
        return ICQueryParams.create(params, arrayParams)
    }

    fun removeArrayParameter(key: String, value: Any) {
        val array = arrayParams[key] ?: return
        // minus returns a new set, so the stored set is not changed in place.
        val minusValue = array.minus(value)
        // Removing the last value drops the key so no empty array parameter is written.
        if (minusValue.isEmpty()) {
            arrayParams.remove(key)
        } else {
            arrayParams[key] = minusValue
        }
    }

    fun removeParameter(key: String) {
        params.remove(key)
    }
}
