/*
 * Pairs a container key with a mutable, string-keyed map of arbitrary cached values.
 */
package com.instacart.client.modules

import androidx.collection.ArrayMap
import com.instacart.client.api.containers.ICContainerKey

class ICModuleCaches(val key: ICContainerKey) {
    val caches: MutableMap<String, Any> = ArrayMap()
}
