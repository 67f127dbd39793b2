/*
 * Lists what the sort-filter feature needs from its host: a resource locator, the shared filter
 * event bus and a router factory.
 */
package com.instacart.client.sortfilter

import com.instacart.client.core.ICResourceLocator

interface ICSortFilterDI {
  interface Dependencies {
    fun resourceLocator(): ICResourceLocator
    fun sortFilterEventBus(): ICSortFilterEventBus
    fun sortFilterRouterFactory(): ICSortFilterRouterFactory
  }
}
