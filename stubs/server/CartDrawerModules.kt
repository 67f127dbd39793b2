// Part of the stand-in for the app's backend (see BackendStandIn): the cart drawer's modules beside its stores and
// items. The cart's header (a group cart's name, and the "My carts" action that opens the user's carts); while the
// user shops in a group cart and their own cart holds items, the row that moves those items into it
// (POST /v3/carts/<own cart id>/move_items); and, for each coupon of a store whose items the cart holds, the coupon's
// header, whose button clips it for the user (POST /v3/items/<item id>/coupon_clipping).
package stubs.server

import java.math.BigDecimal
import stubs.server.BackendStandIn.Route

internal class CartDrawerModules(private val store: BackendStore) {

  /** The department of its store whose items each coupon's promotion covers. */
  private val couponDepartments = mapOf("promo-produce-2" to "11")

  private fun text(value: String) = mapOf("strings" to listOf(mapOf("value" to value)))

  /** The user's own cart (not a group cart) other than the one they shop in, while it holds items. */
  private fun ownCartToMove(user: BackendStore.User, cart: BackendStore.Cart) =
    store.cartsOf(user).firstOrNull { it != cart && it.userId == user.id && it.shareToken == null && it.items.isNotEmpty() }
      ?.takeIf { cart.shareToken != null }

  /** The cart's coupons: each coupon whose department's items the cart holds, with the first such item. */
  private fun couponsFor(cart: BackendStore.Cart) = store.coupons.mapNotNull { coupon ->
    val aisles = store.aisles.filter { it.departmentId == couponDepartments[coupon.promotionId] }.map { it.id }
    store.cartLines(cart).firstOrNull { it.item.aisleId in aisles }?.let { coupon to it.item }
  }

  val routes = listOf(
    // Moves the items of the user's own cart (the path's) into the group cart they shop in, and answers that cart with its items.
    Route("POST", "/v3/carts/{cart_id}/move_items") { call ->
      val user = call.signedIn()
      val cart = synchronized(store) {
        val into = store.cartOf(user)
        val from = ownCartToMove(user, into)?.takeIf { it.id == call.path["cart_id"] } ?: throw BackendStore.Refused("cartNotFound")
        from.items.forEach { (id, quantity) -> into.items[id] = (into.items[id] ?: BigDecimal.ZERO) + quantity }
        from.items.clear()
        from.updatedAtMs = maxOf(from.updatedAtMs + 1, System.currentTimeMillis())
        into.updatedAtMs = maxOf(into.updatedAtMs + 1, System.currentTimeMillis())
        into
      }
      mapOf("meta" to mapOf("code" to 200), "cart" to RestRoutes(store).cart(cart, user))
    },
    // Clips, for the user, the coupon of the cart's item.
    Route("POST", "/v3/items/{item_id}/coupon_clipping") { call ->
      val user = call.signedIn()
      val item = store.item(call.path["item_id"]) ?: throw BackendStore.Refused("itemNotFound")
      val coupon = couponsFor(store.cartOf(user)).firstOrNull { it.second == item }?.first ?: throw BackendStore.Refused("itemNotFound")
      synchronized(store) { user.coupons.add(coupon) }
      mapOf("meta" to mapOf("code" to 200), "item_updates" to emptyList<Any>())
    }
  )

  /** The cart drawer's [container] with the header, the move-items row and the coupon headers before its stores. */
  fun container(container: Map<String, Any?>, user: BackendStore.User, cart: BackendStore.Cart): Map<String, Any?> {
    val header = mapOf("id" to "header", "types" to listOf("cart/header"), "data" to mapOf(
      "name" to "Your cart", "description" to cart.description,
      "shared_cart" to (cart.shareToken != null),
      // a labeled action: its label beside the action's fields
      "action" to mapOf("label" to "My carts", "type" to "navigate_to_cart_list", "data" to emptyMap<String, Any>())))
    val move = ownCartToMove(user, cart)?.let { own ->
      val items = store.cartLines(own).sumOf { it.quantity }.toInt()
      mapOf("id" to "move_items", "types" to listOf("cart_move_items"), "data" to mapOf("cart_id" to own.id,
        "title" to "Items in your cart", "description" to "Move the $items items of your own cart to ${cart.description}",
        "action" to mapOf("label" to "Move items", "type" to "cart_move_items", "data" to mapOf("cart_id" to own.id))))
    }
    val coupons = couponsFor(cart).map { (coupon, item) ->
      val clipped = coupon in user.coupons
      mapOf("id" to "coupon-${coupon.promotionId}", "types" to listOf("cart/clippable_coupon/header"), "data" to mapOf(
        "item_ids" to listOf(item.id), "progress" to if (clipped) 1.0 else 0.0, "header_text" to text(coupon.header),
        "subheader_text" to text(if (clipped) "Coupon clipped" else coupon.description)) +
        // a clipped coupon offers nothing more
        if (clipped) emptyMap() else mapOf("action" to mapOf("type" to "send_request", "data" to mapOf(
          "path" to "/v3/items/${item.id}/coupon_clipping", "method" to "POST", "params" to emptyMap<String, Any>()))))
    }
    @Suppress("UNCHECKED_CAST")
    return container + ("modules" to listOf(header) + listOfNotNull(move) + coupons + (container["modules"] as List<Any?>))
  }
}
