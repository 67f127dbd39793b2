/*
 * Names the origins a cached value can come from, including an empty result.
 */
package com.instacart.client.core.cache

import androidx.annotation.Keep

@Keep
enum class ICCacheSource {
    DISK,
    EMPTY,
    MEMORY,
    NETWORK,
    SAVED_INSTANCE_STATE,
}
