/*
 * Base for cached values that records when the value was last updated and which cache source it
 * came from. Equality compares both of these.
 */
package com.instacart.client.persistence

import com.instacart.client.core.cache.ICCacheSource

open class ICSimpleCachable : ICCachable {

  open var cacheUpdatedAt: Long = 0L
  open val cacheSource: ICCacheSource get() = _cacheSource
  private var _cacheSource: ICCacheSource = ICCacheSource.EMPTY

  fun isExpired(expirationAge: Long): Boolean {
    // Example: updated at 1000 ms, now 6000 ms, expirationAge 4000: the age is 5000, which is over
    // 4000, so the value is expired.
    return System.currentTimeMillis() - cacheUpdatedAt > expirationAge
  }

  override fun setCacheSource(value: ICCacheSource) {
    _cacheSource = value
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ICSimpleCachable

    if (cacheUpdatedAt != other.cacheUpdatedAt) return false
    // Sources are compared by reference, not with equals.
    if (cacheSource !== other.cacheSource) return false

    return true
  }

  override fun hashCode(): Int {
    var result = cacheSource.hashCode()
    result = 31 * result + cacheUpdatedAt.hashCode()
    return result
  }
}
