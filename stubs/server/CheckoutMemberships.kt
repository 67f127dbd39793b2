// Part of the stand-in for the app's backend (see BackendStandIn): the paid memberships checkout offers with an order. At
// a store with a club (BackendStore.clubs) the page has the club step, where the user adds, declines or (once added)
// removes the club (the order attribute buy_club_membership); for a user the backend shows the cash back placement to
// ("checkout_express_cash_back" among their attributes) it has the offer of cash back by joining the express plan
// (express_opt_in "trial"). No payment can be taken here, so an order that buys either is refused as unpaid, and what it
// asked for is kept with the user's other membership requests.
package stubs.server

object CheckoutMemberships {
  private fun module(id: String, type: String, data: Map<String, Any?>) = mapOf("id" to id, "types" to listOf(type), "data" to data)
  private fun text(value: String) = mapOf("strings" to listOf(mapOf("value" to value)))
  private fun typed(type: String, actionType: String, label: String) =
    mapOf("type" to type, "label_action" to mapOf("label" to label, "action" to mapOf("type" to actionType, "data" to emptyMap<String, Any>())))

  /** The membership steps of the user's checkout page, each undecided. */
  fun steps(store: BackendStore, user: BackendStore.User): List<Map<String, Any?>> = listOfNotNull(club(store, user), cashBack(store, user))

  private fun club(store: BackendStore, user: BackendStore.User) = store.clubs[user.retailerId]?.let { club ->
    module("club", "checkout/buy_club_membership", mapOf(
      "title" to club.name, "param_name" to "buy_club_membership", "editable" to true, "membership_name" to club.name,
      "formatted_subtitle" to text("Not added"), "formatted_subtitle_selected" to text("Added to this order"),
      "formatted_membership_price" to text("$${club.price.toPlainString()} a year"),
      "value_propositions" to club.perks.map { mapOf("icon_color" to "#1565C0", "formatted_text" to text(it)) },
      "add_club_membership_typed_label_action" to typed("primary", "checkout/add_club_membership", "Add ${club.name}"),
      "decline_club_membership_typed_label_action" to typed("secondary", "checkout/decline_club_membership", "No thanks"),
      "remove_club_membership_typed_label_action" to typed("secondary", "checkout/remove_club_membership", "Remove ${club.name}"),
      "formatted_disclaimer" to text("Billed yearly from this order on")
    ))
  }

  private fun cashBack(store: BackendStore, user: BackendStore.User) = if ("checkout_express_cash_back" !in user.attributes) null else {
    val plan = store.expressPlan
    val content = mapOf("header_lines_formatted" to listOf(text("Get 5% cash back on this order with ${plan.name}")),
      "benefits" to listOf(mapOf("title" to "${plan.trialDays} days free", "subtitle" to "then $${plan.monthly.toPlainString()} a month", "color" to "#2E7D32")),
      "cta_text" to "Join ${plan.name}", "skip_text" to "Not now")
    module("express_cash_back", "checkout/express_cash_back_placement", mapOf(
      "title" to "Cash back with ${plan.name}", "editable" to true,
      "text_content" to mapOf("without_express" to content, "with_express" to content, "with_toggle" to content)
    ))
  }

  /** Why an order is refused: it buys the club or joins the express plan, which can't be paid for ("unpaid"); null otherwise. */
  fun refusal(store: BackendStore, user: BackendStore.User, body: Map<String, Any?>): String? {
    val requests = listOfNotNull(
      store.clubs[user.retailerId]?.takeIf { body["buy_club_membership"] == true }?.let { mapOf("club" to it.name, "retailer_id" to user.retailerId) },
      (body["express_opt_in"] as? String)?.let { mapOf("plan" to store.expressPlan.name, "express_opt_in" to it) }
    )
    synchronized(store) { user.subscriptionRequests += requests }
    return if (requests.isEmpty()) null else "unpaid"
  }
}
