// Part of the stand-in for the app's backend (see BackendStandIn): a member's membership pages and
// the membership update. The membership page of a member (its account row), the member's page with
// the cancel flow (the monthly plan and the cheaper plan offered instead, then the end form with
// its reason and details), and PUT /v3/subscriptions/{id}, which changes the plan or ends the
// membership. No one becomes a member through the app here (every membership payment is refused as
// unpaid): only a test's own call on the store (User.membership) makes one.
package stubs.server

import java.math.BigDecimal
import stubs.server.BackendStandIn.Route

class MembershipRoutes(private val store: BackendStore) {

  /** A plan a member can be on: its name, its price for each [term] ("year", "month"). */
  class Plan(val id: String, val name: String, val price: BigDecimal, val term: String)

  /** A membership: its id and plan; once ended, why ([endReason], one of [REASONS]) and the member's words. */
  class Membership(val id: String, var plan: String) {
    var ended = false
    var endReason: String? = null
    var endDetails: String? = null
    /** The plans the member moved from, in order. */
    val formerPlans = mutableListOf<String>()
  }

  val routes = listOf(
    // The member's page: the cancel flow, offering the monthly plan (to a member paying by the year)
    // and the cheaper plans, before the end form.
    Route("GET", "/v3/containers/subscriptions/membership") { call ->
      val membership = active(call.signedIn())
      val plan = plan(membership.plan)
      val monthly = plan(MONTHLY)
      val cheaper = PLANS.filter { it.price < plan.price && it.term == "month" && it.id != MONTHLY }
      fun change(to: Plan) = mapOf("type" to "update_subscription", "data" to mapOf("subscription_id" to membership.id,
        "request_params" to mapOf("subscription" to mapOf("plan" to to.id)), "notification" to "You're now on ${to.name}"))
      val end = mapOf("cta" to "End membership", "message" to "Or end your ${plan.name} membership",
        "action" to mapOf("type" to "navigate_to_container", "data" to mapOf("title" to "End membership", "path" to "subscriptions/membership/end")))
      mapOf("meta" to meta(), "container" to mapOf("title" to plan.name, "path" to "subscriptions/membership", "modules" to listOfNotNull(
        if (plan.term == "month") null else mapOf("id" to "monthly", "types" to listOf("express_churn_monthly_plan"), "data" to mapOf(
          "header" to mapOf("text" to "Pay by the month instead"),
          "content" to mapOf("message" to mapOf("text" to "${monthly.name}: ${money(monthly.price)}/month, cancel anytime"),
            "cta" to "Switch to monthly", "subscription_id" to membership.id, "action" to change(monthly)))),
        mapOf("id" to "downgrade", "types" to listOf("express_churn_downgrade"), "data" to mapOf(
          "header" to mapOf("text" to "Keep the basics for less"),
          "content" to cheaper.map { mapOf("header" to it.name, "price" to money(it.price), "price_term" to "/${it.term}",
            "details" to "Free delivery on orders over \$50", "cta" to "Switch to ${it.name}", "action" to change(it)) },
          "footer" to listOf(end))))))
    },
    // The end form: why the member leaves (a reason and their words), and the end of the membership.
    Route("GET", "/v3/containers/subscriptions/membership/end") { call ->
      val membership = active(call.signedIn())
      val plan = plan(membership.plan)
      mapOf("meta" to meta(), "container" to mapOf("title" to "End membership", "path" to "subscriptions/membership/end", "modules" to listOf(
        mapOf("id" to "end", "types" to listOf("account_end_membership_form"), "data" to mapOf(
          "header" to "End your ${plan.name} membership", "intro" to "Your benefits stop when the membership ends.",
          "reason_field" to mapOf("label" to "Why are you leaving?", "hint" to "Choose a reason", "name" to "reason", "options" to REASONS),
          "details_field" to mapOf("label" to "Tell us more", "name" to "details"),
          "button_section" to mapOf("cta" to "End membership", "action" to mapOf("type" to "cancel_membership", "data" to mapOf(
            "subscription_id" to membership.id, "request_params" to mapOf("subscription" to mapOf("status" to "canceled")),
            "notification" to "Your membership has ended"))))))))
    },
    // The update of the user's membership: a new plan, or its end with the reason and details
    // sent beside; the answer opens the membership page afresh, in place of the pages that led here.
    Route("PUT", "/v3/subscriptions/{id}") { call ->
      val membership = active(call.signedIn()).takeIf { it.id == call.path["id"] } ?: throw BackendStore.Refused("membershipNotFound")
      @Suppress("UNCHECKED_CAST")
      val subscription = call.body["subscription"] as? Map<String, Any?> ?: emptyMap()
      val plan = subscription["plan"]?.toString()
      when {
        subscription["status"] == "canceled" -> membership.apply {
          ended = true
          endReason = call.body["reason"]?.toString()?.takeIf { it in REASONS }
          endDetails = call.body["details"]?.toString()?.takeIf { it.isNotBlank() }
        }
        plan != null && PLANS.any { it.id == plan } -> membership.apply { formerPlans += this.plan; this.plan = plan }
        else -> throw BackendStore.Refused("invalidPlan")
      }
      mapOf("meta" to meta() + ("action" to mapOf("type" to "navigate_to_container", "data" to mapOf(
        "title" to store.expressPlan.name, "path" to "subscriptions/account", "navigation" to "replace_all"))))
    }
  )

  /** The membership page of a member: its row tells the plan and opens the member's page. */
  fun account(membership: Membership): Map<String, Any?> {
    val plan = plan(membership.plan)
    return mapOf("meta" to meta(), "container" to mapOf("title" to store.expressPlan.name, "path" to "subscriptions/account", "modules" to listOf(
      mapOf("id" to "membership", "types" to listOf("account_section"), "data" to mapOf("sections" to listOf(mapOf(
        "header" to plan.name, "content" to mapOf("text" to "${money(plan.price)}/${plan.term}"),
        "status" to mapOf("text" to "Active member"), "cta" to "Manage membership",
        "action" to mapOf("type" to "navigate_to_container", "data" to mapOf("title" to plan.name, "path" to "subscriptions/membership")))))))))
  }

  private fun active(user: BackendStore.User): Membership = user.membership?.takeIf { !it.ended } ?: throw BackendStore.Refused("membershipNotFound")

  private fun plan(id: String) = PLANS.first { it.id == id }

  private fun meta() = mapOf("request_timestamp" to null)

  companion object {
    const val MONTHLY = "monthly"
    val PLANS = listOf(
      Plan("annual", "Express annual", BigDecimal("99.00"), "year"),
      Plan(MONTHLY, "Express monthly", BigDecimal("9.99"), "month"),
      Plan("basic", "Express Basic", BigDecimal("4.99"), "month")
    )
    /** Why a member ends the membership: reason value to what the member reads. */
    val REASONS = linkedMapOf("price" to "It costs too much", "not_ordering" to "I don't order enough", "other" to "Something else")
  }
}
