// Part of the stand-in for the app's backend (see BackendStandIn): the REST endpoints of the
// app's Retrofit interfaces, answered from the BackendStore in the JSON shapes of the app's
// Jackson models (snake_case fields, "meta" beside the payload).
package stubs.server

import java.math.BigDecimal
import java.net.URI
import stubs.server.BackendStandIn.Call
import stubs.server.BackendStandIn.Route

class RestRoutes(private val store: BackendStore) {

  val routes = listOf(
    Route("GET", "/api/v2/deep_links", signedOut = true) {
      mapOf("data" to mapOf("normalized_deep_link_url" to normalize(it.query["deep_link_url"].orEmpty())))
    },
    Route("GET", "/v3/logged_out_bundle", signedOut = true) {
      mapOf("meta" to meta(), "bundle" to mapOf(
        "cache_key" to "logged-out", "initial_container_path" to "",
        "current_configuration" to configuration(), "countries" to countries()
      ))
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
    // Visits, permission and push-token reports: recorded by nobody here, acknowledged.
    Route("POST", "/ahoy/visits", signedOut = true) { emptyMap<String, Any>() },
    Route("PUT", "/api/v2/custom_ahoy", signedOut = true) { emptyMap<String, Any>() },
    Route("PUT", "/v3/app_installs/{app_instance_id}", signedOut = true) { emptyMap<String, Any>() },
    Route("POST", "/api/v2/devices/push_token") { emptyMap<String, Any>() },
    Route("GET", "/api/v2/user/bundle") { mapOf("data" to mapOf("user" to mapOf("callouts" to emptyList<Any>()))) },
    Route("PUT", "/v3/user") { call ->
      val user = call.signedIn()
      (call.body["first_name"] as? String)?.let { user.firstName = it }
      mapOf("user" to mapOf("id" to user.id, "first_name" to user.firstName, "name" to user.firstName, "email" to user.email))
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
    Route("GET", "/v3/promotion_codes") { call ->
      mapOf("meta" to meta(), "promotion_codes" to call.signedIn().promoCodes.map { mapOf("label" to it.label, "sub_label" to it.subLabel) })
    },
    Route("POST", "/v3/promotion_codes/redemptions") { call ->
      val promo = store.redeemPromoCode(call.signedIn(), call.query["code"].orEmpty())
      mapOf("meta" to meta(), "promotion_code_redemption" to mapOf("label" to promo.label, "sub_label" to promo.subLabel))
    },
    Route("POST", "/v3/retailers/{retailer_id}/unlisted_item") { call ->
      store.specialRequest(call.signedIn(), call.body + ("retailer_id" to call.path["retailer_id"]))
      mapOf("meta" to meta())
    },
    Route("GET", "/v3/carts") { call -> mapOf("meta" to meta(), "carts" to mapOf("owned" to listOf(cart(store.cartOf(call.signedIn()))), "shared" to emptyList<Any>())) },
    Route("GET", "/v3/carts/{cart_id}") { call ->
      val cart = store.cartOf(call.signedIn()).takeIf { it.id == call.path["cart_id"] } ?: throw BackendStore.Refused("cartNotFound")
      mapOf("meta" to meta(), "cart" to cart(cart))
    },
    Route("PUT", "/v3/carts/{cart_id}/update_items") { call ->
      val user = call.signedIn()
      @Suppress("UNCHECKED_CAST")
      val items = call.body["items"] as? List<Map<String, Any?>> ?: emptyList()
      val changed = store.updateCart(user, call.path.getValue("cart_id"), items.associate { item ->
        (item["item_id"] ?: item["legacy_id"]).toString() to BigDecimal(item["quantity"]?.toString() ?: "0")
      })
      mapOf(
        "meta" to meta() + mapOf("request_timestamp" to (call.body["request_timestamp"] as? Number)?.toLong()),
        "cart" to mapOf("updated_cart" to cart(store.cartOf(user)), "updated_item_ids" to changed.map { store.item(it)!!.v3Id })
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
    Route("GET", "/v3/items/by_upc/{barcode}") { call ->
      val item = store.items.firstOrNull { it.upc == call.path["barcode"] }
        ?: return@Route BackendStandIn.Reply(404, mapOf("error" to mapOf("message" to listOf("No item with this barcode"))))
      mapOf("data" to mapOf("item_id" to item.v3Id, "product_id" to item.productId))
    },
    Route("GET", "/api/v2/items/{item_id}") { call ->
      val item = store.item(call.path["item_id"]) ?: throw BackendStore.Refused("itemNotFound")
      mapOf("data" to legacyItem(item))
    },
    Route("GET", "/v3/containers/store/{slug}/storefront") { call -> mapOf("meta" to meta(), "container" to storefront(call, items = true)) },
    Route("GET", "/v3/containers/{slug}/browse_departments") { call -> mapOf("meta" to meta(), "container" to storefront(call, items = false)) },
    Route("GET", "/v3/containers/store/{slug}/departments/{department_id}") { call ->
      val retailer = store.retailer(call.path["slug"]) ?: throw BackendStore.Refused("retailerNotFound")
      val department = store.departmentsOf(retailer.id).firstOrNull { it.id == call.path["department_id"] } ?: throw BackendStore.Refused("departmentNotFound")
      mapOf("meta" to meta(), "container" to mapOf("title" to department.name, "path" to "store/${retailer.slug}/departments/${department.id}",
        "modules" to store.aislesOf(department.id).map { aisle -> itemsGrid("aisle-${aisle.id}", aisle.name, store.itemsIn(aisle.id), call.baseUrl) }))
    },
    Route("GET", "/v3/containers/checkout") { call -> mapOf("meta" to meta(), "container" to checkoutContainer(call)) },
    Route("GET", "/v3/checkout/service_options") { call ->
      val user = call.signedIn()
      mapOf("service_options" to mapOf("days" to listOf(mapOf(
        "day" to "Today", "day_full" to "Today", "date" to "", "date_full" to "",
        "options" to store.windows(user.retailerId.ifEmpty { store.retailers.first().id }).map { window(it) }
      ))))
    },
    Route("POST", "/v3/checkout/orders") { call ->
      val order = store.checkout(
        call.signedIn(), call.body["service_option_id"]?.toString(), call.body["address_id"]?.toString(),
        call.body["tip"]?.toString()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
      )
      mapOf("meta" to meta(), "async_action" to mapOf(
        "type" to "navigate_to_order", "data" to mapOf("order" to mapOf("id" to order.id, "legacy_id" to order.id))
      ))
    },
    Route("GET", "/api/v2/orders/{order_id}") { call ->
      val order = store.order(call.signedIn(), call.path["order_id"]) ?: throw BackendStore.Refused("orderNotFound")
      mapOf("data" to legacyOrder(order), "meta" to emptyMap<String, Any>())
    },
    Route("PUT", "/api/v2/orders/{order_id}/cancel") { call ->
      mapOf("data" to legacyOrder(store.cancel(call.signedIn(), call.path.getValue("order_id"))))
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
  }

  private fun bundle(call: Call): Map<String, Any?> {
    val user = call.signedIn()
    val retailer = store.retailer(user.retailerId)
    val cart = store.cartOf(user)
    return mapOf<String, Any?>(
      "cache_key" to "${user.id}-${user.retailerId}-${user.postalCode}",
      "container_paths" to store.retailers.map { "store/${it.slug}/storefront" },
      "countries" to countries(),
      "current_configuration" to configuration(),
      "current_postal_code" to mapOf(
        "code" to user.postalCode, "lat" to store.seedAddress.lat, "lon" to store.seedAddress.lng,
        "retailer_count" to store.retailersAt(user.postalCode).size,
        "attributes" to if (store.retailersAt(user.postalCode).isEmpty()) emptyList<String>() else listOf("available")
      ),
      "current_retailer" to retailer?.let { retailer(it, call.baseUrl) },
      "current_user" to mapOf<String, Any?>(
        "id" to user.id, "first_name" to user.firstName, "email" to user.email,
        "attributes" to if (user.guest) listOf("guest", "no_password") else emptyList<String>(),
        "active_address_id" to user.addresses.firstOrNull()?.id, "active_service_type" to "delivery",
        "active_cart" to mapOf("id" to cart.id, "updated_at_ms" to cart.updatedAtMs)
      ),
      "initial_container_path" to retailer?.let { "store/${it.slug}/storefront" }.orEmpty(),
      "retailer_inventory_session_token" to retailer?.let { "ris_${it.id}_${user.postalCode}" },
      "shop" to mapOf("retailer_id" to user.retailerId, "retailer_location_id" to user.retailerId, "service_type" to "delivery"),
      "serialized_at_ms" to store.now().toEpochMilli()
    )
  }

  private fun configuration() = mapOf(
    "branded_name" to "Shopfront", "sign_in_methods" to listOf("email"), "enabled_features" to emptyList<String>()
  )

  private fun countries() = listOf(mapOf(
    "name" to "United States", "alpha_2" to "US", "base_url" to "", "attributes" to listOf("current"),
    "postal_code_patterns" to listOf(listOf("^\\d{5}$"))
  ))

  private fun retailer(r: BackendStore.Retailer, baseUrl: String) = mapOf(
    "id" to r.id, "name" to r.name, "slug" to r.slug, "background_color" to r.color,
    "logo" to mapOf("url" to "$baseUrl/images/${r.color.removePrefix("#")}.png", "alt" to r.name), "services" to listOf("delivery")
  )

  private fun address(a: BackendStore.Address) = mapOf(
    "id" to a.id, "address_line_1" to a.streetAddress, "address_line_2" to a.apartment, "city" to a.city,
    "zip_code" to a.postalCode, "latitude" to a.lat, "longitude" to a.lng
  )

  private fun cart(cart: BackendStore.Cart): Map<String, Any?> {
    val lines = store.cartLines(cart)
    return mapOf(
      "id" to cart.id, "creator_id" to cart.userId, "is_creator" to true, "shared" to false,
      "items" to lines.map { mapOf("item_id" to it.item.v3Id, "legacy_id" to it.item.id, "quantity" to it.quantity, "qty_type" to "each") },
      "items_count" to lines.sumOf { it.quantity }.toInt(),
      "updated_at_ms" to cart.updatedAtMs,
      "subtotals_by_retailer" to lines.groupBy { it.item.retailerId }.mapValues { (_, l) -> l.sumOf { it.total }.toDouble() }
    )
  }

  private fun legacyItem(item: BackendStore.Item) = mapOf(
    "id" to item.id, "name" to item.name, "size" to item.size, "price" to item.price, "display_price" to money(item.price)
  )

  private fun legacyOrder(o: BackendStore.Order) = mapOf(
    "id" to o.id, "uuid" to "order-${o.id}", "user_order_id" to o.id, "created_at" to o.createdAt.toString(),
    "current_status" to o.status, "user_current_status" to o.status, "editable" to (o.status == "ordered"),
    "subtotal" to o.subtotal, "tip_amount" to o.tip,
    "address" to mapOf("id" to o.address.id, "street_address" to o.address.streetAddress, "zip_code" to o.address.postalCode),
    "order_items" to o.lines.mapIndexed { index, line ->
      mapOf("id" to "${o.id}-$index", "item" to legacyItem(line.item), "qty" to line.quantity, "price" to line.total, "status" to "ordered")
    }
  )

  private fun window(w: BackendStore.DeliveryWindow): Map<String, Any?> {
    val label = "${TIME.format(w.startsAt)} - ${TIME.format(w.endsAt)}"
    return mapOf("id" to w.id, "window" to label, "full_window" to label, "delivery_full_window" to label,
      "price" to money(w.fee), "price_value" to w.fee)
  }

  /** A store's front page (its departments, then a grid of each department's items) or its department list. */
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

  private fun itemsGrid(id: String, title: String, items: List<BackendStore.Item>, baseUrl: String) =
    mapOf("id" to id, "types" to listOf("items_grid"), "data" to mapOf("header" to mapOf("label" to title), "items" to items.map { i ->
      mapOf("id" to i.v3Id, "legacy_id" to i.id, "product_id" to i.productId, "name" to i.name, "size" to i.size,
        "image" to mapOf("url" to "$baseUrl/images/A5D6A7.png", "alt" to i.name), "pricing" to mapOf("price" to money(i.price)),
        "qty_attributes" to mapOf("initial" to 1, "increment" to 1, "min" to 1, "max" to 50))
    }))

  /** The checkout page: address, delivery time, totals and the place-order button, each a module. */
  private fun checkoutContainer(call: Call): Map<String, Any?> {
    val user = call.signedIn()
    val lines = store.cartLines(store.cartOf(user))
    val subtotal = lines.sumOf { it.total }
    val window = store.windows(user.retailerId.ifEmpty { store.retailers.first().id }).first()
    fun module(id: String, type: String, data: Map<String, Any?>) = mapOf("id" to id, "types" to listOf(type), "data" to data)
    return mapOf("title" to "Checkout", "path" to "checkout", "modules" to listOf(
      module("address", "checkout/delivery_address_chooser", mapOf(
        "title" to "Delivery address", "param_name" to "address_id", "editable" to true,
        "deliverable_address_ids" to user.addresses.map { it.id }, "preselected_address" to user.addresses.firstOrNull()?.let { address(it) }
      )),
      module("delivery_time", "checkout/retailer_service_option_chooser", mapOf(
        "title" to "Delivery time", "param_name" to "service_option_id", "editable" to true,
        "service_options_path" to "${call.baseUrl}/v3/checkout/service_options", "preselected_service_option" to window(window),
        "retailer_id" to user.retailerId
      )),
      module("totals", "checkout/checkout_totals", mapOf(
        "line_items" to listOf(mapOf("label" to "Items subtotal", "value" to money(subtotal)), mapOf("label" to "Delivery fee", "value" to money(window.fee))),
        "total" to mapOf("label" to "Total", "value" to money(subtotal + window.fee))
      )),
      module("place_order", "checkout/checkout_create_button", mapOf(
        "title" to "Place order", "create_order_label_action" to mapOf("label" to "Place order", "action" to mapOf(
          "type" to "checkout/create_order", "data" to mapOf("path" to "${call.baseUrl}/v3/checkout/orders", "in_progress_label" to "Placing order")
        ))
      ))
    ))
  }

  private fun meta() = mapOf("request_timestamp" to null)

}
