/*
 * Turns an incoming deep link Uri into the list of app routes to open for a logged-in user, or an
 * empty list when nothing should open. parseDeeplinkRoutes tests the link against route lists and
 * router checks on ICLoggedInRouterDecorator in a fixed order, and the first match builds the
 * routes from the link's path and query parameters and from the current configuration bundle.
 * Product links are dropped before any logging. Coupon redemption links go through
 * couponRedemptionRoutes, which parses the nested link with parseDeeplinkRoutes again. Links that
 * match nothing are reported to ICDeeplinkAnalyticsService as failures.
 */
package com.instacart.client.deeplink

import android.net.Uri
import com.instacart.client.ICAppInfo
import com.instacart.client.actions.ICContainerRoutes
import com.instacart.client.alternateretailer.ICAlternateRetailerKey
import com.instacart.client.api.ICQueryParams
import com.instacart.client.autosuggest.ICAutosuggestSource
import com.instacart.client.checkout.v2.ICStartCheckoutIntent
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.ACCOUNT_ADDRESSES_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.ACCOUNT_HELP_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.ACCOUNT_NOTIFICATIONS_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.ACCOUNT_PAYMENT_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.ACCOUNT_PERSONAL_INFO_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.ACCOUNT_PROFILE_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.ACCOUNT_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.BRAND_PAGES_RETAILER_SELECTION_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.CART_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.CATEGORY_SURFACE_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.CERTIFIED_DELIVERY_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.CHARITY_IMPACT
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.CHARITY_SELECTION
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.CHECKOUT_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.COLLECTION_HUB_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.COLLECTION_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.CONTACTLESS_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.DELIVERY_TIMES_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.EXPLORE_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.EXPRESS_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.ITEM_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.LOYALTY_CARD_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.MESSAGES_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.ORDERS_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.ORDER_CHANGES_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.ORDER_HISTORY_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.ORDER_RESCHEDULE_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.ORDER_STATUS_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.PARTNERSHIP_APPLE_PAY_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.PARTNERSHIP_MASTERCARD_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.PARTNERSHIP_PROMO_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.PRODUCT_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.RATING_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.RECIPE_DETAILS
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.SEARCH_GENERAL_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.SEARCH_V3_ROUTES
import com.instacart.client.deeplink.ICLoggedInRouterDecorator.Companion.TRACK_ROUTES
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffType
import com.instacart.client.globalhometabs.ICGlobalHomeTab
import com.instacart.client.logging.ICLog
import com.instacart.client.main.ICAppRoute
import com.instacart.client.mainstore.ICMainStoreTab
import com.instacart.client.ordersuccess.ICOrderSuccessKey
import com.instacart.client.promocode.ICPromoCodeKey
import com.instacart.client.receipt.orderchanges.ICOrderChangesDestination
import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.recipes.recipedetails.ICRecipeLaunchType
import com.instacart.client.referral.ICReferralSourceType
import com.instacart.client.retailer.ICRetailerInfoTab
import com.instacart.client.retailerinfo.ICRetailerInfoContract
import com.instacart.client.starmarket.R
import com.instacart.client.storechooser.pickup.ICStoreChooserPickupContract

/**
 * deeplinkService is used only for the web-link check and appInfo only for its isPbi flag.
 * analytics records each parse attempt and each failure, and loggedInRouterDecorator supplies the
 * route matching and parameter extraction that most branches depend on.
 */
class ICDeeplinkParser(
    val deeplinkService: ICDeeplinkService,
    val loggedInRouterDecorator: ICLoggedInRouterDecorator,
    val analytics: ICDeeplinkAnalyticsService,
    val appInfo: ICAppInfo
) {
    /**
     * Public so that callers can report a link as failed. The unmatched branch of
     * parseDeeplinkRoutes also calls it, so a failure recorded there goes through the same
     * analytics call.
     */
    fun logFailedDeepLink(uri: Uri) {
        analytics.trackFailedDeepLink(uri)
    }

    /**
     * Delegates to the Uri.isValid extension. Every branch below that tests a route list goes
     * through this one helper.
     */
    private fun isValid(uri: Uri, routes: List<String>): Boolean = uri.isValid(routes)

    /**
     * Branches are tested top to bottom and the first true condition wins, so moving a branch
     * changes which route a link gets whenever it satisfies more than one condition. Most branches
     * return a single route. Recipe details and the meals fallback return two, coupon redemption
     * returns two or none, and ignored, unmatched or unusable links return an empty list.
     */
    fun parseDeeplinkRoutes(config: ICLoggedInAppConfiguration, uri: Uri): List<ICAppRoute> {
        val user = config.bundle.currentUser
        // Defaults to false when no current postal code is set, which stops the delivery-times
        // branch from matching.
        val availability = config.bundle.currentPostalCode?.isAvailable ?: false

        // Product links return before the log line and before the parse-attempt analytics event,
        // so they are neither tracked as attempts nor reported as failures.
        if (isValid(uri, PRODUCT_ROUTES)) {
            return emptyList()
        }

        ICLog.i("parsing deeplink $uri")
        analytics.trackDeepLinkParseAttempt(uri)

        // Evaluated only once an order_history link is matched below
        val orderHistoryOrderId by lazy {
            ICLog.w("order_history deeplink detected: $uri")
            val externalOrderId = loggedInRouterDecorator.getParameters(uri)["external_order_id"] as String? ?: ""
            when {
                // Drops the first four characters of the external id, so "ABCD1234" becomes
                // "1234". An id of four characters or fewer is logged as an error and gives an
                // empty string, which makes the order_history branch fail its isNotBlank check so
                // the later branches are tried instead.
                externalOrderId.length > 4 -> externalOrderId.substring(4)
                else -> {
                    ICLog.e(IllegalArgumentException("Bad external order id link"))
                    ""
                }
            }
        }

        // Because this is an expression-bodied `when`, each branch's list becomes the return
        // value. The coupon-redemption branch returns early instead, and the delivery hand-off
        // branch also has an early return.
        return when {
            //
            // Account
            //
            isValid(uri, ACCOUNT_ROUTES) -> {
                // Generic account links open the account screen with no menu item selected. The
                // branches after it pass a MenuItem so that a specific account section opens.
                // ACCOUNT_ROUTES is tested first, so a link that also matched one of those section
                // lists would still land here.
                listOf(
                    ICAppRoute.Account(
                        menuItem = null,
                        isGuest = user.isGuest,
                        zipCode = config.bundle.zipCode
                    )
                )
            }
            isValid(uri, LOYALTY_CARD_ROUTES) -> {
                listOf(
                    ICAppRoute.Account(
                        menuItem = ICAppRoute.Account.MenuItem.LOYALTY_CARDS,
                        isGuest = user.isGuest,
                        zipCode = config.bundle.zipCode
                    )
                )
            }
            isValid(uri, ACCOUNT_PAYMENT_ROUTES) -> {
                listOf(
                    ICAppRoute.Account(
                        menuItem = ICAppRoute.Account.MenuItem.PAYMENT,
                        isGuest = user.isGuest,
                        zipCode = config.bundle.zipCode
                    )
                )
            }
            isValid(uri, ACCOUNT_ADDRESSES_ROUTES) -> {
                listOf(
                    ICAppRoute.Account(
                        menuItem = ICAppRoute.Account.MenuItem.ADDRESSES,
                        isGuest = user.isGuest,
                        zipCode = config.bundle.zipCode
                    )
                )
            }
            isValid(uri, ACCOUNT_NOTIFICATIONS_ROUTES) -> {
                listOf(
                    ICAppRoute.Account(
                        menuItem = ICAppRoute.Account.MenuItem.NOTIFICATIONS,
                        isGuest = user.isGuest,
                        zipCode = config.bundle.zipCode
                    )
                )
            }
            isValid(uri, ACCOUNT_PROFILE_ROUTES) -> {
                listOf(
                    ICAppRoute.Account(
                        menuItem = ICAppRoute.Account.MenuItem.PROFILE,
                        isGuest = user.isGuest,
                        zipCode = config.bundle.zipCode
                    )
                )
            }
            isValid(uri, ACCOUNT_PERSONAL_INFO_ROUTES) -> {
                listOf(
                    ICAppRoute.Account(
                        menuItem = ICAppRoute.Account.MenuItem.PERSONAL_INFO,
                        isGuest = user.isGuest,
                        zipCode = config.bundle.zipCode
                    )
                )
            }
            isValid(uri, EXPLORE_ROUTES) && uri.getQueryParameter("q") == null -> {
                //with a q (query) param, fall through to the other routes instead of explore
                listOf(
                    ICAppRoute.StorefrontTab(ICMainStoreTab.Type.BROWSE)
                )
            }
            // A missing category parameter is passed on as an empty string, not as a reason to
            // fall through to later branches.
            isValid(uri, CATEGORY_SURFACE_ROUTES) -> {
                listOf(
                    ICAppRoute.CategorySurface(
                        category = loggedInRouterDecorator.getParameters(uri)["category"] as String? ?: ""
                    )
                )
            }
            // The collection defaults to an empty string, while childCollectionSlug stays null
            // when the link has no child_collection_slug parameter.
            isValid(uri, COLLECTION_HUB_ROUTES) -> {
                listOf(
                    ICAppRoute.CollectionHub(
                        collection = loggedInRouterDecorator.getParameters(uri)["collection"] as String? ?: "",
                        childCollectionSlug = loggedInRouterDecorator.getParameters(uri)["child_collection_slug"] as String?
                    )
                )
            }
            // Asks the cart route to also navigate to storefront home.
            isValid(uri, CART_ROUTES) -> {
                listOf(ICAppRoute.Cart(navigateToStorefrontHome = true))
            }
            // Opens checkout with an intent built from null.
            isValid(uri, CHECKOUT_ROUTES) -> {
                listOf(
                    ICAppRoute.Checkout(
                        intent = ICStartCheckoutIntent(null)
                    )
                )
            }
            isValid(uri, PARTNERSHIP_MASTERCARD_ROUTES) -> {
                listOf(
                    ICAppRoute.WebUrl("https://www.instacart.com/store/partnerships/mastercard")
                )
            }
            // Every query parameter is copied into the route, and a parameter with a null value
            // becomes an empty string.
            isValid(uri, PARTNERSHIP_PROMO_ROUTES) -> {
                listOf(
                    ICAppRoute.NavigateToExpressPartnerships(
                        promoId = loggedInRouterDecorator.getParameters(uri)["promo_id"] as String? ?: "",
                        parameters = uri.getQueryParameters().mapValues { it.value.orEmpty() }
                    )
                )
            }
            isValid(uri, PARTNERSHIP_APPLE_PAY_ROUTES) -> {
                listOf(
                    ICAppRoute.WebUrl(
                        "https://instacart.com/apple-pay"
                    )
                )
            }
            // The route carries a feature-flag value read from the logged-in configuration, so the
            // same link can act differently depending on that flag.
            isValid(uri, ACCOUNT_HELP_ROUTES) -> {
                listOf(
                    ICAppRoute.HelpWebPage(config.featureFlagsV3.ujetFeature.isUjetDeeplinkEnabled)
                )
            }
            isValid(uri, ORDER_CHANGES_ROUTES) -> {
                // Unlike the other branches, this one reads delivery_id through the router
                // directly, using the Uri converted with toRoute() and an empty extra-parameter
                // map.
                val deliveryId = loggedInRouterDecorator.router.getParameters(uri.toRoute(), mapOf())["delivery_id"] as String? ?: ""
                val obfuscatedDeliveryId = loggedInRouterDecorator.getObfuscatedDeliveryIdParam(uri)
                // Only the exact value "v4" turns this on. "V4" and a missing parameter both give
                // false.
                val newOrderChangeV4 = uri.getQueryParameters()["version"] == "v4"
                listOf(
                    ICAppRoute.OrderChanges(
                        deliveryId = deliveryId,
                        obfuscatedDeliveryId = obfuscatedDeliveryId,
                        route = "Push",
                        destination = ICOrderChangesDestination.ORDER_CHANGES,
                        isSandboxMode = false,
                        v4 = newOrderChangeV4,
                        rawDeeplink = uri.toString()
                    )
                )
            }
            isValid(uri, MESSAGES_ROUTES) -> {
                // Builds the same OrderChanges route as the order-changes branch, but takes the id
                // from the message topic and opens the CHAT destination instead of ORDER_CHANGES.
                val deliveryId = loggedInRouterDecorator.getMessageTopicId(uri)
                val obfuscatedDeliveryId = loggedInRouterDecorator.getObfuscatedDeliveryIdParam(uri)
                val newOrderChangeV4 = uri.getQueryParameters()["version"] == "v4"
                listOf(
                    ICAppRoute.OrderChanges(
                        deliveryId = deliveryId,
                        obfuscatedDeliveryId = obfuscatedDeliveryId,
                        route = "Push",
                        destination = ICOrderChangesDestination.CHAT,
                        isSandboxMode = false,
                        v4 = newOrderChangeV4,
                        rawDeeplink = uri.toString()
                    )
                )
            }
            isValid(uri, EXPRESS_ROUTES) -> {
                listOf(
                    ICAppRoute.Express()
                )
            }
            // The item id comes from the path parameters and defaults to an empty string.
            isValid(uri, ITEM_ROUTES) -> {
                val itemId = loggedInRouterDecorator.getParameters(uri)["item_id"] as String? ?: ""
                val itemV4Id = uri.getQueryParameterSafe("v4_item_id") ?: ""

                // A non-empty v4_item_id opens the v4 detail screen with both ids. Otherwise the
                // item opens by its item_id alone.
                if (itemV4Id.isNotEmpty()) {
                    listOf(
                        ICAppRoute.ItemDetailV4(
                            v3Id = itemId,
                            v4Id = itemV4Id
                        )
                    )
                } else {
                    listOf(
                        ICAppRoute.ItemById(
                            itemId = itemId
                        )
                    )
                }
            }
            // Needs a delivery-times link, an available postal code and a current retailer. If any
            // one is missing, the link falls through to the later branches.
            isValid(uri, DELIVERY_TIMES_ROUTES)
                    && availability
                    && config.bundle.currentRetailer != null
            -> {
                // The `!!` cannot throw here, because the branch condition has just checked
                // currentRetailer for null. The contract path is built from the retailer's slug.
                val retailer = config.bundle.currentRetailer!!
                val contract = ICRetailerInfoContract(
                    "${retailer.slug}/next_gen/retailer_information/about",
                    ICQueryParams.EMPTY,
                    ICRetailerInfoTab.DEFAULT,
                    "retailer info",
                    R.layout.ic__retailer_info_container
                )
                listOf(
                    ICAppRoute.Contract(contract)
                )
            }
            // The order id comes from the decorator and the delivery id from the delivery_id path
            // parameter, which defaults to an empty string.
            isValid(uri, ORDER_RESCHEDULE_ROUTES) -> {
                listOf(
                    ICAppRoute.OrderDeliveryOptions(
                        orderId = loggedInRouterDecorator.getOrderId(uri),
                        orderDeliveryId = loggedInRouterDecorator.getParameters(uri)["delivery_id"] as String? ?: ""
                    )
                )
            }
            isValid(uri, ORDERS_ROUTES) -> {
                listOf(ICAppRoute.Orders)
            }
            // Contactless and certified-delivery links share one branch. The inner `when` tests
            // CONTACTLESS_ROUTES first, so a link matching both lists would get the contactless
            // hand-off type.
            isValid(uri, CONTACTLESS_ROUTES) || isValid(uri, CERTIFIED_DELIVERY_ROUTES) -> {
                val orderId = loggedInRouterDecorator.getParameters(uri)["order_id"] as String? ?: ""
                val deliveryHandoffType = when {
                    isValid(uri, CONTACTLESS_ROUTES) -> ICDeliveryHandoffType.Contactless()
                    isValid(uri, CERTIFIED_DELIVERY_ROUTES) -> ICDeliveryHandoffType.CertifiedDelivery()
                    else -> {
                        ICLog.e("Unknown delivery hand-off type for deeplink: $uri")
                        analytics.trackFailedDeepLink(uri)
                        return emptyList()
                    }
                }
                // The order_id parameter read above is passed on as orderDeliveryId.
                listOf(
                    ICAppRoute.DeliveryHandoff(
                        orderDeliveryId = orderId,
                        handoffType = deliveryHandoffType
                    )
                )
            }
            // The collection comes from the collection_slug path parameter, which defaults to an
            // empty string.
            isValid(uri, COLLECTION_ROUTES) -> {
                listOf(
                    ICAppRoute.Collection(
                        slug = loggedInRouterDecorator.getParameters(uri)["collection_slug"] as String? ?: ""
                    )
                )
            }
            isValid(uri, CHARITY_SELECTION) -> {
                listOf(ICAppRoute.CharitySelection)
            }
            isValid(uri, CHARITY_IMPACT) -> {
                listOf(ICAppRoute.CharityImpact)
            }
            // Query parameters are read once and shared by the fields below. isMulti and isPickup
            // stay null when their parameter is absent, and toBoolean treats only "true" in any
            // letter case as true. The unattended-instructions flag needs exactly "true", so
            // "TRUE" turns it on for multi but not for that flag.
            isValid(uri, ORDER_STATUS_ROUTES) -> {
                val queryParams = uri.getQueryParameters()

                listOf(
                    ICAppRoute.Order(
                        orderId = loggedInRouterDecorator.getOrderId(uri),
                        isMulti = queryParams["multi"]?.let { it.toBoolean() },
                        isPickup = queryParams["pickup"]?.let { it.toBoolean() },
                        deliveryId = queryParams["delivery_id"] ?: "",
                        showUnattendedDeliveryInstructionsDialog = queryParams["prompt_unattended_delivery_instructions_modal"] == "true",
                        coupon = run {
                            val code = queryParams["coupon_code"].orEmpty()
                            val launchFlow = queryParams["coupon_popup"]?.toBoolean() ?: false
                            val autoRedeem = queryParams["coupon_auto_redeem"]?.toBoolean() ?: false
                            // A coupon is attached when any one of the three signals is present.
                            // For example, ?coupon_popup=true with no code gives a Coupon with
                            // couponCode "" and couponPopup true. With none of the three, coupon
                            // is null.
                            if (code.isNotBlank() || launchFlow || autoRedeem) {
                                ICAppRoute.Order.Coupon(
                                    couponCode = code,
                                    couponPopup = launchFlow,
                                    couponAutoRedeem = autoRedeem,
                                    source = queryParams["source"] ?: ""
                                )
                            } else {
                                null
                            }
                        },
                        sourceType = uri.getQueryParameterSafe("source_type") ?: ""
                    )
                )
            }
            // A PBI build only opens a recipe when a current retailer is known
            isValid(uri, RECIPE_DETAILS)
                    && (!appInfo.isPbi || config.bundle.currentRetailer?.id != null)
            -> {
                // Keeps only the text before the first hyphen, so "123-tomato-soup" becomes "123".
                // A missing recipe_id becomes an empty id.
                val recipeId = (loggedInRouterDecorator.getParameters(uri)["recipe_id"] as String? ?: "").split("-").first()
                val isPbi = appInfo.isPbi
                val currentRetailerId = config.bundle.currentRetailer?.id
                val launchType = when {
                    // A PBI build passes the current retailer id and that bundle's retailer
                    // inventory session token, when validOrNull returns a token. A non-PBI build
                    // passes neither. The branch condition guarantees that one of these two cases
                    // holds.
                    isPbi && currentRetailerId != null -> {
                        ICRecipeLaunchType.ExternallyLaunched(
                            recipeId = ICRecipeId.ImageRecipeId(recipeId),
                            retailerId = currentRetailerId,
                            sessionInventoryToken = config.bundle.retailerInventorySessionToken.validOrNull()?.value,
                            isPbi = true
                        )
                    }
                    !isPbi -> {
                        ICRecipeLaunchType.ExternallyLaunched(
                            recipeId = ICRecipeId.ImageRecipeId(recipeId),
                            retailerId = null,
                            sessionInventoryToken = null,
                            isPbi = false
                        )
                    }
                    else -> null
                }
                // The storefront route comes before the recipe route in the list. If no launch
                // type was built, the list is empty.
                launchType?.let {
                    listOf(
                        ICAppRoute.Storefront(),
                        ICAppRoute.RecipeDetails(it)
                    )
                }.orEmpty()
            }
            isValid(uri, RATING_ROUTES) -> {
                val orderId = loggedInRouterDecorator.getParameters(uri)["order_id"] as String? ?: ""
                val rateAndReviewParams = uri.getQueryParameters()
                // newFlow is true only when a legacy parameter is present and is not "true" in any
                // case. So legacy=false gives true, legacy=TRUE gives false, and no legacy
                // parameter gives false.
                val isLegacy = rateAndReviewParams["legacy"]
                // Both a missing source and an empty one fall back to "deeplink".
                val source = rateAndReviewParams["source"]?.takeIf { it.isNotEmpty() } ?: "deeplink"
                toList(
                    ICAppRoute.RateOrder(
                        orderId = orderId,
                        sourceType = source,
                        newFlow = isLegacy != null && !isLegacy.equals("true", ignoreCase = true)
                    )
                )
            }
            isValid(uri, TRACK_ROUTES) -> {
                listOf(
                    ICAppRoute.TrackDelivery(
                        orderId = loggedInRouterDecorator.getParameters(uri)["order_id"] as String? ?: ""
                    )
                )
            }
            // The lazy orderHistoryOrderId is read here, so its order id is computed only when the
            // link matches ORDER_HISTORY_ROUTES. The route is built positionally, with the order
            // id first, two nulls and then true.
            isValid(uri, ORDER_HISTORY_ROUTES) && orderHistoryOrderId.isNotBlank() -> {
                listOf(
                    ICAppRoute.Order(
                        orderHistoryOrderId,
                        null,
                        null,
                        true
                    )
                )
            }
            // General search and v3 search links produce the same SearchResults route, with the
            // query taken from the decorator.
            isValid(uri, SEARCH_GENERAL_ROUTES) -> {
                listOf(
                    ICAppRoute.SearchResults(
                        query = loggedInRouterDecorator.getSearchQuery(uri),
                        autosuggestSource = ICAutosuggestSource.DEEPLINK
                    )
                )
            }
            isValid(uri, SEARCH_V3_ROUTES) -> {
                listOf(
                    ICAppRoute.SearchResults(
                        query = loggedInRouterDecorator.getSearchQuery(uri),
                        autosuggestSource = ICAutosuggestSource.DEEPLINK
                    )
                )
            }
            isValid(uri, BRAND_PAGES_RETAILER_SELECTION_ROUTES) -> {
                listOf(
                    ICAppRoute.BrandPagesRetailerSelection(
                        campaignSlug = loggedInRouterDecorator.getBrandPagesCampaignSlug(uri)
                    )
                )
            }
            //
            // URL Router Handling From Here On
            //
            loggedInRouterDecorator.isCrossRetailerSearchUrl(uri) -> {
                // Cross-retailer search starts from the link's query, with an empty list and a
                // null third argument.
                listOf(
                    ICAppRoute.CrossRetailerSearchResults(
                        loggedInRouterDecorator.getSearchQuery(uri),
                        emptyList(),
                        null
                    )
                )
            }
            // Delivery promo links open a browse container at the link's path, with any leading
            // "/store" removed by containerPath.
            loggedInRouterDecorator.isDeliveryPromoLink(uri) -> {
                listOf(
                    ICAppRoute.BrowseContainer(
                        path = containerPath(uri)
                    )
                )
            }
            // When the link has no source_type, the value of ICReferralSourceType.NAVIGATION is
            // used.
            loggedInRouterDecorator.isReferralsLink(uri) -> {
                listOf(
                    ICAppRoute.Referral(uri.getQueryParameterSafe("source_type") ?: ICReferralSourceType.NAVIGATION.value)
                )
            }
            loggedInRouterDecorator.isPickupStatusLink(uri) -> {
                listOf(
                    ICAppRoute.PickupStatus(
                        containerPath = containerPath(uri)
                    )
                )
            }
            loggedInRouterDecorator.isStoreChooserLink(uri) -> {
                listOf(
                    ICAppRoute.Contract(
                        ICStoreChooserPickupContract(
                            path = containerPath(uri)
                        )
                    )
                )
            }
            // The promo code is taken from the link by the decorator and wrapped in an
            // ICPromoCodeKey contract.
            loggedInRouterDecorator.isPromoCodeLink(uri) -> {
                val code = loggedInRouterDecorator.getPromoCode(uri)
                listOf(ICAppRoute.Contract(ICPromoCodeKey(code)))
            }
            // The result of couponRedemptionRoutes is returned as it is. If it is empty, the
            // unmatched-link branch is not reached and no failure is tracked here.
            loggedInRouterDecorator.isCouponRedemptionLink(uri) -> {
                //require jwt token for coupon redemption
                return couponRedemptionRoutes(uri, config)
            }
            loggedInRouterDecorator.isContactMethodPage(uri) -> {
                listOf(ICAppRoute.ContactMethodPage)
            }
            loggedInRouterDecorator.isAlternateRetailerLink(uri) -> {
                listOf(ICAppRoute.Contract(ICAlternateRetailerKey()))
            }
            loggedInRouterDecorator.isGiftCardLink(uri) -> {
                listOf(ICAppRoute.WebUrl("https://www.instacart.com/gift-cards"))
            }
            loggedInRouterDecorator.isUjetRoute(uri) -> {
                listOf(ICAppRoute.ContactSupport(loggedInRouterDecorator.getSupportMenuKey(uri)))
            }
            // The home tab whose deeplinkPath equals the link's tab value is chosen. If no tab
            // matches, initialTab is null and Home opens without a chosen tab.
            loggedInRouterDecorator.isHomeRoute(uri) -> {
                val tabDeepLink = loggedInRouterDecorator.getHomeTab(uri)
                val initialTab = ICGlobalHomeTab.Type.values()
                    .firstOrNull { it.deeplinkPath == tabDeepLink }
                listOf(ICAppRoute.Home(initialTab))
            }
            loggedInRouterDecorator.isOpenAppLink(uri) -> {
                listOf(ICAppRoute.Open)
            }
            // Store and retailer links join a group cart only when both the cart id and the cart
            // token are non-blank. If either one is missing or blank, the plain storefront opens.
            loggedInRouterDecorator.isStoreLink(uri) || loggedInRouterDecorator.isRetailerLink(uri) -> {
                val cartId = loggedInRouterDecorator.getCartId(uri)
                val cartToken = loggedInRouterDecorator.getCartToken(uri)
                if (!cartId.isNullOrBlank() && !cartToken.isNullOrBlank()) {
                    toList(ICAppRoute.JoinGroupCart(cartId, cartToken))
                } else {
                    toList(ICAppRoute.Storefront())
                }
            }
            // The container path, without its "/store" prefix, is wrapped in an ICOrderSuccessKey
            // contract.
            loggedInRouterDecorator.isOrderSuccessRoute(uri) -> {
                listOf(ICAppRoute.Contract(ICOrderSuccessKey(containerPath(uri))))
            }
            // Buy-it-again and deals links each open one fixed storefront tab.
            loggedInRouterDecorator.isRetailerBuyItAgainRoute(uri) -> {
                toList(ICAppRoute.StorefrontTab(ICMainStoreTab.Type.MY_ITEMS))
            }
            loggedInRouterDecorator.isRetailerDealsRoute(uri) -> {
                toList(ICAppRoute.StorefrontTab(ICMainStoreTab.Type.DEALS))
            }
            loggedInRouterDecorator.isRetailerMealsRoute(uri) -> {
                // Tab sections with an icon type that fromIconType cannot map are dropped, and a
                // null tabSections counts as no tabs. If MEALS is not among the remaining tabs,
                // the link opens the storefront and then a fixed collection slug.
                val currentTabTypes = config.bundle.tabSections.orEmpty()
                    .mapNotNull { ICMainStoreTab.Type.fromIconType(it.iconType) }
                if (ICMainStoreTab.Type.MEALS in currentTabTypes) {
                    toList(ICAppRoute.StorefrontTab(ICMainStoreTab.Type.MEALS))
                } else {
                    // Direct user to the prepared foods collection page
                    listOf(
                        ICAppRoute.Storefront(),
                        ICAppRoute.Collection(slug = "977-convenience-prepared-foods")
                    )
                }
            }
            // This check comes after all the router-specific checks, so a web link that one of
            // them recognizes is handled natively instead of opening as a WebUrl.
            deeplinkService.isWebUrl(uri) -> {
                //Web links open as a WebUrl route
                toList(ICAppRoute.WebUrl(uri.toString()))
            }
            // Each configured container path is accepted both with and without a "/store/" prefix,
            // so "deals" gives "/store/deals" and "deals". A new ICContainerRoutes is built for
            // each parse.
            ICContainerRoutes(
                containerPaths = config.bundle.containerPaths.map { "/store/$it" } + config.bundle.containerPaths,
                initialContainerPath = config.bundle.initialContainerPath
            ).isSupportedContainerPath(uri) -> {
                toList(ICAppRoute.BrowseContainer(path = containerPath(uri)))
            }
            else -> {
                // Reached only when no earlier branch matched. The failure is tracked, the link is
                // logged and nothing opens.
                logFailedDeepLink(uri)
                ICLog.i("unknown deeplink : $uri")
                emptyList()
            }
        }
    }

    /**
     * Removes "/store" only from the start of the full path, so "/store/deals" becomes "/deals". A
     * path without that prefix is returned unchanged.
     */
    fun containerPath(uri: Uri): String {
        return uri.fullPath().removePrefix("/store")
    }

    /**
     * Builds the routes for a coupon redemption link whose real destination is carried in its
     * native_deeplink query parameter. The result is empty, or it is that destination followed by
     * a CouponRedemption route.
     */
    fun couponRedemptionRoutes(
        uri: Uri,
        config: ICLoggedInAppConfiguration
    ): List<ICAppRoute> {
        val jwt = uri.getQueryParameterSafe("jwt").orEmpty()

        // Without a jwt parameter the link produces no routes at all, not even the Home fallback.
        if (jwt.isBlank()) {
            return emptyList()
        }

        val nativeDeeplink = uri.getQueryParameterSafe("native_deeplink").orEmpty()

        val nativeDeeplinkUri = Uri.parse(nativeDeeplink)

        // Each problem with the nested link falls back to Home with a logged warning, so the
        // coupon redemption route is still returned.
        val route = when {
            nativeDeeplink.isBlank() -> {
                ICLog.w(RuntimeException("Missing required \"native_deeplink\" query param for this deeplink: $uri . Falling back to Home."))
                ICAppRoute.Home()
            }

            // A nested link that is itself a coupon redemption link would lead back into this
            // method, so it is replaced by Home.
            loggedInRouterDecorator.isCouponRedemptionLink(nativeDeeplinkUri) -> {
                ICLog.w(RuntimeException("Detected recursive parseDeeplinkRoutes() call for this deeplink: $uri . Falling back to Home."))
                ICAppRoute.Home()
            }

            // The nested link is parsed by the same parseDeeplinkRoutes, with the same
            // configuration, and its parse attempt and any failure are tracked like any other
            // link. It is used only if it gives exactly one route. A recipe link, which gives two
            // routes, falls back to Home.
            parseDeeplinkRoutes(config, nativeDeeplinkUri).size == 1 -> parseDeeplinkRoutes(
                config,
                nativeDeeplinkUri
            ).single()

            else -> {
                ICLog.w(RuntimeException("$nativeDeeplink not mapping to exactly 1 route. Falling back to Home."))
                ICAppRoute.Home()
            }
        }

        // The destination route comes first, and the redemption route carries the full original
        // link string and the jwt.
        return listOf(
            route,
            ICAppRoute.CouponRedemption(
                uri.toString(),
                jwt
            )
        )
    }

    /**
     * Wraps one route in a single-element list, the same result as listOf with one argument.
     */
    fun toList(customNotificationRoute: ICAppRoute): List<ICAppRoute> {
        return listOf(customNotificationRoute)
    }
}
