/*
 * Models where a page was loaded from and the analytics surface it maps to. A V3Container works
 * out its surface from its path, and a V4Query is given its surface directly.
 */
package com.instacart.client.analytics.path

import kotlin.LazyThreadSafetyMode.NONE

sealed class ICPathEndpoint {
  abstract val surface: ICPathSurface?

  data class V3Container(
    val containerPath: String
  ) : ICPathEndpoint() {
    // Computed on first read without locking, and only containerPath takes part in data class
    // equality.
    override val surface: ICPathSurface? by lazy(NONE) {
      // The first route pattern matching the container path decides the surface
      val routeToPathMap = mapOf(
        ".*/browse_departments" to ICPathSurface.EXPLORE,
        ".*/storefront.*" to ICPathSurface.STOREFRONT,
        ".*/departments/.*/aisles/.*" to ICPathSurface.AISLE,
        ".*/departments/.*" to ICPathSurface.DEPARTMENT,
        ".*/buy_it_again.*" to ICPathSurface.YOUR_ITEMS,
        ".*/search.*" to ICPathSurface.SEARCH,
        ".*items/.*" to ICPathSurface.ITEM_DETAILS,
        ".*carts/.*" to ICPathSurface.CART
      )
      // Patterns must match the whole path and are tried in map order. So
      // "/store/departments/5/aisles/9" gives AISLE before the broader department pattern, and a
      // path that matches nothing gives null.
      val mapping = routeToPathMap.entries.firstOrNull { (route, _) ->
        Regex(route).matches(containerPath)
      }
      return@lazy mapping?.value
    }
  }

  data class V4Query(
    override val surface: ICPathSurface,
    val variables: Map<String, String>
  ) : ICPathEndpoint()
}
