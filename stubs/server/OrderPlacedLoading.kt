// Part of the stand-in for the app's backend (see BackendStandIn): checkout's placing-order overlay (the
// checkout/order_placed_loading module and the data it fetches): its headings while the order is placed and once it
// is, and the store the cart's items are ordered from, with their images.
package stubs.server

import stubs.server.BackendStandIn.Call
import stubs.server.BackendStandIn.Route

class OrderPlacedLoading(private val store: BackendStore) {

  /** The overlay's module on the checkout page; its data comes from [route], as the app fetches it. */
  fun module(call: Call): Map<String, Any?> = mapOf("id" to "order_placed_loading", "types" to listOf("checkout/order_placed_loading"),
    "data" to data(call), "async_data_path" to "${call.baseUrl}$PATH")

  val route = Route("GET", PATH) { call -> mapOf("module_data" to data(call)) }

  /** The headings, and the store that an order of the cart is placed at (as [BackendStore.checkout] picks it) with its lines' images. */
  private fun data(call: Call): Map<String, Any?> {
    val user = call.signedIn()
    val all = store.cartLines(store.cartOf(user))
    val retailerId = (all.firstOrNull { it.item.retailerId == user.retailerId } ?: all.firstOrNull())?.item?.retailerId
    return mapOf("heading_copy_loading" to "Placing your order", "heading_copy_loaded" to "Order placed",
      "single_retailer_bundle" to mapOf("header" to store.retailer(retailerId)?.name.orEmpty(),
        "item_icons" to all.filter { it.item.retailerId == retailerId }.map { mapOf("url" to "${call.baseUrl}/images/A5D6A7.png", "alt" to it.item.name) }))
  }

  companion object {
    const val PATH = "/v3/checkout/order_loading"
  }
}
