package com.instacart.video.cache

class ICExoCacheManager {
  /**
   * Stays null until a cache is assigned, so callers must check before use.
   */
  var exoCache: ICExoCache? = null

  /**
   * Drops every cached video and releases the cache (signing out), so the next player opens a
   * fresh one.
   */
  fun clear() {
    val cache = exoCache?.takeIf { !it.isReleased } ?: return
    cache.keys.toList().forEach(cache::removeResource)
    cache.release()
    exoCache = null
  }
}
