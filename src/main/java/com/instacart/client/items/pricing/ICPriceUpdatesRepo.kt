/*
 * Contract for requesting prices for a batch of V3 item ids.
 */
package com.instacart.client.items.pricing

interface ICPriceUpdatesRepo {
  fun fetchPricesForItems(itemIdV3s: List<String>)
}
