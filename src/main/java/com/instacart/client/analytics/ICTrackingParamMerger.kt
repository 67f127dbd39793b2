/*
 * Collects tracking parameter sets in order and merges them into one set on first access, with
 * later sets overriding earlier keys.
 */
package com.instacart.client.analytics

import androidx.collection.ArrayMap
import com.instacart.client.api.analytics.ICTrackingParams

class ICTrackingParamMerger(
    val inOrderParamList: List<ICTrackingParams>
) {
    /**
     * Computed once without locking, so first access must not race across threads.
     */
    val params: ICTrackingParams by lazy(LazyThreadSafetyMode.NONE) {
        // Capacity is the sum of all entry counts, an upper bound. Sets of 2 and 3 entries sharing
        // one key size to 5 but hold 4.
        val count = inOrderParamList.sumBy { it.all.size }
        val map = ArrayMap<String, Any>(count)
        inOrderParamList.forEach {
            map.putAll(it.all)
        }
        ICTrackingParams.create(map)
    }

    constructor(params: ICTrackingParams) : this(listOf(params))

    /**
     * merge copies the list and returns a new merger, leaving this one unchanged.
     */
    fun merge(vararg topToBottom: ICTrackingParams): ICTrackingParamMerger {
        val params = inOrderParamList.toMutableList()
        params.addAll(topToBottom)
        return ICTrackingParamMerger(params)
    }

    companion object {
        val EMPTY = ICTrackingParamMerger(ICTrackingParams.EMPTY)
    }
}
