// Part of the stand-in for the app's backend (see BackendStandIn): the GraphQL graph. Root fields
// answer from the BackendStore (users, retailers, items, carts, orders); the server-driven copy
// and layout fields the screens also select (titles, labels, images, tracking) come from Node's
// generic answers, so any operation document gets a reply of the shape it asks for.
package stubs.server

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

class GraphRoots(private val store: BackendStore) {

  /** Root fields answered without a signed-in user. */
  val signedOut = setOf(
    "viewLayout", "authConfiguration", "accountsConfiguration", "getEmailAvailability", "createUser",
    "createUserSession", "createResetPasswordToken", "currentLocation", "locality", "sendVerificationCode",
    "createUserSessionFromVerificationCode", "authCreateUserSessionFromFacebookSso", "authCreateUserSessionFromGoogleSso"
  )

  fun root(type: String, user: BackendStore.User?, baseUrl: String): Node {
    val graph = Graph(store, user, baseUrl)
    return if (type == "mutation") graph.mutation() else graph.query()
  }
}

/**
 * An object of the graph: [fields] hold its data (values or resolvers). Any other field gets the
 * generic answer for its name, as server-driven copy would: "...String" fields a text made from
 * their name (or COPY), images a placeholder image, lists nothing, flags false. Objects that a
 * data node doesn't hold are absent, except its layout ("viewSection", "viewLayout"); within a
 * layout every object the client asks for exists, save optional extras such as badges and banners.
 */
class Node(
  override val typename: String, private val fields: Map<String, Any?> = emptyMap(), private val baseUrl: String = "",
  private val layout: Boolean = false, private val label: String = ""
) : GqlObject {

  override fun field(name: String, args: Map<String, Any?>, isObject: Boolean): Any? {
    if (name in fields) return fields[name]
    val text = COPY[name] ?: if (name in TITLES && label.isNotEmpty()) label else words(name.removeSuffix("Formatted").removeSuffix("String"))
    return when {
      isObject && (name.endsWith("Image") || name == "image") -> image(baseUrl, "#9E9E9E", text)
      isObject && name.startsWith("legal") && name.endsWith("Formatted") -> legal()
      isObject && name in LINKS -> formatted(text, LINKS[name])
      isObject && name.endsWith("Formatted") -> formatted(text)
      isObject && isList(name) -> emptyList<Any>()
      isObject && (layout && !OPTIONAL.matches(name) || name == "viewSection" || name == "viewLayout") ->
        Node(typename + name.replaceFirstChar { it.uppercase() }, baseUrl = baseUrl, layout = true, label = words(name))
      isObject -> null
      isList(name) -> emptyList<Any>()
      name.endsWith("String") -> text
      name == "trackingProperties" || name == "properties" -> emptyMap<String, Any>()
      name == "name" -> label
      layout && (name == "id" || name.endsWith("Id")) -> "$typename.$name"
      name.endsWith("Variant") -> "default"
      name.endsWith("Count") || name.endsWith("Index") -> 0
      name.endsWith("Enabled") || BOOLEAN.matches(name) -> false
      name.endsWith("ColorHex") || name.endsWith("Color") -> "#343538"
      name.endsWith("EventName") || name.endsWith("Url") || name.endsWith("Key") -> ""
      else -> null
    }
  }

  companion object {
    private val BOOLEAN = Regex("(is|has|should|show|can|enable|allow)[A-Z].*")
    private val OPTIONAL = Regex("(?i).*(badge|banner|placement|promotion|tooltip|upsell|callout|coupon|announcement|campaign).*")
    private val TITLES = setOf("titleString", "headerString")

    /** Copy that reads better than the generic text made from the field's name. */
    private val COPY = mapOf(
      "buttonLabelString" to "Continue", "loginButtonLabelString" to "Log in", "signupButtonLabelString" to "Sign up",
      "emailPlaceholderString" to "Email", "passwordPlaceholderString" to "Password", "phonePlaceholderString" to "Phone number",
      "dividerLabelString" to "or", "generalString" to "Something went wrong", "invalidCredentialsString" to "Wrong email or password",
      "invalidCredentialsPhoneLoginString" to "That code isn't right. Check it and try again",
      "accountAlreadyExistsString" to "An account with this email already exists",
      "passwordTooShortString" to "Password must be at least ${BackendStore.MIN_PASSWORD} characters"
    )
    private fun isList(name: String) = name in LIST_FIELDS || name.endsWith("Lists") || name.endsWith("Ids")

    /** Field names the app reads as lists (from its response mappers). */
    private val LIST_FIELDS = ("aboveFold activeCartRetailers adjustment attributes availabilities availablePromotions banners belowFold " +
      "cards categories categorizedBadTerms childCollections collectionProductFilters collectionSortOrder " +
      "collectionTypes contentSections crossRetailerProducts crossRetailerSearchAutosuggestions deliveryAppeasements " +
      "detailImages detailSections dimensionValues dimensions disclaimerTextReturnReasons errorTypes featuredProducts flowSteps forbiddenActions " +
      "headerImages hubSummaries inLineSelectCards ingredientProducts itemForwardModules itemTags itemVariants items " +
      "itemsImages locations nextSteps nodes nutritionFacts orderDeliveryReturns orderItems partnerLoyaltyCards " +
      "partnerLoyaltyPrograms paymentLines permittedActions pickupAttributes pickupEtas pickupRetailers " +
      "policySections productBadges productQuantities promotionLines rankingInfo rawIngredients receiptLines " +
      "recipeIngredientGroups recipeIngredients recipeSets refinements replacement replacementChoicesForOrderItems " +
      "replacements results retailerAutosuggestionsV2 retailerOftenSearchedNextSearchTermsV2 " +
      "retailerPopularSearchTermsV2 retailerProducts retailerRecentSearchTermsV2 retailerServices retailerSummaries " +
      "retailerTypes returnActions returnReasons returnUnits scores secondaryActions moreActions searchFacets searchGridDisplayCreativePlacements " +
      "sections selectedFilters serviceOptionGroupings serviceOptionSubGroupings serviceOptions services sets " +
      "shopped signUpMethods sortedOptions storeAttributes storeCategories storefrontBanners subfilters subjects " +
      "tags terms thumbnailImages tiers tipOptions trendingSearches units unshopped userAddresses valueProps " +
      "variantDimensionValues visibilityConditions yourItemsCategorySummaries ")
      .trim().split(' ').toSet()

    /** "forgotPasswordActionString" -> "Forgot password action". */
    fun words(name: String): String =
      name.replace(Regex("([a-z0-9])([A-Z])"), "$1 $2").lowercase(Locale.ROOT).replaceFirstChar { it.uppercase() }

    fun formatted(text: String, name: String? = null) = Node("ViewFormattedString", mapOf("sections" to listOf(section(name, text))))

    /** The auth screens' action links: one section named as the action the app taps it for. */
    private val LINKS = mapOf("forgotPasswordActionStringFormatted" to "forgot_password",
      "signupNoAccountActionStringFormatted" to "sign_up", "loginActionStringFormatted" to "login",
      "shopperLinkStringFormatted" to "shopper_link")

    /** The legal copy under the sign-up buttons: named sections are the links that the app fills in. */
    fun legal() = Node("ViewFormattedString", mapOf("sections" to listOf(
      section(null, "By continuing, you agree to our "), section("tos_link", "Terms of Service"),
      section(null, " and "), section("pp_link", "Privacy Policy"))))

    private fun section(name: String?, content: String) = mapOf("__typename" to "ViewSection", "name" to name, "content" to content)

    /** A placeholder image served by this stand-in: one solid colour. */
    fun image(baseUrl: String, color: String, alt: String) = mapOf(
      "__typename" to "Image", "altText" to alt, "height" to 256, "width" to 256,
      "url" to "$baseUrl/images/${color.removePrefix("#")}.png", "templateUrl" to "$baseUrl/images/${color.removePrefix("#")}.png",
      "resizedUrl" to "$baseUrl/images/${color.removePrefix("#")}.png"
    )
  }
}

/** The graph as one signed-in (or signed-out) user sees it. */
private class Graph(private val store: BackendStore, private val user: BackendStore.User?, private val baseUrl: String) {

  fun query() = node("Query",
    // The bottom tabs of the global home: label and icon variant of each, in order.
    // The item card layout ("items") is one layout object, not a list.
    // The cross-retailer results' "items" tab is one layout object, not a list.
    // The pickup chooser's confirmation: confirming searches pickup stores, dismissing goes back.
    // Returns: the reasons an item can be sent back for; the details page's main action sends the return.
    // Order issues: the topics page's sections (topics of the order name theirs); a request's confirmation page.
    "viewLayout" to Node("ViewLayout", mapOf("orderIssuesTopics" to layout("OrderIssuesTopics",
      "getHelp" to layout("OrderIssuesTopicsGetHelp", "titleString" to "Get help", "cancelString" to "Cancel"),
      "topicsLists" to listOf("items" to "Problems with items", "order" to "Problems with the order").map { (variant, title) ->
        layout("OrderIssuesTopicsList", "titleString" to title, "sectionVariant" to variant) }),
      "customerRequestConfirmation" to layout("OrderIssuesCustomerRequestConfirmation", "page" to layout("OrderIssuesCustomerRequestConfirmationPage",
        "buttonTextString" to "Done", "thankNoteString" to "Thanks for letting us know")),
      "orderIssuesReturnItemSelection" to layout("OrderIssuesReturnItemSelection",
      "returnReasons" to listOf("quality" to "Poor quality", "wrongItem" to "Wrong item").map { (value, label) ->
        layout("OrderIssuesReturnReason", "valueString" to value, "labelString" to label) }),
      "orderIssuesReturnDetails" to layout("OrderIssuesReturnDetails", "primaryAction" to layout("OrderIssuesReturnDetailsPrimaryAction",
        "actionLabelString" to "Submit return", "actionVariant" to "submitReturn")),
      // Help's ways to reach support: chat (its support menu) and a phone line.
      "helpCenterContactMethod" to layout("HelpCenterContactMethod",
        "chat" to layout("HelpCenterContactMethodChat", "titleString" to "Chat with us", "descriptionString" to "Replies in a few minutes",
          "iconString" to "chat", "menuKeyVariant" to "orders"),
        "phone" to layout("HelpCenterContactMethodPhone", "titleString" to "Call us", "descriptionString" to "Every day, 6am to midnight",
          "iconString" to "phone", "phoneNumberString" to "+1 555 0100")),
      "pickupChooserConfirmationModal" to layout("ViewLayoutPickupChooserConfirmationModal",
      "confirmAction" to layout("ViewLayoutPickupChooserConfirmationModalConfirmAction", "actionVariant" to "pickupSearchResults"),
      "dismissAction" to layout("ViewLayoutPickupChooserConfirmationModalDismissAction", "actionVariant" to "closeNestedContainer")),
      "crossRetailerSearchResults" to layout("ViewLayoutCrossRetailerSearchResults",
      "items" to layout("ViewLayoutCrossRetailerSearchResultsItems", "headerString" to "Items")), "items" to layout("ViewLayoutItems"),
      // Global home holds the announcement banner carousel (its banners: announcementBannerCarousel).
      "globalHome" to layout("ViewLayoutGlobalHome", "announcementBanner" to layout("ViewLayoutGlobalHomeAnnouncementBanner")),
      // The store selector a banner opens (its stores: availableRetailerServices).
      "storeSelector" to layout("ViewLayoutStoreSelector", "header" to layout("ViewLayoutStoreSelectorHeader", "titleString" to "Choose a store")),
      // A collection hub (the deals tab) shows itself: it redirects to no category.
      "collections" to layout("ViewLayoutCollections", "collectionHub" to layout("ViewLayoutCollectionsCollectionHub", "collectionHubRedirect" to null)),
      // The phone inputs (log-in, account) take numbers of these countries.
      "phoneNumber" to layout("ViewLayoutPhoneNumber", "supportedCountryCallingCodeLists" to listOf(
        layout("ViewLayoutPhoneNumberSupportedCountryCallingCodeList", "countryCallingCodeString" to "+1", "countryIsoString" to "US",
          "countryNameString" to "United States"))),
      "authenticate" to Node("ViewLayoutAuthenticate", mapOf("loggedOut" to Node("ViewLayoutAuthenticateLoggedOut",
        mapOf("activationAuthV4Variant" to store.authV4Variant), baseUrl, layout = true, label = "Logged out")), baseUrl, layout = true, label = "Authenticate"), "globalNav" to layout("ViewLayoutGlobalNav", "tabLists" to listOf(
      "Home" to "home", "Pickup" to "pickup", "Deals" to "promotion", "Orders" to "order", "Search" to "search"
    ).map { (label, icon) -> node("ViewLayoutGlobalNavTabList", "labelString" to label, "iconVariant" to icon) })), baseUrl, layout = true),
    "authConfiguration" to node("AuthConfiguration",
      "siteName" to "Shopfront", "termsUrl" to "$baseUrl/terms", "privacyUrl" to "$baseUrl/privacy",
      "recapatchaShouldUseEnterprise" to false, "recapatchaNonEnterpriseAndroidAuthV4InvisibleKey" to "android-site-key",
      "accountVerificationUrl" to "$baseUrl/verify"),
    "accountsConfiguration" to node("AccountsConfiguration", "siteLogoImageUrl" to "$baseUrl/images/2E7D32.png"),
    "getEmailAvailability" to { args: Args ->
      val availability = store.emailAvailability(args.string("email"))
      node("UsersEmailAvailability", "availability" to availability,
        "signUpMethods" to if (availability == "unavailable") listOf("email") else null)
    },
    "currentUser" to user?.let { user(it) },
    // The user's phone number (a US one), of whichever kind is asked for.
    "userPhoneNumber" to user?.let { u ->
      node("UsersPhoneNumber", "phoneNumber" to u.phoneNumber?.let {
        node("UsersCommonPhoneNumber", "phoneNumber" to it, "phoneNumberFormatted" to it, "countryCallingCode" to "1")
      })
    },
    // Where the user is: the seeded address, its coordinates both flat and under "coordinates".
    "currentLocation" to node("Coordinates", "latitude" to store.seedAddress.lat, "longitude" to store.seedAddress.lng,
      "coordinates" to coordinates(store.seedAddress), "address" to address(store.seedAddress)),
    "locality" to { args: Args -> node("Locality", "postalCode" to args["code"], "name" to store.seedAddress.city) },
    "userAddresses" to user?.addresses?.map { address(it) },
    // The pickup tab: each retailer with its pickup locations, nearest to the given coordinates first.
    "availablePickupRetailerServices" to { args: Args ->
      val at = args["coordinates"] as? Map<*, *>
      val lat = (at?.get("latitude") as? Number)?.toDouble() ?: store.seedAddress.lat
      val lng = (at?.get("longitude") as? Number)?.toDouble() ?: store.seedAddress.lng
      val near = store.pickupLocations.sortedBy { (it.lat - lat) * (it.lat - lat) + (it.lng - lng) * (it.lng - lng) }
      node("PickupAvailablePickupRetailerServices", "zoom" to 12,
        "geographicCenter" to node("SharedGpsCoordinates", "latitude" to lat, "longitude" to lng),
        "pickupRetailers" to near.groupBy { it.retailerId }.map { (id, locations) ->
          val r = store.retailer(id)!!
          node("PickupPickupRetailer", "retailer" to retailer(r),
            "viewSection" to layout("PickupPickupRetailerViewSection", "logoImage" to Node.image(baseUrl, r.color, r.name),
              "locationString" to "${locations.size} location${if (locations.size == 1) "" else "s"}", "badge" to null),
            "locations" to locations.map { l ->
              node("PickupPickupLocation", "retailerLocationId" to l.id, "streetAddress" to l.street,
                "coordinates" to node("SharedGpsCoordinates", "latitude" to l.lat, "longitude" to l.lng),
                "viewSection" to layout("PickupPickupLocationViewSection", "pickupString" to l.name, "pickupAttributes" to emptyList<Any>()))
            })
        })
    },
    // The pickup tab's membership banner: members earn credit back on pickup orders; its sheet offers the trial.
    "expressPickup" to layout("ExpressPickup", "viewSection" to layout("ExpressPickupViewSection",
      "banner" to layout("ExpressPickupViewSectionBanner", "id" to "pickup-credit-back",
        "titleStringFormatted" to Node.formatted("${store.expressPlan.name} members earn 5% credit back on pickup orders"),
        "bannerCtaModalVariant" to "modalTrial", "ctaString" to "Learn more", "iconImage" to Node.image(baseUrl, "#2E7D32", "Credit back"),
        "viewTrackingEvent" to null, "clickTrackingEvent" to null),
      "bottomSheet" to layout("ExpressPickupViewSectionBottomSheet", "titleString" to "Credit back on pickup",
        "disclaimerString" to "Credit back is added after each pickup order", "ctaString" to "Try ${store.expressPlan.name} free",
        "valueProps" to listOf(layout("ExpressPickupViewSectionBottomSheetValueProp", "labelString" to "5% credit back on pickup orders")),
        "headerImage" to Node.image(baseUrl, "#2E7D32", "Credit back")))),
    "availableRetailerServices" to { args: Args ->
      val ids = (args["retailerIds"] as? List<*>)?.map { it.toString() }
      store.retailersAt(args["postalCode"] as? String ?: args["zipCode"] as? String)
        .filter { ids == null || it.id in ids }.map { retailerService(it) }
    },
    // A collection hub (such as the deals tab): the departments of the retailers serving the
    // postal code, each with its item count there.
    "availableRetailerServicesCollection" to { args: Args ->
      val retailers = store.retailersAt(args.string("postalCode"))
      val departments = retailers.flatMap { store.departmentsOf(it.id) }
      node("RetailersAvailableRetailerServicesCollection",
        "retailerServices" to retailers.map { node("RetailersRetailerService", "retailerId" to it.id) },
        "collectionHub" to { hubArgs: Args ->
          val category = hubArgs.string("category")
          layout("CollectionsCollectionHub", "id" to "hub-$category", "bannerId" to null, "bannerPlacementId" to null,
            "retailerIds" to retailers.map { it.id }, "navigationType" to "storefront", "navigationSubType" to null,
            "collection" to node("CollectionsCollection", "id" to "hub-$category", "slug" to category,
              "name" to category.removeSuffix("_tab").replaceFirstChar { it.uppercase() },
              "childCollections" to departments.map { collection(it.id) }, "viewSection" to layout("CollectionsCollectionViewSection")),
            "hubSummaries" to departments.map { d ->
              node("CollectionsHubSummary", "collectionId" to d.id, "itemCount" to itemsOf(d.id).size,
                "retailerSummaries" to listOf(node("CollectionsHubRetailerSummary", "retailerId" to d.retailerId, "itemCount" to itemsOf(d.id).size)))
            },
            "viewSection" to layout("CollectionsCollectionHubViewSection", "overviewTabIllustrationImage" to null))
        })
    },
    "getRetailerInventorySession" to { args: Args ->
      node("RetailerInventorySession", "token" to sessionToken(args.string("retailerId"), args["postalCode"] as? String))
    },
    "activeCartRetailers" to user?.let { u ->
      val cart = store.cartOf(u)
      store.cartLines(cart).map { it.item.retailerId }.distinct()
        .map { node("CartsActiveCartRetailer", "retailerId" to it, "updatedAt" to java.time.Instant.ofEpochMilli(cart.updatedAtMs).toString()) }
    },
    "retailer" to { args: Args -> store.retailer(args["id"] as? String)?.let { retailer(it) } },
    "items" to { args: Args -> args.list("ids").mapNotNull { store.item(it) }.map { item(it) } },
    "itemDetail" to { args: Args -> store.item(args["id"] as? String)?.let { itemDetail(it) } },
    "collections" to { args: Args -> store.departmentsOf(retailerOf(args)).map { collection(it.id) } },
    "collection" to { args: Args -> collectionBySlug(retailerOf(args), args.string("slug"))?.let { collection(it) } },
    // A collection's items at the browsed retailer, by slug or id; a hub's ("hub-<category>") are all its departments'.
    "collectionProducts" to { args: Args ->
      val retailerId = retailerOf(args)
      val hub = args.string("id").takeIf { it.startsWith("hub-") }
      if (hub != null) {
        val items = store.departmentsOf(retailerId).flatMap { itemsOf(it.id) }
        node("CollectionsCollectionProducts", "itemIds" to items.map { it.v3Id }, "items" to itemList(items),
          "collection" to node("CollectionsCollection", "id" to hub, "slug" to hub.removePrefix("hub-"), "name" to store.retailer(retailerId)?.name,
            "viewSection" to layout("CollectionsCollectionViewSection")))
      } else (collectionBySlug(retailerId, args.string("slug")) ?: collectionBySlug(retailerId, args.string("id")))?.let { id ->
        node("CollectionsCollectionProducts", "collection" to collection(id), "itemIds" to itemsOf(id).map { it.v3Id },
          "items" to itemList(itemsOf(id)))
      }
    },
    "yourItemsCategorySummaries" to { args: Args ->
      val bought = bought(retailerOf(args)).map { it.aisleId }.toSet()
      store.departmentsOf(retailerOf(args)).filter { d -> store.aislesOf(d.id).any { it.id in bought } }
        .map { node("YourItemsCategorySummary", "id" to it.id, "viewSection" to layout("YourItemsCategorySummaryViewSection", "nameString" to it.name)) }
    },
    "getServiceOptions" to { args: Args -> serviceOptions(args.string("retailerId").ifEmpty { retailerOf(args) }) },
    "yourItemsCategory" to { args: Args ->
      val category = args["id"]?.toString()?.takeIf { id -> store.departments.any { it.id == id } }
      val bought = bought(retailerOf(args)).filter { item -> category == null || store.aisles.any { it.id == item.aisleId && it.departmentId == category } }
      node("YourItemsCategory", "id" to (args["id"] ?: "buy_it_again"), "itemIds" to bought.map { it.v3Id }, "items" to itemList(bought))
    },
    "trendingSearches" to { args: Args ->
      store.departmentsOf(retailerOf(args)).flatMap { store.aislesOf(it.id) }.take((args["limit"] as? Number)?.toInt() ?: 10)
        .map { node("SearchTrendingSearch", "viewSection" to layout("SearchTrendingSearchViewSection", "textString" to it.name)) }
    },
    "storefrontBanners" to emptyList<Any>(),
    // The department collections of each asked-for retailer (a category surface's store rows).
    "categoryCollections" to { args: Args ->
      args.list("retailerIds").mapNotNull { store.retailer(it) }.map { r ->
        node("CollectionsCategoryCollections", "retailerId" to r.id, "hasSaleCollections" to false,
          "collections" to store.departmentsOf(r.id).map { d ->
            node("CollectionsCollection", "id" to d.id, "name" to d.name,
              "navigateToCollection" to node("CollectionsNavigateToCollection", "title" to d.name, "slug" to slug(d.name), "legacyPath" to slug(d.name)),
              "viewSection" to layout("CollectionsCollectionViewSection", "headerString" to d.name, "subheaderString" to ""))
          })
      }
    },
    // A category surface (such as pickup): the retailers serving the postal code, with no filters.
    "categorySurface" to { args: Args ->
      layout("RetailersCategorySurface", "retailerIds" to store.retailersAt(args["postalCode"] as? String).map { it.id },
        "hideCollections" to false, "bannerId" to null, "retailerCollections" to emptyList<Any>(),
        "viewSection" to layout("RetailersCategorySurfaceViewSection",
          "filter" to layout("RetailersCategorySurfaceViewSectionFilter", "filters" to emptyList<Any>(),
            "maxCollapsedFiltersString" to "5", "maxExpandedFiltersString" to "15"),
          "retailer" to layout("RetailersCategorySurfaceViewSectionRetailer", "pageSizeString" to "3")))
    },
    // A brand's page (its slug made from the brand name) and the brand's items at the retailer.
    "brandPage" to { args: Args -> brandPage(args.string("slug")) },
    // The same page before a store is chosen; its products are the brand's items at each available retailer that has some.
    "retailerAgnosticBrandPage" to { args: Args -> brandPage(args.string("slug")) },
    "crossRetailerBrandPageProducts" to { args: Args ->
      val brand = (args["brandPageIdentifier"] as? Map<*, *>)?.get("id")?.toString()?.removePrefix("page-")
      val found = (args["availableRetailers"] as? List<*>).orEmpty().map { (it as Map<*, *>)["retailerId"].toString() }
        .associateWith { id -> store.items.filter { it.retailerId == id && slug(it.brand) == brand } }.filterValues { it.isNotEmpty() }
      node("AdsCrossRetailerBrandPageProducts",
        "crossRetailerProducts" to found.map { (id, items) ->
          node("AdsCrossRetailerProducts", "retailerId" to id, "productIds" to items.map { it.productId }, "retailerProductIds" to items.map { it.v3Id })
        },
        "retailerProducts" to found.values.flatten().map { i ->
          node("ItemsItem", "id" to i.v3Id, "name" to i.name, "retailerId" to i.retailerId,
            "viewSection" to layout("ItemsItemViewSection", "retailerProductImage" to Node.image(baseUrl, "#A5D6A7", i.name)))
        })
    },
    "brandPageItems" to { args: Args ->
      val brand = (args["itemBlockIdentifier"] as? Map<*, *>)?.get("id")?.toString()
      node("AdsBrandPageItems", "itemIds" to store.items.filter { it.retailerId == retailerOf(args) && slug(it.brand) == brand }.map { it.v3Id })
    },
    // One page of the recipes feed: "count" recipes from "offset".
    "inspirationFeed" to { args: Args ->
      val offset = (args["offset"] as? Number)?.toInt() ?: 0
      node("InspirationInspirationFeed", "sessionId" to args["sessionId"], "contentCount" to store.recipes.size, "contentErrorMessage" to null,
        "content" to store.recipes.drop(offset).take((args["count"] as? Number)?.toInt() ?: 10).mapIndexed { index, r ->
          node("InspirationContentFeedItem", "id" to "feed-${r.id}", "sourceId" to r.id, "type" to "recipe",
            "elementRank" to offset + index, "elementScore" to 1.0, "viewSection" to layout("InspirationContentFeedItemViewSection"),
            "details" to recipeDetails(r))
        },
        "viewSection" to layout("InspirationInspirationFeedViewSection"))
    },
    // One recipe with its ingredients (one group) and steps; "favorite" among its attributes when saved.
    "recipe" to { args: Args -> store.recipes.firstOrNull { it.id == args.string("id") }?.let { recipe(it) } },
    // The recipes to try next: one set of the others.
    "relatedRecipeSets" to { args: Args ->
      val others = store.recipes.filter { it.id != args.string("recipeId") }.take((args["limitPerSet"] as? Number)?.toInt() ?: 10)
      node("RecipesRelatedRecipeSets", "sets" to listOf(node("RecipesRelatedRecipeSet", "recipes" to others.map { recipe(it) },
        "relationshipId" to "more", "viewSection" to layout("RecipesRelatedRecipeSetViewSection", "titleString" to "More recipes"))))
    },
    // The recipes in the spotlight: the feed's.
    "trendingRecipes" to node("RecipesTrendingRecipes", "recipes" to store.recipes.map { recipe(it) }),
    // The recipe themes (collections grouped under a title): the store holds none.
    "recipeThemes" to emptyList<Any>(),
    // The user's recipes: saved ones under "favorites" and "engagements"; none counts as purchased.
    "inspirationYourContent" to { args: Args ->
      val saved = user?.favoriteRecipes.orEmpty().mapNotNull { id -> store.recipes.firstOrNull { it.id == id } }
      val all = if (args.string("feedType") == "purchases") emptyList() else saved
      val offset = (args["offset"] as? Number)?.toInt() ?: 0
      val page = all.drop(offset).take((args["count"] as? Number)?.toInt() ?: 20)
      node("InspirationYourContent", "totalContentCount" to all.size, "endOfResults" to (offset + page.size >= all.size),
        "content" to page.map { r ->
          node("InspirationContentFeedItem", "sourceId" to r.id, "details" to recipeDetails(r), "viewSection" to layout("InspirationContentFeedItemViewSection"))
        })
    },
    // Promotions offered to the user beside the codes redeemed: those of the coupons the user clipped.
    "availablePromotionsService" to layout("PromotionsAvailablePromotionsService", "availablePromotions" to user?.coupons.orEmpty().map { c ->
      node("PromotionsAvailablePromotion", "viewSection" to layout("PromotionsAvailablePromotionViewSection", "id" to c.promotionId,
        "titleString" to c.title, "headerString" to c.header, "orderLimitString" to "1 order", "orderLimitLineItemString" to "Valid for 1 order",
        "expirationDateShortString" to "Ends ${c.ends}", "expirationDateLongString" to c.ends, "expirationDateLineItemString" to "Ends ${c.ends}",
        "firstOrderLineItemString" to null, "pickupOrderLineItemString" to null, "giftOrderLineItemString" to null, "stackableLineItemString" to null,
        "applyAnyStoreString" to c.description, "applyCheckoutLineItemString" to "Applied at checkout", "maximumDiscountValueString" to null,
        "detailsTitleString" to "Details", "expirationTitleString" to "Expires", "termTitleString" to "Terms", "termStringFormatted" to Node.formatted(c.terms),
        "exclusiveOrdersFromStringFormatted" to null, "logoImage" to Node.image(baseUrl, "#2E7D32", c.title)))
    }),
    // Clipping a coupon from its link: the coupon's promotion, or an error for a token that names none.
    "redeemClickToRedeemCoupon" to { args: Args ->
      val coupon = user?.let { store.redeemCoupon(it, args.string("jwt")) }
      layout("CouponsRedeemClickToRedeemCoupon", "redemptionResultVariant" to if (coupon != null) "success" else "error",
        "viewSection" to layout("CouponsRedeemClickToRedeemCouponViewSection",
          "promotionDetail" to layout("CouponsPromotionDetail", "headerStringFormatted" to Node.formatted(coupon?.header ?: ""),
            "promotionDescriptionStringFormatted" to Node.formatted(coupon?.description ?: ""), "primaryButtonString" to "Start shopping",
            "secondaryButtonString" to "Close", "textLinkString" to "See terms", "textLinkUrlString" to "$baseUrl/terms"),
          "redemptionDetail" to layout("CouponsRedemptionDetail", "redemptionErrorString" to if (coupon == null) "This coupon can't be used" else null)))
    },
    "storefrontPlacements" to { args: Args -> placements(retailerOf(args)) },
    "discoverItems" to { args: Args -> itemListNode(store.items.filter { it.retailerId == retailerOf(args) }) },
    "productCategoryItems" to { args: Args -> itemListNode(store.items.filter { it.retailerId == retailerOf(args) }) },
    "personalizedCollectionFeaturedProductsList" to { args: Args ->
      val items = collectionBySlug(retailerOf(args), args.string("collectionSlug"))?.let { itemsOf(it) }.orEmpty()
      node("AdsFeaturedProductsResultList", "featuredProductsList" to itemListNode(items))
    },
    "autocompleteLocations" to { args: Args -> node("UsersAutocompleteLocations", "locations" to locations(args.string("query"))) },
    "expressUserSubscriptionCollection" to layout("ExpressUserSubscriptionCollection"),
    "expressSavingsAggregate" to layout("ExpressSavingsAggregate"),
    // No membership can be paid for here, so no credit back to tell of; the user's wallet holds nothing (no card in the menu or on the promotions page).
    "expressCreditBackTooltip" to layout("ExpressCreditBackTooltip", "viewSection" to layout("ExpressCreditBackTooltipViewSection", "tooltipString" to "")),
    "digitalWalletBalance" to layout("DigitalWalletBalance", "viewSection" to layout("DigitalWalletBalanceViewSection",
      "balanceString" to "$0.00", "profileMenuCard" to null, "promoPageCard" to null)),
    // The credits history: the wallet holds nothing, so it has no transactions.
    "digitalWalletTransactionsConnection" to node("DigitalWalletTransactionConnection", "nodes" to emptyList<Node>(),
      "pageInfo" to node("PageInfo", "endCursor" to null, "hasNextPage" to false)),
    // The donation partner's ids for the user; its front-end key only once the backend has one.
    "expressCharityDonationUserInfo" to layout("ExpressCharityDonationUserInfo", "beamUid" to user?.let { "beam-${it.id}" }.orEmpty(),
      "beamFrontendKey" to store.beamFrontendKey, "environment" to "staging", "nationalImpactWidgetUrl" to "$baseUrl/charity/impact"),
    "lastUserLocation" to node("UsersLastUserLocation", "postalCode" to (user?.postalCode ?: store.seedAddress.postalCode)),
    "searchResults" to { args: Args -> search(retailerOf(args), args.string("query"), args) },
    // The search's filters: the brands of the items it finds.
    "searchFacets" to { args: Args ->
      val brands = store.search(retailerOf(args), args.string("query")).map { it.brand }.distinct()
      listOf(node("SearchFacet", "multiselect" to true, "viewSection" to layout("SearchFacetViewSection", "labelString" to "Brand"),
        "filters" to brands.map { brand ->
          node("SearchFilter", "disabled" to false, "key" to "brand", "value" to brand, "subfilters" to emptyList<Any>(),
            "viewSection" to layout("SearchFilterViewSection", "labelString" to brand))
        }))
    },
    "searchFbwFeaturedProductsList" to node("SearchFbwFeaturedProductsList",
      "featuredProductsList" to node("AdsFeaturedProductsList", "itemIds" to emptyList<String>(), "items" to emptyList<Any>())),
    "retailerAutosuggestionsV2" to { args: Args -> suggestions(retailerOf(args), args.string("query")) },
    "retailerPopularSearchTermsV2" to { args: Args ->
      store.departmentsOf(retailerOf(args)).flatMap { store.aislesOf(it.id) }.take(args.limit()).map { suggestion("AutosuggestAisleAutosuggestion", it.name, retailerOf(args)) }
    },
    "retailerRecentSearchTermsV2" to { args: Args ->
      user?.recentSearches.orEmpty().take(args.limit()).map { suggestion("AutosuggestSearchTermAutosuggestion", it, retailerOf(args)) }
    },
    "retailerOftenSearchedNextSearchTermsV2" to emptyList<Any>(),
    "crossRetailerSearchPopularSearches" to { args: Args ->
      store.aisles.take(args.limit()).map { a -> node("AutosuggestCrossRetailerPopularSearch", "id" to a.id,
        "viewSection" to layout("AutosuggestViewSection", "textString" to a.name, "thumbnailImage" to Node.image(baseUrl, "#A5D6A7", a.name))) }
    },
    "crossRetailerSearchAutosuggestions" to { args: Args ->
      val text = args.string("query").trim().lowercase(Locale.ROOT)
      val retailers = args.list("retailerIds").mapNotNull { store.retailer(it) }.ifEmpty { store.retailers }
      val stores = retailers.filter { text.isNotEmpty() && text in it.name.lowercase(Locale.ROOT) }.map { r ->
        node("AutosuggestRetailerStorefrontAutosuggestion", "retailerId" to r.id, "retailerSlug" to r.slug,
          "viewSection" to layout("AutosuggestViewSection", "textString" to r.name, "retailerImage" to Node.image(baseUrl, r.color, r.name)))
      }
      val terms = retailers.flatMap { store.search(it.id, text) }.map { it.name.lowercase(Locale.ROOT) }.distinct()
        .filter { text.isNotEmpty() }.map { suggestion("AutosuggestCrossRetailerSearchSearchTermAutosuggestion", it) }
      (stores + terms).take(args.limit())
    },
    "searchCrossRetailerResults" to { args: Args ->
      crossRetailerSearch(args.string("query"), (args["availableRetailers"] as? List<*>).orEmpty().map { (it as Map<*, *>)["retailerId"].toString() })
    },
    "searchCrossRetailerResultsV2" to { args: Args ->
      crossRetailerSearch(args.string("query"), args.list("alcoholRetailerIds") + args.list("noAlcoholRetailerIds"))
    },
    "retailerProducts" to { args: Args -> args.list("ids").mapNotNull { store.item(it) }.map { item(it) } },
    // The product's reviews, summed up: the average stars and the count of each star rating.
    "productRatings" to { args: Args ->
      productOf(args["id"] as? String)?.let { id ->
        val reviews = store.reviewsOf(id, null)
        node("ProductRatings",
          "productRating" to reviews.takeIf { it.isNotEmpty() }?.let { node("ProductRating", "value" to Math.round(it.map { r -> r.stars }.average()).toInt(), "amount" to it.size) },
          "productUnitRatings" to (5 downTo 1).map { stars ->
            val amount = reviews.count { it.stars == stars }
            node("ProductUnitRating", "value" to stars, "amount" to amount, "percent" to if (reviews.isEmpty()) 0 else amount * 100 / reviews.size,
              "viewSection" to layout("ProductUnitRatingViewSection", "amountString" to "$amount"))
          })
      }
    },
    // The seeded products carry no nutrition facts.
    "productNutritionalInfo" to { args: Args ->
      store.items.firstOrNull { it.productId == args["productId"] }?.let { node("ItemsProductNutritionalInfo", "nutritionalInfo" to null) }
    },
    // A page of the product's reviews in the order asked; the cursor is the count of reviews already sent.
    "productReviews" to { args: Args ->
      val orderBy = args["orderBy"] as? String ?: "mostRecent"
      val reviews = productOf(args["id"] as? String)?.let { store.reviewsOf(it, orderBy) }.orEmpty()
      val from = (args["after"] as? String)?.toIntOrNull() ?: 0
      val page = reviews.drop(from).take(args.limit())
      val more = from + page.size < reviews.size
      // GetProductReviews reads endCursor as a required string: the last page's cursor is "".
      node("ProductReviews", "orderBy" to orderBy, "totalAmount" to reviews.size,
        "reviews" to page.map { r ->
          node("ProductReview", "id" to r.id, "reviewRating" to node("ProductReviewRating", "value" to r.stars),
            "viewSection" to layout("ProductReviewViewSection", "reviewTitleString" to r.title, "reviewContentString" to r.text,
              "reviewMetadataString" to "${r.author}, ${DATE.format(r.writtenAt)}"))
        },
        "pageInfo" to node("PageInfo", "endCursor" to if (more) "${from + page.size}" else "", "hasNextPage" to more))
    },
    // The seeded items come in one variant each; an item that leads a combo opens the combo's page.
    "itemVariantGroup" to null,
    "itemComboModal" to { args: Args ->
      val item = store.item(args["legacyItemId"] as? String) ?: store.items.firstOrNull { it.productId == args["productId"] }
      node("ItemsComboModal", "containerPath" to store.combos.firstOrNull { it.leadItemId == item?.id }?.let { "order_ahead/combos/${it.leadItemId}" })
    },
    "specialRequestConfiguration" to { args: Args ->
      node("SpecialRequestsConfiguration", "query" to args.string("query"),
        "categorizedBadTerms" to listOf(node("SpecialRequestsCategorizedBadTerms", "category" to "tobacco", "terms" to listOf("cigarettes"),
          "viewSection" to layout("SpecialRequestsCategorizedBadTermsViewSection", "errorString" to "Tobacco can't be requested"))),
        "units" to listOf("containers", "ounces", "pounds", "fluidOunces").map { unit ->
          node("SpecialRequestsUnit", "type" to unit, "viewSection" to layout("SpecialRequestsUnitViewSection", "labelString" to Node.words(unit))) })
    },
    "searchPlacements" to node("SearchPlacements", "heroBanner" to null, "queryRefinements" to null,
      "viewSection" to layout("SearchPlacementsViewSection")),
    "orderDeliveriesConnection" to { args: Args ->
      val orders = user?.let { store.ordersOf(it) }.orEmpty().filter { args["canceled"] != false || it.status != "canceled" }
        .take((args["first"] as? Number)?.toInt() ?: Int.MAX_VALUE)
      node("OrdersOrderDeliveryConnection", "nodes" to orders.map { order(it) },
        "pageInfo" to node("PageInfo", "endCursor" to null, "hasNextPage" to false))
    },
    // By the delivery's id, or by its order's id when no delivery id is given (one delivery per order).
    "orderDelivery" to { args: Args -> user?.let { store.order(it, args.string("id").ifEmpty { args.string("orderId") }) }?.let { order(it) } },
    "orderFeedback" to { args: Args ->
      user?.let { store.order(it, (args["orderDeliveryId"] ?: args["orderId"]) as? String) }?.let { o ->
        node("OrderIssuesOrderFeedback", "orderDeliveryId" to o.id, "orderId" to o.id, "ratingType" to o.rating?.first,
          "ratingValue" to o.rating?.second, "ratingEditable" to (o.status != "canceled"), "editWindowExpired" to false,
          "hasReplacements" to false, "tipEditable" to (o.status != "canceled"),
          "viewSection" to layout("OrderIssuesOrderFeedbackViewSection", "experimentVariant" to "thumbs", "editWindowExpiredMessageString" to null))
      }
    },
    // Order issues: a delivered order's topics; once the customer has described the issue, the request is submitted.
    "orderIssuesTopics" to { args: Args ->
      user?.let { store.order(it, args.string("orderId")) }?.takeIf { it.status == "delivered" }?.let {
        store.issueTopics.map { t -> node("OrderIssuesTopic", "issueVariant" to t.variant,
          "viewSection" to layout("OrderIssuesTopicViewSection", "titleString" to t.title, "sectionVariant" to t.section, "ctaPageVariant" to t.nextPage)) }
      }.orEmpty()
    },
    "feedbackCta" to { args: Args -> node("OrderIssuesFeedbackCta", "pageVariant" to "submit", "issueVariant" to args.string("issueVariant")) },
    // Items chosen for an item topic: the request is submitted with them.
    "itemSelectionCta" to { args: Args ->
      store.issueTopics.firstOrNull { it.variant == args.string("issueVariant") && it.nextPage == "itemSelection" }
        ?.let { node("OrderIssuesItemSelectionCta", "pageVariant" to "submit", "issueVariant" to it.variant) }
    },
    // Returns: a delivered order's items can be sent back; a pending return lists its units.
    "orderIssuesReturnInfo" to { args: Args ->
      user?.let { store.order(it, args.string("orderDeliveryId")) }?.takeIf { it.status == "delivered" }?.let {
        layout("OrderIssuesReturnInfo", "barcodeValue" to null, "barcodeEncoding" to "code128", "supportMenuKey" to "returns",
          "viewSection" to layout("OrderIssuesReturnInfoViewSection", "returnVariant" to "itemized"))
      }
    },
    "orderDeliveryReturns" to { args: Args ->
      user?.let { store.order(it, args.string("orderDeliveryId")) }?.takeIf { it.returns.isNotEmpty() }?.let { o ->
        listOf(node("OrderIssuesOrderDeliveryReturn", "status" to "pending", "returnUnits" to o.returns.map { (line, r) ->
          node("OrderIssuesReturnUnit", "id" to "return-$line", "orderItemId" to line, "returnReason" to r.second,
            "expectedQuantity" to node("OrderIssuesQuantity", "quantity" to r.first, "measurementUnit" to null), "returnedQuantity" to null)
        }))
      }.orEmpty()
    },
    // Home and the storefront: no sheet opens on load; a retailer's intro sheet leads to its storefront; no donation toast.
    "homeOnLoadPlacement" to null,
    // A page's banners: one that opens the store selector for the stores at the postal code, where more than one delivers.
    "announcementBannerCarousel" to { args: Args ->
      store.retailersAt(args.string("postalCode")).takeIf { it.size > 1 }?.let { rs ->
        listOf(node("ContentManagementImageForwardFlexAnnouncementBanner", "placementId" to "choose-store", "title" to "Choose your store",
          "titleColorHex" to "#343538", "subTitle" to "${rs.size} stores deliver here", "cta" to "Choose", "backgroundColorHex" to null,
          "ctaAction" to node("ContentManagementNavigateToStoreSelector", "retailerIds" to rs.map { it.id }),
          "viewSection" to layout("ContentManagementImageForwardFlexAnnouncementBannerViewSection")))
      }.orEmpty()
    },
    "onLoadStorefrontPlacement" to null,
    "retailerIntroSheet" to { args: Args ->
      val r = store.retailer(args.string("retailerId")) ?: store.retailers.first()
      layout("RetailersRetailerIntroSheet", "id" to "intro-${r.id}",
        "ctaAction" to node("RetailersHomeCtaActionNavigateToStorefront", "retailerId" to r.id),
        "viewSection" to layout("RetailersRetailerIntroSheetViewSection", "titleString" to r.name, "sheetHeaderString" to r.name,
          "contentImage" to node("Image", "url" to "$baseUrl/images/${r.color.removePrefix("#")}.png", "resizedUrl" to null),
          "valueProps" to listOf(layout("RetailersValueProp", "iconString" to "delivery", "valuePropString" to "Delivery in 2 hours")),
          "ctaString" to "Shop ${r.name}", "dismissString" to "Not now"))
    },
    "expressCharityDonation" to layout("ExpressCharityDonation", "id" to "charity",
      "viewSection" to layout("ExpressCharityDonationViewSection", "id" to "charity", "toast" to null)),
    // Items: favourites, and items of the same department as "goes well with".
    "userProductFavorites" to { args: Args -> args.list("productIds").map { favorite(it) } },
    "complementaryProductItems" to { args: Args ->
      val given = args.list("productIds").toSet()
      val departments = store.items.filter { it.productId in given }.mapNotNull { i -> store.aisles.firstOrNull { it.id == i.aisleId }?.departmentId }
      itemListNode(store.items.filter { i -> i.productId !in given && store.aisles.any { it.id == i.aisleId && it.departmentId in departments } })
    },
    // Storefront carousels: the retailer's items, the items bought before, a collection's items.
    "contentManagementFeaturedProductsList" to { args: Args -> featured(store.items.filter { it.retailerId == retailerOf(args) }) },
    "contentManagementBasedOnYourPurchasesList" to { args: Args -> featured(bought(retailerOf(args))) },
    "storerootCollectionFeaturedProductsList" to { args: Args ->
      featured(collectionBySlug(retailerOf(args), args.string("collectionSlug"))?.let { itemsOf(it) }.orEmpty())
    },
    "navCollectionFeaturedProductsList" to { args: Args ->
      featured(collectionBySlug(retailerOf(args), args.string("collectionSlug").ifEmpty { args.string("slug") })?.let { itemsOf(it) }.orEmpty())
    }
  )

  fun mutation() = node("Mutation",
    "createUserRecipeFavorite" to { args: Args ->
      user?.let { node("RecipesUserRecipeFavorite", "recipeId" to store.setRecipeFavorite(it, args.string("recipeId"), true)) }
    },
    "deleteUserRecipeFavorite" to { args: Args ->
      user?.let { node("RecipesUserRecipeFavorite", "recipeId" to store.setRecipeFavorite(it, args.string("recipeId"), false)) }
    },
    "createUser" to { args: Args ->
      authResult {
        store.signUp(args.string("email"), args.string("password"), args.string("firstName"), args["postalCode"] as? String)
          // A guest signing up becomes the new user: its cart and sessions move over.
          .also { token -> user?.takeIf { it.guest }?.let { store.convertGuest(store.userByToken(token)!!, it.id) } }
      }
    },
    "createUserSession" to { args: Args -> authResult { store.logIn(args.string("email"), args.string("password")) } },
    "sendVerificationCode" to { args: Args ->
      try {
        val sent = store.sendVerificationCode(args.string("identifier"), args["countryCallingCode"] as? String)
        node("UsersSendVerificationCodeResponse", "expiresAt" to sent.expiresAt.toString(), "nextCodeAt" to sent.nextCodeAt.toString())
      } catch (e: BackendStore.Refused) {
        node("SharedError", "errorTypes" to listOf(e.type))
      }
    },
    "createUserSessionFromVerificationCode" to { args: Args ->
      authResult { store.logInWithCode(args.string("identifier"), args["countryCallingCode"] as? String, args.string("verificationCode")) }
    },
    "authCreateUserSessionFromFacebookSso" to { args: Args -> providerResult("facebook", args.string("accessToken")) },
    "authCreateUserSessionFromGoogleSso" to { args: Args -> providerResult("google", args.string("accessToken")) },
    "createSpecialRequest" to { args: Args ->
      node("SpecialRequestsCreateSpecialRequestResponse", "specialRequestItemId" to store.specialRequest(user!!, args["specialRequest"]))
    },
    "createUserProductFavorite" to { args: Args -> store.setFavorite(user!!, args.string("productId"), true).let { favorite(it) } },
    "deleteUserProductFavorite" to { args: Args -> store.setFavorite(user!!, args.string("productId"), false).let { favorite(it) } },
    "respondToOrderItemChange" to { args: Args ->
      val status = store.respondToItemChange(user!!, args.string("orderItemChangeId"), args.string("orderId"), args.string("actionType"))
      node("OrderChangesRespondToOrderItemChangeResponse", "status" to status, "viewSection" to layout("OrderChangesRespondToOrderItemChangeResponseViewSection",
        "statusMsgString" to if (status == "success") "Thanks, we let your shopper know" else "This item can no longer be changed"))
    },
    "createOrUpdateRating" to { args: Args ->
      node("OrderIssuesCreateOrUpdateRatingResponse", "success" to true,
        "flowSteps" to store.rate(user!!, args.string("orderDeliveryId"), args.string("ratingType"), args.string("ratingValue")))
    },
    "createCustomerRequestV2" to { args: Args ->
      val lines = (args["itemIssueInfos"] as? List<*>).orEmpty().map { (it as Map<*, *>)["id"].toString() }
      val order = store.reportIssue(user!!, args.string("orderId"), BackendStore.IssueReport(args.string("issueVariant"),
        args["feedbackText"] as? String, lines, args["desiredResolutionId"] as? String))
      node("OrderIssuesCustomerRequest", "viewSection" to layout("OrderIssuesCustomerRequestViewSection",
        "page" to layout("OrderIssuesCustomerRequestPage", "titleString" to "We're on it",
          "nextSteps" to listOf(layout("OrderIssuesNextStep", "bodyString" to "${order.retailer.name} will look into your report")),
          "resolutionViewTrackingEvent" to null, "gotItTrackingEvent" to null),
        "toast" to layout("OrderIssuesCustomerRequestToast", "toastString" to "Report sent")))
    },
    "createOrUpdateReturn" to { args: Args ->
      val items = (args["returnItems"] as? List<*>).orEmpty().map { it as Map<*, *> }
        .associate { it["orderItemId"].toString() to ((it["qty"] as Number).toDouble() to it["returnReason"]?.toString()) }
      node("OrderIssuesCreateOrUpdateReturnResponse", "success" to runCatching { store.requestReturn(user!!, args.string("orderDeliveryId"), items) }.isSuccess)
    },
    // The international phone input's save (account settings, checkout): the number becomes the user's.
    "updatePhoneNumber" to { args: Args ->
      val number = args.string("phoneNumber").also { synchronized(user!!) { user.phoneNumber = it } }
      node("UsersUpdatePhoneNumberResponse", "updated" to true, "phoneNumber" to node("UsersCommonPhoneNumber",
        "phoneNumber" to number, "phoneNumberFormatted" to number, "countryCallingCode" to args.string("countryCallingCode")))
    },
    "createResetPasswordToken" to { args: Args ->
      node("UsersSuccessResponse", "success" to store.requestPasswordReset(args.string("email")))
    },
    "createAddress" to { args: Args ->
      val u = user!!
      val address = BackendStore.Address(
        "a${u.addresses.size + 1}-${u.id}", args.string("streetAddress"), args.string("apartmentNumber"),
        store.seedAddress.city, args.string("postalCode"), store.seedAddress.lat, store.seedAddress.lng, args.string("instructions")
      )
      u.addresses += address
      u.postalCode = address.postalCode
      node("UsersAddressResponse", "id" to address.id, "address" to address(address))
    },
    // The address editor's save: the saved address takes the street, apartment, postal code and instructions.
    "updateAddress" to { args: Args ->
      try {
        val address = store.updateAddress(user!!, args.string("id"), args.string("streetAddress"), args.string("apartmentNumber"), args.string("postalCode"), args.string("instructions"))
        node("UsersAddressResponse", "id" to address.id, "address" to address(address))
      } catch (e: BackendStore.Refused) {
        node("SharedError", "errorTypes" to listOf(e.type))
      }
    }
  )

  /**
   * The storefront: the items bought before (when there are some), then one carousel per
   * department; each names the data query that fills it; then the retailer's videos.
   */
  private fun placements(retailerId: String): List<Node> {
    fun list(id: String, title: String, query: Node) = node("ContentManagementItemListsItemList",
      "id" to id, "title" to title, "subTitle" to null, "cta" to "View all", "disclaimer" to null, "dataQuery" to query,
      "viewSection" to layout("ContentManagementItemListsItemListViewSection"))
    val buyItAgain = if (bought(retailerId).isEmpty()) emptyList() else listOf(list("buy-it-again", "Buy it again",
      node("ContentManagementDataQueriesYourItemsCategory", "id" to "all", "pageSource" to "storefront")))
    // The user's recipe box, once the user has saved a recipe.
    val recipeBox = if (user?.favoriteRecipes.isNullOrEmpty()) emptyList() else listOf(node("ContentManagementCardListsSimple",
      "id" to "your-recipes", "title" to "Your recipes", "cta" to "View all", "dataQuery" to node("ContentManagementDataQueriesUserRecipes", "operation" to "userRecipes"),
      "viewSection" to layout("ContentManagementCardListsSimpleViewSection")))
    val videos = store.videos.filter { it.retailerId == retailerId }.map { v -> node("ContentManagementVideosVideo", "id" to v.id,
      "title" to v.title, "subTitle" to v.subtitle, "duration" to v.duration, "thumbnailUrl" to "$baseUrl/images/FFE082.png",
      "videoUrl" to "$baseUrl/videos/${v.id}.mp4", "viewSection" to layout("ContentManagementVideosVideoViewSection")) }
    return buyItAgain + recipeBox + store.departmentsOf(retailerId).map { d ->
      list("department-${d.id}", d.name, node("ContentManagementDataQueriesCollection", "slug" to slug(d.name)))
    } + videos
  }

  /** A recipe with its ingredients (one group) and steps; "favorite" among its attributes when the user saved it. */
  private fun recipe(r: BackendStore.Recipe) = node("RecipesRecipe", "id" to r.id, "name" to r.title, "description" to null,
    "shareRelativeUrl" to "/recipes/${r.id}", "attributes" to listOfNotNull("favorite".takeIf { user?.favoriteRecipes?.contains(r.id) == true }),
    "activeTimeMinutes" to null, "totalTimeMinutes" to null, "servingsHigh" to null, "caloriesKCal" to null, "recipeSource" to null,
    "recipeIngredientGroups" to listOf(node("RecipesRecipeIngredientGroup", "name" to "Ingredients",
      "recipeIngredients" to r.ingredients.mapIndexed { i, text ->
        node("RecipesRecipeIngredient", "ingredientId" to "${r.id}-ingredient-${i + 1}", "text" to text, "attributes" to emptyList<String>())
      })),
    "instructions" to r.steps.mapIndexed { i, text -> node("RecipesRecipeInstruction", "stepNumber" to i + 1, "description" to text) },
    "viewSection" to layout("RecipesRecipeViewSection", "primaryImage" to Node.image(baseUrl, "#FFCC80", r.title), "brandLogoImage" to null))

  /** A recipe as the feeds show it, saved or not by the user. */
  private fun recipeDetails(r: BackendStore.Recipe) = node("InspirationInspirationRecipeDetails", "id" to r.id, "title" to r.title,
    "imagePreviewUrlMedium" to "$baseUrl/images/FFCC80.png", "imagePreviewUrlSmall" to "$baseUrl/images/FFCC80.png", "imagePreviewAlt" to r.title,
    "favorited" to (user?.favoriteRecipes?.contains(r.id) == true), "totalTimeMinutes" to null, "creatorAttributes" to null)

  private fun favorite(productId: String) =
    node("UsersProductFavorite", "productId" to productId, "isFavorite" to (user?.favorites?.contains(productId) == true))

  private fun featured(items: List<BackendStore.Item>) = node("AdsFeaturedProductsResultList", "featuredProductsList" to itemListNode(items))

  /** Items the user has ordered at the retailer, most recent first. */
  private fun bought(retailerId: String) =
    user?.let { store.ordersOf(it) }.orEmpty().flatMap { o -> o.lines.map { it.item } }.distinct().filter { it.retailerId == retailerId }

  /** The delivery windows of the retailer, grouped under one day. */
  private fun serviceOptions(retailerId: String): Node {
    val windows = store.windows(retailerId)
    return node("AvailabilityServiceOptions", "placement" to null, "serviceOptionSubGroupings" to emptyList<Any>(), "tiers" to emptyList<Any>(),
      "serviceOptionGroupings" to listOf(node("AvailabilityServiceOptionGrouping", "defaultSelection" to windows.first().id,
        "serviceOptionIds" to windows.map { it.id },
        "viewSection" to layout("AvailabilityGroupingViewSection", "groupingTitleString" to "Today", "groupingFullString" to "Today"))),
      "serviceOptions" to windows.map { w ->
        val label = "${TIME.format(w.startsAt)} - ${TIME.format(w.endsAt)}"
        node("AvailabilityServiceOption", "id" to w.id, "viewSection" to layout("AvailabilityServiceOptionViewSection",
          "windowStringFormatted" to Node.formatted(label), "timeWindowStringFormatted" to Node.formatted(label),
          "descriptionStringFormatted" to Node.formatted(money(w.fee))))
      })
  }

  private fun authResult(open: () -> String): Node = try {
    node("UsersAuthToken", "token" to open())
  } catch (e: BackendStore.Refused) {
    node("SharedError", "errorTypes" to listOf(e.type))
  }

  private fun providerResult(provider: String, accessToken: String): Node = try {
    val (token, existed) = store.logInWithProvider(provider, accessToken)
    node("UsersAuthResponse", "authToken" to node("UsersAuthToken", "token" to token), "isLogin" to existed)
  } catch (e: BackendStore.Refused) {
    node("SharedError", "errorTypes" to listOf(e.type))
  }

  fun user(u: BackendStore.User) = node("UsersUser",
    "id" to u.id, "firstName" to u.firstName, "fullName" to u.firstName, "email" to u.email, "postalCode" to u.postalCode,
    "guest" to false, "viewSection" to layout("UsersUserViewSection", "avatarImage" to Node.image(baseUrl, "#90CAF9", u.firstName)))

  /** What an address search finds: the typed street, at the seeded address's place. */
  private fun locations(query: String): List<Node> {
    val street = query.trim().ifEmpty { return emptyList() }
    val seed = store.seedAddress
    val postalCode = user?.postalCode ?: seed.postalCode
    return listOf(node("UsersAutocompleteLocation", "businessName" to null, "coordinates" to coordinates(seed),
      "postalCode" to postalCode, "streetAddress" to street,
      "viewSection" to layout("UsersAutocompleteLocationViewSection", "lineOneString" to street, "lineTwoString" to "${seed.city} $postalCode",
        "cityStateString" to seed.city)))
  }

  fun coordinates(a: BackendStore.Address) = node("Coordinates", "latitude" to a.lat, "longitude" to a.lng)

  fun address(a: BackendStore.Address) = node("AddressesAddress",
    "id" to a.id, "streetAddress" to a.streetAddress, "apartmentNumber" to a.apartment, "postalCode" to a.postalCode,
    "businessName" to null, "instructions" to a.instructions, "coordinates" to coordinates(a),
    "viewSection" to layout("AddressesAddressViewSection", "lineOneString" to a.streetAddress, "lineTwoString" to "${a.city} ${a.postalCode}"))

  fun retailer(r: BackendStore.Retailer) = node("RetailersRetailer",
    "id" to r.id, "name" to r.name, "slug" to r.slug, "backgroundColorHex" to r.color, "retailerType" to "grocery",
    "viewSection" to layout("RetailersRetailerViewSection",
      "logoImage" to Node.image(baseUrl, r.color, r.name), "backgroundColorHex" to r.color, "nameString" to r.name))

  fun retailerService(r: BackendStore.Retailer) = node("RetailersRetailerService",
    "retailer" to retailer(r), "retailerId" to r.id, "services" to listOf("delivery"), "lastOrderedAt" to null,
    "lastVisitedAt" to null, "deliveryRetailerLocationId" to r.id, "closestPickupRetailerLocationId" to null,
    "moduleRetailerRankings" to node("RetailersModuleRetailerRankings", "id" to r.id, "newStoresRank" to store.retailers.indexOf(r)),
    "alcoholAllowed" to false, "promoted" to false, "alwaysOpen" to false, "pickupDistance" to null, "smartServiceAreaType" to null,
    "viewSection" to layout("RetailersRetailerServiceViewSection",
      "id" to "retailer-service-${r.id}", "deliveryString" to "Delivery", "deliveryEta" to layout("RetailersDeliveryEta",
        "etaString" to "By ${TIME.format(store.windows(r.id).first().endsAt)}", "etaTemplateString" to "{eta_string}")))

  /** A department or an aisle, by id. */
  fun collection(id: String): Node {
    val department = store.departments.firstOrNull { it.id == id }
    val aisle = store.aisles.firstOrNull { it.id == id }
    val name = department?.name ?: aisle!!.name
    return node("CollectionsCollection",
      "id" to id, "legacyId" to id, "name" to name, "slug" to slug(name), "legacyPath" to slug(name),
      "collectionType" to if (department != null) "department" else "aisle", "parentId" to aisle?.departmentId,
      "parentCollection" to { _: Args -> aisle?.let { collection(it.departmentId) } },
      "childCollections" to { _: Args -> department?.let { store.aislesOf(it.id).map { a -> collection(a.id) } }.orEmpty() },
      "itemIds" to itemsOf(id).map { it.v3Id }, "subjects" to emptyList<Any>(), "header" to null, "heroBanner" to null,
      "viewSection" to layout("CollectionsCollectionViewSection", "primaryImage" to Node.image(baseUrl, "#FFE082", name)))
  }

  private fun collectionBySlug(retailerId: String, slug: String): String? =
    store.departmentsOf(retailerId).flatMap { listOf(it.id to it.name) + store.aislesOf(it.id).map { a -> a.id to a.name } }
      .firstOrNull { slug(it.second) == slug || it.first == slug }?.first

  private fun itemsOf(collectionId: String) =
    (store.aislesOf(collectionId).map { it.id } + collectionId).flatMap { store.itemsIn(it) }

  private fun brandPage(name: String) = store.items.map { it.brand }.distinct().firstOrNull { slug(it) == name }?.let { brand ->
    layout("AdsBrandPage", "slug" to slug(brand),
      "identifier" to node("AdsBrandPageVersionedId", "id" to "page-${slug(brand)}", "version" to 1),
      "itemGridBlockIdentifier" to node("AdsBrandPageVersionedId", "id" to slug(brand), "version" to 1),
      "viewSection" to layout("AdsBrandPageViewSection", "titleString" to brand))
  }

  private fun slug(name: String) = name.lowercase(java.util.Locale.ROOT).replace(Regex("\\W+"), "-")

  private fun itemListNode(items: List<BackendStore.Item>) = node("ItemsItemList",
    "itemIds" to items.map { it.v3Id }, "items" to itemList(items), "featuredProducts" to emptyList<Any>())

  /** A list field that takes "first". */
  private fun itemList(items: List<BackendStore.Item>) = { args: Args -> items.take((args["first"] as? Number)?.toInt() ?: items.size).map { item(it) } }

  /** The product of an item or product id, if the store has it. */
  private fun productOf(id: String?): String? = store.item(id)?.productId ?: store.items.firstOrNull { it.productId == id }?.productId

  fun item(i: BackendStore.Item, line: BackendStore.OrderLine? = null) = node("ItemsItem",
    "id" to i.v3Id, "legacyId" to i.id, "legacyV3Id" to "item_${i.id}", "name" to i.name, "productId" to i.productId,
    "configurableProductId" to null, "productRating" to null, "retailerId" to i.retailerId, "size" to i.size,
    "brandName" to i.brand, "variantGroupId" to null, "variantGroup" to null, "alcoholic" to i.alcoholic,
    "availability" to node("ItemsAvailability", "available" to true),
    "quantityAttributes" to quantity(), "quantityAttributesEach" to quantity(), "quantityAttributesWeight" to null,
    "price" to node("ItemsItemPrice", "viewSection" to layout("ItemsItemPriceViewSection", "priceString" to money(i.price))),
    "viewSection" to layout("ItemsItemViewSection",
      "itemImage" to Node.image(baseUrl, "#A5D6A7", i.name), "priceString" to money(i.price),
      "servingSizeString" to null, "requestAddString" to null,
      // an order's item: its line's quantity and price
      *line?.let { arrayOf<Pair<String, Any?>>("displaySizeString" to it.quantity.stripTrailingZeros().toPlainString(),
        "customerPriceString" to money(it.total), "priceDescriptionString" to i.size, "fullPriceString" to null) }.orEmpty()))

  private fun itemDetail(i: BackendStore.Item) = node("ItemsItemDetail",
    "id" to i.v3Id, "shareLink" to "$baseUrl/products/${i.productId}", "itemEbt" to null,
    "viewSection" to layout("ItemsItemDetailViewSection",
      "detailSections" to listOf(layout("ItemsDetailSection", "headerString" to "Details", "bodyString" to "${i.brand} ${i.name}, ${i.size}")),
      "detailImages" to listOf(Node.image(baseUrl, "#A5D6A7", i.name)), "prop65WarningSection" to null))

  private fun quantity() = node("ItemsQuantityAttributes",
    "increment" to 1.0, "initial" to 1.0, "max" to 50.0, "min" to 1.0, "quantityType" to "each")

  /** Aisles, departments and item names of the retailer that contain the typed text. */
  private fun suggestions(retailerId: String, query: String): List<Node> {
    val text = query.trim().lowercase(java.util.Locale.ROOT).ifEmpty { return emptyList() }
    val departments = store.departmentsOf(retailerId)
    val aisles = departments.flatMap { store.aislesOf(it.id) }
    return departments.filter { text in it.name.lowercase() }.map { suggestion("AutosuggestDepartmentAutosuggestion", it.name, retailerId) } +
      aisles.filter { text in it.name.lowercase() }.map { suggestion("AutosuggestAisleAutosuggestion", it.name, retailerId) } +
      store.search(retailerId, query).map { suggestion("AutosuggestSearchTermAutosuggestion", it.name.lowercase(), retailerId) }
  }

  /** A store's suggestion leads to its search page, "<slug>/search/<text>", as a typed query does. */
  private fun suggestion(typename: String, text: String, retailerId: String? = null) = node(typename,
    "relativeUrl" to "${store.retailer(retailerId)?.slug?.plus("/").orEmpty()}search/${java.net.URLEncoder.encode(text, "UTF-8")}",
    "viewSection" to layout("AutosuggestViewSection", "textString" to text, "thumbnailImage" to Node.image(baseUrl, "#A5D6A7", text)))

  /** The items matching the query, narrowed to the chosen filters (by brand) and in the chosen sort (by price). */
  private fun search(retailerId: String, query: String, args: Args): Node {
    val brands = (args["filters"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().filter { it["key"] == "brand" }.map { it["value"] }
    val matched = store.search(retailerId, query).filter { brands.isEmpty() || it.brand in brands }
    val found = when (args["orderBy"]) {
      "priceAsc" -> matched.sortedBy { it.price }
      "priceDesc" -> matched.sortedByDescending { it.price }
      else -> matched
    }
    user?.let { store.rememberSearch(it, query) }
    return node("SearchResults", "searchId" to "search-$query", "elevatedProductId" to null, "recipeIds" to emptyList<String>(),
      "primaryItemResultList" to node("SearchItemResultList", "itemIds" to found.map { it.v3Id }, "items" to itemList(found)),
      // The query is searched as typed (no reformulation) and offers no pickup map; the zero-result copy only when nothing matched.
      "viewSection" to layout("SearchResultsViewSection", "reformulation" to null, "pickupLocationCta" to null,
        *if (found.isNotEmpty()) arrayOf<Pair<String, Any?>>("zeroResult" to null) else emptyArray()))
  }

  /** Matches of the query at each retailer, with the retailers that have some first. */
  private fun crossRetailerSearch(query: String, retailerIds: List<String>): Node {
    val found = store.retailers.filter { it.id in retailerIds }.associateWith { store.search(it.id, query) }.entries.sortedByDescending { it.value.size }
    return node("SearchCrossRetailerSearchResults", "term" to query, "recipeIds" to emptyList<String>(),
      "results" to found.filter { it.value.isNotEmpty() }.map { (r, items) ->
        node("SearchCrossRetailerResult", "retailerId" to r.id, "retailerProductIds" to items.map { it.v3Id })
      },
      "retailers" to found.map { (r, items) ->
        node("SearchMatchedRetailer", "id" to r.id, "name" to r.name, "available" to items.isNotEmpty(),
          "viewSection" to layout("SearchMatchedRetailerViewSection", "messageString" to "${items.size} results",
            "logoImage" to Node.image(baseUrl, r.color, r.name)))
      },
      // The query is searched as typed (no reformulation); the zero-result copy only when nothing matched anywhere.
      "viewSection" to layout("SearchCrossRetailerSearchResultsViewSection", "reformulation" to null,
        *if (found.any { it.value.isNotEmpty() }) arrayOf<Pair<String, Any?>>("zeroResult" to null) else emptyArray()))
  }

  fun order(o: BackendStore.Order) = node("OrdersOrderDelivery",
    "id" to o.id, "legacyOrderId" to o.id, "legacyOrderUuid" to "order-${o.id}", "legacyUuid" to "delivery-${o.id}",
    "obfuscatedId" to o.id, "obfuscatedOrderId" to o.id, "createdAt" to o.createdAt.toString(), "retailerId" to o.retailer.id,
    "workflowState" to o.status, "serviceType" to "delivery", "isMulti" to false, "retailer" to retailer(o.retailer),
    "actions" to node("OrdersOrderDeliveryActions", "forbiddenActions" to emptyList<Any>(),
      "permittedActions" to if (o.status == "ordered") listOf("cancel", "editExistingItems", "addItems") else emptyList()),
    "amounts" to node("OrdersOrderDeliveryAmounts", "total" to node("Money", "amount" to o.total.toPlainString(), "currency" to "USD"),
      "viewSection" to layout("OrdersAmountsViewSection",
      "totalLine" to layout("OrdersAmountLine", "amountString" to money(o.total)),
      "subtotalLine" to layout("OrdersAmountLine", "amountString" to money(o.subtotal)))),
    "orderItems" to o.lines.mapIndexed { index, line ->
      node("OrdersOrderItem", "id" to "${o.id}-$index", "orderItemId" to "${o.id}-$index", "quantity" to line.quantity.toDouble(),
        "item" to item(line.item, line), "currentItem" to item(line.item, line), "basketProduct" to item(line.item),
        // a delivered order's items were all found; before that none is picked
        "status" to if (o.status == "delivered") "found" else "notPicked", "certifiedDelivery" to false, "legacyObfuscatedId" to "${o.id}-$index",
        // what was ordered; once delivered, all of it was picked
        "selectedQuantityValue" to line.quantity.toDouble(), "pickedQuantityValue" to line.quantity.toDouble().takeIf { o.status == "delivered" })
    },
    "deliveryAddress" to address(o.address),
    "retailerAddress" to layout("RetailersRetailerAddress", "coordinates" to null),
    // the order's lines as shopped: once on its way or delivered, all were found; before that none is shopped yet
    "orderItemCollection" to layout("OrdersOrderItemCollection", "orderChanges" to o.lines.indices.map { "${o.id}-$it" }.let { ids ->
      val shopped = o.status == "delivering" || o.status == "delivered"
      node("OrdersOrderChanges", "adjustment" to emptyList<String>(), "refund" to emptyList<Any>(), "replacement" to emptyList<Any>(),
        "shopped" to ids.takeIf { shopped }.orEmpty(), "unshopped" to ids.takeUnless { shopped }.orEmpty()) }),
    "viewSection" to layout("OrdersOrderDeliveryViewSection",
      "statusWithDateString" to "${o.status.replaceFirstChar { it.uppercase() }} · ${TIME.format(o.window.startsAt)}-${TIME.format(o.window.endsAt)}",
      // the status lines: the order's status and its delivery window
      "statusString" to o.status.replaceFirstChar { it.uppercase() },
      "statusDescriptionString" to "Your order from ${o.retailer.name} is ${o.status}",
      "statusEtaString" to if (o.status == "ordered") "Arriving by ${TIME.format(o.window.endsAt)}" else o.status.replaceFirstChar { it.uppercase() },
      // an order on its way to the customer has a notice (the order history's status card), with no tracking events
      "notification" to if (o.status != "ordered" && o.status != "delivering") null else layout("OrdersOrderDeliveryViewSectionNotification",
        "bodyVariant" to "standard", "headerString" to "Your order from ${o.retailer.name} is ${o.status}", "subheaderString" to null,
        "bodyString" to "Arriving by ${TIME.format(o.window.endsAt)}", "primaryActionVariant" to null, "secondaryActionVariant" to null,
        "primaryActionClickTrackingEvent" to null, "secondaryActionClickTrackingEvent" to null, "chevronClickTrackingEvent" to null, "viewTrackingEvent" to null),
      "windowFullString" to "${DATE.format(o.window.startsAt)}, ${TIME.format(o.window.startsAt)}-${TIME.format(o.window.endsAt)}"))

  /** "ris_<retailer>_<postal code>": the retailer the shopper browses, read back by retailerOf. */
  private fun sessionToken(retailerId: String, postalCode: String?) = "ris_${retailerId}_${postalCode ?: user?.postalCode.orEmpty()}"

  private fun retailerOf(args: Args): String =
    (args["retailerInventorySessionToken"] ?: args["retailerToken"])?.toString()?.split('_')?.getOrNull(1)
      ?: user?.retailerId?.ifEmpty { null } ?: store.retailers.first().id

  private fun node(typename: String, vararg fields: Pair<String, Any?>) = Node(typename, mapOf(*fields), baseUrl)

  private fun layout(typename: String, vararg fields: Pair<String, Any?>) = Node(typename, mapOf(*fields), baseUrl, layout = true)
}

/** Days, as review labels show them. */
internal val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US).withZone(ZoneOffset.UTC)

/** Times of delivery windows, as labels show them. */
internal val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US).withZone(ZoneOffset.UTC)

/** "$5.00", and a negative amount "-$5.00", as the app writes money. */
internal fun money(amount: BigDecimal) = (if (amount.signum() < 0) "-$" else "$") + amount.abs().setScale(2, RoundingMode.HALF_UP).toPlainString()

private typealias Args = Map<String, Any?>

private fun Args.string(name: String) = this[name]?.toString().orEmpty()

private fun Args.limit() = (this["limit"] as? Number)?.toInt() ?: 10

private fun Args.list(name: String) = (this[name] as? List<*>).orEmpty().map { it.toString() }
