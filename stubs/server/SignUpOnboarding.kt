// Part of the stand-in for the app's backend (see BackendStandIn): the onboarding steps of the
// server-driven (V3) sign-up, after the sign-up step. The postal code step (its field in the
// country's format, and the country chooser, which reloads the flow for another country), whose
// Continue sends the code: where stores serve it the answer hands the app those stores and moves
// to the store step, else it tells that no store serves it. The store chosen is stored on the user
// and ends the flow (on that store's front page).
package stubs.server

import stubs.server.BackendStandIn.Call
import stubs.server.BackendStandIn.Route

class SignUpOnboarding(private val store: BackendStore) {

  /** The modules of the postal code and store steps, for the country that [call] was sent to. */
  fun modules(call: Call, countries: List<Map<String, Any?>>): List<Map<String, Any?>> {
    val canadian = countries.any { it["alpha_2"] == "CA" && "current" in (it["attributes"] as List<*>) }
    fun send(path: String, params: Map<String, Any?>, dynamic: Map<String, String>) = mapOf("path" to path, "method" to "PUT",
      "params" to params, "dynamic_params_map" to dynamic, "dynamic_requirements" to dynamic.values.toList())
    val postalCode = mapOf("data_key" to "postal_code", "data_type" to "postal_code",
      "hint" to if (canadian) "Postal code" else "ZIP code",
      "regex" to if (canadian) "[A-Z]\\d[A-Z] ?\\d[A-Z]\\d" else "\\d{5}",
      "default_error_text" to if (canadian) "Enter a postal code like K1A 0B1" else "Enter a 5-digit ZIP code",
      // The answer's message when no store serves the code shows under the field.
      "dynamically_requires" to listOf(mapOf("key" to "server_error_text", "as_key" to "server_error_text")))
    return listOf(
      mapOf("id" to "country", "types" to listOf("authenticate/country_chooser"), "steps" to listOf("postal_code"),
        "layouts" to listOf("navigation_top_fixed"), "data" to mapOf("countries" to countries)),
      mapOf("id" to "postal_code", "types" to listOf("authenticate/input_postal_code"), "steps" to listOf("postal_code"), "data" to mapOf(
        "countries" to countries, "input_primitive" to postalCode)),
      mapOf("id" to "postal_code_continue", "types" to listOf("primitives/button"), "steps" to listOf("postal_code"), "data" to mapOf(
        "label_text" to "Continue", "action" to mapOf("type" to "dynamic_data_send_request",
          "data" to send("/v3/auth/postal_code", emptyMap(), mapOf("postal_code" to "postal_code"))))),
      // The stores serving the code, as the postal code's answer hands them over.
      mapOf("id" to "stores", "types" to listOf("authenticate/retailer_chooser"), "steps" to listOf("retailers"), "data" to mapOf(
        "dynamically_requires" to listOf(mapOf("key" to "retailers", "as_key" to "retailers")), "retailers" to emptyList<Any>()))
    )
  }

  val routes = listOf(
    // The postal code of the new user: the stores serving it, or word that none does.
    Route("PUT", "/v3/auth/postal_code") { call ->
      val user = call.signedIn()
      val code = call.body["postal_code"]?.toString().orEmpty().trim()
      val retailers = store.retailers.filter { it.serves(code) }
      if (retailers.isEmpty()) return@Route mapOf("meta" to meta(storeSet(mapOf("server_error_text" to "No stores deliver to $code yet"))))
      user.postalCode = code
      user.addresses.replaceAll { BackendStore.Address(it.id, it.streetAddress, it.apartment, it.city, code, it.lat, it.lng, it.instructions) }
      val rows = retailers.map { r ->
        mapOf("id" to r.id, "slug" to r.slug, "formatted_name" to mapOf("strings" to listOf(mapOf("value" to r.name))),
          "logo" to mapOf("url" to "${call.baseUrl}/images/${r.color.removePrefix("#")}.png", "alt" to r.name),
          "action" to mapOf("type" to "dynamic_data_send_request", "data" to mapOf("path" to "/v3/auth/retailer", "method" to "PUT",
            "params" to mapOf("retailer_id" to r.id))))
      }
      mapOf("meta" to meta(storeSet(mapOf("server_error_text" to "", "retailers" to rows), toStep("retailers"))))
    },
    // The store the new user chose: it becomes theirs, and the flow ends on its front page.
    Route("PUT", "/v3/auth/retailer") { call ->
      val user = call.signedIn()
      val retailer = store.retailer(call.body["retailer_id"]?.toString())?.takeIf { it.serves(user.postalCode) }
        ?: throw BackendStore.Refused("retailerNotFound")
      user.retailerId = retailer.id
      mapOf("meta" to meta(toStep("flow_complete")))
    }
  )

  private fun toStep(step: String) = mapOf("type" to "step_transition_to_step", "data" to mapOf("step_name" to step))

  /** The action that puts [data] in the flow's store, then runs [then]. */
  private fun storeSet(data: Map<String, Any?>, then: Map<String, Any?>? = null) =
    mapOf("type" to "dynamic_data_client_store_set", "data" to mapOf("dynamic_data" to data) + (then?.let { mapOf("resolve_action" to it) } ?: emptyMap()))

  private fun meta(triggered: Map<String, Any?>) = mapOf("request_timestamp" to null, "triggered_action" to triggered)
}
