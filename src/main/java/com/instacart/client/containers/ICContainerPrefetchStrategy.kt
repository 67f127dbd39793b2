/*
 * Gives how many modules at the top of a computed container to prefetch. The default ignores the
 * container and always answers 4.
 */
package com.instacart.client.containers

interface ICContainerPrefetchStrategy {
  companion object {
    /**
     * Prefetches 4 modules at the top.
     */
    fun default(): ICContainerPrefetchStrategy = object : ICContainerPrefetchStrategy {
      override fun prefetchAtTopCount(container: ICComputedContainer<*>): Int = 4
    }
  }

  fun prefetchAtTopCount(container: ICComputedContainer<*>): Int
}
