// Part of the stand-in for the app's backend (see BackendStandIn): its in-memory store, seeded
// with a few retailers, departments, aisles, priced items, an address and delivery windows. Users,
// sessions, carts and orders live here for as long as the server runs.
package stubs.server

import java.math.BigDecimal
import java.time.Instant
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

class BackendStore(val now: () -> Instant = { Instant.now() }) {

  class Retailer(
    val id: String, val slug: String, val name: String, val color: String, val postalCodes: Set<String>,
    /** Sends its customers marketing messages to those who agree (asked at checkout). */
    val sendsMarketing: Boolean = false,
    /** The country (alpha-2) it serves. */
    val country: String = "US"
  ) {
    /** Delivers to [code], whatever its spacing and letter case. */
    fun serves(code: String?) = postalCodes.any { it.replace(" ", "").equals(code?.replace(" ", ""), ignoreCase = true) }
  }
  /** A store of a retailer where orders can be picked up. */
  class PickupLocation(val id: String, val retailerId: String, val name: String, val street: String, val postalCode: String, val lat: Double, val lng: Double)
  class Department(val id: String, val retailerId: String, val name: String)
  class Aisle(val id: String, val departmentId: String, val name: String)
  class Item(
    val id: String, val productId: String, val retailerId: String, val aisleId: String,
    val name: String, val brand: String, val size: String, val price: BigDecimal, val alcoholic: Boolean = false,
    /** Filled by the store's pharmacy: its handoff asks about the patient. */
    val prescription: Boolean = false
  ) {
    /** The id the app's item APIs use; [id] is the legacy one. */
    val v3Id: String get() = "items_$retailerId-$productId"
    /** The product's barcode (UPC-A digits): the product id, zero-padded to 12 digits. */
    val upc: String get() = productId.padStart(12, '0')
  }
  class Address(
    val id: String, val streetAddress: String, val apartment: String, val city: String,
    val postalCode: String, val lat: Double, val lng: Double, val instructions: String = ""
  )
  class DeliveryWindow(val id: String, val retailerId: String, val startsAt: Instant, val endsAt: Instant, val fee: BigDecimal)
  class User(
    val id: String, val email: String, var firstName: String, var password: String, var postalCode: String,
    val addresses: MutableList<Address>, var retailerId: String, val guest: Boolean = false
  ) {
    var cart: Cart? = null
    var lastName = ""
    /** The birth date (yyyy-MM-dd) the user last confirmed at checkout for alcohol, when they have. */
    var birthday: String? = null
    /** The user's answers to stores' marketing messages (store id to whether they agreed), given at checkout. */
    val marketingOptIns = LinkedHashMap<String, Boolean>()
    /** The country (alpha-2) whose host served the user's last bundle. */
    var country = "US"
    /** The user's searches, latest first. */
    val recentSearches = ArrayDeque<String>()
    /** Product ids the user marked as favourites. */
    val favorites = LinkedHashSet<String>()
    /** E-mail addresses the user invited to the app (refer a friend), in order. */
    val invited = LinkedHashSet<String>()
    /** Live location sharing of the user's pickups, by tracking id: "live" once a fix arrives, "stopped" once ended. */
    val locationSharing = LinkedHashMap<String, String>()
    /** The devices' push-token registrations (the form each sent), in order. */
    val pushRegistrations = mutableListOf<Map<String, Any?>>()
    /** The in-app notices (toasts) the user has not dismissed, in the app's JSON shape (type, data). */
    val toasts = mutableListOf<Map<String, Any?>>()
    /** Orders whose pickup the user lets use their location (the store sees them arrive). */
    val pickupLocationConsents = LinkedHashSet<String>()
    /** Orders whose pickup the user checked in for (arrived at the store), in order. */
    val pickupCheckIns = LinkedHashSet<String>()
    /** The car the user picks up with, as they described it (vehicle type, colour, model, plate). */
    val vehicle = LinkedHashMap<String, String>()
    /** Promotion codes the user redeemed, in order. */
    val promoCodes = LinkedHashSet<PromoCode>()
    /** Coupons the user clipped from a coupon link, in order. */
    val coupons = LinkedHashSet<Coupon>()
    /** Ids of the recipes the user saved, in the order saved. */
    val favoriteRecipes = LinkedHashSet<String>()
    /** Whether the user dismissed the notice that their store is winding down. */
    var windDownDismissed = false
    /** Loyalty card numbers the user saved, by retailer id. */
    val loyaltyCards = LinkedHashMap<String, String>()
    /** The user's phone number (its national part, as the account's forms send it), if they gave one. */
    var phoneNumber: String? = null
    /** Account settings the user saved (PUT /api/v2/user/settings), by key. */
    val settings = LinkedHashMap<String, Any?>()
    /** Payment cards the user saved. */
    val cards = mutableListOf<Card>()
    /** The user's membership (MembershipRoutes): none unless a test makes the user a member. */
    var membership: MembershipRoutes.Membership? = null
    /** The membership sign-ups the user asked for (the "subscription" params each sent), all refused as unpaid. */
    val subscriptionRequests = mutableListOf<Map<String, Any?>>()
    /** The partner offer pages the user opened: each link's parameters (offer and attribution), in order. */
    val partnerOfferVisits = mutableListOf<Map<String, String>>()
    /** The EBT card number the card vendor tokenized last, until a payment method is made of it. */
    var tokenizedEbtCard: String? = null
    /** Whether the user has SNAP/EBT eligible items marked (their SNAP/EBT settings' switch). */
    var ebtMarkers = false
    /** The EBT PIN pad sessions started at checkout, in order. */
    val ebtSessions = mutableListOf<EbtSession>()
    /** Feature switches the backend turns on for the user (bundle attributes, e.g. "checkout_android_order_status_v4"). */
    val attributes = LinkedHashSet<String>()
  }
  /** A promotion code: once redeemed it takes [amountOff] (and the delivery fee, if [freeDelivery]) off one order of [minSubtotal] or more. */
  class PromoCode(
    val code: String, val label: String, val subLabel: String,
    val amountOff: BigDecimal = BigDecimal.ZERO, val minSubtotal: BigDecimal = BigDecimal.ZERO, val freeDelivery: Boolean = false
  ) {
    fun discount(subtotal: BigDecimal, fee: BigDecimal): BigDecimal =
      if (subtotal < minSubtotal) BigDecimal.ZERO else amountOff + (if (freeDelivery) fee else BigDecimal.ZERO)
  }
  /** A coupon sent as a link: [token] is the link's signed token; clipping it gives the promotion it describes. */
  class Coupon(
    val token: String, val promotionId: String, val title: String, val header: String, val description: String, val terms: String, val ends: String
  )
  /** A saved payment card: only its brand and last four digits are kept; [category] is "credit_card" or "ebt". */
  class Card(val id: String, val brand: String, val lastFour: String, val category: String = "credit_card")
  /** A PIN pad session for paying with an EBT card at checkout; [verified] once its PIN was entered. */
  class EbtSession(val id: String, val cardId: String) {
    var verified = false
  }
  /** A recipe: what goes in it, one line each, and its steps in order. */
  class Recipe(val id: String, val title: String, val ingredients: List<String> = emptyList(), val steps: List<String> = emptyList())
  class Cart(val id: String, var userId: String) {
    /** Item id to quantity, in the order the items were first added. */
    val items = LinkedHashMap<String, BigDecimal>()
    /** The option items chosen for a made-to-order item (option id to option item id), by item id. */
    val configurations = LinkedHashMap<String, Map<String, String>>()
    var updatedAtMs = 0L
    /** A group cart's name and the token its invitation link carries (none while the cart is not shared). */
    var description = ""
    var shareToken: String? = null
    /** Ids of the users who joined the group cart, in the order they joined. */
    val memberIds = LinkedHashSet<String>()
  }
  class OrderLine(val item: Item, val quantity: BigDecimal) {
    val total: BigDecimal get() = item.price.multiply(quantity)
  }
  class Order(
    val id: String, val userId: String, val retailer: Retailer, var lines: List<OrderLine>, var window: DeliveryWindow,
    val address: Address, val createdAt: Instant, var tip: BigDecimal
  ) {
    var status = "ordered"
    /** The shopper's rating of the delivery: rating type ("upDown", "stars5") to value ("up", "stars4"...). */
    var rating: Pair<String, String>? = null
    /** Where the shopper's device last reported (latitude to longitude), while the order is on its way. */
    var shopperAt: Pair<Double, Double>? = null
    /** How the customer asked the order to be handed over ("contactless"; "certified" when chosen at checkout), once sent. */
    var handoff: String? = null
    /** The birth date the customer confirmed at checkout for the order's alcohol. */
    var birthday: String? = null
    /** The delivery instructions given at checkout, and the gift's options (sender, recipient, message, card) when sent as one. */
    var instructions: String? = null
    var gift: Map<String, String>? = null
    /** What the customer confirmed at the handoff (a certified handoff's values, opened from the app's seal). */
    val handoffValues = LinkedHashMap<String, Any?>()
    /** Why the customer lowered the tip (a reason's value), when they said. */
    var tipReason: String? = null
    /** Why the customer canceled the order (a reason's value) and their words for it, when they said. */
    var cancelReason: Pair<String, String?>? = null
    /** The items the customer is sending back while the return is pending: order line id to quantity and reason. */
    val returns = LinkedHashMap<String, Pair<Double, String?>>()
    /** The customer's thumbs on the delivered order's replaced lines: line id to 1 (good), -1 (bad) or 0 (none). */
    val replacementRatings = LinkedHashMap<String, Int>()
    /** The issues the customer reported about the delivered order, in the order they were sent. */
    val issues = mutableListOf<IssueReport>()
    /** The user's redeemed promotion codes that this order used. */
    var promoCodes = emptyList<PromoCode>()
    /** The store location where the customer picks the order up (a pickup order, which pays no delivery fee); null for a delivery. */
    var pickupLocation: PickupLocation? = null
    val subtotal: BigDecimal get() = lines.fold(BigDecimal.ZERO) { sum, line -> sum + line.total }
    val fee: BigDecimal get() = if (pickupLocation == null) deliveryFee(retailer.id, subtotal, window) else BigDecimal.ZERO
    val discount: BigDecimal get() = promoCodes.fold(BigDecimal.ZERO) { sum, promo -> sum + promo.discount(subtotal, fee) }
    val total: BigDecimal get() = subtotal + fee + tip - discount
  }

  /** Why a sign-up, log-in or checkout was refused; [type] is the error type the app maps, [text] what the user reads. */
  class Refused(val type: String) : Exception(type) {
    val text: String get() = TEXTS[type] ?: "Something went wrong. Please try again."

    companion object {
      private val TEXTS = mapOf(
        "invalidCredentials" to "Wrong email or password", "invalidCurrentPassword" to "Your current password is not correct",
        "invalidEmail" to "Please enter a valid email address", "accountAlreadyExists" to "An account with this email already exists",
        "passwordTooShort" to "Password must be at least ${BackendStore.MIN_PASSWORD} characters", "invalidPhone" to "Please enter a valid phone number",
        "verificationCodeInvalid" to "That code is not correct", "verificationCodeExpired" to "That code has expired, please ask for a new one",
        "invalidToken" to "We couldn't sign you in, please try again", "invalidPromotionCode" to "That promo code is not valid",
        "promotionCodeAlreadyRedeemed" to "You have already used this promo code", "invalidCardNumber" to "Please enter a valid card number",
        "invalidPin" to "Please enter your 4-digit PIN", "invalidTip" to "Please enter a valid tip", "emptyCart" to "Your cart is empty",
        "notCancelable" to "This order can no longer be canceled", "notEditable" to "This order can no longer be changed",
        "notTippable" to "The tip can be changed only on a delivered order", "notReturnable" to "These items can't be returned",
        "notRatable" to "This order can't be rated", "alreadyResponded" to "You already answered this change",
        "noLongerChangeable" to "This order can no longer be changed", "notReportable" to "These items can't be reported",
        "departmentNotFound" to "This department is no longer available", "itemNotFound" to "This item is no longer available",
        "retailerNotFound" to "This store is not available", "orderNotFound" to "We couldn't find this order"
      )
    }
  }

  private val ids = AtomicLong(1000)
  private fun nextId() = ids.incrementAndGet().toString()

  val retailers = listOf(
    Retailer("1", "green-grocer", "Green Grocer", "#2E7D32", setOf("94105", "94107", "10001")),
    Retailer("2", "corner-market", "Corner Market", "#C62828", setOf("94105", "10001")),
    Retailer("3", "bulk-barn", "Bulk Barn", "#1565C0", setOf("94107"), sendsMarketing = true),
    // A store in Canada (the country served at the other host), at Canadian postal codes.
    Retailer("4", "birchwood-provisions", "Birchwood Provisions", "#AD1457", setOf("M5V 2T6", "H2X 1Y4"), country = "CA")
  )
  val departments = listOf(
    Department("11", "1", "Produce"), Department("12", "1", "Dairy & Eggs"), Department("13", "1", "Bakery"),
    Department("21", "2", "Snacks"), Department("22", "2", "Beverages"),
    Department("31", "3", "Pantry"), Department("32", "3", "Meals"), Department("41", "4", "Breakfast")
  )
  /** A retailer's video, shown as a card on its storefront; its URL is /videos/{id}.mp4 at the stand-in, which holds no file. */
  class Video(val id: String, val retailerId: String, val title: String, val subtitle: String, val duration: String)
  val videos = listOf(Video("v1", "1", "Picking ripe fruit", "Tips from our produce team", "0:01"))
  val aisles = listOf(
    Aisle("111", "11", "Fresh Fruits"), Aisle("112", "11", "Fresh Vegetables"), Aisle("121", "12", "Milk"),
    Aisle("122", "12", "Eggs"), Aisle("131", "13", "Bread"), Aisle("211", "21", "Chips"),
    Aisle("221", "22", "Juice"), Aisle("222", "22", "Wine"), Aisle("223", "22", "Pharmacy"), Aisle("311", "31", "Rice & Grains"), Aisle("321", "32", "Meal Kits"), Aisle("322", "32", "Prepared Meals"),
    Aisle("411", "41", "Syrups & Spreads")
  )
  /** Items their store is running low on: adding one first asks what should replace it if it runs out. */
  val lowStock = setOf("1002")
  val items = listOf(
    Item("1001", "501", "1", "111", "Bananas", "Fresh Farms", "1 lb", BigDecimal("0.69")),
    Item("1002", "502", "1", "111", "Gala Apples", "Fresh Farms", "3 lb bag", BigDecimal("4.99")),
    Item("1003", "503", "1", "112", "Baby Carrots", "Garden Co", "16 oz", BigDecimal("1.79")),
    Item("1004", "504", "1", "121", "Whole Milk", "Valley Dairy", "1 gal", BigDecimal("3.49")),
    Item("1005", "505", "1", "122", "Large Brown Eggs", "Valley Dairy", "12 ct", BigDecimal("4.29")),
    Item("1006", "506", "1", "131", "Sourdough Bread", "Hearth Bakery", "24 oz", BigDecimal("5.49")),
    Item("2001", "601", "2", "211", "Sea Salt Potato Chips", "Crunch Co", "8 oz", BigDecimal("3.99")),
    Item("2002", "602", "2", "221", "Orange Juice", "Sunny Groves", "52 fl oz", BigDecimal("4.49")),
    Item("2003", "603", "2", "222", "Red Table Wine", "Vine Hill", "750 ml", BigDecimal("11.99"), alcoholic = true),
    Item("2004", "604", "2", "223", "Amoxicillin Prescription", "Corner Pharmacy", "30 capsules", BigDecimal("7.50"), prescription = true),
    Item("3001", "701", "3", "311", "Jasmine Rice", "Paddy Fields", "5 lb", BigDecimal("8.99")),
    Item("3002", "702", "3", "321", "Chicken Stir-Fry Kit", "Skillet Kitchen", "2 servings", BigDecimal("12.99")),
    Item("3003", "703", "3", "322", "Vegetable Lasagna", "Skillet Kitchen", "32 oz", BigDecimal("9.49")),
    Item("3004", "704", "3", "311", "Basmati Rice", "Paddy Fields", "40 lb", BigDecimal("39.99")),
    Item("4001", "801", "4", "411", "Pure Maple Syrup", "Sugar Shack", "540 ml", BigDecimal("11.99")),
    Item("4002", "802", "4", "411", "Maple Butter", "Sugar Shack", "250 g", BigDecimal("7.49")),
    Item("4003", "803", "4", "411", "Wildflower Honey", "Prairie Hives", "500 g", BigDecimal("8.99"))
  )
  /** Items too heavy for a regular delivery: checkout has the customer review them. */
  val heavyItems = setOf("3004")
  /** Stores that offer priority delivery (their soonest window) and schedule their windows days ahead. */
  val priorityDelivery = setOf("3")
  /** A shopper's review of a product: [stars] of 5, a title and text, the reviewer's first name, when written. */
  class Review(val id: String, val productId: String, val stars: Int, val title: String, val text: String, val author: String, val writtenAt: Instant)
  /** Reviews shoppers wrote, newest last. */
  val reviews = java.util.concurrent.CopyOnWriteArrayList(listOf(
    Review("rv1", "501", 5, "Perfectly ripe", "Sweet and just yellow enough.", "Maya", Instant.parse("2026-11-02T10:00:00Z")),
    Review("rv2", "501", 2, "Too green", "Took a week to ripen.", "Leo", Instant.parse("2026-11-20T10:00:00Z")),
    Review("rv3", "501", 4, "Good value", "Fine bananas for the price.", "Ines", Instant.parse("2026-12-01T10:00:00Z")),
    Review("rv4", "504", 5, "Creamy", "Fresh for the whole week.", "Sam", Instant.parse("2026-12-05T10:00:00Z")),
    Review("rv5", "504", 3, "Spoiled early", "Turned sour two days before its date.", "Ana", Instant.parse("2026-10-03T10:00:00Z")),
    Review("rv6", "504", 5, "Our staple", "We go through one a week.", "Ben", Instant.parse("2026-10-08T10:00:00Z")),
    Review("rv7", "504", 4, "Rich taste", "Tastes like the farm.", "Cleo", Instant.parse("2026-10-13T10:00:00Z")),
    Review("rv8", "504", 5, "Great in coffee", "Froths well.", "Dev", Instant.parse("2026-10-18T10:00:00Z")),
    Review("rv9", "504", 4, "Good price", "Cheaper than the corner shop.", "Eli", Instant.parse("2026-10-23T10:00:00Z")),
    Review("rv10", "504", 2, "Cap leaked", "The cap was loose on arrival.", "Fay", Instant.parse("2026-10-28T10:00:00Z")),
    Review("rv11", "504", 5, "Kids love it", "Gone by Wednesday.", "Gus", Instant.parse("2026-11-04T10:00:00Z")),
    Review("rv12", "504", 4, "Solid milk", "Nothing to complain about.", "Hana", Instant.parse("2026-11-12T10:00:00Z")),
    Review("rv13", "504", 5, "Best in town", "Better than the store brand.", "Ivo", Instant.parse("2026-11-19T10:00:00Z")),
    Review("rv14", "504", 4, "Fresh", "Long date on every jug.", "Jo", Instant.parse("2026-11-26T10:00:00Z"))
  ))

  /** The product's reviews in [orderBy] order ("mostRecent", "highestRated", "lowestRated"; else the most relevant: best first, newest first). */
  fun reviewsOf(productId: String, orderBy: String?): List<Review> {
    val own = reviews.filter { it.productId == productId }
    return when (orderBy) {
      "mostRecent" -> own.sortedByDescending { it.writtenAt }
      "lowestRated" -> own.sortedWith(compareBy<Review> { it.stars }.thenByDescending { it.writtenAt })
      else -> own.sortedWith(compareByDescending<Review> { it.stars }.thenByDescending { it.writtenAt })
    }
  }

  /** A choice a made-to-order product asks for: its option items (id to name); [mandatory] ones must be picked. */
  class ConfigOption(val id: String, val name: String, val items: List<Pair<String, String>>, val mandatory: Boolean)
  /** Products prepared to order, by product id: the choices each asks for. */
  val configurableProducts = mapOf(
    "506" to listOf(ConfigOption("slicing", "Slicing", listOf("sliced" to "Sliced", "whole" to "Whole loaf"), mandatory = true))
  )

  /** A meal combo that an item leads: its title and the items that come with the lead item. */
  class Combo(val leadItemId: String, val title: String, val itemIds: List<String>)
  val combos = listOf(Combo("1006", "Sourdough lunch combo", listOf("1006", "1004")))

  /** The membership on offer: [trialDays] free, then [monthly] a month, paid by card. */
  class ExpressPlan(val name: String, val trialDays: Int, val monthly: BigDecimal)
  val expressPlan = ExpressPlan("Express", 14, BigDecimal("9.99"))
  /** A retailer's paid club, which checkout offers to buy with an order at its store: its yearly [price] and what it gives. */
  class Club(val name: String, val price: BigDecimal, val perks: List<String>)
  /** The retailers' clubs, by retailer id. */
  val clubs = mapOf("3" to Club("Bulk Barn Club", BigDecimal("29.00"), listOf("5% off every order", "Members-only deals")))

  val promoCodes = listOf(
    PromoCode("WELCOME5", "$5.00 off", "Your first order over $35", amountOff = BigDecimal("5.00"), minSubtotal = BigDecimal("35")),
    PromoCode("FREEDELIVERY", "Free delivery", "Your next order", freeDelivery = true)
  )
  val coupons = listOf(
    Coupon("coupon-produce-2", "promo-produce-2", "$2 off", "$2 off fresh produce", "Save $2 on produce at Green Grocer", "One use per customer.",
      "December 31, 2026")
  )
  /** Recipes of the inspiration feed, in feed order. */
  val recipes = mutableListOf(
    Recipe("r1", "Banana Bread", listOf("3 ripe bananas", "2 cups flour", "1/2 cup sugar"),
      listOf("Mash the bananas.", "Stir in the flour and sugar.", "Bake for an hour.")),
    Recipe("r2", "Fruit Salad"), Recipe("r3", "Egg Fried Rice"))
  val pickupLocations = listOf(
    PickupLocation("pl-1", "1", "Green Grocer Mission Bay", "1200 4th Street", "94158", 37.7712, -122.3912),
    PickupLocation("pl-2", "1", "Green Grocer SoMa", "450 Folsom Street", "94105", 37.7871, -122.3934),
    PickupLocation("pl-3", "2", "Corner Market Downtown", "80 Pine Street", "94111", 37.7921, -122.3989)
  )
  /** The donation partner's front-end key, handed to signed-in users; none until the backend is given one. */
  var beamFrontendKey: String? = null
  /** Cards the payment service stand-in tokenized (CardTokenizerStandIn), by token, until a payment method is made of one. */
  val cardTokens = java.util.concurrent.ConcurrentHashMap<String, Card>()
  /** The outage notice (an error module: title, description_lines, image, primary_action); while set, every call gets 503 with it. */
  var maintenance: Map<String, Any?>? = null
  /** The logged-out layout's V4 switch (activationAuthV4Variant): "control" keeps the server-driven (V3) sign-in screens. */
  var authV4Variant = "default"
  /** Ahoy visits registered (their request bodies) and the visit updates sent after them, in arrival order. */
  val visits = java.util.concurrent.CopyOnWriteArrayList<Map<String, Any?>>()
  val visitUpdates = java.util.concurrent.CopyOnWriteArrayList<Map<String, Any?>>()

  /** The seeded address; each new user starts with a copy of it at their own postal code. */
  val seedAddress = Address("a1", "500 Market Street", "Suite 2", "San Francisco", "94105", 37.7897, -122.3972)

  private val users = LinkedHashMap<String, User>()
  private val sessions = LinkedHashMap<String, User>()
  private val orders = mutableListOf<Order>()

  @Synchronized fun userByToken(token: String?): User? = token?.let { sessions[it] }

  /** "available", "unavailable" or "invalidFormat", as the sign-up screen reads it. */
  @Synchronized fun emailAvailability(email: String): String = when {
    !EMAIL.matches(email) -> "invalidFormat"
    users.containsKey(email.lowercase()) -> "unavailable"
    else -> "available"
  }

  /** Creates the user and a session; returns the session token. */
  @Synchronized fun signUp(email: String, password: String, firstName: String, postalCode: String?): String {
    if (!EMAIL.matches(email)) throw Refused("invalidEmail")
    if (users.containsKey(email.lowercase())) throw Refused("accountAlreadyExists")
    if (password.length < MIN_PASSWORD) throw Refused("passwordTooShort")
    return openSession(newUser(email.lowercase(), email, firstName, password, postalCode))
  }

  private fun newUser(key: String, email: String, firstName: String, password: String, postalCode: String?): User {
    val zip = postalCode?.takeIf { it.isNotBlank() } ?: seedAddress.postalCode
    val address = Address(
      nextId(), seedAddress.streetAddress, seedAddress.apartment, seedAddress.city, zip, seedAddress.lat, seedAddress.lng
    )
    val user = User(nextId(), email, firstName, password, zip, mutableListOf(address), retailersAt(zip).firstOrNull()?.id.orEmpty())
    users[key] = user
    return user
  }

  /** A one-time code per phone number (or email), as the SMS would carry it. */
  class VerificationCode(val code: String, val expiresAt: Instant, val nextCodeAt: Instant)

  private val codes = LinkedHashMap<String, VerificationCode>()
  private val random = java.security.SecureRandom()

  /** "Sends" a new six-digit code to the number (at most one every 30 s); the app's user reads it from the SMS. */
  @Synchronized fun sendVerificationCode(identifier: String, countryCallingCode: String?): VerificationCode {
    val key = identifierKey(identifier, countryCallingCode)
    if (!PHONE.matches(key) && !EMAIL.matches(identifier)) throw Refused("invalidPhone")
    codes[key]?.takeIf { now().isBefore(it.nextCodeAt) }?.let { return it }
    return VerificationCode(String.format("%06d", random.nextInt(1_000_000)), now().plusSeconds(600), now().plusSeconds(30))
      .also { codes[key] = it }
  }

  /** The code last sent to the number, as a test reads it back from the SMS. */
  @Synchronized fun verificationCodeOf(identifier: String, countryCallingCode: String? = null): String? =
    codes[identifierKey(identifier, countryCallingCode)]?.code

  /** Signs in the user of the number (creating one for a new number) when the code matches; returns the session token. */
  @Synchronized fun logInWithCode(identifier: String, countryCallingCode: String?, code: String): String {
    val key = identifierKey(identifier, countryCallingCode)
    val sent = codes[key] ?: throw Refused("verificationCodeInvalid")
    if (!now().isBefore(sent.expiresAt)) throw Refused("verificationCodeExpired")
    if (sent.code != code.trim()) throw Refused("verificationCodeInvalid")
    codes.remove(key)
    val user = users[key] ?: users.values.firstOrNull { !it.guest && it.phoneNumber?.let { p -> identifierKey(p, countryCallingCode) } == key }
      ?: users["phone:$key"] ?: newUser("phone:$key", "", "", "", null)
    return openSession(user)
  }

  private val providerTokens = HashMap<String, String>()

  /**
   * What a provider's sign-in (Google, Facebook, a retailer partner) hands the app for its account
   * [email]: a token that this backend can check with the provider.
   */
  @Synchronized fun providerToken(provider: String, email: String): String =
    UUID.randomUUID().toString().also { providerTokens["$provider:$it"] = email.trim().lowercase() }

  /**
   * Sign-in with a provider's access token: signs in the user of the token's account (by its
   * email), or creates one. Returns the session token and whether the user existed.
   */
  @Synchronized fun logInWithProvider(provider: String, accessToken: String): Pair<String, Boolean> {
    val email = providerTokens["$provider:$accessToken"] ?: throw Refused("invalidToken")
    val existing = users[email]?.takeIf { !it.guest }
    return openSession(existing ?: newUser(email, email, provider.replaceFirstChar { it.uppercase() }, "", null)) to (existing != null)
  }

  /** Moves a guest's cart into the signed-in user's cart: the guest's session becomes the user's. */
  @Synchronized fun convertGuest(user: User, guestId: String?) {
    val guest = users["guest-$guestId"]?.takeIf { it.guest } ?: throw Refused("guestNotFound")
    guest.cart?.items?.forEach { (id, quantity) -> cartOf(user).items.putIfAbsent(id, quantity) }
    users.remove("guest-$guestId")
    sessions.entries.filter { it.value === guest }.forEach { it.setValue(user) }
  }

  private fun identifierKey(identifier: String, countryCallingCode: String?): String =
    if (identifier.contains('@')) identifier.trim().lowercase() else (countryCallingCode.orEmpty() + identifier).filter { it.isDigit() }

  private val guestForms = mutableSetOf<String>()

  /** The form token a guest sign-up must send back. */
  @Synchronized fun guestForm(): String = UUID.randomUUID().toString().also { guestForms += it }

  /** Creates a guest (no email, no password) for a form token handed out by guestForm. */
  @Synchronized fun signUpGuest(formToken: String?): String {
    if (formToken == null || !guestForms.remove(formToken)) throw Refused("invalidToken")
    val zip = seedAddress.postalCode
    val user = User(nextId(), "", "Guest", "", zip, mutableListOf(), retailersAt(zip).firstOrNull()?.id.orEmpty(), guest = true)
    users["guest-${user.id}"] = user
    return openSession(user)
  }

  /** The emails that a password reset link was sent to, in order. */
  val passwordResets = mutableListOf<String>()

  /** "Sends" a reset link when the email belongs to a user; says whether it did. */
  @Synchronized fun requestPasswordReset(email: String): Boolean =
    (emailAvailability(email) == "unavailable").also { if (it) passwordResets += email.lowercase() }

  /** Changes the password of a user who gives the current one. */
  @Synchronized fun changePassword(user: User, current: String?, password: String) {
    if (!user.guest && user.password != current.orEmpty()) throw Refused("invalidCurrentPassword")
    if (password.length < MIN_PASSWORD) throw Refused("passwordTooShort")
    user.password = password
  }

  @Synchronized fun logIn(email: String, password: String): String {
    val user = users[email.lowercase()]?.takeIf { !it.guest && it.password == password } ?: throw Refused("invalidCredentials")
    return openSession(user)
  }

  private fun openSession(user: User): String = UUID.randomUUID().toString().also { sessions[it] = user }

  fun retailersAt(postalCode: String?): List<Retailer> =
    retailers.filter { postalCode.isNullOrBlank() || it.serves(postalCode) }

  fun retailer(idOrSlug: String?): Retailer? = retailers.firstOrNull { it.id == idOrSlug || it.slug == idOrSlug }

  fun item(id: String?): Item? = (items + requestedItems).firstOrNull { it.id == id || it.v3Id == id || "item_${it.id}" == id }

  fun departmentsOf(retailerId: String) = departments.filter { it.retailerId == retailerId }

  fun aislesOf(departmentId: String) = aisles.filter { it.departmentId == departmentId }

  fun itemsIn(aisleId: String) = items.filter { it.aisleId == aisleId }

  /** Items of the retailer whose name, brand or aisle contains every word of the query. */
  fun search(retailerId: String?, query: String): List<Item> {
    val words = query.lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
    return items.filter { item ->
      (retailerId.isNullOrBlank() || item.retailerId == retailerId) && words.all { word ->
        val aisle = aisles.firstOrNull { it.id == item.aisleId }?.name.orEmpty()
        listOf(item.name, item.brand, aisle).any { it.lowercase().contains(word) }
      }
    }
  }

  /** Delivery windows of the retailer: the next four (ten, days ahead, at a priority-delivery store) two-hour windows within 8 am - 10 pm (UTC). */
  fun windows(retailerId: String): List<DeliveryWindow> {
    val next = now().truncatedTo(ChronoUnit.HOURS).plus(1, ChronoUnit.HOURS)
    return generateSequence(next) { it.plus(2, ChronoUnit.HOURS) }
      .filter { it.atZone(ZoneOffset.UTC).hour in 8..20 }
      .take(if (retailerId in priorityDelivery) 10 else 4)
      .mapIndexed { i, start ->
        DeliveryWindow("$retailerId-${start.epochSecond}", retailerId, start, start.plus(2, ChronoUnit.HOURS), BigDecimal(if (i == 0) "5.99" else "3.99"))
      }.toList()
  }

  @Synchronized fun rememberSearch(user: User, query: String) {
    val text = query.trim().ifEmpty { return }
    user.recentSearches.remove(text)
    user.recentSearches.addFirst(text)
    while (user.recentSearches.size > 10) user.recentSearches.removeLast()
  }

  private val carts = LinkedHashMap<String, Cart>()

  /** The cart the user shops in (their active cart). */
  @Synchronized fun cartOf(user: User): Cart = user.cart ?: Cart(nextId(), user.id).also { user.cart = it; carts[it.id] = it }

  /** The carts the user may shop in: their own and the group carts they joined. */
  @Synchronized fun cartsOf(user: User): List<Cart> {
    cartOf(user)
    return carts.values.filter { it.userId == user.id || user.id in it.memberIds }
  }

  @Synchronized fun userById(id: String): User? = users.values.firstOrNull { it.id == id }

  /** Makes the user's cart a group cart named [description]; returns the token that its invitation link carries. */
  @Synchronized fun shareCart(user: User, description: String): String {
    val cart = cartOf(user)
    cart.description = description
    return cart.shareToken ?: UUID.randomUUID().toString().also { cart.shareToken = it }
  }

  /** The group cart that an invitation link names by its id and token. */
  @Synchronized fun invitedCart(id: String?, token: String?): Cart? = carts[id]?.takeIf { it.shareToken != null && it.shareToken == token }

  /** The user joins the group cart that the invitation link names, or switches to a cart they started or belong to (no token needed). */
  @Synchronized fun joinCart(user: User, id: String?, token: String?): Cart {
    val cart = invitedCart(id, token) ?: cartsOf(user).firstOrNull { it.id == id } ?: throw Refused("cartNotFound")
    if (cart.userId != user.id) cart.memberIds += user.id
    return cart
  }

  /**
   * The user leaves a group cart they joined, or one they started that others joined (the member who joined first becomes
   * its creator); if they shopped in it, their own cart (the one the app switches to) is theirs again.
   */
  @Synchronized fun leaveCart(user: User, id: String?) {
    val cart = carts[id]?.takeIf { user.id in it.memberIds || it.userId == user.id && it.memberIds.isNotEmpty() } ?: throw Refused("cartNotFound")
    if (cart.userId == user.id) cart.userId = cart.memberIds.first()
    cart.memberIds -= setOf(user.id, cart.userId)
    if (user.cart === cart) user.cart = carts.values.firstOrNull { it.userId == user.id && it.shareToken == null }
  }

  /** The user deletes a cart they started; if they shopped in it, their own cart (the one the app switches to) is theirs again. */
  @Synchronized fun deleteCart(user: User, id: String?) {
    val cart = carts[id]?.takeIf { it.userId == user.id } ?: throw Refused("cartNotFound")
    carts.remove(cart.id)
    if (user.cart === cart) user.cart = carts.values.firstOrNull { it.userId == user.id && it.shareToken == null }
  }

  /** Starts a group cart of the user's named [description] (a new cart, shared by its token). */
  @Synchronized fun startGroupCart(user: User, description: String): Cart =
    Cart(nextId(), user.id).also { it.description = description; it.shareToken = UUID.randomUUID().toString(); carts[it.id] = it }

  /** Makes one of the user's carts the one they shop in. */
  @Synchronized fun activateCart(user: User, id: String) {
    user.cart = cartsOf(user).firstOrNull { it.id == id } ?: throw Refused("cartNotFound")
  }

  /**
   * Sets each item's quantity (zero removes it) and, for made-to-order items, the option items
   * chosen (option id to option item id); returns the ids of the items changed.
   */
  @Synchronized fun updateCart(
    user: User, cartId: String, quantities: Map<String, BigDecimal>, configurations: Map<String, Map<String, String>> = emptyMap()
  ): List<String> {
    val cart = cartOf(user).takeIf { it.id == cartId } ?: throw Refused("cartNotFound")
    val changed = quantities.mapNotNull { (id, quantity) ->
      val item = item(id) ?: throw Refused("itemNotFound")
      if (quantity.signum() <= 0) cart.items.remove(item.id) else cart.items[item.id] = quantity
      configurations[id]?.let { chosen ->
        val options = configurableProducts[item.productId] ?: throw Refused("notConfigurable")
        if (options.any { o -> o.mandatory && chosen[o.id] == null } ||
          chosen.any { (o, i) -> options.none { it.id == o && it.items.any { (id, _) -> id == i } } }) throw Refused("invalidConfiguration")
        cart.configurations[item.id] = chosen
      }
      if (quantity.signum() <= 0) cart.configurations.remove(item.id)
      item.id
    }
    cart.updatedAtMs = maxOf(cart.updatedAtMs + 1, now().toEpochMilli())
    return changed
  }

  /** Marks (or unmarks) the product of an item or product id as a favourite; returns the product id. */
  @Synchronized fun setFavorite(user: User, id: String, favorite: Boolean): String {
    val productId = item(id)?.productId ?: items.firstOrNull { it.productId == id }?.productId ?: throw Refused("itemNotFound")
    if (favorite) user.favorites += productId else user.favorites -= productId
    return productId
  }

  /** Adds the lines of one of the user's orders (by id or "order-<id>") to the cart, on top of what it holds. */
  @Synchronized fun addFromOrder(user: User, cartId: String, orderUuid: String): List<String> {
    val order = order(user, orderUuid.removePrefix("order-")) ?: throw Refused("orderNotFound")
    val cart = cartOf(user)
    return updateCart(user, cartId, order.lines.associate { it.item.id to (cart.items[it.item.id] ?: BigDecimal.ZERO) + it.quantity })
  }

  /** Redeems a promotion code (case aside) once per user. */
  @Synchronized fun dismissWindDown(user: User) {
    user.windDownDismissed = true
  }

  /** Saves or unsaves a recipe for the user; returns its id. */
  @Synchronized fun setRecipeFavorite(user: User, recipeId: String, favorite: Boolean): String {
    if (recipes.none { it.id == recipeId }) throw Refused("recipeNotFound")
    if (favorite) user.favoriteRecipes += recipeId else user.favoriteRecipes -= recipeId
    return recipeId
  }

  @Synchronized fun redeemPromoCode(user: User, code: String): PromoCode {
    val promo = promoCodes.firstOrNull { it.code.equals(code.trim(), ignoreCase = true) } ?: throw Refused("invalidPromotionCode")
    if (!user.promoCodes.add(promo)) throw Refused("promotionCodeAlreadyRedeemed")
    return promo
  }

  /** The user's redeemed promotion codes that apply to an order of [subtotal] and delivery [fee] (each code serves one order). */
  @Synchronized fun promoCodesFor(user: User, subtotal: BigDecimal, fee: BigDecimal): List<PromoCode> =
    user.promoCodes.filter { promo -> orders.none { it.userId == user.id && promo in it.promoCodes } && promo.discount(subtotal, fee).signum() > 0 }

  /** Clips the coupon of a coupon link's token for the user; null for a token that names no coupon. */
  @Synchronized fun redeemCoupon(user: User, token: String): Coupon? =
    coupons.firstOrNull { it.token == token }?.also { user.coupons.add(it) }

  /** Changes the street, apartment, postal code or instructions of one of the user's addresses. */
  @Synchronized fun updateAddress(user: User, id: String, street: String?, apartment: String?, postalCode: String?, instructions: String? = null): Address {
    val index = user.addresses.indexOfFirst { it.id == id }.takeIf { it >= 0 } ?: throw Refused("addressNotFound")
    val old = user.addresses[index]
    return Address(id, street ?: old.streetAddress, apartment ?: old.apartment, old.city, postalCode ?: old.postalCode, old.lat, old.lng, instructions ?: old.instructions)
      .also { user.addresses[index] = it }
  }

  fun cartLines(cart: Cart): List<OrderLine> = cart.items.mapNotNull { (id, quantity) -> item(id)?.let { OrderLine(it, quantity) } }

  /** Turns the cart's lines at the user's retailer into an order and empties them from the cart. */
  @Synchronized fun checkout(user: User, windowId: String?, addressId: String?, tip: BigDecimal = BigDecimal.ZERO): Order {
    val cart = cartOf(user)
    val lines = cartLines(cart).filter { it.item.retailerId == user.retailerId }
      .ifEmpty { cartLines(cart) }
      .ifEmpty { throw Refused("emptyCart") }
    val retailer = retailer(lines.first().item.retailerId)!!
    val windows = windows(retailer.id)
    val window = windows.firstOrNull { it.id == windowId } ?: windows.first()
    val address = user.addresses.firstOrNull { it.id == addressId } ?: user.addresses.first()
    val order = Order(nextId(), user.id, retailer, lines.filter { it.item.retailerId == retailer.id }, window, address, now(), tip)
    order.promoCodes = promoCodesFor(user, order.subtotal, order.fee)
    orders += order
    order.lines.forEach { cart.items.remove(it.item.id) }
    cart.updatedAtMs = maxOf(cart.updatedAtMs + 1, now().toEpochMilli())
    return order
  }

  /** Starts a PIN pad session for one of the user's EBT cards. */
  @Synchronized fun startEbtSession(user: User, cardId: String?): EbtSession {
    val card = user.cards.firstOrNull { it.id == cardId && it.category == "ebt" } ?: throw Refused("paymentMethodNotFound")
    return EbtSession("ebt-session-${nextId()}", card.id).also { user.ebtSessions += it }
  }

  /** The PIN entered on a session's pad (four digits) verifies it. */
  @Synchronized fun enterEbtPin(user: User, sessionId: String?, pin: String?): EbtSession {
    val session = user.ebtSessions.firstOrNull { it.id == sessionId } ?: throw Refused("ebtSessionNotFound")
    if (pin == null || !Regex("\\d{4}").matches(pin)) throw Refused("invalidPin")
    session.verified = true
    return session
  }

  private val specialRequests = mutableListOf<Pair<User, Any?>>()
  /** The items that special requests made, by the name asked for; carts take them like listed items. */
  private val requestedItems = java.util.concurrent.CopyOnWriteArrayList<Item>()

  /** Keeps a shopper's request for an item the store doesn't list; returns the id of the item it makes. */
  @Synchronized fun specialRequest(user: User, request: Any?): String {
    specialRequests += user to request
    val id = "special_request_${specialRequests.size}"
    val fields = request as? Map<*, *>
    val retailerId = (fields?.get("retailerId") ?: fields?.get("retailer_id"))?.toString() ?: user.retailerId
    requestedItems += Item(id, id, retailerId, "", fields?.get("name")?.toString().orEmpty(), "", "", BigDecimal.ZERO)
    return id
  }

  @Synchronized fun ordersOf(user: User): List<Order> = orders.filter { it.userId == user.id }.reversed()

  @Synchronized fun order(user: User, id: String?): Order? = orders.firstOrNull { it.userId == user.id && it.id == id }

  /** Rates (or re-rates) one of the user's orders; returns the next feedback steps: issues after a low rating, else highlights and tip. */
  @Synchronized fun rate(user: User, id: String, type: String, value: String): List<String> {
    val order = order(user, id) ?: throw Refused("orderNotFound")
    if (order.status == "canceled") throw Refused("notRatable")
    order.rating = type to value
    return if (value in setOf("down", "stars1", "stars2", "stars3")) listOf("rating", "orderIssues") else listOf("rating", "highlights", "tipAdjustment")
  }

  @Synchronized fun cancel(user: User, id: String, reason: String? = null, comment: String? = null): Order {
    val order = order(user, id) ?: throw Refused("orderNotFound")
    if (order.status != "ordered") throw Refused("notCancelable")
    order.status = "canceled"
    order.cancelReason = reason?.let { it to comment }
    return order
  }

  /** Moves an order not yet shopped to another of its store's delivery windows. */
  @Synchronized fun reschedule(user: User, id: String, windowId: String?): Order {
    val order = order(user, id) ?: throw Refused("orderNotFound")
    if (order.status != "ordered") throw Refused("notReschedulable")
    order.window = windows(order.retailer.id).firstOrNull { it.id == windowId } ?: throw Refused("windowNotFound")
    return order
  }

  /** The customer's new tip for a delivered order (none below zero), with why it was lowered if they said. */
  @Synchronized fun changeTip(user: User, id: String, amount: BigDecimal, reason: String? = null): Order {
    val order = order(user, id) ?: throw Refused("orderNotFound")
    if (order.status != "delivered" || amount.signum() < 0) throw Refused("notTippable")
    order.tip = amount
    order.tipReason = reason
    return order
  }

  /** Starts (or replaces) the return of lines of a delivered order: line id to quantity and reason; none withdraws it. */
  @Synchronized fun requestReturn(user: User, id: String, items: Map<String, Pair<Double, String?>>): Order {
    val order = order(user, id) ?: throw Refused("orderNotFound")
    if (order.status != "delivered" || items.keys.any { line -> order.lines.indices.none { "${order.id}-$it" == line } }) throw Refused("notReturnable")
    order.returns.clear()
    order.returns.putAll(items)
    return order
  }

  /** A reported issue: its topic (issue variant), the customer's words, the order lines it is about, the resolution asked for. */
  class IssueReport(val topic: String, val feedbackText: String?, val lineIds: List<String>, val resolutionId: String?)
  /** Issue topics offered for a delivered order: issue variant, section, title, page that follows ("feedback", "itemSelection"). */
  class IssueTopic(val variant: String, val section: String, val title: String, val nextPage: String)
  val issueTopics = listOf(
    IssueTopic("missingItems", "items", "Missing items", "itemSelection"),
    IssueTopic("poorItemQuality", "items", "Poor item quality", "itemSelection"),
    IssueTopic("orderArrivedLate", "order", "Order arrived late", "feedback"),
    IssueTopic("somethingElse", "order", "Something else", "feedback")
  )

  /** Records an issue the customer reports about one of their delivered orders. */
  @Synchronized fun reportIssue(user: User, id: String, report: IssueReport): Order {
    val order = order(user, id) ?: throw Refused("orderNotFound")
    if (order.status != "delivered" || issueTopics.none { it.variant == report.topic } ||
      report.lineIds.any { line -> order.lines.indices.none { "${order.id}-$it" == line } }) throw Refused("notReportable")
    order.issues += report
    return order
  }

  /** A shopper's proposed change to an order line ("<order id>-<line index>"); [answer] is the customer's ("approve", "refund"). */
  class ItemChange(val id: String, val orderId: String, val lineId: String, var answer: String? = null)
  private val itemChanges = mutableListOf<ItemChange>()

  /** The shopper proposes a change to a line of an order (e.g. the item is out of stock); returns the change's id. */
  @Synchronized fun proposeItemChange(orderId: String, lineId: String): String =
    ItemChange("change-${nextId()}", orderId, lineId).also { itemChanges += it }.id

  @Synchronized fun itemChange(id: String): ItemChange? = itemChanges.firstOrNull { it.id == id }

  @Synchronized fun itemChangesOf(orderId: String): List<ItemChange> = itemChanges.filter { it.orderId == orderId }

  /** The customer answers a change to their order; returns the answer's status. */
  @Synchronized fun respondToItemChange(user: User, changeId: String, orderId: String, action: String): String {
    val change = itemChanges.firstOrNull { it.id == changeId && it.orderId == orderId }
    val order = order(user, orderId)
    return when {
      change == null || order == null -> "unableToRespond"
      change.answer != null -> "alreadyResponded"
      order.status != "ordered" -> "noLongerChangeable"
      else -> { change.answer = action; "success" }
    }
  }

  /** A message of an order's chat with its shopper: who wrote it ("shopper", "customer"), its words, when. */
  class ChatMessage(val id: String, val orderId: String, val source: String, val body: String, val sentAt: Instant)
  private val chatMessages = mutableListOf<ChatMessage>()

  /** Adds a message to an order's chat (the shopper's, or the customer's once the order is known to be theirs). */
  @Synchronized fun chat(orderId: String, source: String, body: String): ChatMessage =
    ChatMessage("message-${nextId()}", orderId, source, body, now()).also { chatMessages += it }

  @Synchronized fun chatOf(orderId: String): List<ChatMessage> = chatMessages.filter { it.orderId == orderId }

  /** The customer's replacement choice for an order line: policy ("users_choice", "shoppers_choice", "no_replacements"), item, quantity. */
  class ReplacementChoice(val policy: String, val item: Item?, val quantity: BigDecimal?)
  val replacementChoices = mutableMapOf<String, ReplacementChoice>()

  @Synchronized fun chooseReplacement(user: User, orderUuid: String, lineId: String, policy: String, itemId: String?, quantity: BigDecimal?): Order {
    val order = order(user, orderUuid.removePrefix("order-")) ?: throw Refused("orderNotFound")
    if (order.status != "ordered") throw Refused("notEditable")
    if (order.lines.indices.none { "${order.id}-$it" == lineId }) throw Refused("itemNotFound")
    val item = itemId?.let { id -> item(id)?.takeIf { it.retailerId == order.retailer.id } ?: throw Refused("itemNotFound") }
    if (policy == "users_choice" && item == null) throw Refused("itemNotFound")
    replacementChoices[lineId] = ReplacementChoice(policy, item, quantity)
    return order
  }

  /** Adds items of the order's store (item id to quantity) to an order not yet delivered or canceled. */
  @Synchronized fun addToOrder(user: User, id: String, quantities: Map<String, BigDecimal>): Order {
    val order = order(user, id) ?: throw Refused("orderNotFound")
    if (order.status != "ordered") throw Refused("notEditable")
    quantities.forEach { (itemId, quantity) ->
      val item = item(itemId)?.takeIf { it.retailerId == order.retailer.id } ?: throw Refused("itemNotFound")
      val before = order.lines.firstOrNull { it.item == item }?.quantity ?: BigDecimal.ZERO
      order.lines = order.lines.filter { it.item != item } + OrderLine(item, before + quantity)
    }
    return order
  }

  companion object {
    private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    private val PHONE = Regex("\\d{7,15}")
    const val MIN_PASSWORD = 6
    /** A store's order amount from which its delivery is free. */
    val FREE_DELIVERY_FROM = mapOf("3" to BigDecimal("35.00"))
    /** The delivery fee of an order of [subtotal] at the store in [window]: the window's, or none from the store's free-delivery amount. */
    fun deliveryFee(retailerId: String, subtotal: BigDecimal, window: DeliveryWindow): BigDecimal =
      if (FREE_DELIVERY_FROM[retailerId]?.let { subtotal >= it } == true) BigDecimal.ZERO else window.fee
  }
}
