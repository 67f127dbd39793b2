// Part of the stand-in for the app's backend (see BackendStandIn): the server-driven modules that follow a placed
// order. On the order-placed page ("order_placed/<id>"), the replacement choice for each of the order's lines (its
// "Choose replacement" opens the pick-replacement modal for the line; a choice saved there shows) and the store's
// items the order lacks, each added to the order through the order's items route. On a delivered order's rating
// page, a step with each line that was replaced (a replacement item was chosen for it), whose thumbs go out with the
// step's request and are kept on the order.
package stubs.server

import stubs.server.BackendStandIn.Route

internal class PostCheckoutModules(private val store: BackendStore) {

  val routes = listOf(
    // The rating's replacements step: each replaced line's thumb ("ratings" by position: order_item_id, rating 1/-1/0).
    Route("POST", "/v3/orders/{order_id}/replacement_ratings") { call ->
      val order = store.order(call.signedIn(), call.path["order_id"]) ?: throw BackendStore.Refused("orderNotFound")
      val ratings = (call.body["ratings"] as? Map<*, *>)?.values?.filterIsInstance<Map<*, *>>().orEmpty()
      synchronized(store) {
        val replaced = replacedLines(order).map { it.first }
        if (order.status != "delivered" || ratings.any { it["order_item_id"]?.toString() !in replaced }) throw BackendStore.Refused("notReportable")
        ratings.forEach { order.replacementRatings[it["order_item_id"].toString()] = it["rating"].toString().toDouble().toInt() }
      }
      mapOf("meta" to mapOf("code" to 200))
    }
  )

  private fun item(i: BackendStore.Item, baseUrl: String, interactions: List<Any> = emptyList()) = mapOf("id" to i.v3Id,
    "legacy_id" to i.id, "product_id" to i.productId, "name" to i.name, "size" to i.size,
    "image" to mapOf("url" to "$baseUrl/images/A5D6A7.png", "alt" to i.name), "pricing" to mapOf("price" to money(i.price)),
    "qty_attributes" to mapOf("initial" to 1, "increment" to 1, "min" to 1, "max" to 50), "interactions" to interactions)

  private fun text(value: String) = mapOf("strings" to listOf(mapOf("value" to value)))

  /** The order's lines ("<order id>-<index>") whose customer chose a replacement item, with that item. */
  private fun replacedLines(order: BackendStore.Order) = order.lines.indices.mapNotNull { index ->
    val lineId = "${order.id}-$index"
    store.replacementChoices[lineId]?.takeIf { it.policy == "users_choice" }?.item?.let { lineId to (order.lines[index] to it) }
  }

  /**
   * The rating page's replacements step of a delivered order whose lines were replaced: its header, each line beside
   * its replacement, and the step's request, which sends the thumbs; none when no line was replaced.
   */
  fun ratingReplacements(order: BackendStore.Order, baseUrl: String): List<Map<String, Any?>> {
    val replaced = replacedLines(order)
    if (order.status != "delivered" || replaced.isEmpty()) return emptyList()
    val step = listOf("replacements")
    return listOf(mapOf("id" to "replacements_header", "types" to listOf("formatted_text_header"), "steps" to step,
      "data" to mapOf("title" to text("How were your replacements?")))) +
      replaced.map { (lineId, pair) ->
        val (line, replacement) = pair
        mapOf("id" to "replacement-$lineId", "types" to listOf("post_checkout/item_replacement_pair"), "steps" to step, "data" to mapOf(
          "order_item_id" to lineId, "item_qty" to line.quantity, "item_label" to "Ordered", "item" to item(line.item, baseUrl),
          "replacement_item_label" to "Received", "replacement_item_qty" to (store.replacementChoices[lineId]?.quantity ?: line.quantity),
          "replacement_item" to item(replacement, baseUrl)))
      } +
      mapOf("id" to "replacements_complete", "types" to listOf("ratings/step_complete"), "steps" to step, "data" to mapOf(
        "action" to mapOf("type" to "send_replacement_request", "data" to mapOf(
          "path" to "/v3/orders/${order.id}/replacement_ratings", "method" to "POST", "params" to emptyMap<String, Any>()))))
  }

  /**
   * The order-placed page's modules while the order can still change: the replacement choice of each line (the saved
   * one, else the shopper's), and the order store's items the order lacks, each with its add to this order.
   */
  fun orderPlaced(order: BackendStore.Order, baseUrl: String): List<Map<String, Any?>> {
    if (order.status != "ordered") return emptyList()
    val uuid = "order-${order.id}"
    val pairs = order.lines.mapIndexed { index, line ->
      val lineId = "${order.id}-$index"
      val choice = store.replacementChoices[lineId]
      val pick = mapOf("type" to "render_replacements_container", "data" to mapOf("container" to mapOf("title" to "Choose a replacement",
        "path" to "choose_replacement_modal/item_${line.item.id}?context=choose_replacement_for_order_item&context_id=$lineId")))
      mapOf("order_item_id" to lineId, "above_fold" to true, "replacement_policy" to (choice?.policy ?: "shoppers_choice"),
        "item_row" to mapOf("header_text" to text("You ordered"), "item" to item(line.item, baseUrl),
          "primary_details" to listOf(text("${line.quantity.stripTrailingZeros().toPlainString()} x ${money(line.item.price)}"))),
        // no replacement item until the customer chooses one
        "secondary_item_row" to mapOf("header_text" to text("Replacement"), "fallback_text" to text("Choose replacement")) +
          choice?.item?.let { mapOf("item" to item(it, baseUrl)) }.orEmpty(),
        "typed_actions" to listOf(mapOf("type" to "link_button", "label_action" to mapOf("label" to "Change", "action" to pick))))
    }
    val suggestions = store.departmentsOf(order.retailer.id).flatMap { store.aislesOf(it.id) }.flatMap { store.itemsIn(it.id) }
      .filter { i -> order.lines.none { it.item == i } }
    return listOf(
      mapOf("id" to "replacements", "types" to listOf("post_checkout/replacements_approval"), "steps" to listOf("confirmation"), "data" to mapOf(
        "order_uuid" to uuid, "order_legacy_id" to order.id, "retailer_items_groups" to listOf(mapOf("order_uuid" to uuid,
          "order_legacy_id" to order.id, "retailer" to mapOf("id" to order.retailer.id, "name" to order.retailer.name, "slug" to order.retailer.slug),
          "item_replacement_pairs" to pairs)))),
      mapOf("id" to "did_you_forget_header", "types" to listOf("post_checkout/did_you_forget_header"), "steps" to listOf("confirmation"),
        "data" to mapOf("title" to "Did you forget?", "subtitle" to "Add items from ${order.retailer.name} to this order")),
      mapOf("id" to "did_you_forget", "types" to listOf("post_checkout/did_you_forget"), "steps" to listOf("confirmation"), "data" to mapOf(
        "items" to suggestions.map { i -> item(i, baseUrl, listOf(mapOf("type" to "item_interaction/add_to_new_order_delivery", "data" to mapOf(
          "label" to "Add", "path" to "/v3/orders/${order.id}/items", "method" to "PUT",
          "params" to mapOf("items" to listOf(mapOf("item_id" to i.id, "qty" to 0))))))) }))
    )
  }
}
