// Part of the stand-in for the app's backend (see BackendStandIn): checkout's choice between delivery and pickup. For a
// store with pickup locations the checkout page carries the Delivery / Pickup tabs (the service chooser; a tab opens the
// checkout page of its service, checkout/<type>). The pickup page asks for one of the store's locations instead of the
// delivery address, and its totals carry the service type as an order attribute, so the order the app sends from it is
// placed as a pickup order at the location chosen (one of the store's, or it is refused).
package stubs.server

object CheckoutPickup {
  private fun module(id: String, type: String, data: Map<String, Any?>) = mapOf("id" to id, "types" to listOf(type), "data" to data)

  /** The user's store's pickup locations. */
  fun locations(store: BackendStore, user: BackendStore.User) = store.pickupLocations.filter { it.retailerId == user.retailerId }

  /** The Delivery / Pickup tabs, [serviceType]'s active, when the user's store has pickup locations; none otherwise. */
  fun tabs(store: BackendStore, user: BackendStore.User, serviceType: String, baseUrl: String): List<Map<String, Any?>> {
    if (locations(store, user).isEmpty()) return emptyList()
    return listOf(module("service", "checkout/service_chooser", chooser(store, user, serviceType)) +
      mapOf("async_data_path" to "$baseUrl/v3/checkout/service_chooser?service_type=$serviceType"))
  }

  /** The tabs' data: each service's tab, whose action opens its page, with its line below (delivery's lowest fee, pickup's count of stores). */
  fun chooser(store: BackendStore, user: BackendStore.User, serviceType: String): Map<String, Any?> {
    val fee = store.windows(user.retailerId.ifEmpty { store.retailers.first().id }).minOfOrNull { it.fee }
    fun tab(type: String, label: String, bottom: String) = mapOf("label" to label, "service_type" to type, "bottom_text" to bottom,
      "type" to if (type == serviceType) "active" else "available",
      "label_action" to mapOf("label" to label, "action" to mapOf("type" to "change_service_type", "data" to mapOf("service_type" to type))))
    return mapOf("service_types" to listOf(tab("delivery", "Delivery", fee?.let { "From $" + it.setScale(2).toPlainString() }.orEmpty()),
      tab("pickup", "Pickup", "${locations(store, user).size} stores")))
  }

  /** The pickup page's location step: the store's locations, none chosen until the user picks one (the order needs it). */
  fun locationStep(store: BackendStore, user: BackendStore.User, required: String?) = module("pickup_location", "checkout/retailer_pickup_location_chooser", mapOf(
    "title" to "Pickup location", "param_name" to "retailer_location_id", "editable" to true, "selection_confirmation_label" to "Pick up here",
    "required_params_message" to mapOf("retailer_location_id" to required),
    "retailer_locations" to locations(store, user).map { mapOf("id" to it.id, "name" to it.name, "short_address" to it.street) }
  ))

  /** The location id of an order sent from the pickup page (its service type attribute); null for a delivery. */
  private fun locationOf(body: Map<String, Any?>): String? = if (body["service_type"] != "pickup") null else body["retailer_location_id"]?.toString().orEmpty()

  /** Why an order sent from the pickup page is refused: it names none of the store's locations. */
  fun refusal(store: BackendStore, user: BackendStore.User, body: Map<String, Any?>): String? =
    locationOf(body)?.takeIf { location(store, user, body) == null }?.let { "pickupLocationRequired" }

  /** Where an order sent from the pickup page is picked up (one of the store's locations); null for a delivery. */
  fun location(store: BackendStore, user: BackendStore.User, body: Map<String, Any?>) = locationOf(body)?.let { id -> locations(store, user).firstOrNull { it.id == id } }

  /** The checkout page an order was sent from, where a refusal leads back to. */
  fun pageOf(body: Map<String, Any?>) = if (body["service_type"] == "pickup") "checkout/pickup" else "checkout"
}
