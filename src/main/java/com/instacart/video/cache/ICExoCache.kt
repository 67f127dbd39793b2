/*
 * Forwards every Cache call to the wrapped cache and sets isReleased once release runs.
 */
package com.instacart.video.cache

import com.google.android.exoplayer2.upstream.cache.Cache

class ICExoCache(
  private val delegateCache: Cache
) : Cache by delegateCache {

  var isReleased: Boolean = false

  override fun release() {
    isReleased = true
    delegateCache.release()
  }
}
