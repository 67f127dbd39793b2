// Part of the stand-in for the app's backend (see BackendStandIn): checkout's consent to a store's
// marketing messages (the checkout/retailer_marketing_opt_in step). A store that sends its
// customers marketing messages (BackendStore.Retailer.sendsMarketing) asks at checkout a user who
// has not answered it yet; the answer comes with the order's attributes (POST /v3/checkout/orders)
// and is kept for the user, per store (BackendStore.User.marketingOptIns).
package stubs.server

object CheckoutMarketingOptIn {
  private const val PARAM = "retailer_marketing_opt_in"

  /** The store that an order of [lines] goes to, as BackendStore.checkout picks it. */
  private fun retailerOf(store: BackendStore, user: BackendStore.User, lines: List<BackendStore.OrderLine>) =
    (lines.firstOrNull { it.item.retailerId == user.retailerId } ?: lines.firstOrNull())?.let { store.retailer(it.item.retailerId) }

  /** The step, when the store of the checkout's [lines] sends marketing messages and the user has not answered it. */
  fun modules(store: BackendStore, user: BackendStore.User, lines: List<BackendStore.OrderLine>): List<Map<String, Any?>> {
    val retailer = retailerOf(store, user, lines)?.takeIf { it.sendsMarketing && it.id !in user.marketingOptIns } ?: return emptyList()
    return listOf(mapOf("id" to "marketing_opt_in", "types" to listOf("checkout/retailer_marketing_opt_in"), "data" to mapOf(
      "title" to "Messages from ${retailer.name}", "expanded_title" to "Hear from ${retailer.name}?", "param_name" to PARAM, "editable" to true,
      "formatted_text" to listOf(mapOf("value" to "Get deals and news from ${retailer.name} by email. You can change your mind at any time.")),
      "labels" to mapOf("opted_in" to "You get messages from ${retailer.name}", "opted_out" to "No messages from ${retailer.name}"),
      "opt_in_button_label" to "Yes, send me offers", "opt_out_button_label" to "No, thanks"
    )))
  }

  /** Keeps the answer that the placed [order]'s attributes carry, for its store. */
  fun keep(user: BackendStore.User, order: BackendStore.Order, attributes: Map<String, Any?>) {
    (attributes[PARAM] as? Boolean)?.let { synchronized(user) { user.marketingOptIns[order.retailer.id] = it } }
  }
}
