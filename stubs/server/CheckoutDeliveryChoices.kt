// Part of the stand-in for the app's backend (see BackendStandIn): checkout's ways to choose how the order comes, beside
// the plain list of delivery windows. A store's windows by day for the schedule screen; at a store that offers priority
// delivery, the delivery speed step (priority, standard or a scheduled window, each with its window and fee); the heavy-items
// notice that links to their review when the cart holds heavy items; the free-delivery promotion that going to checkout
// opens while the cart is below the store's free-delivery amount; and the confirmation asked before leaving checkout.
package stubs.server

import java.math.BigDecimal
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

internal class CheckoutDeliveryChoices(
  private val store: BackendStore,
  private val window: (BackendStore.DeliveryWindow) -> Map<String, Any?>
) {

  private fun retailerOf(user: BackendStore.User) = user.retailerId.ifEmpty { store.retailers.first().id }

  private fun subtotalOf(user: BackendStore.User) = store.cartLines(store.cartOf(user)).sumOf { it.total }

  /** The window checkout starts with: the soonest, or at a priority-delivery store the standard (next) one. */
  fun preselectedWindow(user: BackendStore.User): BackendStore.DeliveryWindow =
    store.windows(retailerOf(user)).let { if (retailerOf(user) in store.priorityDelivery) it[1] else it.first() }

  /** The window with the fee the order pays for it (none from the store's free-delivery amount). */
  private fun pricedWindow(user: BackendStore.User, w: BackendStore.DeliveryWindow): Map<String, Any?> {
    val fee = BackendStore.deliveryFee(w.retailerId, subtotalOf(user), w)
    return window(w) + mapOf("price" to money(fee), "price_value" to fee)
  }

  /** At a priority-delivery store, the delivery speed step in place of the plain window chooser; else null. */
  fun tieredDeliveryTime(user: BackendStore.User, baseUrl: String): Map<String, Any?>? {
    if (retailerOf(user) !in store.priorityDelivery) return null
    return mapOf("id" to "delivery_time", "types" to listOf("checkout/retailer_tiered_service_option_chooser"), "data" to mapOf(
      "title" to "Delivery time", "param_name" to "service_option_id", "editable" to true,
      "service_options_path" to "$baseUrl/v3/checkout/service_options", "preselected_service_option" to pricedWindow(user, preselectedWindow(user)),
      "retailer_id" to user.retailerId
    ))
  }

  /**
   * The service options of a priority-delivery store: its windows by day (the schedule) and the tiers, priority (the
   * soonest window), standard (the next) and scheduled (any other, chosen on the schedule screen).
   */
  fun tieredServiceOptions(user: BackendStore.User): Map<String, Any?> {
    val windows = store.windows(retailerOf(user))
    fun tier(type: String, w: BackendStore.DeliveryWindow, icon: String, label: String, secondary: String) = mapOf(
      "type" to type, "option_id" to w.id, "icon" to icon, "is_available" to true, "preselected" to (w.id == preselectedWindow(user).id),
      "primary_label" to label, "secondary_label" to secondary, "price_modifier" to pricedWindow(user, w)["price"])
    return mapOf(
      "days" to days(user) { pricedWindow(user, it) },
      "tiers" to listOf(
        tier("priority", windows[0], "boost", "Priority", "Soonest, by ${TIME.format(windows[0].endsAt)}"),
        tier("standard", windows[1], "delivery", "Standard", "By ${TIME.format(windows[1].endsAt)}"),
        mapOf("type" to "scheduled", "icon" to "date", "is_available" to true, "primary_label" to "Schedule", "secondary_label" to "Choose a day and time")
      )
    )
  }

  /** The store's windows by day (the schedule's days), each window as [option] gives it. */
  fun days(user: BackendStore.User, option: (BackendStore.DeliveryWindow) -> Map<String, Any?>): List<Map<String, Any?>> {
    val today = store.now().atZone(ZoneOffset.UTC).toLocalDate()
    return store.windows(retailerOf(user)).groupBy { it.startsAt.atZone(ZoneOffset.UTC).toLocalDate() }.map { (day, ws) ->
      mapOf("day" to dayName(day, today), "day_full" to day.format(DAY_FULL), "date" to day.format(DATE), "date_full" to day.toString(),
        "options" to ws.map(option))
    }
  }

  fun dayName(day: LocalDate, today: LocalDate) = when (day) {
    today -> "Today"
    today.plusDays(1) -> "Tomorrow"
    else -> day.dayOfWeek.getDisplayName(java.time.format.TextStyle.FULL, Locale.US)
  }

  /** Notices at the top of checkout: the cart's heavy items, linking to their review. */
  fun notices(user: BackendStore.User): List<Map<String, Any?>> {
    val heavy = heavyItems(user).ifEmpty { return emptyList() }
    return listOf(mapOf("id" to "heavy_items", "types" to listOf("checkout/warning_messages"), "data" to mapOf(
      "formatted_disclaimers" to listOf(mapOf("strings" to listOf(mapOf(
        "value" to "Heavy items in your order: ${heavy.joinToString { it.name }}. Review them",
        "action" to mapOf("type" to "navigate_to_container", "data" to mapOf(
          "title" to "Heavy items", "path" to "next_gen/checkout_heavy_deliveries")))))))))
  }

  /** The cart's heavy items. */
  fun heavyItems(user: BackendStore.User): List<BackendStore.Item> =
    store.cartLines(store.cartOf(user)).map { it.item }.filter { it.id in store.heavyItems }

  /** The confirmation asked before leaving checkout: stay, or leave it for the store's cart. */
  fun exitConfirmation(user: BackendStore.User): Map<String, Any?> {
    val retailer = store.retailer(retailerOf(user)) ?: store.retailers.first()
    return mapOf("id" to "exit_confirmation", "types" to listOf("checkout/exit_confirmation"), "data" to mapOf(
      "description" to "Leave checkout? Your cart keeps its items.",
      "cancel_label_action" to mapOf("label" to "Stay", "action" to mapOf("type" to "dismiss_modal")),
      "confirm_label_action" to mapOf("label" to "Leave", "action" to mapOf("type" to "navigate_to_store_and_open_cart",
        "data" to mapOf("title" to retailer.name, "path" to "store/${retailer.slug}/storefront")))
    ))
  }

  /** How much the cart is below its store's free-delivery amount, or null when it is not (or the store has none). */
  fun belowFreeDelivery(user: BackendStore.User): BigDecimal? {
    val from = BackendStore.FREE_DELIVERY_FROM[retailerOf(user)] ?: return null
    return (from - subtotalOf(user)).takeIf { it.signum() > 0 }
  }

  /** Going to checkout with a cart below its store's free-delivery amount opens the delivery promotion modal first. */
  fun deliveryPromotion(user: BackendStore.User): Map<String, Any?> = if (belowFreeDelivery(user) == null) emptyMap() else mapOf(
    "triggered_action" to mapOf("type" to "show_delivery_promotion_modal", "data" to mapOf(
      "container" to mapOf("path" to "checkout/delivery_promotion", "title" to "Get free delivery"))))

  private companion object {
    val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d", Locale.US)
    val DAY_FULL: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE, MMMM d", Locale.US)
  }
}
