/*
 * Holds in-memory popup state: the cached popup list, which starts with null data, MEMORY source
 * and 0L, plus a map keyed by string.
 */
package com.instacart.client.core.features.popup

import androidx.collection.ArrayMap
import com.instacart.client.api.popup.ICPopupModel
import com.instacart.client.core.cache.ICCacheSource
import com.instacart.client.core.cache.ICCached

class ICBackendPopupMemoryCache {
    var cached: ICCached<List<ICPopupModel>> = ICCached(null, ICCacheSource.MEMORY, 0L)

    val viewedThisSession = ArrayMap<String, Long>()
}
