package com.instacart.video.cache

class ICExoCacheManager {
  /**
   * Stays null until a cache is assigned, so callers must check before use.
   */
  var exoCache: ICExoCache? = null
}
