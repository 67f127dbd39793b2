// Part of the stand-in for the app's backend (see BackendStandIn): the REST endpoints of the
// app's Retrofit interfaces, answered from the BackendStore in the JSON shapes of the app's
// Jackson models (snake_case fields, "meta" beside the payload).
package stubs.server

import java.math.BigDecimal
import java.net.URI
import stubs.server.BackendStandIn.Call
import stubs.server.BackendStandIn.Route

class RestRoutes(private val store: BackendStore) {
  private val postCheckout = PostCheckoutModules(store)
  private val cartDrawer = CartDrawerModules(store)
  private val choices = CheckoutDeliveryChoices(store) { window(it) }
  private val alcohol = CheckoutAlcohol(store)
  private val orderPlacedLoading = OrderPlacedLoading(store)

  val routes = listOf(
    Route("GET", "/api/v2/deep_links", signedOut = true) {
      mapOf("data" to mapOf("normalized_deep_link_url" to normalize(it.query["deep_link_url"].orEmpty())))
    },
    Route("GET", "/v3/logged_out_bundle", signedOut = true) {
      mapOf("meta" to meta(), "bundle" to mapOf(
        // Each country's bundle has its own cache key: the flow's containers are keyed by it, so they reload for another country.
        "cache_key" to "logged-out-${countryCalled(it)}", "initial_container_path" to "",
        // Beside email, the retailer partner's single sign-on: its sign-in page opens in a tab (a
        // page of the partner's, not served here) and hands the app a partner token.
        "current_configuration" to configuration() + ("sign_in_methods" to listOf(mapOf("name" to "email"),
          mapOf("name" to "pbi", "sign_in_uri" to "${it.baseUrl}/partner/sso"))),
        "countries" to countries(it)
      ))
    },
    // The server-driven (V3) sign-in flow's welcome step: the values carousel, and the footer fixed
    // at the bottom whose buttons open the log-in drawer and the sign-up step; then the log-in step.
    Route("GET", "/v3/containers/next_gen/authenticate", signedOut = true) {
      fun text(value: String) = mapOf("strings" to listOf(mapOf("value" to value)))
      fun toStep(step: String) = mapOf("type" to "step_transition_to_step", "data" to mapOf("step_name" to step))
      // A user who signed up here (the flow reloaded for another country) is back at the postal code step.
      mapOf("meta" to meta(), "container" to mapOf("title" to "Welcome", "path" to "next_gen/authenticate",
        "initial_step" to if (it.user != null) "postal_code" else "welcome",
        "modules" to SignUpOnboarding(store).modules(it, countries(it)) + listOf(
          mapOf("id" to "values", "types" to listOf("authenticate/values_carousel"), "steps" to listOf("welcome"), "data" to mapOf(
            "values" to listOf(mapOf("heading" to text("Groceries delivered in as little as 1 hour"), "subheading" to text("From stores near you"))))),
          mapOf("id" to "footer", "types" to listOf("authenticate/authentication_box"), "steps" to listOf("welcome"), "layouts" to listOf("bottom_fixed"), "data" to mapOf(
            "left_button" to mapOf("label_text" to "Log in", "action" to mapOf("type" to "show_log_in_drawer")),
            "right_button" to mapOf("label_text" to "Sign up", "action" to toStep("sign_up")))),
          // The log-in drawer that the footer's "Log in" opens: the email, which leads to the log-in step, or browsing as a guest.
          mapOf("id" to "log_in_drawer", "types" to listOf("authenticate/login_drawer"), "steps" to listOf("welcome"), "layouts" to listOf("bottom_drawer"), "data" to mapOf(
            "email_header" to mapOf("text" to text("Log in")),
            "email_input" to mapOf("data_key" to "email", "data_type" to "email", "hint" to "Email", "continue_action" to toStep("log_in")),
            "continue_button" to mapOf("label_text" to "Continue", "action" to toStep("log_in")),
            "buttons" to listOf(mapOf("label_text" to "Continue as guest",
              "action" to mapOf("type" to "continue_as_guest", "data" to mapOf("params" to emptyMap<String, Any>(),
                "resolve_action" to toStep("flow_complete")))),
              // The partner's sign-on: the app gets the partner's token, then sends it for a session.
              mapOf("label_text" to "Log in with your store account", "action" to mapOf("type" to "auth_token_single_sign_on", "data" to mapOf(
                "path" to "/v3/auth/single_sign_on", "method" to "POST", "params" to mapOf("provider" to "pbi"), "sso_type" to "pbi",
                "resolve_action" to toStep("flow_complete"))))))),
          // The sign-up step that the footer's "Sign up" opens: an email and a password, and the sign-up that sends both
          // (creating the user) and moves on to the postal code step (SignUpOnboarding).
          mapOf("id" to "new_email", "types" to listOf("primitives/input"), "steps" to listOf("sign_up"), "data" to mapOf(
            "data_key" to "new_email", "data_type" to "email", "hint" to "Email")),
          mapOf("id" to "new_password", "types" to listOf("primitives/input"), "steps" to listOf("sign_up"), "data" to mapOf(
            "data_key" to "new_password", "data_type" to "password", "hint" to "Password")),
          mapOf("id" to "sign_up", "types" to listOf("primitives/button"), "steps" to listOf("sign_up"), "data" to mapOf("label_text" to "Sign up",
            "action" to mapOf("type" to "dynamic_data_send_request_user_sign_up", "data" to mapOf("path" to "/api/v2/users", "method" to "POST",
              "params" to emptyMap<String, Any>(), "dynamic_params_map" to mapOf("email" to "new_email", "password" to "new_password"),
              "resolve_action" to toStep("postal_code"))))),
          // The log-in step: the password, and the log-in that sends both (as the token request) and ends the flow.
          mapOf("id" to "password", "types" to listOf("primitives/input"), "steps" to listOf("log_in"), "data" to mapOf(
            "data_key" to "password", "data_type" to "password", "hint" to "Password")),
          mapOf("id" to "log_in", "types" to listOf("primitives/button"), "steps" to listOf("log_in"), "data" to mapOf("label_text" to "Log in",
            "action" to mapOf("type" to "dynamic_data_send_request_user_log_in", "data" to mapOf("path" to "/oauth/token", "method" to "POST",
              "params" to mapOf("grant_type" to "password"), "dynamic_params_map" to mapOf("username" to "email", "password" to "password"),
              "resolve_action" to toStep("flow_complete")))))
        )))
    },
    // A session for the partner's token (checked with the partner), as the auth token answer.
    Route("POST", "/v3/auth/single_sign_on", signedOut = true) { call ->
      mapOf("meta" to meta() + ("access_token" to store.logInWithProvider(call.body["provider"].toString(), call.body["access_token"]?.toString().orEmpty()).first))
    },
    // A new user (the server-driven sign-up's request), answered with the session's token.
    Route("POST", "/api/v2/users", signedOut = true) { call ->
      mapOf("meta" to mapOf("code" to 200), "data" to mapOf("access_token" to
        store.signUp(call.body["email"]?.toString().orEmpty(), call.body["password"]?.toString().orEmpty(), call.body["first_name"]?.toString().orEmpty(), null)))
    },
    Route("GET", "/api/v2/guests/new", signedOut = true) {
      BackendStandIn.Reply(200, mapOf("data" to mapOf("enabled" to true)), mapOf("X-CSRF-Token" to store.guestForm()))
    },
    Route("POST", "/api/v2/guests", signedOut = true) {
      mapOf("data" to mapOf("access_token" to store.signUpGuest(it.body["authenticity_token"]?.toString())))
    },
    Route("POST", "/v3/user/convert_guest") { call ->
      store.convertGuest(call.signedIn(), call.body["guest_id"]?.toString())
      mapOf("meta" to meta())
    },
    Route("GET", "/v3/bundle") { mapOf("meta" to meta(), "bundle" to bundle(it)) },
    Route("GET", "/v3/bundle/initial") { call -> select(call.signedIn(), call.query); mapOf("meta" to meta(), "bundle" to bundle(call)) },
    Route("PUT", "/v3/bundle") { call ->
      @Suppress("UNCHECKED_CAST")
      select(call.signedIn(), (call.body["params"] as? Map<String, Any?> ?: call.body).mapValues { it.value?.toString() })
      mapOf("meta" to meta(), "bundle" to bundle(call))
    },
    Route("GET", "/api/v2/user/popups") { mapOf("data" to emptyList<Any>()) },
    // The referral offer page: one referrals_page module whose offer bundle carries the user's share code and link.
    Route("GET", "/v3/containers/referrals") { call ->
      val user = call.signedIn()
      val code = "${user.firstName.uppercase()}${user.id}"
      mapOf("meta" to meta(), "container" to mapOf("title" to "Invite friends", "path" to "referrals", "modules" to listOf(
        mapOf("id" to "referrals", "types" to listOf("referrals_page"), "data" to mapOf("referral_offer_bundle" to mapOf(
          "id" to "offer-${user.id}", "banner_heading" to "Give \$10, get \$10", "share_code" to code,
          "banner_subheading" to "Friends get \$10 off their first order, and you get \$10 when they order",
          "earned_summary" to "${user.invited.size} friends invited", "copy_url" to "${call.baseUrl}/r/$code",
          "sms_content" to "Get \$10 off groceries: ${call.baseUrl}/r/$code", "terms_url" to "${call.baseUrl}/referrals/terms"
        ))))))
    },
    Route("POST", "/api/v2/referrals/invite") { call ->
      (call.body["emails"] as? List<*>).orEmpty().forEach { call.signedIn().invited += it.toString() }
      mapOf("data" to emptyMap<String, Any>())
    },
    Route("PUT", "/v3/location_tracking/{tracking_id}/live") { call ->
      call.signedIn().locationSharing[call.path.getValue("tracking_id")] = "live"
      mapOf("meta" to meta())
    },
    Route("PUT", "/v3/location_tracking/{tracking_id}/stop") { call ->
      call.signedIn().locationSharing[call.path.getValue("tracking_id")] = "stopped"
      mapOf("meta" to meta())
    },
    Route("GET", "/v3/notifications") { call -> mapOf("notifications" to call.signedIn().toasts.toList()) },
    Route("POST", "/v3/notifications") { call ->
      val params = call.body["toast_notification"]
      call.signedIn().toasts.removeAll { (it["data"] as? Map<*, *>)?.get("dismissal_params") == params }
      emptyMap<String, Any>()
    },
    Route("GET", "/v3/pickup_locations") { call ->
      val user = call.signedIn()
      val home = user.addresses.first()
      val retailerIds = call.query["retailer_ids[]"]?.let { setOf(it) } ?: store.retailersAt(user.postalCode).map { it.id }.toSet()
      val distance = { l: BackendStore.PickupLocation -> Math.hypot(l.lat - home.lat, (l.lng - home.lng) * Math.cos(Math.toRadians(home.lat))) * 69.0 }
      mapOf(
        "pickup_locations" to store.pickupLocations.filter { it.retailerId in retailerIds }.sortedBy(distance).map { l ->
          val retailer = store.retailers.first { it.id == l.retailerId }
          mapOf(
            "id" to l.id, "name" to l.name, "short_address" to l.street, "distance_from_location" to String.format("%.1f mi", distance(l)),
            "address" to mapOf("address_line_1" to l.street, "city" to home.city, "zip_code" to l.postalCode, "latitude" to l.lat,
              "longitude" to l.lng, "structured_address" to listOf(l.street, "${home.city}, ${l.postalCode}")),
            "warehouse" to mapOf("id" to retailer.id, "name" to retailer.name, "slug" to retailer.slug),
            "select_warehouse_location" to mapOf("type" to "update_bundle", "data" to mapOf("title" to "Shop ${l.name}",
              "params" to mapOf("current_retailer_id" to retailer.id, "warehouse_location_id" to l.id)))
          )
        },
        "active_location" to mapOf("location" to home.streetAddress, "coordinates" to mapOf("lat" to home.lat, "lon" to home.lng)),
        "center" to mapOf("lat" to home.lat, "lon" to home.lng)
      )
    },
    // The pickup screen that asks to use the user's location for an order's pickup: allowing it
    // asks the device's permission, then records the consent; either button goes back to the order.
    Route("GET", "/v3/containers/next_gen/pickup/location_permission/{order_id}/?") { call ->
      val orderId = call.path.getValue("order_id")
      val toOrder = mapOf("type" to "navigate_to_order", "data" to mapOf("order" to mapOf("id" to orderId, "legacy_id" to orderId), "pickup" to true))
      val allow = mapOf("type" to "prompt_for_location_permission", "data" to mapOf("action" to mapOf("type" to "send_request", "data" to mapOf(
        "path" to "/v3/orders/$orderId/pickup_location_consent", "method" to "PUT", "params" to mapOf("enabled" to true), "action" to toOrder))))
      val buttons = mapOf("id" to "buttons", "types" to listOf("button_list"), "data" to mapOf("buttons" to listOf(
        mapOf("type" to "primary", "label_action" to mapOf("label" to "Share my location", "action" to allow)),
        mapOf("type" to "flat", "label_action" to mapOf("label" to "Not now", "action" to toOrder))
      )))
      mapOf("meta" to meta(), "container" to mapOf("title" to "Share your location",
        "path" to "next_gen/pickup/location_permission/$orderId", "modules" to listOf(buttons)))
    },
    Route("PUT", "/v3/orders/{order_id}/pickup_location_consent") { call ->
      val consents = call.signedIn().pickupLocationConsents
      val orderId = call.path.getValue("order_id")
      if (call.body["enabled"] == true) consents += orderId else consents -= orderId
      mapOf("meta" to meta())
    },
    // Pickup onboarding, step by step: a picture and text per step, and the footer's button that
    // moves to the next step; after the last one the flow completes (its close card names no action).
    Route("GET", "/v3/containers/next_gen/pickup/onboarding") { call ->
      fun text(id: String, step: String, value: String) = mapOf("id" to id, "types" to listOf("primitives/text"), "steps" to listOf(step),
        "data" to mapOf("text" to mapOf("strings" to listOf(mapOf("value" to value)))))
      fun footer(id: String, step: String, label: String, next: String) = mapOf("id" to id, "types" to listOf("pickup/footer_segment"),
        "steps" to listOf(step), "step_transitions" to mapOf("next" to next), "data" to mapOf("buttons" to listOf(
          mapOf("type" to "primary", "label_action" to mapOf("label" to label, "action" to mapOf("type" to "navigate_to_next_step", "data" to emptyMap<String, Any>()))))))
      val picture = mapOf("id" to "picture", "types" to listOf("primitives/graphic"), "steps" to listOf("order", "arrive"),
        "data" to mapOf("image" to mapOf("url" to "${call.baseUrl}/images/43A047.png", "alt" to "Pickup")))
      val complete = mapOf("id" to "complete", "types" to listOf("step_wizard/complete_action"), "steps" to listOf("flow_complete"),
        "data" to emptyMap<String, Any>())
      mapOf("meta" to meta(), "container" to mapOf("title" to "Pickup", "path" to "next_gen/pickup/onboarding", "initial_step" to "order",
        "modules" to listOf(picture, text("order-text", "order", "Order ahead and pick up at the store"), footer("order-footer", "order", "Next", "arrive"),
          text("arrive-text", "arrive", "Check in when you arrive and we bring it out"), footer("arrive-footer", "arrive", "Got it", "flow_complete"), complete)))
    },
    // The full-screen animations that actions name by path (animation_path): a one-second Lottie
    // composition with one solid layer of the named colour ("RRGGBB").
    Route("GET", "/animations/{color}.json", signedOut = true) { call ->
      mapOf("v" to "5.7.4", "fr" to 30, "ip" to 0, "op" to 30, "w" to 100, "h" to 100, "assets" to emptyList<Any>(),
        "layers" to listOf(mapOf("ddd" to 0, "ind" to 1, "ty" to 1, "nm" to "solid", "sw" to 100, "sh" to 100, "sc" to "#" + call.path.getValue("color"),
          "ip" to 0, "op" to 30, "st" to 0, "sr" to 1, "ks" to mapOf("o" to mapOf("a" to 0, "k" to 100)))))
    },
    // An order's pickup status: where to go and what to bring, and the check-in button, which tells
    // the store that the customer arrived; once checked in, the heading says so.
    Route("GET", "/v3/containers/next_gen/pickup/status/{order_id}/?") { call ->
      val user = call.signedIn()
      val order = store.order(user, call.path.getValue("order_id")) ?: return@Route BackendStandIn.Reply(404, mapOf("meta" to meta()))
      val location = order.pickupLocation ?: store.pickupLocations.firstOrNull { it.retailerId == order.retailer.id }
      val checkedIn = order.id in user.pickupCheckIns
      val heading = mapOf("id" to "heading", "types" to listOf("pickup_status/instructions_heading"), "data" to mapOf(
        "header" to if (checkedIn) "You're checked in" else "Your order is ready for pickup",
        "subheader" to if (checkedIn) "A shopper is bringing your order out" else "Check in when you arrive at ${order.retailer.name}"))
      val where = mapOf("id" to "where", "types" to listOf("pickup_status/section"), "data" to mapOf(
        "section_type" to "flat", "header" to (location?.name ?: order.retailer.name), "subheader" to (location?.street ?: order.address.streetAddress)))
      val checkIn = mapOf("type" to "send_request", "data" to mapOf(
        "path" to "/v3/orders/${order.id}/pickup_check_in", "method" to "PUT", "params" to mapOf("arrived" to true)))
      val footer = mapOf("id" to "footer", "types" to listOf("pickup/footer_segment"), "data" to mapOf("buttons" to
        if (checkedIn) emptyList() else listOf(mapOf("type" to "primary", "label_action" to mapOf("label" to "I'm here", "action" to checkIn)))))
      mapOf("meta" to meta(), "container" to mapOf("title" to "Pickup", "path" to "next_gen/pickup/status/${order.id}",
        "modules" to listOf(heading, where, footer)))
    },
    Route("PUT", "/v3/orders/{order_id}/pickup_check_in") { call ->
      val user = call.signedIn()
      val order = store.order(user, call.path.getValue("order_id")) ?: throw BackendStore.Refused("orderNotFound")
      if (call.body["arrived"] == true) user.pickupCheckIns += order.id
      // The status page is shown again, now telling that the customer checked in.
      mapOf("meta" to meta() + ("triggered_action" to mapOf("type" to "navigate_to_pickup_status",
        "data" to mapOf("container" to mapOf("path" to "next_gen/pickup/status/${order.id}", "title" to "Pickup")))))
    },
    // The car the store looks for at curbside pickup: the form shows what the user saved before, and
    // its save button sends what they chose and typed.
    Route("GET", "/v3/containers/next_gen/pickup/vehicle_info/{order_id}/?") { call ->
      val vehicle = call.signedIn().vehicle
      val orderId = call.path.getValue("order_id")
      fun text(label: String, param: String) = mapOf("label" to label, "param_name" to param, "existing_value" to vehicle[param], "required" to true)
      val form = mapOf("id" to "form", "types" to listOf("pickup_vehicle_info/vehicle_form"), "data" to mapOf(
        "header" to "Tell us about your car",
        "vehicle_type_selector" to mapOf("label" to "Vehicle type", "param_name" to "vehicle_type", "existing_value" to vehicle["vehicle_type"], "required" to true,
          "types" to listOf("Sedan", "SUV", "Truck").map { mapOf("name" to it, "value" to it.lowercase(), "alt" to it, "url" to "${call.baseUrl}/images/9E9E9E.png") }),
        "color_selector" to mapOf("label" to "Color", "param_name" to "color", "existing_value" to vehicle["color"], "required" to true,
          "colors" to listOf("Black" to "#000000", "White" to "#FFFFFF", "Red" to "#D32F2F").map { (name, hex) -> mapOf("name" to name, "hex" to hex) }),
        "model_input" to text("Make and model", "model"),
        "license_plate_input" to text("License plate", "license_plate")))
      val save = mapOf("id" to "save", "types" to listOf("pickup/primary_button"), "data" to mapOf("label_action" to mapOf("label" to "Save",
        "action" to mapOf("type" to "send_request", "data" to mapOf("path" to "/v3/orders/$orderId/vehicle", "method" to "PUT", "params" to emptyMap<String, Any>())))))
      mapOf("meta" to meta(), "container" to mapOf("title" to "Vehicle info", "path" to "next_gen/pickup/vehicle_info/$orderId", "modules" to listOf(form, save)))
    },
    Route("PUT", "/v3/orders/{order_id}/vehicle") { call ->
      val user = call.signedIn()
      store.order(user, call.path.getValue("order_id")) ?: throw BackendStore.Refused("orderNotFound")
      listOf("vehicle_type", "color", "model", "license_plate").forEach { key -> call.body[key]?.let { user.vehicle[key] = it.toString() } }
      mapOf("meta" to meta())
    },
    Route("GET", "/api/v2/contacts/already_invited") { call ->
      val invited = call.signedIn().invited
      mapOf("data" to mapOf(
        "header" to mapOf("title" to "Friends you invited", "subtitle" to "${invited.size} invited", "max_earning_info" to ""),
        "invitees" to invited.map { mapOf("header" to it, "sub_header" to "Invited", "body" to "") }
      ))
    },
    // Visits and their updates are kept in the store; permission reports are acknowledged only; push tokens are kept per user.
    Route("POST", "/ahoy/visits", signedOut = true) { call -> store.visits += call.body; emptyMap<String, Any>() },
    Route("PUT", "/api/v2/custom_ahoy", signedOut = true) { call -> store.visitUpdates += call.body; emptyMap<String, Any>() },
    Route("PUT", "/v3/app_installs/{app_instance_id}", signedOut = true) { emptyMap<String, Any>() },
    Route("POST", "/api/v2/devices/push_token") { call -> call.signedIn().pushRegistrations += call.query; emptyMap<String, Any>() },
    Route("GET", "/api/v2/user/bundle") { mapOf("data" to mapOf("user" to mapOf("callouts" to emptyList<Any>()))) },
    Route("PUT", "/v3/user") { call ->
      val user = call.signedIn()
      (call.body["first_name"] as? String)?.let { user.firstName = it }
      (call.body["last_name"] as? String)?.let { user.lastName = it }
      (call.body["phone"] as? String)?.let { user.phoneNumber = it }
      (call.body["password"] as? String)?.let { store.changePassword(user, call.body["current_password"] as? String, it) }
      mapOf("user" to mapOf("id" to user.id, "first_name" to user.firstName, "name" to user.firstName, "email" to user.email))
    },
    // The password grant, with which the app signs in again after a password change.
    Route("POST", "/oauth/token", signedOut = true) { call ->
      mapOf("access_token" to store.logIn(call.body["username"]?.toString().orEmpty(), call.body["password"]?.toString().orEmpty()))
    },
    Route("GET", "/v3/addresses") { call -> mapOf("addresses" to call.signedIn().addresses.map { address(it) }) },
    Route("POST", "/v3/addresses") { call ->
      val user = call.signedIn()
      val address = BackendStore.Address(
        "a${user.addresses.size + 1}-${user.id}", call.body["address_line_1"]?.toString().orEmpty(),
        call.body["address_line_2"]?.toString().orEmpty(), store.seedAddress.city,
        call.body["zip_code"]?.toString() ?: user.postalCode, store.seedAddress.lat, store.seedAddress.lng
      )
      user.addresses += address
      mapOf("address" to address(address))
    },
    Route("PUT", "/v3/addresses/{address_id}") { call ->
      mapOf("address" to address(store.updateAddress(call.signedIn(), call.path.getValue("address_id"),
        call.body["address_line_1"]?.toString(), call.body["address_line_2"]?.toString(), call.body["zip_code"]?.toString())))
    },
    // Every retailer of the user's country runs a loyalty programme; a card the user saved is enrolled (it has an id).
    Route("GET", "/v3/loyalty_cards") { call ->
      val user = call.signedIn()
      mapOf("meta" to meta(), "loyalty_cards" to store.retailers.filter { it.country == user.country }.map { r ->
        val number = user.loyaltyCards[r.id]
        mapOf("id" to (number?.let { "lc-${r.id}-${user.id}" } ?: ""), "retailer_id" to r.id, "retailer" to retailer(r, call.baseUrl),
          "card_number" to number.orEmpty(), "loyalty_program_name" to "${r.name} Rewards",
          "loyalty_instructions" to "Enter the number on the back of your card", "loyalty_input_label" to "Card number",
          "attributes" to if (number != null) listOf("valid") else emptyList())
      })
    },
    // The account's loyalty cards form saves a card (new, or by its id) for the retailer it names.
    Route("POST", "/api/v2/loyalty_cards") { call -> saveLoyaltyCard(call, call.body["warehouse_id"]?.toString()) },
    Route("PUT", "/api/v2/loyalty_cards/{card_id}") { call -> saveLoyaltyCard(call, call.body["warehouse_id"]?.toString()) },
    Route("PUT", "/api/v2/user/settings") { call -> call.signedIn().let { synchronized(it) { it.settings.putAll(call.body) } }; mapOf("data" to emptyMap<String, Any>()) },
    // The SNAP/EBT settings: whether eligible items are marked; the settings' switch saves it (?enable=).
    Route("GET", "/v3/ebt_settings") { call -> ebtSettings(call.signedIn()) },
    Route("PUT", "/v3/ebt_settings/markers") { call ->
      val user = call.signedIn()
      synchronized(user) { user.ebtMarkers = call.query["enable"].toBoolean() }
      ebtSettings(user)
    },
    // Notification flags from the saved settings; "no_sms" is stored the other way round.
    Route("GET", "/v3/notification_settings") { call ->
      val saved = call.signedIn().settings
      fun flag(key: String) = saved[key] == true
      mapOf("meta" to meta(), "notification_settings" to mapOf(
        "push_enabled" to flag("push_enabled"), "sms_enabled" to !flag("no_sms"), "order_call_enabled" to flag("order_call_enabled"),
        "marketing_push_enabled" to flag("marketing_push_enabled"), "marketing_sms_enabled" to flag("marketing_sms_enabled"),
        "promotional_emails_enabled" to flag("promotional_emails_enabled")))
    },
    Route("GET", "/v3/payment_methods") { call ->
      // For a membership (use_case=express) only cards that can pay for it: no EBT.
      val cards = call.signedIn().cards.filter { call.query["use_case"] != "express" || it.category != "ebt" }
      mapOf("payment_methods" to cards.map(::paymentMethod), "payment_method_categories" to PAYMENT_CATEGORIES)
    },
    // A card the payment service tokenized becomes the user's saved card.
    Route("POST", "/v3/payment_methods") { call ->
      val user = call.signedIn()
      val card = store.cardTokens.remove(call.body["token"]?.toString()) ?: throw BackendStore.Refused("cardNotTokenized")
      val saved = BackendStore.Card("cc-${user.cards.size + 1}-${user.id}", card.brand, card.lastFour)
      user.cards += saved
      mapOf("payment_method" to paymentMethod(saved))
    },
    Route("DELETE", "/v3/payment_methods/{credit_card_id}") { call ->
      if (!call.signedIn().cards.removeIf { it.id == call.path["credit_card_id"] }) throw BackendStore.Refused("paymentMethodNotFound")
      emptyMap<String, Any>()
    },
    Route("GET", "/v3/promotion_codes") { call ->
      mapOf("meta" to meta(), "promotion_codes" to call.signedIn().promoCodes.map { mapOf("label" to it.label, "sub_label" to it.subLabel) })
    },
    // A promotion code redeemed at checkout (its order's totals then take it off).
    Route("POST", "/api/v2/coupons/redeem") { call ->
      store.redeemPromoCode(call.signedIn(), call.query["code"].orEmpty())
      mapOf("meta" to emptyMap<String, Any>())
    },
    Route("POST", "/v3/promotion_codes/redemptions") { call ->
      val promo = store.redeemPromoCode(call.signedIn(), call.query["code"].orEmpty())
      mapOf("meta" to meta(), "promotion_code_redemption" to mapOf("label" to promo.label, "sub_label" to promo.subLabel))
    },
    // Whether the store delivers now: its services and its next delivery window.
    Route("GET", "/v3/retailers/{retailer_id}/availability") { call ->
      val r = store.retailer(call.path["retailer_id"]) ?: throw BackendStore.Refused("retailerNotFound")
      mapOf("meta" to meta(), "retailer_availability" to mapOf(r.id to mapOf("availability" to "available", "services" to listOf("delivery"),
        "window" to window(store.windows(r.id).first())["window"])))
    },
    // A special request: the item it makes comes back in the answer's action, which puts it into the cart.
    Route("POST", "/v3/retailers/{retailer_id}/unlisted_item") { call ->
      val item = store.item(store.specialRequest(call.signedIn(), call.body + ("retailer_id" to call.path["retailer_id"])))!!
      mapOf("meta" to meta() + ("triggered_action" to mapOf("type" to "add_item_to_cart", "data" to mapOf(
        "item" to mapOf("id" to item.v3Id, "legacy_id" to item.id, "name" to item.name),
        "quantity" to call.body["quantity"], "special_instructions" to call.body["user_description"]))))
    },
    // The user's own carts and the group carts they share (started or joined).
    Route("GET", "/v3/carts") { call ->
      val user = call.signedIn()
      val (shared, owned) = store.cartsOf(user).partition { it.shareToken != null }
      mapOf("meta" to meta(), "carts" to mapOf("owned" to owned.filter { it.userId == user.id }.map { cart(it, user) }, "shared" to shared.map { cart(it, user) }))
    },
    // A new group cart named by its description; its invitation link opens the store with the cart's id and token.
    Route("POST", "/v3/carts") { call ->
      val user = call.signedIn()
      val cart = store.startGroupCart(user, call.query["description"].orEmpty())
      mapOf("meta" to meta(), "cart" to cart(cart, user) + ("short_url_link" to "${call.baseUrl}/store?cart_id=${cart.id}&token=${cart.shareToken}"))
    },
    // The group cart's owner or a member names it.
    Route("PUT", "/v3/carts/{cart_id}") { call ->
      val user = call.signedIn()
      val cart = store.cartsOf(user).firstOrNull { it.id == call.path["cart_id"] } ?: throw BackendStore.Refused("cartNotFound")
      call.body["description"]?.toString()?.let { synchronized(store) { cart.description = it } }
      mapOf("meta" to meta(), "cart" to cart(cart, user))
    },
    // One of the user's carts, or the group cart an invitation link names (its token).
    Route("GET", "/v3/carts/{cart_id}") { call ->
      val user = call.signedIn()
      val cart = store.cartsOf(user).firstOrNull { it.id == call.path["cart_id"] } ?: store.invitedCart(call.path["cart_id"], call.query["token"])
        ?: throw BackendStore.Refused("cartNotFound")
      mapOf("meta" to meta(), "cart" to cart(cart, user))
    },
    Route("POST", "/v3/carts/{cart_id}/join") { call ->
      val user = call.signedIn()
      mapOf("meta" to meta(), "cart" to cart(store.joinCart(user, call.path["cart_id"], call.query["token"]), user))
    },
    // A member leaves a group cart; its creator deletes it.
    Route("POST", "/v3/carts/{cart_id}/leave") { call ->
      store.leaveCart(call.signedIn(), call.path["cart_id"])
      mapOf("meta" to meta())
    },
    Route("DELETE", "/v3/carts/{cart_id}") { call ->
      store.deleteCart(call.signedIn(), call.path["cart_id"])
      mapOf("meta" to meta())
    },
    // The cart drawer: per store a header with its subtotal, the items with their quantities, and the checkout button.
    // Before a group cart is started: what a shared cart is, and the button that starts one.
    Route("GET", "/v3/containers/cart_info") { call ->
      val retailer = store.retailer(call.signedIn().retailerId) ?: store.retailers.first()
      mapOf("meta" to meta(), "container" to mapOf("title" to "Group cart", "path" to "cart_info", "modules" to listOf(
        mapOf("id" to "cart_info", "types" to listOf("cart/cart_info"), "data" to mapOf(
          "title" to "Shop together at ${retailer.name}", "cta_text" to "Start a group cart",
          "content" to listOf(mapOf("header" to "Invite people", "body" to "Share a link so others can add items"),
            mapOf("header" to "Check out once", "body" to "You place the order for everyone")))))))
    },
    Route("GET", "/v3/containers/carts/{cart_id}") { call ->
      val cart = store.cartOf(call.signedIn()).takeIf { it.id == call.path["cart_id"] } ?: throw BackendStore.Refused("cartNotFound")
      mapOf("meta" to meta(), "container" to cartDrawer.container(cartContainer(cart, call.baseUrl), call.signedIn(), cart))
    },
    Route("PUT", "/v3/carts/{cart_id}/update_items") { call ->
      val user = call.signedIn()
      @Suppress("UNCHECKED_CAST")
      val items = call.body["items"] as? List<Map<String, Any?>> ?: emptyList()
      fun id(item: Map<String, Any?>) = (item["item_id"] ?: item["legacy_id"]).toString()
      // a made-to-order item's unit carries its chosen option items
      val configurations = items.mapNotNull { item ->
        val unit = (item["unit_configurations"] as? List<*>)?.firstOrNull() as? Map<*, *> ?: return@mapNotNull null
        id(item) to (unit["component_configurations"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
          .associate { it["config_option_id"].toString() to it["config_option_item_id"].toString() }
      }.toMap()
      val changed = store.updateCart(user, call.path.getValue("cart_id"), items.associate { item ->
        id(item) to BigDecimal(item["quantity"]?.toString() ?: "0")
      }, configurations)
      mapOf(
        "meta" to meta() + mapOf("request_timestamp" to (call.body["request_timestamp"] as? Number)?.toLong()),
        "cart" to mapOf("updated_cart" to cart(store.cartOf(user), user), "updated_item_ids" to changed.map { store.item(it)!!.v3Id })
      )
    },
    Route("POST", "/v3/carts/{cart_id}/items/add_from_order/{order_uuid}") { call ->
      store.addFromOrder(call.signedIn(), call.path.getValue("cart_id"), call.path.getValue("order_uuid"))
      mapOf("meta" to meta())
    },
    Route("POST", "/v3/item_favorites") { call ->
      mapOf("meta" to meta(), "product_id" to store.setFavorite(call.signedIn(), call.query["item_id"].orEmpty(), true))
    },
    Route("DELETE", "/v3/item_favorites/{item_id}") { call ->
      mapOf("meta" to meta(), "product_id" to store.setFavorite(call.signedIn(), call.path.getValue("item_id"), false))
    },
    Route("GET", "/v3/item_updates/{ids}/") { call ->
      mapOf("meta" to meta(), "itemUpdates" to call.path.getValue("ids").split(',').mapNotNull { store.item(it) }.map { item ->
        mapOf("id" to item.v3Id, "legacy_id" to item.id, "pricing" to mapOf("price" to money(item.price), "unit" to item.size))
      })
    },
    // The item page's price row: each asked-for item's price and size, under the id it was asked by.
    Route("GET", "/v3/view/item_attributes/{ids}/") { call ->
      mapOf("view" to call.path.getValue("ids").split(',').mapNotNull { id -> store.item(id)?.let { id to it } }.map { (id, item) ->
        mapOf("itemId" to id, "pricing" to mapOf("price" to money(item.price), "pricingUnit" to item.size))
      })
    },
    Route("GET", "/v3/items/by_upc/{barcode}") { call ->
      val item = store.items.firstOrNull { it.upc == call.path["barcode"] }
        ?: return@Route BackendStandIn.Reply(404, mapOf("error" to mapOf("message" to listOf("No item with this barcode"))))
      mapOf("data" to mapOf("item_id" to "item_${item.id}", "product_id" to item.productId)) // the id form of the app's item links
    },
    Route("GET", "/api/v2/items/{item_id}") { call ->
      val item = store.item(call.path["item_id"]) ?: throw BackendStore.Refused("itemNotFound")
      mapOf("meta" to mapOf("code" to 200), "data" to legacyItem(item)) // the legacy item request reads success from meta.code
    },
    // The legacy item page: one item-detail module with the item's name, size and price; opened for one of the
    // user's placed orders ("?order_delivery_id=<order id>"), its add actions offer adding to that order.
    Route("GET", "/v3/containers/items/{item_id}") { call ->
      val item = store.item(call.path["item_id"]) ?: throw BackendStore.Refused("itemNotFound")
      val addActions = store.order(call.signedIn(), call.query["order_delivery_id"])?.let { o -> listOf(mapOf("action" to mapOf(
        "type" to "add_to_order_delivery_in_progress", "data" to mapOf("order_deliveries" to listOf(mapOf(
          "id" to o.id, "order_id" to o.id, "description" to o.retailer.name, "base62_id" to o.id)))))) }.orEmpty()
      mapOf("meta" to meta(), "container" to mapOf("title" to item.name, "path" to "items/${item.id}", "modules" to listOf(
        mapOf("id" to "item-${item.id}", "types" to listOf("item_detail"), "data" to mapOf("item" to mapOf(
          "id" to item.v3Id, "legacy_id" to item.id, "product_id" to item.productId, "name" to item.name, "size" to item.size,
          "pricing" to mapOf("price" to money(item.price)), "qty_attributes" to mapOf("initial" to 1, "increment" to 1, "min" to 1, "max" to 50),
          "add_actions" to addActions)))) +
        // A product with reviews: its ratings and reviews, which the app loads by GraphQL (productRatings, productReviews).
        store.reviewsOf(item.productId, null).take(1).map { mapOf("id" to "ratings-${item.productId}", "types" to listOf("item_ratings_reviews"),
          "data" to mapOf("product_id" to item.productId)) }))
    },
    // The low-stock modal of an item its store is running low on: the item, and another item of its aisle to replace it.
    Route("GET", "/v3/containers/item_low_stock/{item_id}") { call ->
      call.signedIn()
      val item = store.item(call.path["item_id"])?.takeIf { it.id in store.lowStock } ?: throw BackendStore.Refused("itemNotFound")
      fun item(i: BackendStore.Item) = mapOf("id" to i.v3Id, "legacy_id" to i.id, "name" to i.name, "size" to i.size,
        "image" to mapOf("url" to "${call.baseUrl}/images/A5D6A7.png", "alt" to i.name), "pricing" to mapOf("price" to money(i.price)))
      val replacement = store.itemsIn(item.aisleId).firstOrNull { it != item }
      mapOf("meta" to meta(), "container" to mapOf("title" to "Low in stock", "path" to "item_low_stock/${item.id}", "modules" to listOf(
        mapOf("id" to "low_stock_${item.id}", "types" to listOf("item_low_stock/low_stock_replacement"), "data" to mapOf(
          "title" to "Low in stock", "header" to "${item.name} may be out of stock", "subheader" to "If it is, we'll replace it with",
          "item" to item(item), "item_qty" to 1, "popular_replacement_item" to replacement?.let { item(it) },
          "button_text" to listOf(mapOf("value" to "default", "label" to "Use this replacement"))))
      )))
    },
    Route("GET", "/v3/containers/store/{slug}/storefront") { call -> mapOf("meta" to meta(), "container" to storefront(call, items = true)) },
    Route("GET", "/v3/containers/{slug}/browse_departments") { call -> mapOf("meta" to meta(), "container" to storefront(call, items = false)) },
    // A store's search page (quick search's results): the store's items that match the query, in one grid.
    Route("GET", "/v3/containers/{slug}/search/{query}") { call ->
      val retailer = store.retailer(call.path["slug"]) ?: throw BackendStore.Refused("retailerNotFound")
      val query = java.net.URLDecoder.decode(call.path.getValue("query"), "UTF-8")
      store.rememberSearch(call.signedIn(), query)
      // Searching for a placed order (quick search's context "order"), a result's quick add goes into that order.
      val orderId = call.query["context_id"]?.takeIf { call.query["context"] == "order" }
      mapOf("meta" to meta(), "container" to mapOf("title" to query, "path" to "${retailer.slug}/search/${call.path["query"]}",
        "modules" to listOf(itemsGrid("search-results", "Results for \"$query\"", store.search(retailer.id, query), call.baseUrl, orderId))))
    },
    Route("GET", "/v3/containers/store/{slug}/departments/{department_id}") { call ->
      val retailer = store.retailer(call.path["slug"]) ?: throw BackendStore.Refused("retailerNotFound")
      val department = store.departmentsOf(retailer.id).firstOrNull { it.id == call.path["department_id"] } ?: throw BackendStore.Refused("departmentNotFound")
      val filters = DepartmentFilters(store, department, call.query)
      mapOf("meta" to meta(), "container" to mapOf("title" to department.name, "path" to "store/${retailer.slug}/departments/${department.id}",
        "modules" to listOf(filters.module()) + filters.aisles().map { aisle -> itemsGrid("aisle-${aisle.id}", aisle.name, filters.itemsIn(aisle), call.baseUrl) }))
    },
    // The checkout page; for a user the backend suggests more items to ("checkout_finish_my_cart") it also opens the
    // finish-my-cart modal, else for a cart below its store's free-delivery amount the delivery promotion modal.
    Route("GET", "/v3/containers/checkout") { call ->
      val meta = if ("checkout_finish_my_cart" !in call.signedIn().attributes) meta() + choices.deliveryPromotion(call.signedIn()) else meta() + ("triggered_action" to mapOf(
        "type" to "show_finish_my_cart_modal", "data" to mapOf("container" to mapOf("path" to "checkout/finish_my_cart", "title" to "Finish your cart"))))
      mapOf("meta" to meta, "container" to checkoutContainer(call))
    },
    // The checkout page of a service, which its tab opens (CheckoutPickup).
    Route("GET", "/v3/containers/checkout/delivery") { call -> mapOf("meta" to meta(), "container" to checkoutContainer(call)) },
    Route("GET", "/v3/containers/checkout/pickup") { call -> mapOf("meta" to meta(), "container" to checkoutContainer(call, "pickup")) },
    // Add an EBT card: the form, the card vendor's tokenization (it keeps the number), then the payment method.
    Route("GET", "/v3/containers/account/ebt") { call ->
      val user = call.signedIn()
      fun send(path: String) = mapOf("type" to "send_request", "data" to mapOf("path" to path, "method" to "POST", "params" to emptyMap<String, Any>()))
      mapOf("meta" to meta(), "container" to mapOf("title" to "Add EBT card", "path" to "account/ebt", "modules" to listOf(
        mapOf("id" to "ebt-form", "types" to listOf("ebt_payment_method_form"), "data" to mapOf("title" to "EBT card",
          "first_name_input_attributes" to mapOf("label" to "First name", "default" to user.firstName),
          "last_name_input_attributes" to mapOf("label" to "Last name", "default" to ""),
          "vendor_tokenization_action" to send("/v3/ebt/tokenize"), "payment_method_creation_action" to send("/v3/payment_methods/ebt"))))))
    },
    Route("POST", "/v3/ebt/tokenize") { call ->
      val number = call.body["CardNumber"]?.toString().orEmpty()
      if (number.length !in 16..19 || !number.all { it.isDigit() }) return@Route mapOf("ErrorCode" to "invalid_card", "ErrorMessage" to "Invalid card number")
      call.signedIn().tokenizedEbtCard = number
      mapOf("ErrorCode" to "", "ErrorMessage" to "")
    },
    Route("POST", "/v3/payment_methods/ebt") { call ->
      val user = call.signedIn()
      val number = user.tokenizedEbtCard ?: throw BackendStore.Refused("ebtCardNotTokenized")
      user.tokenizedEbtCard = null
      val card = BackendStore.Card("ebt-${user.cards.size + 1}-${user.id}", "ebt", number.takeLast(4), "ebt")
      user.cards += card
      mapOf("payment_method" to mapOf("type" to "ebt", "categories" to listOf("ebt"),
        "data" to mapOf("id" to card.id, "type" to "ebt", "label" to "EBT", "last_four" to card.lastFour)))
    },
    // A card partner's membership offer: joining starts the plan with the user's card.
    Route("GET", "/v3/containers/express/partner_offer") { call ->
      val plan = store.expressPlan
      mapOf("meta" to meta(), "container" to mapOf("title" to plan.name, "path" to "express/partner_offer", "modules" to listOf(
        mapOf("id" to "partner-offer", "types" to listOf("express/purchase_modal/express_partnership_offer_intro"), "data" to mapOf(
          "formatted_header" to mapOf("strings" to listOf(mapOf("value" to "${plan.name} is on your card"))),
          "primary_action" to mapOf("label" to "Join ${plan.name}", "action" to mapOf("type" to "create_subscription",
            "data" to mapOf("params" to mapOf("subscription" to mapOf("plan" to plan.name.lowercase()))))))))))
    },
    // The membership page of a user who is not a member: the plan's trial with its benefits, the
    // promo code entry, and the card partners' offers; the membership banners' placement shows the same.
    Route("GET", "/v3/containers/(?:subscriptions/account|next_gen/express/standard_placement)") { call ->
      call.signedIn().membership?.takeIf { !it.ended }?.let { return@Route MembershipRoutes(store).account(it) }
      val plan = store.expressPlan
      fun text(value: String, action: Map<String, Any?>? = null) =
        mapOf("strings" to listOf(mapOf("value" to value))) + (action?.let { mapOf("action" to it) } ?: emptyMap())
      mapOf("meta" to meta(), "container" to mapOf("title" to plan.name, "path" to "subscriptions/account", "modules" to listOf(
        mapOf("id" to "landing", "types" to listOf("express_account_trial_landing"), "data" to mapOf(
          "title" to text("Try ${plan.name} free for ${plan.trialDays} days"),
          "subheader" to text("Then ${money(plan.monthly)}/month"),
          // the plan's benefits, then the promotion codes the user redeemed
          "value_props" to (listOf("Free delivery on orders over \$35" to "Every order, every store", "Lower service fees" to "Save on each order") +
            call.signedIn().promoCodes.map { it.label to it.subLabel }).map { (title, sub) ->
            mapOf("name" to title, "text" to text(title), "subtext" to text(sub)) },
          "promo_code_cta" to text("Add promo code", mapOf("type" to "show_promo_code_modal", "data" to mapOf(
            "header" to "Add promo code", "text" to "Apply", "reload_on_success" to true))))),
        mapOf("id" to "offers", "types" to listOf("express_partnership_offers"), "data" to mapOf(
          "header_formatted" to text("Partner offers"),
          "offers" to listOf(mapOf("id" to "card", "text" to text("${plan.name} is on your card"), "offer_ends_on" to text("Ends Dec 31"),
            "cta" to text("See offer", mapOf("type" to "navigate_to_container",
              "data" to mapOf("path" to "next_gen/express/partnership_offers?partnership_offer=card"))))))))))
    },
    // A card partner's offer page: what the membership brings with the card, and its questions.
    Route("GET", "/v3/containers/next_gen/express/partnership_offers") { call ->
      val plan = store.expressPlan
      call.signedIn().partnerOfferVisits += call.query
      fun text(value: String, action: Map<String, Any?>? = null) =
        mapOf("strings" to listOf(mapOf("value" to value) + (action?.let { mapOf("action" to it) } ?: emptyMap())))
      // A store's offer is for the members of its rewards programme: a form asking for their card.
      val rewards = store.retailer(call.query["partnership_offer"])
      if (rewards != null) {
        val addCard = mapOf("type" to "show_loyalty_card_modal", "data" to mapOf("retailer_id" to rewards.id, "source_type" to "express"))
        return@Route mapOf("meta" to meta(), "container" to mapOf("title" to "Partner offer", "path" to "next_gen/express/partnership_offers", "modules" to listOf(
          mapOf("id" to "form", "types" to listOf("partnership_confirm_subscription_form"), "data" to mapOf(
            "disqualified" to false, "formatted_header" to text("${plan.name} for ${rewards.name} Rewards members"),
            "faq" to text("Add your ${rewards.name} Rewards card", addCard),
            "formatted_plan" to mapOf("plan_details" to mapOf("term" to text("${plan.trialDays} days free"), "price" to text("then ${money(plan.monthly)}/month")),
              "required_loyalty_retailer_ids" to listOf(rewards.id.toInt()), "add_loyalty_card_cta" to mapOf("cta" to "Add card", "action" to addCard),
              "start_subscription_cta" to mapOf("cta" to "Join ${plan.name}", "action" to mapOf("type" to "create_subscription", "data" to mapOf(
                "params" to mapOf("subscription" to mapOf("plan" to plan.name.lowercase(), "partnership_offer" to rewards.slug)))))))))))
      }
      mapOf("meta" to meta(), "container" to mapOf("title" to "Partner offer", "path" to "next_gen/express/partnership_offers", "modules" to listOf(
        mapOf("id" to "hero", "types" to listOf("express_partnership_offer_hero"), "data" to mapOf(
          "formatted_header" to text("${plan.name} is on your card"),
          "formatted_description" to text("${plan.trialDays} days free with your card, then ${money(plan.monthly)}/month"),
          "cta_text" to "Join ${plan.name}", "action_disabled" to false,
          "cta_action" to mapOf("type" to "create_subscription", "data" to mapOf("params" to mapOf("subscription" to mapOf(
            "plan" to plan.name.lowercase(), "partnership_offer" to call.query["partnership_offer"])))))),
        mapOf("id" to "faqs", "types" to listOf("faqs"), "data" to mapOf("title" to "Questions",
          "faqs" to listOf(mapOf("question" to "Which cards?", "answer" to "Cards of the partner bank")))))))
    },
    // Billing stand-in: no payment can be taken here, so every subscription is refused as unpaid.
    Route("POST", "/v3/subscriptions") { call ->
      @Suppress("UNCHECKED_CAST")
      call.signedIn().subscriptionRequests += call.body["subscription"] as? Map<String, Any?> ?: call.body
      BackendStandIn.Reply(402, mapOf("error" to mapOf("message" to listOf("Payment required"), "type" to "unpaid")))
    },
    // The membership trial sheet: the plan on offer; accepting starts it with the card the user picks.
    Route("GET", "/v3/containers/express/universal_trial") { call ->
      val plan = store.expressPlan
      fun text(value: String, action: Map<String, Any?>? = null) =
        mapOf("strings" to listOf(mapOf("value" to value))) + (action?.let { mapOf("action" to it) } ?: emptyMap())
      mapOf("meta" to meta(), "container" to mapOf("title" to plan.name, "path" to "express/universal_trial", "modules" to listOf(
        mapOf("id" to "trial", "types" to listOf("universal_trial_info_modal"), "data" to mapOf(
          "header_formatted" to text("Try ${plan.name} free for ${plan.trialDays} days"),
          "subheader_formatted" to text("Then ${money(plan.monthly)}/month"),
          "button_text_formatted" to text("Start free trial", mapOf("type" to "create_subscription", "data" to mapOf(
            "url" to "${call.baseUrl}/v3/express/subscriptions", "method" to "post",
            "params" to mapOf("subscription" to mapOf("plan" to plan.name.lowercase(), "trial_days" to plan.trialDays))))),
          "dismiss_button_text_formatted" to text("Not now", mapOf("type" to "dismiss_modal")))))))
    },
    // The trial's confirmation: the plan and the card it starts with (the user's first).
    Route("GET", "/v3/containers/express/universal_trial/confirm") {
      val plan = store.expressPlan
      fun text(value: String) = mapOf("strings" to listOf(mapOf("value" to value)))
      mapOf("meta" to meta(), "container" to mapOf("title" to plan.name, "path" to "express/universal_trial/confirm", "modules" to listOf(
        mapOf("id" to "confirm", "types" to listOf("promo_confirm_subscription_form"), "data" to mapOf(
          "header_formatted" to text("Confirm your ${plan.name} trial"),
          "plan_details" to mapOf("term" to text("${plan.trialDays} days free"), "price" to text("then ${money(plan.monthly)}/month")),
          "disclaimer_formatted" to text("Cancel anytime before the trial ends"),
          "start_subscription_cta" to mapOf("cta" to "Start free trial", "action" to mapOf("type" to "create_subscription", "data" to mapOf(
            "params" to mapOf("subscription" to mapOf("plan" to plan.name.lowercase(), "trial_days" to plan.trialDays))))))))))
    },
    Route("GET", "/v3/containers/store/{slug}/retailer_information") { call -> mapOf("meta" to meta(), "container" to retailerInformation(call)) },
    Route("GET", "/v3/containers/{slug}/next_gen/retailer_information/about") { call -> mapOf("meta" to meta(), "container" to retailerInformation(call)) },
    Route("GET", "/v3/containers/store/{slug}/retailer_information/delivery") { call ->
      mapOf("meta" to meta(), "container" to deliveryHours(store.retailer(call.path["slug"]) ?: throw BackendStore.Refused("retailerNotFound")))
    },
    Route("GET", "/v3/containers/store/{slug}/delivery_fees") { call ->
      mapOf("meta" to meta(), "container" to deliveryFees(store.retailer(call.path["slug"]) ?: throw BackendStore.Refused("retailerNotFound")))
    },
    Route("GET", "/v3/containers/retailer_wind_down") { call -> mapOf("meta" to meta(), "container" to windDown(call)) },
    Route("POST", "/v3/retailer_wind_down/dismiss") { call -> store.dismissWindDown(call.signedIn()); mapOf("meta" to meta()) },
    Route("GET", "/v3/containers/next_gen/alternate_retailer_modal") { call -> mapOf("meta" to meta(), "container" to alternateRetailer(call)) },
    // The store chooser: the stores at the user's postal code (or at the place its header's location search chose), each
    // choosing itself by a bundle update.
    Route("GET", "/v3/containers/next_gen/store_chooser") { call ->
      val user = call.signedIn()
      val place = StoreChooserLocation.of(user, call.query)
      val retailers = store.retailersAt(place.postalCode).map { r ->
        mapOf("id" to r.id, "name" to r.name, "description" to store.departmentsOf(r.id).joinToString(", ") { it.name },
          "image" to mapOf("url" to "${call.baseUrl}/images/${r.color.removePrefix("#")}.png", "alt" to r.name),
          "action" to mapOf("type" to "update_bundle", "data" to mapOf("title" to "Shop ${r.name}", "params" to mapOf("current_retailer_id" to r.id))))
      }
      mapOf("meta" to meta(), "container" to mapOf("title" to "Choose a store", "path" to "next_gen/store_chooser", "modules" to listOf(
        StoreChooserLocation.header(place, user.addresses.map { address(it) }),
        mapOf("id" to "stores", "types" to listOf("retailers/selection"), "data" to mapOf(
          "title" to "Stores at ${place.postalCode}", "retailers" to retailers)))))
    },
    // Adding to a placed order: the quick search over the order's store, for that delivery.
    Route("GET", "/v3/containers/next_gen/add_to_order_in_progress/{delivery_uuid}") { call ->
      val order = store.ordersOf(call.signedIn()).firstOrNull { "delivery-${it.id}" == call.path["delivery_uuid"] }
        ?: throw BackendStore.Refused("orderNotFound")
      val r = order.retailer
      mapOf("meta" to meta(), "container" to mapOf("title" to "Add to order", "path" to "next_gen/add_to_order_in_progress/delivery-${order.id}",
        "modules" to listOf(mapOf("id" to "quick-search-${order.id}", "types" to listOf("quick_search"), "data" to mapOf(
          "retailer_id" to r.id, "retailer_slug" to r.slug, "placeholder_text" to "Search ${r.name}",
          "search_params" to mapOf("search_source" to "add_to_order", "source" to "quick_search", "context" to "order", "context_id" to order.id))))))
    },
    // A made-to-order item's page: the item and the choices its product asks for.
    Route("GET", "/v3/containers/order_ahead/configurable_items/{item_id}") { call ->
      val item = store.item(call.path["item_id"]) ?: throw BackendStore.Refused("itemNotFound")
      val options = store.configurableProducts[item.productId] ?: throw BackendStore.Refused("notConfigurable")
      val data = mapOf(
        "base_item" to mapOf("id" to item.v3Id, "legacy_id" to item.id, "product_id" to item.productId, "name" to item.name, "size" to item.size,
          "image" to mapOf("url" to "${call.baseUrl}/images/A5D6A7.png", "alt" to item.name),
          "pricing" to mapOf("price" to money(item.price), "price_per_unit" to item.price),
          "qty_attributes" to mapOf("initial" to 1, "increment" to 1, "min" to 1, "max" to 10)),
        "configurable_products" to mapOf("config_id" to "config-${item.productId}", "config_type" to "prep_style", "options" to options.map { o ->
          mapOf("config_option_id" to o.id, "name" to o.name, "type" to "single_selection", "mandatory" to o.mandatory,
            "items" to o.items.map { (id, name) -> mapOf("config_option_item_id" to id, "name" to name, "price" to 0) })
        }))
      mapOf("meta" to meta(), "container" to mapOf("title" to item.name, "path" to "order_ahead/configurable_items/${item.id}",
        "modules" to listOf(mapOf("id" to "configurable-${item.id}", "types" to listOf("configurable_item"), "data" to data))))
    },
    // A meal combo's page: its header, the items it holds and the button that goes on.
    Route("GET", "/v3/containers/order_ahead/combos/{item_id}") { call ->
      val combo = store.combos.firstOrNull { it.leadItemId == call.path["item_id"] } ?: throw BackendStore.Refused("comboNotFound")
      mapOf("meta" to meta(), "container" to mapOf("title" to combo.title, "path" to "order_ahead/combos/${combo.leadItemId}", "modules" to listOf(
        mapOf("id" to "combo-header", "types" to listOf("meals_combo/header"), "data" to mapOf("title" to combo.title, "subtitle" to "${combo.itemIds.size} items")),
        // a row of the combo's items (the combo page draws item lists as carousels)
        itemsGrid("combo-items", "In this combo", combo.itemIds.mapNotNull { store.item(it) }, call.baseUrl) + ("types" to listOf("items_list")),
        mapOf("id" to "combo-continue", "types" to listOf("meals_combo/continue_button"), "data" to mapOf("text" to "Continue")))))
    },
    // A product's page: its details and the stores that sell it, each leading to the item at that store.
    Route("GET", "/v3/containers/products/{product_id}") { call ->
      val items = store.items.filter { it.productId == call.path["product_id"] }.ifEmpty { throw BackendStore.Refused("productNotFound") }
      val product = items.first()
      val detail = mapOf(
        "product" to mapOf("id" to product.productId, "name" to product.name,
          "image_list" to listOf(mapOf("url" to "${call.baseUrl}/images/A5D6A7.png", "alt" to product.name))),
        "retailer_actions" to items.mapNotNull { item -> store.retailer(item.retailerId)?.let { r -> mapOf(
          "retailer" to mapOf("id" to r.id, "name" to r.name, "slug" to r.slug),
          "action" to mapOf("type" to "navigate_to_container_and_change_retailer", "data" to mapOf("path" to "store/${r.slug}/items/${item.v3Id}"))) } })
      mapOf("meta" to meta(), "container" to mapOf("title" to product.name, "path" to "products/${product.productId}",
        "modules" to listOf(mapOf("id" to "product-${product.productId}", "types" to listOf("item/product_detail"), "data" to detail))))
    },
    // The loyalty card tray (price parity modal): a form for the retailer's card; its submit saves the card number.
    Route("GET", "/v3/containers/retailers/{retailer_id}/loyalty_card_tray") { call ->
      val r = store.retailer(call.path["retailer_id"]) ?: throw BackendStore.Refused("retailerNotFound")
      mapOf("meta" to meta(), "container" to mapOf("title" to "${r.name} Rewards", "path" to "retailers/${r.id}/loyalty_card_tray", "modules" to listOf(
        mapOf("id" to "loyalty_card_tray", "types" to listOf("loyalty_card_tray_form"), "data" to mapOf(
          "title" to "Add your ${r.name} Rewards card", "loyalty_input_label" to "Card number", "on_edit_loyalty_input_type" to "number",
          "loyalty_card_number_default" to call.signedIn().loyaltyCards[r.id].orEmpty(),
          "submit_typed_label_action" to mapOf("label_action" to mapOf("label" to "Save card", "action" to mapOf("type" to "send_request",
            "data" to mapOf("path" to "${call.baseUrl}/v3/retailers/${r.id}/loyalty_card", "method" to "POST")))),
          "success_action" to mapOf("type" to "show_toast_notification", "data" to mapOf("title" to "${r.name} Rewards card saved"))
        )))))
    },
    Route("POST", "/v3/retailers/{retailer_id}/loyalty_card") { call ->
      val r = store.retailer(call.path["retailer_id"]) ?: throw BackendStore.Refused("retailerNotFound")
      val number = call.body["card_number"]?.toString().orEmpty().takeIf { it.length >= 6 && it.all(Char::isDigit) } ?: throw BackendStore.Refused("invalidCardNumber")
      synchronized(store) { call.signedIn().loyaltyCards[r.id] = number }
      mapOf("meta" to meta())
    },
    // The checkout's payment step fetches its cards again once one is added from it.
    Route("GET", "/v3/checkout/payment_methods") { call -> mapOf("module_data" to mapOf("payment_methods" to call.signedIn().cards.map(::paymentMethod))) },
    Route("GET", "/v3/checkout/totals") { call -> mapOf("module_data" to totals(call.signedIn(), call.query)) },
    orderPlacedLoading.route,
    Route("GET", "/v3/checkout/service_chooser") { call -> mapOf("module_data" to CheckoutPickup.chooser(store, call.signedIn(), call.query["service_type"].orEmpty())) },
    Route("GET", "/v3/checkout/service_options") { call ->
      val user = call.signedIn()
      if (user.retailerId in store.priorityDelivery) return@Route mapOf("service_options" to choices.tieredServiceOptions(user))
      mapOf("service_options" to mapOf("days" to choices.days(user) { window(it) }))
    },
    // Paying with an EBT card: a PIN pad session for the card, the pad's page (the card processor's, here the stand-in's, which
    // posts the PIN to the return URL that the app intercepts) and the call that completes it, whose action places the order.
    Route("POST", "/v3/checkout/external_interactions/initiate_ebt_session") { call ->
      val session = store.startEbtSession(call.signedIn(), call.query["payment_method_id"])
      mapOf("meta" to meta(),
        "initiate_pinpad_action" to mapOf("type" to "send_request", "data" to mapOf("path" to "${call.baseUrl}/ebt/pin_pad", "method" to "POST",
          "params" to mapOf("session_id" to session.id, "AccuReturnUrl" to "${call.baseUrl}/ebt/pin_pad/return"))),
        "complete_pinpad_action" to mapOf("type" to "send_request", "data" to mapOf(
          "path" to "${call.baseUrl}/v3/checkout/external_interactions/complete_ebt_session", "method" to "POST")))
    },
    Route("POST", "/ebt/pin_pad", signedOut = true) { call ->
      val session = call.body["session_id"]?.toString().orEmpty().filter { it.isLetterOrDigit() || it == '-' }
      BackendStandIn.Reply(200, ("<html><body><form method=\"post\" action=\"${call.baseUrl}/ebt/pin_pad/return\">" +
        "<input type=\"hidden\" name=\"session_id\" value=\"$session\"><label>EBT PIN <input type=\"password\" name=\"pin\" " +
        "inputmode=\"numeric\" maxlength=\"4\"></label><button type=\"submit\">Enter</button></form></body></html>").toByteArray(),
        mapOf("Content-Type" to "text/html"))
    },
    Route("POST", "/v3/checkout/external_interactions/complete_ebt_session") { call ->
      store.enterEbtPin(call.signedIn(), call.body["session_id"]?.toString(), call.body["pin"]?.toString())
      mapOf("meta" to meta(), "action" to mapOf("type" to "checkout/create_order",
        "data" to mapOf("path" to "${call.baseUrl}/v3/checkout/orders", "in_progress_label" to "Placing order")))
    },
    Route("POST", "/v3/checkout/orders") { call ->
      // The payment is a required parameter: one of the user's cards (the chooser sends its instruments' ids). Without
      // it no order is placed and the answer leads back to the checkout, which then lists the error (a failed placement).
      val paid = (call.body["payment_instrument_id"] as? List<*>)?.map { (it as? Map<*, *>)?.get("payment_instrument_id") } ?: listOf(call.body["payment_instrument_id"])
      if (call.signedIn().cards.none { it.id in paid.map { id -> id?.toString() } }) return@Route mapOf("meta" to meta(), "async_action" to mapOf(
        "type" to "navigate_to_checkout", "data" to mapOf("container" to mapOf("path" to "checkout?error=paymentMethodRequired", "title" to "Checkout"))))
      // A pickup order needs one of the store's locations, memberships can't be paid for, and alcohol needs a birth date of
      // 21 years or more ago: the page lists why.
      val refusal = CheckoutPickup.refusal(store, call.signedIn(), call.body) ?: CheckoutMemberships.refusal(store, call.signedIn(), call.body) ?:
        alcohol.refusal(call.signedIn(), call.body)
      if (refusal != null) return@Route mapOf("meta" to meta(), "async_action" to mapOf("type" to "navigate_to_checkout",
        "data" to mapOf("container" to mapOf("path" to "${CheckoutPickup.pageOf(call.body)}?error=$refusal", "title" to "Checkout"))))
      val order = store.checkout(
        call.signedIn(), call.body["service_option_id"]?.toString(), call.body["address_id"]?.toString(),
        (call.body["initial_tip"] ?: call.body["tip"])?.toString()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
      )
      CheckoutSteps.keep(store, call.signedIn(), order, call.body)
      CheckoutMarketingOptIn.keep(call.signedIn(), order, call.body)
      order.pickupLocation = CheckoutPickup.location(store, call.signedIn(), call.body)
      alcohol.keep(call.signedIn(), order, call.body)
      // The placed order's page follows (order success).
      mapOf("meta" to meta(), "async_action" to mapOf(
        "type" to "navigate_to_order_placed", "data" to mapOf("container" to mapOf("path" to "order_placed/${order.id}", "title" to "Order placed"))
      ))
    },
    Route("GET", "/api/v2/orders/{order_id}") { call ->
      val order = store.order(call.signedIn(), call.path["order_id"]) ?: throw BackendStore.Refused("orderNotFound")
      mapOf("data" to legacyOrder(order, call.baseUrl), "meta" to emptyMap<String, Any>())
    },
    // The delivery windows an order can be moved to (its store's, by day), and the order moved to the one chosen (its one
    // delivery's new window).
    Route("POST", "/api/v2/delivery_fees/grouped") { call ->
      val order = store.order(call.signedIn(), call.body["order_id"]?.toString()) ?: throw BackendStore.Refused("orderNotFound")
      val days = store.windows(order.retailer.id).groupBy { it.startsAt.atZone(java.time.ZoneOffset.UTC).toLocalDate() }
      mapOf("meta" to mapOf("code" to 200), "data" to mapOf("options_by_warehouse" to mapOf(order.retailer.id to mapOf("delivery_options" to days.map { (day, windows) ->
        mapOf("day" to day.toString(), "display" to day.dayOfWeek.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.US),
          "label" to "${day.month.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.US)} ${day.dayOfMonth}",
          "delivery_options" to windows.map { window(it) + mapOf("available" to true, "summary" to "$day, ${window(it)["window"]}",
            "display_price" to it.fee) })
      }))))
    },
    Route("PUT", "/api/v2/orders/{order_id}") { call ->
      val windowId = (call.body["deliveries"] as? Map<*, *>)?.values?.singleOrNull()?.toString()
      mapOf("data" to legacyOrder(store.reschedule(call.signedIn(), call.path.getValue("order_id"), windowId), call.baseUrl), "meta" to mapOf("code" to 200))
    },
    Route("GET", "/orders/{order_id}/receipt") { call ->
      receipt(store.order(call.signedIn(), call.path["order_id"]) ?: throw BackendStore.Refused("orderNotFound"))
    },
    Route("PUT", "/api/v2/orders/{order_id}/add_items") { call ->
      @Suppress("UNCHECKED_CAST")
      val lines = call.body["cart"] as? List<Map<String, Any?>> ?: emptyList()
      val order = store.addToOrder(call.signedIn(), call.path.getValue("order_id"),
        lines.associate { it["item_id"].toString() to BigDecimal(it["qty"]?.toString() ?: "1") })
      mapOf("data" to legacyOrder(order, call.baseUrl), "meta" to emptyMap<String, Any>())
    },
    // A result's quick add from a search for a placed order: the new quantity of each listed item in the order.
    Route("PUT", "/v3/orders/{order_id}/items") { call ->
      val order = store.order(call.signedIn(), call.path["order_id"]) ?: throw BackendStore.Refused("orderNotFound")
      @Suppress("UNCHECKED_CAST")
      val lines = call.body["items"] as? List<Map<String, Any?>> ?: emptyList()
      store.addToOrder(call.signedIn(), order.id, lines.associate { line -> line["item_id"].toString() to
        BigDecimal(line["qty"].toString()) - (order.lines.firstOrNull { it.item.id == line["item_id"].toString() }?.quantity ?: BigDecimal.ZERO) })
      mapOf("data" to legacyOrder(order, call.baseUrl), "meta" to emptyMap<String, Any>())
    },
    // The reorder modal: the user's latest order, with one click to add all its items to the cart again.
    Route("GET", "/v3/containers/next_gen/reorder_modal") { call ->
      val order = store.ordersOf(call.signedIn()).firstOrNull() ?: throw BackendStore.Refused("orderNotFound")
      mapOf("meta" to meta(), "container" to mapOf("title" to "Reorder", "path" to "next_gen/reorder_modal", "modules" to listOf(
        mapOf("id" to "one_click", "types" to listOf("reorder_one_click"), "data" to mapOf(
          "formatted_header" to mapOf("strings" to listOf(mapOf("value" to "Your order from ${order.retailer.name}"))),
          "items" to order.lines.map { mapOf("id" to it.item.v3Id, "legacy_id" to it.item.id, "name" to it.item.name, "size" to it.item.size,
            "image" to mapOf("url" to "${call.baseUrl}/images/A5D6A7.png", "alt" to it.item.name)) },
          "primary_action" to mapOf("label" to "Add all to cart", "order_uuid" to "order-${order.id}", "source_type" to "reorder_modal"))),
        mapOf("id" to "buttons", "types" to listOf("reorder_buttons"), "data" to mapOf("item_total" to money(order.subtotal),
          "primary_action" to mapOf("label" to "Done", "action" to mapOf("type" to "dismiss_modal"))))
      )))
    },
    // Choosing a replacement for a line ("<order id>-<index>", the context id) of a placed order: other items of the
    // item's department at its store, each chosen for that line; or not replacing it.
    Route("GET", "/v3/containers/choose_replacement_modal/item_{item_id}") { call ->
      val lineId = call.query["context_id"].orEmpty()
      val order = store.order(call.signedIn(), lineId.substringBeforeLast('-')) ?: throw BackendStore.Refused("orderNotFound")
      val line = order.lines.getOrNull(lineId.substringAfterLast('-').toIntOrNull() ?: -1)?.takeIf { it.item.id == call.path["item_id"] }
        ?: throw BackendStore.Refused("itemNotFound")
      val department = store.aisles.first { it.id == line.item.aisleId }.departmentId
      val suggestions = store.departmentsOf(order.retailer.id).filter { it.id == department }.flatMap { store.aislesOf(it.id) }
        .flatMap { store.itemsIn(it.id) }.filter { it != line.item }
      fun item(i: BackendStore.Item, interactions: List<Any> = emptyList()) = mapOf("id" to i.v3Id, "legacy_id" to i.id, "name" to i.name,
        "size" to i.size, "image" to mapOf("url" to "${call.baseUrl}/images/A5D6A7.png", "alt" to i.name),
        "pricing" to mapOf("price" to money(i.price)), "interactions" to interactions,
        // a suggestion is in stock and offers its quick "choose" button
        "attributes" to listOf("available", "is_replacement").takeIf { interactions.isNotEmpty() }.orEmpty())
      mapOf("meta" to meta(), "container" to mapOf("title" to "Choose a replacement", "path" to "choose_replacement_modal/item_${line.item.id}",
        "modules" to listOf(mapOf("id" to "choose_replacement", "types" to listOf("replacements_approval/choose_replacement_modal"), "data" to mapOf(
          "title" to "Replace ${line.item.name}", "subtitle" to "If it's out of stock", "dont_replace_button_text" to "Don't replace",
          "order_uuid" to "order-${order.id}", "item" to item(line.item) + ("legacy_id" to lineId),
          "suggested_replacement_items" to suggestions.map { i -> item(i, listOf(mapOf("type" to "item_interaction/choose_replacement_for_order_item",
            "data" to mapOf("label" to "Choose", "order_uuid" to "order-${order.id}", "original_order_item_id" to lineId, "legacy_item_id" to i.id)))) }
        )))))
    },
    // The customer's replacement choice for a line ("<order id>-<index>") of an order ("order-<id>").
    Route("GET", "/v3/update_replacement_policy/{uuid}") { call ->
      val lineId = call.query["order_item_id"].orEmpty()
      val order = store.chooseReplacement(call.signedIn(), call.path.getValue("uuid"), lineId, call.query["replacement_policy"].orEmpty(),
        call.query["replacement_item_id"], call.query["replacement_qty"]?.let(::BigDecimal))
      val choice = store.replacementChoices.getValue(lineId)
      mapOf("order_uuid" to "order-${order.id}", "order_id" to order.id, "order_item_id" to lineId, "replacement_policy" to choice.policy,
        "replacement_qty" to choice.quantity) + choice.item?.let { // no replacement item: the key is left out
          mapOf("replacement_item" to mapOf("id" to it.v3Id, "legacy_id" to it.id, "product_id" to it.productId, "name" to it.name, "size" to it.size,
            "pricing" to mapOf("price" to money(it.price)))) }.orEmpty()
    },
    // Before checkout, the finish-my-cart modal: its header counts the cart's items; its button continues to checkout.
    Route("GET", "/v3/containers/checkout/finish_my_cart") { call ->
      val user = call.signedIn()
      val retailer = store.retailer(user.retailerId) ?: store.retailers.first()
      fun text(value: String) = mapOf("strings" to listOf(mapOf("value" to value)))
      mapOf("meta" to meta(), "container" to mapOf("title" to "Finish your cart", "path" to "checkout/finish_my_cart", "modules" to listOf(
        mapOf("id" to "header", "types" to listOf("modal_header_elevated"), "data" to mapOf(
          "header" to text("Anything else?"), "subheader" to text("${store.cartLines(store.cartOf(user)).size} items in your cart"))),
        mapOf("id" to "suggestions_header", "types" to listOf("modal_fmc_grid_header"), "data" to mapOf("header" to text("Popular at ${retailer.name}"))),
        mapOf("id" to "actions", "types" to listOf("delivery_promotion/modal/call_to_actions"), "data" to mapOf(
          "primary_action" to mapOf("label" to "Continue to checkout")))
      )))
    },
    // In checkout, the review of the cart's heavy items (checkout's notice links to it): its footer button acknowledges it and goes back to checkout.
    Route("GET", "/v3/containers/next_gen/checkout_heavy_deliveries") { call ->
      val heavy = choices.heavyItems(call.signedIn())
      mapOf("meta" to meta(), "container" to mapOf("title" to "Heavy items", "path" to "next_gen/checkout_heavy_deliveries", "modules" to listOf(
        mapOf("id" to "header", "types" to listOf("checkout/heavy_deliveries/review_header"), "data" to mapOf("title" to "Heavy items",
          "description" to heavy.joinToString("\n") { "${it.name}, ${it.size}" } + "\nYour shopper brings these to your door")),
        mapOf("id" to "footer", "types" to listOf("checkout/heavy_deliveries/review_footer"), "data" to mapOf(
          "primary_action" to mapOf("label" to "Got it", "action" to mapOf("type" to "navigate_to_checkout"))))
      )))
    },
    // In checkout, the delivery promotion modal: add items from the store for free delivery, or go on to checkout.
    Route("GET", "/v3/containers/checkout/delivery_promotion") { call ->
      val retailer = store.retailer(call.signedIn().retailerId) ?: store.retailers.first()
      val title = choices.belowFreeDelivery(call.signedIn())?.let { "Add ${money(it)} more for free delivery" } ?: "Get free delivery"
      mapOf("meta" to meta(), "container" to mapOf("title" to title, "path" to "checkout/delivery_promotion", "modules" to listOf(
        mapOf("id" to "actions", "types" to listOf("delivery_promotion/modal/call_to_actions"), "data" to mapOf(
          "primary_action" to mapOf("label" to "Add items", "action" to mapOf("type" to "navigate_to_container",
            "data" to mapOf("title" to retailer.name, "path" to "store/${retailer.slug}/storefront"))),
          "secondary_action" to mapOf("label" to "Continue to checkout")))
      )))
    },
    // After checkout, the placed order's page ("order_placed/<id>"): one step, whose button ends the flow on the order;
    // while the order can change, its lines' replacements and the store's items it lacks (PostCheckoutModules).
    Route("GET", "/v3/containers/order_placed/{order_id}") { call ->
      val order = store.order(call.signedIn(), call.path["order_id"]) ?: throw BackendStore.Refused("orderNotFound")
      val toOrder = mapOf("type" to "navigate_to_order", "data" to mapOf("order" to mapOf("id" to order.id, "legacy_id" to order.id)))
      mapOf("meta" to meta(), "container" to mapOf("title" to "Order placed", "path" to "order_placed/${order.id}", "initial_step" to "confirmation",
        "modules" to listOf(
          mapOf("id" to "stepper", "types" to listOf("post_checkout/step_wizard_stepper"), "steps" to listOf("*"), "data" to mapOf(
            "graph_steps" to listOf("confirmation"), "final_step_label" to "View order", "secondary_label" to order.retailer.name)),
          mapOf("id" to "flow_complete", "types" to listOf("post_checkout/flow_complete"), "steps" to listOf("*"), "data" to mapOf("action" to toOrder))
        ) + postCheckout.orderPlaced(order, call.baseUrl)))
    },
    // An order's delivery handoff page ("?order_delivery_id=<order id>"): how the order is handed over, and a button
    // that sends the contactless drop-off choice for the order.
    Route("GET", "/v3/containers/next_gen/contactless_delivery_verification") { call ->
      val order = store.order(call.signedIn(), call.query["order_delivery_id"]) ?: throw BackendStore.Refused("orderNotFound")
      mapOf("meta" to meta(), "container" to mapOf("title" to "Contactless delivery",
        "path" to "next_gen/contactless_delivery_verification?order_delivery_id=${order.id}", "modules" to listOf(
          mapOf("id" to "delivery_info", "types" to listOf("handoff/delivery_info"), "data" to mapOf(
            "title" to "Leave at my door", "content" to "Your shopper leaves the order from ${order.retailer.name} at ${order.address.streetAddress}"))) +
          HandoffSteps.modules(order, 1, call.baseUrl) + listOf(
          mapOf("id" to "submit", "types" to listOf("handoff/submit"), "data" to mapOf("button_text" to "Confirm contactless delivery",
            "submit" to mapOf("type" to "send_request_with_expected_fields", "data" to mapOf(
              "path" to "/v3/orders/${order.id}/delivery_handoff", "method" to "POST", "params" to mapOf("handoff" to "contactless"),
              "fields" to HandoffSteps.fields(order)))))
        )))
    },
    // An order's certified handoff page: the customer shows their ID to the shopper; the confirmation is sealed for the
    // backend's key (libsodium's box), which opens it.
    Route("GET", "/v3/containers/next_gen/certified_delivery_verification") { call ->
      val order = store.order(call.signedIn(), call.query["order_delivery_id"]) ?: throw BackendStore.Refused("orderNotFound")
      mapOf("meta" to meta(), "container" to mapOf("title" to "Certified delivery",
        "path" to "next_gen/certified_delivery_verification?order_delivery_id=${order.id}", "modules" to listOf(
          mapOf("id" to "delivery_info", "types" to listOf("handoff/delivery_info"), "data" to mapOf(
            "title" to "Handed to you in person", "content" to "Your shopper hands the order from ${order.retailer.name} to you at ${order.address.streetAddress}")),
          mapOf("id" to "present_id", "types" to listOf("handoff/present_id"), "data" to mapOf("step" to "1", "title" to "Show your ID",
            "completed_title" to "ID shown", "param_field" to "id_presented", "instructions" to "Show the shopper a photo ID", "button_text" to "I showed my ID"))) +
          HandoffSteps.modules(order, 2, call.baseUrl) + listOf(
          mapOf("id" to "submit", "types" to listOf("handoff/submit"), "data" to mapOf("button_text" to "Confirm certified delivery",
            "submit" to mapOf("type" to "send_request_with_expected_fields", "data" to mapOf(
              "path" to "/v3/orders/${order.id}/delivery_handoff", "method" to "POST", "params" to mapOf("handoff" to "certified"),
              "fields" to listOf("id_presented") + HandoffSteps.fields(order), "encrypt" to true, "encryption_key" to HandoffSeal.publicKey))))
        )))
    },
    Route("POST", "/v3/orders/{order_id}/delivery_handoff") { call ->
      val order = store.order(call.signedIn(), call.path["order_id"]) ?: throw BackendStore.Refused("orderNotFound")
      (call.body["encrypted_params"] as? Map<*, *>)?.let { order.handoffValues.putAll(HandoffSeal.open(it)) }
      order.handoffValues.putAll(HandoffSteps.values(order, call.body))
      order.handoff = call.body["handoff"]?.toString()
      mapOf("meta" to meta())
    },
    // The cancellation survey of an order ("order-<id>"): its reasons, then keeping or cancelling the order.
    Route("GET", "/v3/containers/next_gen/order_cancellation/{order_uuid}") { call ->
      val order = store.order(call.signedIn(), call.path.getValue("order_uuid").removePrefix("order-")) ?: throw BackendStore.Refused("orderNotFound")
      val reasons = listOf("ordered_by_mistake" to "I ordered by mistake", "too_late" to "Delivery time is too late", "other" to "Other")
      fun button(label: String, type: String, data: Map<String, Any?>?) =
        mapOf("type" to "default", "label_action" to mapOf("label" to label, "action" to mapOf("type" to type, "data" to data)))
      mapOf("meta" to meta(), "container" to mapOf("title" to "Cancel order", "path" to "next_gen/order_cancellation/order-${order.id}", "modules" to listOf(
        mapOf("id" to "reasons", "types" to listOf("survey_options_list"), "data" to mapOf("title" to "Why are you cancelling?",
          "survey_options" to reasons.map { (value, label) -> mapOf("label" to label, "value" to value, "show_freeform" to (value == "other"), "freeform_default_text" to "Tell us more") })),
        mapOf("id" to "buttons", "types" to listOf("button_list"), "data" to mapOf("buttons" to listOf(
          button("Keep order", "dismiss_modal", null),
          button("Cancel order", "send_request", mapOf("path" to "/api/v2/orders/${order.id}/cancel", "method" to "PUT", "params" to emptyMap<String, Any>()))
        )))
      )))
    },
    // An order's changes ("next_gen/order_changes/<obfuscated delivery id>", the order's id here): each change the
    // shopper proposed for a line, to approve or to refund; once answered, the answer; while it is shopped, its chat;
    // once shopped, the items found.
    Route("GET", "/v3/containers/next_gen/order_changes/{delivery_id}") { call ->
      val order = store.order(call.signedIn(), call.path["delivery_id"]) ?: throw BackendStore.Refused("orderNotFound")
      fun answer(change: BackendStore.ItemChange, action: String) = mapOf("type" to "send_request", "data" to mapOf(
        "path" to "/v3/orders/${order.id}/item_changes/${change.id}/$action", "method" to "PUT", "params" to emptyMap<String, Any>()))
      mapOf("meta" to meta(), "container" to mapOf("title" to "Order changes", "path" to "next_gen/order_changes/${order.id}",
        // the changes as of now (seconds): an answer sent later is newer, so the app fetches them again
        "data_dependencies" to listOf(mapOf("type" to "order_changes", "timestamp" to System.currentTimeMillis() / 1000.0)),
        "modules" to store.itemChangesOf(order.id).map { change ->
          val line = order.lines[change.lineId.substringAfterLast('-').toInt()]
          mapOf("id" to change.id, "types" to listOf("order_status/order_item_change"), "data" to mapOf(
            "header_text" to "${line.item.name} is out of stock",
            "item" to mapOf("id" to change.lineId, "name" to line.item.name, "size" to line.item.size,
              "quantity" to line.quantity.toPlainString(), "price" to money(line.total)),
            // offered while the order can be changed (BackendStore.respondToItemChange's rule); once answered, nothing more is offered
            "approve_response_text" to if (order.status == "ordered") "Approve" else "", "approve_response_action" to answer(change, "approve"),
            "other_response_text" to if (change.answer == null && order.status == "ordered") "Refund" else "", "other_response_action" to answer(change, "refund"),
            "response_confirmation_text" to when (change.answer) { null -> ""; "approve" -> "You approved this change"; else -> "You asked for a refund" }))
        } + when (order.status) {
          "ordered" -> listOf(mapOf("id" to "chat", "types" to listOf("order_status/chat"), "data" to mapOf("delivery_id" to order.id)))
          // once shopped, the order's lines as found
          "delivering", "delivered" -> listOf(mapOf("id" to "found", "types" to listOf("order_status/item_list"), "data" to mapOf(
            "header_text" to "Found items", "items" to order.lines.mapIndexed { index, line -> mapOf("id" to "${order.id}-$index", "name" to line.item.name,
              "size" to line.item.size, "quantity" to line.quantity.toPlainString(), "qty_unit" to line.quantity.stripTrailingZeros().toPlainString(),
              "status" to "Found", "price" to money(line.total)) })))
          else -> emptyList()
        }))
    },
    Route("PUT", "/v3/orders/{order_id}/item_changes/{change_id}/{action}") { call ->
      val status = store.respondToItemChange(call.signedIn(), call.path.getValue("change_id"), call.path.getValue("order_id"), call.path.getValue("action"))
      if (status != "success") throw BackendStore.Refused(status)
      // the order's changes are newer than any the app holds
      mapOf("meta" to meta() + ("data_dependencies" to listOf(mapOf("type" to "order_changes", "timestamp" to System.currentTimeMillis() / 1000.0))))
    },
    // The chat with an order's shopper (the delivery is the order here): whether it is open, then its log (each change the
    // shopper proposed, then the messages); the customer's messages are added to it.
    Route("GET", "/api/v2/order_deliveries/{delivery_id}/order_item_changes") { call ->
      val order = store.order(call.signedIn(), call.path["delivery_id"]) ?: throw BackendStore.Refused("orderNotFound")
      mapOf("meta" to mapOf("code" to 200), "data" to mapOf("id" to order.id, "warehouse_name" to order.retailer.name,
        "chat_enabled" to (order.status == "ordered"), "order_changeable" to (order.status == "ordered"),
        "pending_items_count" to store.itemChangesOf(order.id).count { it.answer == null },
        "user_workflow_state" to if (order.status == "delivered") "complete" else order.status))
    },
    Route("GET", "/api/v2/order_deliveries/{delivery_id}/order_change_logs") { call ->
      val order = store.order(call.signedIn(), call.path["delivery_id"]) ?: throw BackendStore.Refused("orderNotFound")
      val changes = store.itemChangesOf(order.id).map { change ->
        val line = order.lines[change.lineId.substringAfterLast('-').toInt()]
        mapOf("id" to change.id, "source" to "order_item_change", "icon_type" to "replacement", "content" to "${line.item.name} is out of stock",
          "created_at" to CHAT_TIME.format(order.createdAt))
      }
      val messages = store.chatOf(order.id).map {
        mapOf("id" to it.id, "source" to it.source, "content" to it.body, "created_at" to CHAT_TIME.format(it.sentAt))
      }
      mapOf("meta" to mapOf("code" to 200), "data" to mapOf("order_change_logs" to changes + messages,
        "order_delivery" to mapOf("id" to order.id, "delivery_window" to window(order.window)["window"])))
    },
    Route("POST", "/api/v2/chat_messages") { call ->
      val order = store.order(call.signedIn(), call.body["topic_id"]?.toString()) ?: throw BackendStore.Refused("orderNotFound")
      val body = call.body["body"]?.toString()?.takeIf { it.isNotBlank() } ?: throw BackendStore.Refused("emptyMessage")
      val message = store.chat(order.id, "customer", body)
      mapOf("meta" to mapOf("code" to 200), "data" to mapOf("id" to message.id, "content" to message.body))
    },
    Route("PUT", "/api/v2/chat_messages/mark_messages_as_read") { call ->
      store.order(call.signedIn(), call.body["topic_id"]?.toString()) ?: throw BackendStore.Refused("orderNotFound")
      mapOf("meta" to mapOf("code" to 200))
    },
    // Rating a delivered order and changing its tip: the order with its tip choices (10, 15 and 20 percent of its
    // subtotal, the current tip preselected; the tip step shows only when asked for) and the reasons to give for a
    // lowered tip or none; the tip saved replaces the order's, with the reason given; the issues it can be reported for.
    Route("GET", "/api/v2/orders/{order_id}/ratings/new") { call ->
      val order = store.order(call.signedIn(), call.path["order_id"]) ?: throw BackendStore.Refused("orderNotFound")
      val steps = listOf(10, 15, 20).map { percent -> (order.subtotal * percent.toBigDecimal()).movePointLeft(2).setScale(2, java.math.RoundingMode.HALF_UP) to percent }
        .map { (amount, percent) -> mapOf("type" to "percent", "percent" to percent, "amount" to amount, "value" to amount.toPlainString(), "label" to "$percent%", "sublabel" to money(amount),
          "attributes" to if (amount.compareTo(order.tip) == 0) listOf("selected") else emptyList()) }
      val delivered = order.status == "delivered"
      mapOf("meta" to mapOf("code" to 200), "data" to mapOf( // the legacy requests read success from meta.code
        "displayTipping" to false, "isTippingEnabled" to true, "isTippingVisible" to true, "isEditable" to delivered,
        "order" to mapOf("id" to order.id, "uuid" to "order-${order.id}", "total" to order.total, "receiptLink" to "${call.baseUrl}/orders/${order.id}/receipt",
          "tipAttributes" to mapOf("amount" to order.tip, "value" to money(order.tip)), "orderItemsCount" to order.lines.size,
          "orderItems" to legacyOrder(order, call.baseUrl)["order_items"]),
        "modules" to listOf(mapOf("type" to "checkout_circle_tip", "data" to mapOf("label" to "Tip for ${order.retailer.name}", "steps" to steps,
          "disclaimer" to "100% of the tip goes to your shopper"))),
        "loweredTipReason" to tipReasons("Why are you lowering the tip?"), "zeroTipReason" to tipReasons("Why are you removing the tip?"),
        // the issues a delivered order can be reported for (an item's issue asks which items), and that there was none
        "orderIssueOptions" to if (!delivered) emptyList() else store.issueTopics.mapIndexed { index, topic -> mapOf("order_issue_type_id" to index + 1,
          "issue" to topic.title, "type" to if (topic.variant == "somethingElse") "uncategorized" else topic.variant,
          "item_specific" to (topic.nextPage == "itemSelection")) },
        "noProblemOption" to mapOf("issue" to "No problems with this order", "type" to "no_problem")))
    },
    Route("POST", "/api/v2/orders/{order_id}/ratings") { call ->
      @Suppress("UNCHECKED_CAST")
      val amount = ((call.body["order"] as? Map<String, Any?>)?.get("tip_attributes") as? Map<String, Any?>)?.get("amount")
      val reason = (call.body["zero_tip_reason"] as? Map<*, *>)?.get("selected_option")?.toString()
      store.changeTip(call.signedIn(), call.path.getValue("order_id"), amount?.toString()?.toBigDecimalOrNull() ?: throw BackendStore.Refused("invalidTip"), reason)
      mapOf("meta" to mapOf("code" to 200))
    },
    // The rating page of a delivered order ("next_gen/order_rating/order-<id>"): five stars for the delivery (its rating so
    // far preselected), each saving its rating; "Done" closes the page. Lines that were replaced are rated first, in
    // their own step (PostCheckoutModules).
    Route("GET", "/v3/containers/next_gen/order_rating/{order_uuid}") { call ->
      val order = store.order(call.signedIn(), call.path.getValue("order_uuid").removePrefix("order-")) ?: throw BackendStore.Refused("orderNotFound")
      fun star(n: Int) = mapOf("id" to "stars$n", "images" to mapOf(
          "selected" to mapOf("url" to "${call.baseUrl}/images/FFC107.png", "alt" to "$n stars"),
          "unselected" to mapOf("url" to "${call.baseUrl}/images/BDBDBD.png", "alt" to "$n stars")),
        "action" to mapOf("type" to "send_request", "data" to mapOf("path" to "/v3/orders/${order.id}/rating", "method" to "POST",
          "params" to mapOf("rating_type" to "stars5", "rating_value" to "stars$n"))))
      // replaced lines come first, in their own step, before the rating
      val replacements = postCheckout.ratingReplacements(order, call.baseUrl)
      val next = if (replacements.isEmpty()) mapOf("label" to "Done", "action" to mapOf("type" to "dismiss_modal"))
        else mapOf("label" to "Next", "action" to mapOf("type" to "navigate_to_next_step", "data" to emptyMap<String, Any>()))
      mapOf("meta" to meta(), "container" to mapOf("title" to "Rate your order", "path" to "next_gen/order_rating/order-${order.id}",
        "initial_step" to if (replacements.isEmpty()) "rating" else "replacements", "modules" to replacements + listOf(
          mapOf("id" to "stepper", "types" to listOf("ratings/step_wizard_stepper"), "steps" to listOf("*"), "data" to mapOf(
            "graph_steps" to if (replacements.isEmpty()) listOf("rating") else listOf("replacements", "rating", "flow_complete"),
            "final_step_label" to "Done", "show_secondary_action" to false,
            "primary_typed_action" to mapOf("type" to "primary", "label_action" to next))),
          mapOf("id" to "rating", "types" to listOf("ratings/rating"), "steps" to listOf("rating"), "data" to mapOf(
            "title" to "How was your order from ${order.retailer.name}?", "subtitle" to "Rate your delivery",
            "ratings" to mapOf("options" to (1..5).map(::star), "preselected" to order.rating?.second.orEmpty())))
        )))
    },
    Route("POST", "/v3/orders/{order_id}/rating") { call ->
      store.rate(call.signedIn(), call.path.getValue("order_id"), call.body["rating_type"]?.toString() ?: "stars5",
        call.body["rating_value"]?.toString() ?: throw BackendStore.Refused("invalidRating"))
      mapOf("meta" to meta())
    },
    Route("GET", "/api/v2/orders/{order_id}/where") { call ->
      val order = store.order(call.signedIn(), call.path["order_id"]) ?: throw BackendStore.Refused("orderNotFound")
      mapOf("meta" to mapOf("code" to 200), // the legacy requests read success from meta.code
        "data" to (order.shopperAt?.let { (lat, lon) -> mapOf("shopper-${order.id}" to mapOf("lat" to "$lat", "lon" to "$lon")) } ?: emptyMap()))
    },
    Route("PUT", "/api/v2/orders/{order_id}/cancel") { call ->
      val order = store.cancel(call.signedIn(), call.path.getValue("order_id"), call.body["reason"]?.toString(), call.body["comment"]?.toString())
      mapOf("data" to legacyOrder(order, call.baseUrl))
    }
  )

  /**
   * A short store link ("/<retailer slug>") becomes the store's storefront link; links the app
   * already understands are given back as they are.
   */
  private fun normalize(link: String): String {
    val uri = runCatching { URI(link) }.getOrNull() ?: return link
    val segments = uri.path.orEmpty().split('/').filter { it.isNotEmpty() }
    val retailer = segments.singleOrNull()?.let { store.retailer(it) } ?: return link
    return URI(uri.scheme, uri.authority, "/store/${retailer.slug}/storefront", uri.query, null).toString()
  }

  /** The retailer, postal code or address the shopper picked (bundle update and initial bundle keys). */
  private fun select(user: BackendStore.User, params: Map<String, String?>) {
    (params["current_retailer_id"] ?: params["current_retailer_slug"])?.let { store.retailer(it) }?.let { user.retailerId = it.id }
    params["current_zip_code"]?.takeIf { it.isNotBlank() }?.let { user.postalCode = it }
    params["current_address_id"]?.let { id -> user.addresses.firstOrNull { it.id == id } }?.let { user.postalCode = it.postalCode }
    params["current_cart_id"]?.let { store.activateCart(user, it) }
  }

  private fun bundle(call: Call): Map<String, Any?> {
    val user = call.signedIn()
    val retailer = store.retailer(user.retailerId)
    val cart = store.cartOf(user)
    user.country = countryCalled(call)
    return mapOf<String, Any?>(
      "cache_key" to "${user.id}-${user.retailerId}-${user.postalCode}",
      // The containers the app may open by path: each store's front page and its department pages.
      "container_paths" to store.retailers.map { "store/${it.slug}/storefront" } + "store/:retailer_slug/departments/:department_id",
      "countries" to countries(call),
      "current_configuration" to configuration(),
      // The payment service's publishable key (its stand-in: CardTokenizerStandIn).
      "public_keys" to mapOf("stripe_publishable_key" to "pk_test_standin"),
      "current_postal_code" to mapOf(
        "code" to user.postalCode, "lat" to store.seedAddress.lat, "lon" to store.seedAddress.lng,
        "retailer_count" to store.retailersAt(user.postalCode).size,
        "attributes" to if (store.retailersAt(user.postalCode).isEmpty()) emptyList<String>() else listOf("available")
      ),
      "current_retailer" to retailer?.let { retailer(it, call.baseUrl) },
      "current_user" to mapOf<String, Any?>(
        "id" to user.id, "first_name" to user.firstName, "last_name" to user.lastName, "email" to user.email, "phone_number" to user.phoneNumber,
        "attributes" to (if (user.guest) listOf("guest", "no_password") else listOf("eligible_for_express")) + user.attributes,
        "active_address_id" to user.addresses.firstOrNull()?.id, "active_service_type" to "delivery",
        "active_cart" to mapOf("id" to cart.id, "updated_at_ms" to cart.updatedAtMs),
        "firestore_refs" to mapOf("background_actions" to "users/${user.id}/actions/background", "cart" to "carts/${cart.id}")
      ),
      "initial_container_path" to retailer?.let { "store/${it.slug}/storefront" }.orEmpty(),
      // The store header's chooser, offered where more than one store delivers.
      "app_modules" to mapOf("header" to mapOf("id" to "header", "data" to if (store.retailersAt(user.postalCode).size < 2) emptyMap<String, Any>() else
        mapOf("store_chooser" to mapOf("label" to "Choose store",
          "action" to mapOf("type" to "open_store_chooser", "data" to mapOf("container" to mapOf("path" to "next_gen/store_chooser"))))))),
      // The user's real-time store (the in-process Firestore stand-in), signed in with this token.
      "firebase_configuration" to mapOf(
        "api_key" to "local", "database_key" to "user-${user.id}", "database_url" to call.baseUrl,
        "project_id" to "local", "custom_token" to "user-${user.id}"
      ),
      "retailer_inventory_session_token" to retailer?.let { "ris_${it.id}_${user.postalCode}" },
      "shop" to mapOf("retailer_id" to user.retailerId, "retailer_location_id" to user.retailerId, "service_type" to "delivery"),
      // The store's bottom tabs: its storefront, its aisles and the items bought there before, and
      // its meals department where it has one.
      "tab_sections" to retailer?.let {
        listOf("Store" to "store", "Browse" to "browse", "Your items" to "my-items").map { (label, icon) -> mapOf("label" to label, "icon_type" to icon) } +
          store.departmentsOf(it.id).filter { d -> d.name == "Meals" }.map { d -> mapOf("label" to d.name, "icon_type" to "meals",
            "action" to mapOf("type" to "navigate_to_meals_tab", "data" to mapOf("path" to "${it.slug}/meals"))) }
      },
      "serialized_at_ms" to store.now().toEpochMilli()
    )
  }

  private fun configuration() = mapOf(
    "branded_name" to "Shopfront", "sign_in_methods" to listOf(mapOf("name" to "email")), "enabled_features" to emptyList<String>()
  )

  /**
   * The countries served, each at a host of its own: the United States at the base URL, Canada at
   * this machine's other loopback name. The current one is the country whose host was called.
   */
  private fun countries(call: Call): List<Map<String, Any?>> {
    val canada = URI(call.baseUrl).let { URI(it.scheme, null, "localhost", it.port, null, null, null).toString() }
    // Each postal code format is one regex a character, as the app reads them (ICZipCodeValidator).
    val canadian = listOf("[A-Z]", "\\d", "[A-Z]", "\\d", "[A-Z]", "\\d")
    return listOf(Triple("United States", "US", call.baseUrl) to listOf(List(5) { "\\d" }),
      Triple("Canada", "CA", canada) to listOf(canadian, canadian.take(3) + " " + canadian.drop(3)))
      .map { (country, patterns) ->
        mapOf("name" to country.first, "alpha_2" to country.second, "base_url" to country.third,
          "attributes" to if (country.second == countryCalled(call)) listOf("current") else emptyList(), "postal_code_patterns" to patterns)
      }
  }

  private fun countryCalled(call: Call) = if (call.host?.substringBeforeLast(':') == "localhost") "CA" else "US"

  private fun retailer(r: BackendStore.Retailer, baseUrl: String) = mapOf(
    "id" to r.id, "name" to r.name, "slug" to r.slug, "background_color" to r.color,
    "logo" to mapOf("url" to "$baseUrl/images/${r.color.removePrefix("#")}.png", "alt" to r.name), "services" to listOf("delivery")
  )

  private fun address(a: BackendStore.Address) = mapOf(
    "id" to a.id, "address_line_1" to a.streetAddress, "address_line_2" to a.apartment, "city" to a.city,
    "zip_code" to a.postalCode, "latitude" to a.lat, "longitude" to a.lng
  )

  fun cart(cart: BackendStore.Cart, viewer: BackendStore.User): Map<String, Any?> {
    val lines = store.cartLines(cart)
    return mapOf(
      "id" to cart.id, "creator_id" to cart.userId, "is_creator" to (cart.userId == viewer.id), "shared" to (cart.shareToken != null),
      "description" to cart.description,
      "cart_collaborators" to (listOf(cart.userId) + cart.memberIds).mapNotNull { store.userById(it) }.map {
        mapOf("id" to it.id.toInt(), "name" to it.firstName, "first_name" to it.firstName, "first_letter" to it.firstName.take(1)) },
      "items" to lines.map { mapOf("item_id" to it.item.v3Id, "legacy_id" to it.item.id, "quantity" to it.quantity, "qty_type" to "each",
        "legacy_attributes" to mapOf("item" to mapOf("id" to it.item.v3Id, "legacy_id" to it.item.id, "name" to it.item.name, "attributes" to listOf("available")))) },
      "items_count" to lines.sumOf { it.quantity }.toInt(),
      "updated_at_ms" to cart.updatedAtMs,
      "subtotals_by_retailer" to lines.groupBy { it.item.retailerId }.mapValues { (_, l) -> l.sumOf { it.total }.toDouble() }
    )
  }

  private fun cartContainer(cart: BackendStore.Cart, baseUrl: String): Map<String, Any?> {
    val lines = store.cartLines(cart)
    fun module(id: String, type: String, data: Map<String, Any?>) = mapOf("id" to id, "types" to listOf(type), "data" to data)
    val stores = lines.groupBy { it.item.retailerId }.flatMap { (retailerId, storeLines) ->
      val r = store.retailer(retailerId)!!
      listOf(module("retailer-${r.id}", "cart/retailer_header_formatted", mapOf("retailer" to retailer(r, baseUrl),
        "total" to money(storeLines.sumOf { it.total })))) +
        storeLines.map { line ->
          val i = line.item
          module("item-${i.id}", "cart/item", mapOf("qty" to line.quantity, "qty_type" to "each", "pricing" to mapOf("price" to money(line.total)),
            "qty_attributes" to mapOf("initial" to 1, "increment" to 1, "min" to 1, "max" to 50),
            "item" to mapOf("id" to i.v3Id, "legacy_id" to i.id, "product_id" to i.productId, "name" to i.name, "size" to i.size,
              "image" to mapOf("url" to "$baseUrl/images/A5D6A7.png", "alt" to i.name), "pricing" to mapOf("price" to money(i.price)),
              "attributes" to listOf("available"))))
        }
    }
    val checkout = if (lines.isEmpty()) emptyList() else listOf(module("checkout", "cart/footer_action", mapOf(
      "item_total" to money(lines.sumOf { it.total }),
      "label_action" to mapOf("label" to "Go to checkout", "action" to mapOf("type" to "navigate_to_checkout_v3", "data" to emptyMap<String, Any>())))))
    // an empty cart says so (the app labels its button itself; the module's action does nothing)
    val empty = if (lines.isNotEmpty()) emptyList() else listOf(module("empty", "cart/empty", mapOf("header" to "Your cart is empty",
      "action" to mapOf("label" to "Close cart", "type" to "no_op"))))
    return mapOf("title" to "Cart", "path" to "carts/${cart.id}", "modules" to stores + checkout + empty)
  }

  private fun legacyItem(item: BackendStore.Item) = mapOf(
    "id" to item.id, "name" to item.name, "size" to item.size, "price" to item.price, "display_price" to money(item.price),
    // the legacy item model (ICItem) reads its fields under their setters' names
    "displayName" to item.name, "displaySize" to item.size, "is_alcoholic?" to item.alcoholic, "pricing" to mapOf("price" to money(item.price)),
    // every item of the stand-in's stores is in stock (as its V3 availability says)
    "available" to true
  )

  /** The legacy order: a delivered order is "completed" there (its receipt and tip can be seen, it can be rated), a canceled one "Canceled" to the user. */
  private fun legacyOrder(o: BackendStore.Order, baseUrl: String) = mapOf(
    "id" to o.id, "uuid" to "order-${o.id}", "user_order_id" to o.id, "created_at" to o.createdAt.toString(),
    "current_status" to legacyStatus(o), "user_current_status" to if (o.status == "canceled") "Canceled" else legacyStatus(o),
    "editable" to (o.status == "ordered"), "receipt_link" to "$baseUrl/orders/${o.id}/receipt",
    "tipping_enabled" to true, "tipping_editable?" to (o.status == "delivered"), "rating_editable?" to (o.status == "delivered"),
    "subtotal" to o.subtotal, "tip_amount" to o.tip,
    "address" to mapOf("id" to o.address.id, "street_address" to o.address.streetAddress, "zip_code" to o.address.postalCode,
      "apartment_number" to o.address.apartment, "lat" to o.address.lat, "lon" to o.address.lng),
    // one delivery per order: the retailer's
    "order_deliveries" to listOf(mapOf("id" to o.id, "uuid" to "delivery-${o.id}", "obfuscated_id" to o.id, "warehouse_id" to o.retailer.id,
      "warehouse_name" to o.retailer.name, "workflow_state" to o.status, "display_status" to o.status,
      "editable" to (o.status == "ordered"), "items_editable" to (o.status == "ordered"), "cancelable" to (o.status == "ordered"),
      "order_items_count" to o.lines.size,
      // items can be added while the order can be changed (BackendStore.addToOrder's rule), through its quick search
      "show_add_to_order_button" to (o.status == "ordered"), "items_addable" to (o.status == "ordered"),
      "add_to_order_path" to "next_gen/add_to_order_in_progress/delivery-${o.id}") + o.pickupLocation?.let { // a pickup order: where it is picked up
        mapOf("delivery_type" to "pickup", "pickup_location_id" to it.id, "pickup_street_address" to it.street,
          "pickup_latlon" to mapOf("latitude" to it.lat.toString(), "longitude" to it.lng.toString()),
          "curbside_path" to "next_gen/pickup/status/${o.id}") }.orEmpty()),
    "order_items" to o.lines.mapIndexed { index, line ->
      mapOf("id" to "${o.id}-$index", "item" to legacyItem(line.item), "qty" to line.quantity, "price" to line.total,
        "qty_unit" to line.quantity.stripTrailingZeros().toPlainString(),
        // a delivered order's items were all found; before that each stays as ordered
        "status" to if (o.status == "delivered") "found" else "ordered",
        "order_delivery_id" to o.id, "display_price_full" to money(line.total))
    }
  )

  /** The reasons a customer can give for lowering a tip ("other" in their own words). */
  private fun tipReasons(header: String) = mapOf("header" to header, "subheader" to "Your shopper won't see your answer", "submit" to "Save tip",
    "options" to listOf("Items were missing" to "missing_items", "Delivery was late" to "late", "Other" to "other").map { (label, value) -> mapOf("label" to label, "value" to value) })

  private fun legacyStatus(o: BackendStore.Order) = if (o.status == "delivered") "completed" else o.status

  /** An order's receipt, as the web page the app shows: each line with its quantity and price, then the totals. */
  private fun receipt(o: BackendStore.Order): BackendStandIn.Reply {
    fun row(label: String, amount: BigDecimal) = "<tr><td>$label</td><td>${money(amount)}</td></tr>"
    val html = "<html><head><title>Receipt</title></head><body><h1>${o.retailer.name}</h1><p>Order ${o.id}</p><table>" +
      o.lines.joinToString("") { row("${it.item.name} &times; ${it.quantity.toPlainString()}", it.total) } +
      row("Subtotal", o.subtotal) + row("Delivery fee", o.fee) + row("Tip", o.tip) +
      (if (o.discount.signum() > 0) row("Promotions", o.discount.negate()) else "") + row("Total", o.total) +
      "</table></body></html>"
    return BackendStandIn.Reply(200, html.toByteArray(), mapOf("Content-Type" to "text/html; charset=utf-8"))
  }

  private fun window(w: BackendStore.DeliveryWindow): Map<String, Any?> {
    val label = "${TIME.format(w.startsAt)} - ${TIME.format(w.endsAt)}"
    // The full label (checkout's row) of another day's window names its day, as the schedule's day tabs do.
    val (day, today) = listOf(w.startsAt, store.now()).map { it.atZone(java.time.ZoneOffset.UTC).toLocalDate() }
    val full = if (day == today) label else "${choices.dayName(day, today)}, $label"
    return mapOf("id" to w.id, "window" to label, "full_window" to full, "delivery_full_window" to full,
      "price" to money(w.fee), "price_value" to w.fee, "attributes" to listOf("available"))
  }

  /** A store's front page (its departments, then a grid of each department's items) or its department list. */
  /** A store's information page: what it is, and a tab per service it offers with that service's hours. */
  private fun retailerInformation(call: Call): Map<String, Any?> {
    val r = store.retailer(call.path["slug"]) ?: throw BackendStore.Refused("retailerNotFound")
    val about = mapOf("id" to "about", "types" to listOf("retailer/about"), "data" to mapOf(
      "title" to "About ${r.name}", "description" to "${r.name} delivers groceries to ${r.postalCodes.sorted().joinToString()}."))
    val tabs = mapOf("id" to "tabs", "types" to listOf("retailer/tabs"), "data" to mapOf("tabs" to listOf(
      mapOf("label" to "Delivery", "type" to "delivery", "container_path" to "store/${r.slug}/retailer_information/delivery"))))
    return mapOf("title" to r.name, "path" to "store/${r.slug}/retailer_information", "modules" to listOf(about, tabs))
  }

  /** The tray that explains a store's delivery fees: the lowest fee of its windows, and a button that closes it. */
  private fun deliveryFees(r: BackendStore.Retailer): Map<String, Any?> {
    val tray = mapOf("id" to "delivery-fees", "types" to listOf("info_tray"), "data" to mapOf(
      "header" to "Delivery fees at ${r.name}", "subheader" to "From ${money(store.windows(r.id).minOf { it.fee })}",
      "primary_label_action" to mapOf("label" to "Got it", "action" to mapOf("type" to "dismiss_modal"))))
    return mapOf("title" to "Delivery fees", "path" to "store/${r.slug}/delivery_fees", "modules" to listOf(tray))
  }

  /** The hours of a store's delivery windows of one day: from the start of the first to the end of the last. */
  private fun deliveryHours(r: BackendStore.Retailer): Map<String, Any?> {
    val windows = store.windows(r.id).let { all -> all.filter { it.startsAt.atZone(java.time.ZoneOffset.UTC).toLocalDate() == all.first().startsAt.atZone(java.time.ZoneOffset.UTC).toLocalDate() } }
    val hours = mapOf("id" to "hours", "types" to listOf("retailer/hours"), "data" to mapOf("title" to "Delivery hours",
      "hours" to listOf(mapOf("name" to "Today", "value" to "${TIME.format(windows.first().startsAt)} - ${TIME.format(windows.last().endsAt)}"))))
    return mapOf("title" to "Delivery", "path" to "store/${r.slug}/retailer_information/delivery", "modules" to listOf(hours))
  }

  /**
   * The notice that the user's store is winding down: the other stores at the user's postal code, and a
   * button that switches to the first of them and dismisses the notice.
   */
  private fun windDown(call: Call): Map<String, Any?> {
    val user = call.signedIn()
    val others = store.retailersAt(user.postalCode).filter { it.id != user.retailerId }
    fun open(r: BackendStore.Retailer) = mapOf("type" to "navigate_to_container", "data" to mapOf("title" to r.name, "path" to "store/${r.slug}/storefront"))
    val module = mapOf("id" to "retailer-selection", "types" to listOf("retailer_wind_down/retailer_selection"), "data" to mapOf(
      "header" to "${store.retailer(user.retailerId)?.name} is leaving", "sub_header" to "Choose another store",
      "retailer_actions" to others.map { mapOf("retailer" to retailer(it, call.baseUrl), "action" to open(it)) },
      "primary_action" to others.firstOrNull()?.let { next ->
        mapOf("label" to "Shop ${next.name}", "action" to mapOf("type" to "switch_to_wind_down_retailer", "data" to mapOf(
          "retailer" to retailer(next, call.baseUrl), "update_path" to "v3/retailer_wind_down/dismiss",
          "container" to mapOf("path" to "store/${next.slug}/storefront"))))
      }))
    return mapOf("title" to "Store closing", "path" to "retailer_wind_down", "modules" to listOf(module))
  }

  /**
   * The suggestion to shop another store: the first other store at the user's postal code, its items, and a
   * button that makes it the user's store (a bundle update).
   */
  private fun alternateRetailer(call: Call): Map<String, Any?> {
    val user = call.signedIn()
    val other = store.retailersAt(user.postalCode).firstOrNull { it.id != user.retailerId } ?: throw BackendStore.Refused("retailerNotFound")
    fun text(value: String) = mapOf("strings" to listOf(mapOf("value" to value)))
    val items = store.items.filter { it.retailerId == other.id }
    val coupon = mapOf("id" to "coupon-${other.id}", "types" to listOf("alternate_retailer_coupon_details"), "data" to mapOf(
      "formatted_header" to text("Try ${other.name}"),
      "formatted_main_copy" to text("${store.departmentsOf(other.id).joinToString(" and ") { it.name }} delivered from ${other.name}"),
      "formatted_details" to text("Also at ${user.postalCode}")))
    val retailerItems = mapOf("id" to "retailer-${other.id}", "types" to listOf("alternate_retailer_retailer_items"), "data" to mapOf(
      "retailer_logo" to mapOf("url" to "${call.baseUrl}/images/${other.color.removePrefix("#")}.png", "alt" to other.name),
      "items" to items.map { mapOf("id" to it.v3Id, "legacy_id" to it.id, "name" to it.name, "image" to mapOf("url" to "${call.baseUrl}/images/A5D6A7.png", "alt" to it.name)) },
      "action" to mapOf("type" to "update_bundle", "data" to mapOf("title" to "Shop ${other.name}", "params" to mapOf("current_retailer_id" to other.id))),
      "formatted_terms" to text("Prices at ${other.name} may differ")))
    return mapOf("title" to other.name, "path" to "next_gen/alternate_retailer_modal", "modules" to listOf(coupon, retailerItems))
  }

  private fun storefront(call: Call, items: Boolean): Map<String, Any?> {
    val retailer = store.retailer(call.path["slug"]) ?: throw BackendStore.Refused("retailerNotFound")
    val departments = store.departmentsOf(retailer.id)
    val list = mapOf("id" to "departments", "types" to listOf("container_departments"), "data" to mapOf(
      "title" to "Departments", "departments" to departments.map { d ->
        mapOf("label_action" to mapOf("label" to d.name, "action" to mapOf("type" to "navigate_to_container", "data" to mapOf(
          "title" to d.name, "path" to "store/${retailer.slug}/departments/${d.id}"))),
          "images" to listOf(mapOf("url" to "${call.baseUrl}/images/FFE082.png", "alt" to d.name)))
      }))
    val grids = if (!items) emptyList() else departments.map { d ->
      itemsGrid("department-${d.id}", d.name, store.aislesOf(d.id).flatMap { store.itemsIn(it.id) }, call.baseUrl)
    }
    return mapOf("title" to retailer.name, "path" to "store/${retailer.slug}/storefront", "modules" to listOf(list) + grids)
  }

  private fun itemsGrid(id: String, title: String, items: List<BackendStore.Item>, baseUrl: String, orderId: String? = null) =
    mapOf("id" to id, "types" to listOf("items_grid"), "data" to mapOf("header" to mapOf("label" to title), "items" to items.map { i ->
      mapOf("id" to i.v3Id, "legacy_id" to i.id, "product_id" to i.productId, "name" to i.name, "size" to i.size,
        "image" to mapOf("url" to "$baseUrl/images/A5D6A7.png", "alt" to i.name), "pricing" to mapOf("price" to money(i.price)),
        "qty_attributes" to mapOf("initial" to 1, "increment" to 1, "min" to 1, "max" to 50), "attributes" to listOf("available", "quick_add"),
        // for a placed order, the card opens the item's page for that order
        "click_action" to orderId?.let { mapOf("type" to "navigate_to_item_container", "data" to mapOf(
          "container" to mapOf("title" to i.name, "path" to "items/${i.v3Id}"), "order_item_path" to "items/${i.v3Id}?order_delivery_id=$it")) },
        "interactions" to if (orderId != null) listOf(mapOf("type" to "item_interaction/order_status_add_to_order_delivery_in_progress",
          "data" to mapOf("path" to "/v3/orders/$orderId/items", "method" to "PUT", "params" to mapOf("items" to listOf(mapOf("item_id" to i.id, "qty" to 0))))))
        else listOf(mapOf("type" to "item_interaction/add_to_cart", "data" to emptyMap<String, Any>())) +
          if (i.id !in store.lowStock) emptyList() else listOf(mapOf("type" to "item_interaction/add_low_stock_item_to_cart",
            "data" to mapOf("low_stock_container_path" to "item_low_stock/${i.id}"))))
    }))

  /**
   * The checkout page, each step a module: the notices, a guest's account step, the address (for [serviceType] "pickup"
   * its location step instead), delivery instructions, phone, name, delivery time (or speed), payment (required), gift,
   * for alcohol its terms and certified delivery, marketing consent, the store's club and the cash back placement, totals and the place-order button; the Delivery /
   * Pickup tabs on top for a store with pickup locations, and the confirmation asked before leaving.
   */
  private fun checkoutContainer(call: Call, serviceType: String = "delivery"): Map<String, Any?> {
    val user = call.signedIn()
    val lines = store.cartLines(store.cartOf(user))
    val subtotal = lines.sumOf { it.total }
    val window = choices.preselectedWindow(user)
    fun module(id: String, type: String, data: Map<String, Any?>) = mapOf("id" to id, "types" to listOf(type), "data" to data)
    // After a refused order the page first lists why it was refused.
    val errors = CHECKOUT_ERRORS[call.query["error"]]?.let { listOf(module("errors", "checkout/checkout_errors", mapOf(
      "title" to "Your order wasn't placed", "error_messages" to listOf(it)))) }.orEmpty()
    val pickup = serviceType == "pickup"
    val dependencies = if (pickup) TOTALS_DEPENDENCIES + "service_type" else TOTALS_DEPENDENCIES
    return mapOf("title" to "Checkout", "path" to if (pickup) "checkout/pickup" else "checkout", "modules" to errors + choices.notices(user) +
      CheckoutPickup.tabs(store, user, serviceType, call.baseUrl) + CheckoutAccountCreation.modules(user) + listOfNotNull(
      if (pickup) CheckoutPickup.locationStep(store, user, CHECKOUT_ERRORS["pickupLocationRequired"]) else
      module("address", "checkout/delivery_address_chooser", mapOf(
        "title" to "Delivery address", "param_name" to "address_id", "editable" to true,
        "deliverable_address_ids" to user.addresses.map { it.id }, "preselected_address" to user.addresses.firstOrNull()?.let { address(it) }
      )),
      CheckoutSteps.instructions(user.addresses.firstOrNull()).takeUnless { pickup },
      // The user's phone for the order: their stored number, else one entered and saved here (updatePhoneNumber).
      module("phone", "checkout/user_phone", mapOf(
        "title" to "Phone number", "param_name" to "user_phone", "editable" to true, "preselected_user_phone" to user.phoneNumber.orEmpty(),
        "phone_input_attributes" to mapOf("label" to "Phone number", "submit_label" to "Save phone number")
      )),
      CheckoutSteps.name(user),
      // At a store that offers priority delivery, its delivery speed is chosen instead (CheckoutDeliveryChoices).
      choices.tieredDeliveryTime(user, call.baseUrl) ?: module("delivery_time", "checkout/retailer_service_option_chooser", mapOf(
        "title" to if (pickup) "Pickup time" else "Delivery time", "param_name" to "service_option_id", "editable" to true,
        "service_options_path" to "${call.baseUrl}/v3/checkout/service_options", "preselected_service_option" to window(window),
        "retailer_id" to user.retailerId
      )),
      // The user's saved cards, by category, to pay with, or a new one added from here.
      module("payment", "checkout/payment_method_chooser_v2", mapOf(
        "title" to "Payment", "param_name" to "payment_instrument_id", "editable" to true,
        "required_params_message" to mapOf("payment_instrument_id" to CHECKOUT_ERRORS["paymentMethodRequired"]),
        "payment_method_input_params" to mapOf("submit_label" to "Use this payment"),
        "payment_method_categories" to PAYMENT_CATEGORIES,
        "payment_methods" to user.cards.map(::paymentMethod)
      )) + mapOf("async_data_path" to "${call.baseUrl}/v3/checkout/payment_methods"),
      CheckoutSteps.gift(user, call.baseUrl).takeUnless { pickup }) +
      alcohol.modules(user, call.baseUrl) + CheckoutMarketingOptIn.modules(store, user, lines) + CheckoutMemberships.steps(store, user) + listOf(
      // The totals follow the delivery window, the tip and a promotion code redeemed at checkout (their order attributes);
      // a pickup page's also hold its service type, which the order then carries.
      module("totals", "checkout/checkout_totals", totals(user, mapOf("service_option_id" to window.id, "service_type" to serviceType)) +
        ("current_order_async_data_dependencies" to dependencies) +
        (if (pickup) mapOf("preselected_attributes" to mapOf("service_type" to serviceType)) else emptyMap())) +
        mapOf("async_data_path" to "${call.baseUrl}/v3/checkout/totals", "async_data_dependencies" to dependencies),
      module("place_order", "checkout/checkout_create_button", mapOf(
        "title" to "Place order", "create_order_label_action" to mapOf("label" to "Place order", "action" to mapOf(
          "type" to "checkout/create_order", "data" to mapOf("path" to "${call.baseUrl}/v3/checkout/orders", "in_progress_label" to "Placing order")
        ))
      )),
      choices.exitConfirmation(user),
      orderPlacedLoading.module(call)
    ))
  }

  private fun ebtSettings(user: BackendStore.User) = mapOf("markers_title" to "Mark SNAP/EBT eligible items",
    "markers_subtitle" to "Items you can pay for with your EBT card show a SNAP/EBT label", "markers_enabled" to user.ebtMarkers)

  private fun saveLoyaltyCard(call: Call, retailerId: String?): Any {
    // The legacy requests read a refusal's reason from meta's errors, not from the REST error body.
    fun refused(type: String) = BackendStandIn.Reply(422, mapOf("meta" to mapOf("code" to 422, "errors" to listOf(BackendStore.Refused(type).text))))
    val r = store.retailer(retailerId) ?: return refused("retailerNotFound")
    val number = call.body["card_number"]?.toString().orEmpty().takeIf { it.length >= 6 && it.all(Char::isDigit) } ?: return refused("invalidCardNumber")
    val user = call.signedIn()
    synchronized(store) { user.loyaltyCards[r.id] = number }
    return mapOf("meta" to mapOf("code" to 200), // the legacy requests read success from meta.code
      "data" to mapOf("id" to "lc-${r.id}-${user.id}", "card_number" to number, "warehouse_id" to r.id, "card_valid?" to true))
  }

  /** Checkout's totals for the delivery window and tip chosen so far (the order's attributes) and the user's redeemed promotion codes, with the tip's choices. */
  private fun totals(user: BackendStore.User, attributes: Map<String, String>): Map<String, Any?> {
    val subtotal = store.cartLines(store.cartOf(user)).sumOf { it.total }
    val windows = store.windows(user.retailerId.ifEmpty { store.retailers.first().id })
    val window = windows.firstOrNull { it.id == attributes["service_option_id"] } ?: windows.first()
    val tip = attributes["initial_tip"]?.toBigDecimalOrNull()
    // a pickup pays no delivery fee
    val fee = if (attributes["service_type"] == "pickup") BigDecimal.ZERO else BackendStore.deliveryFee(window.retailerId, subtotal, window)
    val promos = store.promoCodesFor(user, subtotal, fee).map { it.label to it.discount(subtotal, fee).negate() }
    val lines = listOf("Items subtotal" to subtotal) + listOfNotNull(("Delivery fee" to fee).takeIf { attributes["service_type"] != "pickup" }) +
      listOfNotNull(tip?.let { "Shopper tip" to it }) + promos
    return mapOf("line_items" to lines.map { (label, value) -> mapOf("label" to label, "value" to (if (value.signum() < 0) "-" + money(value.negate()) else money(value))) },
      "total" to mapOf("label" to "Total", "value" to money(lines.sumOf { it.second })), "explicit_tip" to explicitTip(subtotal))
  }

  /** The shopper tip's choices: 10, 15 (preselected) and 20 percent of the subtotal, or a custom amount up to $100. */
  private fun explicitTip(subtotal: BigDecimal): Map<String, Any?> {
    val steps = listOf(10, 15, 20).map { percent ->
      val amount = subtotal.multiply(BigDecimal(percent)).movePointLeft(2).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()
      mapOf("type" to "percentage", "label" to "$percent%", "sublabel" to "$$amount", "amount" to amount, "value" to amount,
        "percent" to percent.toString(), "is_selected" to (percent == 15))
    } + mapOf("type" to "custom", "label" to "Other", "value" to "", "min_amount" to 0, "max_amount" to 100)
    return mapOf("label" to "Shopper tip", "description" to "Tip your shopper", "description_line" to "100% of the tip goes to your shopper", "steps" to steps)
  }

  private fun meta() = mapOf("request_timestamp" to null)

  private fun paymentMethod(c: BackendStore.Card) = mapOf("type" to c.brand, "categories" to listOf(c.category),
    "data" to mapOf("id" to c.id, "type" to c.brand, "label" to c.brand, "last_four" to c.lastFour))

  private val TOTALS_DEPENDENCIES = listOf("service_option_id", "initial_tip", "promo_code")

  /** The payment categories a user can pay with and add to (account payments and checkout); an EBT card is added in its form's container. */
  private val PAYMENT_CATEGORIES = listOf(
    mapOf("category" to "credit_card", "header" to "Cards", "can_add" to true),
    mapOf("category" to "ebt", "header" to "EBT SNAP", "can_add" to true, "add_action" to mapOf("type" to "navigate_to_container",
      "data" to mapOf("path" to "account/ebt", "tracking_params" to mapOf("source" to "payment_methods")))))

  /** The checkout's readable messages for the orders it refuses, by the refusal's type. */
  private val CHECKOUT_ERRORS = mapOf("paymentMethodRequired" to "Choose a payment method to place your order.",
    "pickupLocationRequired" to "Choose a pickup location to place your order.",
    "unpaid" to "Payment required: a membership can't be bought with this order. Remove it to place your order.") + CheckoutAlcohol.REFUSALS

}

/** Times in the chat's log, as the legacy requests read them ("2026-12-15T09:00:00.000+0000"). */
private val CHAT_TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxx", java.util.Locale.US).withZone(java.time.ZoneOffset.UTC)

/** The backend's key pair for the handoff values the app seals for it: libsodium's box, bound through JNA as the app binds it. */
private object HandoffSeal {
  class Sodium {
    init { com.sun.jna.Native.register(Sodium::class.java, "sodium") }
    external fun crypto_box_keypair(publicKey: ByteArray, secretKey: ByteArray): Int
    external fun crypto_box_open_easy(message: ByteArray, cipherText: ByteArray, cipherTextLen: Long, nonce: ByteArray, publicKey: ByteArray, secretKey: ByteArray): Int
  }
  private val sodium by lazy { Sodium() }
  private val keys by lazy { (ByteArray(32) to ByteArray(32)).also { check(sodium.crypto_box_keypair(it.first, it.second) == 0) } }
  val publicKey: String get() = java.util.Base64.getEncoder().encodeToString(keys.first)

  /** The values sealed in the app's box (its message: the nonce, then the cipher text; and the sender's public key). */
  fun open(box: Map<*, *>): Map<String, Any?> {
    val decoder = java.util.Base64.getDecoder()
    val payload = decoder.decode((box["message"] ?: throw BackendStore.Refused("invalidSeal")).toString())
    val sender = decoder.decode((box["sender_public_key"] ?: box["senderPublicKey"] ?: throw BackendStore.Refused("invalidSeal")).toString())
    val cipherText = payload.copyOfRange(24, payload.size)
    val message = ByteArray(cipherText.size - 16)
    if (sodium.crypto_box_open_easy(message, cipherText, cipherText.size.toLong(), payload.copyOfRange(0, 24), sender, keys.second) != 0) throw BackendStore.Refused("invalidSeal")
    @Suppress("UNCHECKED_CAST")
    return com.fasterxml.jackson.databind.ObjectMapper().readValue(message, Map::class.java) as Map<String, Any?>
  }
}
