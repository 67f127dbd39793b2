/*
 * Lets a cached object be told which cache source produced it.
 */
package com.instacart.client.persistence

import com.instacart.client.core.cache.ICCacheSource

interface ICCachable {

    fun setCacheSource(value: ICCacheSource)
}
