// Stand-in for the backend's store chooser location (the "retailers/header" module of
// next_gen/store_chooser): the place whose stores the chooser lists. The header names it and
// offers the user's saved addresses to the app's location search; the search's choice comes back
// as the query parameters the header names (an address id, or a postal code with its coordinates),
// and the chooser then lists the stores at that place. With none, it is the user's own postal code.
package stubs.server

object StoreChooserLocation {
  /** The place the chooser lists: its postal code and how the header names it. */
  class Place(val postalCode: String, val label: String)

  /** The place that [query] chooses for [user]: a saved address by id, else a postal code, else the user's own. */
  fun of(user: BackendStore.User, query: Map<String, String>): Place {
    val address = query["address_id"]?.let { id -> user.addresses.firstOrNull { it.id == id } ?: throw BackendStore.Refused("addressNotFound") }
    val postalCode = query["postal_code"]?.takeIf { it.isNotBlank() }
    return when {
      address != null -> Place(address.postalCode, "${address.streetAddress}, ${address.postalCode}")
      postalCode != null -> Place(postalCode, postalCode)
      else -> Place(user.postalCode, user.postalCode)
    }
  }

  /** The header module: the place, the user's [addresses] (as the app reads them) and the parameter names of a choice. */
  fun header(place: Place, addresses: List<Map<String, Any?>>) = mapOf("id" to "location", "types" to listOf("retailers/header"), "data" to mapOf(
    "title" to "Stores near", "location" to place.label, "location_icon" to "locationMarker",
    "container_path" to "next_gen/store_chooser", "addresses" to addresses,
    "address_id_param_name" to "address_id", "postal_code_param_name" to "postal_code",
    "lat_param_name" to "latitude", "lon_param_name" to "longitude"))
}
