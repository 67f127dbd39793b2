/*
 * Turns incoming deeplink URIs into routing answers for the logged-in part of the app: which route
 * family a link belongs to, and which values it carries. One ICDeeplinkRoutes instance is filled
 * from the companion route lists when the decorator is built, and every getParameters-based getter
 * asks it for the named segments of a link. The is* checks test a link against one list at a time
 * through isValid. Several getters fall back to raw query parameters when a segment is missing,
 * and the scheme is used only to build URIs or to recognise the bare scheme link.
 */
package com.instacart.client.deeplink

import android.net.Uri
import com.instacart.client.api.orders.v2.ICObfuscatedDeliveryId

/**
 * Decorator around the [router] that contains logged in routing.
 */
class ICLoggedInRouterDecorator(
        val scheme: ICDeeplinkScheme
) {
    /**
     * Built once per instance. DELIVERY_PROMO_ROUTES, ORDER_PLACED_ROUTES and CONTACT_METHOD_PAGE
     * are not added here and are reached only through their is* checks. Both SEARCH_GENERAL_ROUTES
     * and EXPLORE_ROUTES hold "/search", so how a "/search" link resolves depends on
     * ICDeeplinkRoutes.
     */
    val router = ICDeeplinkRoutes().apply {
        addRoute(ACCOUNT_ROUTES)
        addRoute(ALTERNATE_RETAILER_ROUTES)
        addRoute(CART_ROUTES)
        addRoute(CHECKOUT_ROUTES)
        addRoute(COLLECTION_ROUTES)
        addRoute(CONTACTLESS_ROUTES)
        addRoute(CERTIFIED_DELIVERY_ROUTES)
        addRoute(DELIVERY_TIMES_ROUTES)
        addRoute(EXPRESS_ROUTES)
        addRoute(GIFT_CARD_ROUTES)
        addRoute(ITEM_ROUTES)
        addRoute(MESSAGES_ROUTES)
        addRoute(OPEN_APP_ROUTES)
        addRoute(ORDER_STATUS_ROUTES)
        addRoute(ORDERS_ROUTES)
        addRoute(ORDER_RESCHEDULE_ROUTES)
        addRoute(ORDER_CHANGES_ROUTES)
        addRoute(ORDER_HISTORY_ROUTES)
        addRoute(PICKUP_STATUS_ROUTES)
        addRoute(PRODUCT_ROUTES)
        addRoute(PROMO_CODE_ROUTES)
        addRoute(COUPON_REDEMPTION_ROUTES)
        addRoute(RATING_ROUTES)
        addRoute(REFERRALS_ROUTES)
        addRoute(SEARCH_V3_ROUTES)
        addRoute(SEARCH_GENERAL_ROUTES)
        addRoute(BRAND_PAGES_RETAILER_SELECTION_ROUTES)
        addRoute(CROSS_RETAILER_SEARCH_ROUTES)
        addRoute(EXPLORE_ROUTES)
        addRoute(STORE_ROUTES)
        addRoute(UJET_ROUTES)
        addRoute(PARTNERSHIP_MASTERCARD_ROUTES)
        addRoute(PARTNERSHIP_APPLE_PAY_ROUTES)
        addRoute(PARTNERSHIP_PROMO_ROUTES)
        addRoute(RECIPE_DETAILS)
        addRoute(RETAILER_ROUTES)
        addRoute(STORE_CHOOSER_ROUTES)
        addRoute(TRACK_ROUTES)
        addRoute(LOYALTY_CARD_ROUTES)
        addRoute(ACCOUNT_PAYMENT_ROUTES)
        addRoute(ACCOUNT_ADDRESSES_ROUTES)
        addRoute(ACCOUNT_NOTIFICATIONS_ROUTES)
        addRoute(ACCOUNT_PROFILE_ROUTES)
        addRoute(ACCOUNT_PERSONAL_INFO_ROUTES)
        addRoute(ACCOUNT_HELP_ROUTES)
        addRoute(CATEGORY_SURFACE_ROUTES)
        addRoute(COLLECTION_HUB_ROUTES)
        addRoute(HOME_ROUTES)
        addRoute(RETAILER_BUY_IT_AGAIN)
        addRoute(RETAILER_DEALS)
        addRoute(RETAILER_MEALS)
        addRoute(CHARITY_SELECTION)
        addRoute(CHARITY_IMPACT)
    }

    /**
     * Reads the :campaign_slug segment declared by BRAND_PAGES_RETAILER_SELECTION_ROUTES, so
     * "/store/campaign/spring" would give "spring". A link with no such segment yields "" rather
     * than null.
     */
    fun getBrandPagesCampaignSlug(url: Uri): String = getParameters(url)["campaign_slug"] ?: ""

    fun getCartId(uri: Uri): String? {
        return uri.getQueryParameterSafe("cart_id")
    }

    fun getCartToken(uri: Uri): String? {
        return uri.getQueryParameterSafe("token")
    }

    /**
     * Builds a new router on every call and prefixes each path with "store/" without a leading
     * slash. For example, a path ":retailer_slug/aisle" becomes the template
     * "store/:retailer_slug/aisle".
     */
    fun getContainerRouterForPaths(paths: List<String>): ICDeeplinkRoutes {
        return ICDeeplinkRoutes().apply {
            addRoute(paths.map {
                // map container deeplink paths as store/<path>
                "store/${it}"
            })
        }
    }

    /**
     * Produces "<scheme>://search?query=<query>", with Uri.Builder encoding the query value.
     */
    fun getGeneralSearchUrl(query: String?): Uri {
        return Uri.Builder().scheme(scheme.scheme).authority("search").appendQueryParameter("query", query).build()
    }

    fun getHomeTab(url: Uri): String? {
        return getParameters(url)["home_tab"]
    }

    /**
     * MESSAGES_ROUTES ignores the middle :whatever segment, so "/messages/anything/42" would give
     * topic id "42". No match gives "".
     */
    fun getMessageTopicId(url: Uri): String {
        return getParameters(url)["topic_id"] ?: ""
    }

    fun getObfuscatedDeliveryIdParam(uri: Uri): ICObfuscatedDeliveryId {
        return uri.getQueryParameterSafe("obfuscated_id").takeIf { it?.isNotEmpty() == true }?.let { ICObfuscatedDeliveryId(it) } ?: ICObfuscatedDeliveryId.EMPTY
    }

    /**
     * The :order_id segment is supplied by the track, order status, rating, contactless, certified
     * delivery and reschedule lists. Returns "" when it is absent.
     */
    fun getOrderId(url: Uri) = getParameters(url)["order_id"] ?: ""

    /**
     * Shared lookup behind the getters. The URI is converted with toRoute and matched against the
     * logged-in router, with an empty map of default parameters.
     */
    fun getParameters(url: Uri): Map<String, String> {
        return router.getParameters(url.toRoute(), emptyMap())
    }

    fun getPromoCode(uri: Uri): String {
        return uri.getQueryParameterSafe("code") ?: ""
    }

    /**
     * Tries three sources in order and treats an empty string as missing: the :retailer_slug
     * segment from the main router, then a retailer_slug query parameter, then the segment from a
     * router built from containerPaths. A container link that matches no main route and has no
     * such query parameter is resolved only by the last step.
     */
    fun getRetailerSlug(deepLink: Uri, containerPaths: List<String>): String {
        var slug: String? = getRetailerSlugParam(deepLink).ifEmpty { null }
        if (slug == null) {
            slug = deepLink.getQueryParameterSafe("retailer_slug").orEmpty().ifEmpty { null }
            if (slug == null) {
                // This last step always assigns a non-null value. The method therefore returns ""
                // only when all three sources are missing or empty.
                slug = getContainerRouterForPaths(containerPaths).getParameters(deepLink.toRoute(), emptyMap())["retailer_slug"] ?: ""
            }
        }
        return slug ?: ""
    }

    fun getRetailerSlugParam(url: Uri): String {
        return getParameters(url)["retailer_slug"] ?: ""
    }

    /**
     * Takes the first non-empty value in this order: route query, query parameter query, route q,
     * query parameter q, then the last path segment. For "/crossretailersearch/eggs" with no query
     * string, "eggs" comes either from the :query segment or from the last-segment fallback. If
     * every source is empty, the result is "".
     */
    fun getSearchQuery(uri: Uri): String {
        val parameters = getParameters(uri)
        return parameters["query"]?.ifEmpty { null }
            ?: uri.getQueryParameterSafe("query")?.ifEmpty { null }
            ?: parameters["q"]?.ifEmpty { null }
            ?: uri.getQueryParameterSafe("q")?.ifEmpty { null }
            ?: uri.lastPathSegment?.ifEmpty { null }
            ?: ""
    }

    fun getSupportMenuKey(uri: Uri): String {
        return uri.getQueryParameterSafe("menuKey") ?: ""
    }

    /**
     * Places the path after "<scheme>://" without encoding it, so "store/home" becomes
     * "<scheme>://store/home" before Uri.parse.
     */
    fun getUrlForPath(path: String?): Uri {
        val urlStr = "%s://%s".format(scheme.scheme, path)
        return Uri.parse(urlStr)
    }

    /**
     * Prefers a warehouse_id route value, which none of the lists here declare as a segment. It
     * then falls back to the retailer_id query parameter, and to "" when both are absent.
     */
    fun getWarehouseId(deeplink: Uri): String {
        return getParameters(deeplink)["warehouse_id"] ?: deeplink.getQueryParameter("retailer_id") ?: ""
    }

    /**
     * Checks PARAM_ZIP_CODES in list order. For "?current_zip_code=94105" the "zip" lookup is
     * null, the loop moves on, and "94105" is returned.
     */
    fun getZip(deeplink: Uri): String {
        for (zipParam in PARAM_ZIP_CODES) {
            // The elvis with continue skips a null lookup; the first non-null value ends the
            // method at once.
            return deeplink.getQueryParameterSafe(zipParam) ?: continue
        }
        return ""
    }

    fun isAlternateRetailerLink(uri: Uri) = uri.isValid(ALTERNATE_RETAILER_ROUTES)

    fun isContactMethodPage(uri: Uri) = uri.isValid(CONTACT_METHOD_PAGE)

    fun isCouponRedemptionLink(uri: Uri) = uri.isValid(COUPON_REDEMPTION_ROUTES)

    fun isCrossRetailerSearchUrl(uri: Uri) = uri.isValid(CROSS_RETAILER_SEARCH_ROUTES)

    fun isDeliveryPromoLink(uri: Uri) = uri.isValid(DELIVERY_PROMO_ROUTES)

    fun isGiftCardLink(uri: Uri) = uri.isValid(GIFT_CARD_ROUTES)

    fun isHomeRoute(uri: Uri) = uri.isValid(HOME_ROUTES)

    /**
     * A bare scheme link with nothing after "://" is accepted by exact string comparison before
     * any route matching. It therefore counts as open-app without passing isValid.
     */
    fun isOpenAppLink(uri: Uri): Boolean {
        return when {
            uri.toString() == "${scheme.scheme}://" -> true
            else -> uri.isValid(OPEN_APP_ROUTES)
        }
    }

    fun isOrderSuccessRoute(uri: Uri) = uri.isValid(ORDER_PLACED_ROUTES)

    fun isPickupStatusLink(uri: Uri) = uri.isValid(PICKUP_STATUS_ROUTES)

    fun isPromoCodeLink(uri: Uri) = uri.isValid(PROMO_CODE_ROUTES)

    fun isReferralsLink(uri: Uri) = uri.isValid(REFERRALS_ROUTES)

    fun isRetailerBuyItAgainRoute(uri: Uri) = uri.isValid(RETAILER_BUY_IT_AGAIN)

    fun isRetailerDealsRoute(uri: Uri) = uri.isValid(RETAILER_DEALS)

    fun isRetailerLink(uri: Uri) = uri.isValid(RETAILER_ROUTES)

    fun isRetailerMealsRoute(uri: Uri) = uri.isValid(RETAILER_MEALS)

    fun isStoreChooserLink(uri: Uri) = uri.isValid(STORE_CHOOSER_ROUTES)

    fun isStoreLink(uri: Uri) = uri.isValid(STORE_ROUTES)

    fun isUjetRoute(uri: Uri) = uri.isValid(UJET_ROUTES)

    /**
     * Route templates whose ":"-prefixed segments are the keys that getters read back through
     * getParameters, such as order_id in "/track/:order_id".
     */
    companion object {
        val RETAILER_ROUTES = listOf(
            "/store/:retailer_slug",
            "/store/:retailer_slug/storefront"
        )

        val UJET_ROUTES = listOf("/ujet")

        val CROSS_RETAILER_SEARCH_ROUTES = listOf(
            "/crossretailersearch",
            "/crossretailersearch/:query"
        )

        val TRACK_ROUTES = listOf(
            "/track/:order_id",
            "/orders/:order_id/track",
            "/store/orders/:order_id/track"
        )

        val ORDER_STATUS_ROUTES = listOf(
            "/order/:order_id",
            "/orders/:order_id",
            "/store/orders/:order_id"
        )

        val PICKUP_STATUS_ROUTES = listOf(
            "/store/next_gen/pickup/status/:order_uuid"
        )

        val ORDER_PLACED_ROUTES = listOf(
            "/order_placed/:order_uuid",
            "store/order_placed/:order_uuid"
        )

        val ORDERS_ROUTES = listOf(
            "/orders",
            "/order_history",
            "/account/order_history",
            "/store/account/order_history"
        )

        val CART_ROUTES = listOf(
            "/cart"
        )

        val ORDER_RESCHEDULE_ROUTES = listOf(
            "/orders/:order_id/order_delivery/:delivery_id/reschedule"
        )

        val ORDER_CHANGES_ROUTES = listOf(
            "/order_changes/:delivery_id"
        )
        val ORDER_HISTORY_ROUTES = listOf(
            "/order_history/:external_order_id"
        )

        val RATING_ROUTES = listOf(
            "/orders/:order_id/rate",
            "/store/orders/:order_id/rate",
            "/store/ratings/:order_id"
        )

        // These are query parameter names, not route templates; getZip reads them in this order.
        val PARAM_ZIP_CODES = listOf(
            "zip",
            "current_zip_code"
        )

        val ALTERNATE_RETAILER_ROUTES = listOf(
            "/alternate_retailer",
            "/store/alternate_retailer"
        )

        val ACCOUNT_ROUTES = listOf(
            "/account",
            "/store/account"
        )

        val COLLECTION_ROUTES = listOf(
            "store/:retailer_slug/collections/:collection_slug"
        )

        val PROMO_CODE_ROUTES = listOf(
            "/account/coupons",
            "/store/account/coupons",
            "/store/account/coupons/redeem"
        )

        val COUPON_REDEMPTION_ROUTES = listOf("/coupon_redeem")

        // The slug comes first, with or without a "store/" prefix. Both "/shop/search/eggs" and
        // "/store/shop/search/eggs" would therefore carry retailer_slug "shop" and query "eggs".
        val SEARCH_V3_ROUTES = listOf(
            "/:retailer_slug/search/:query",
            "/:retailer_slug/search_v3/:query",
            "/store/:retailer_slug/search/:query",
            "/store/:retailer_slug/search_v3/:query"
        )

        val SEARCH_GENERAL_ROUTES = listOf(
            "/search",
            "/search/:query",
            "/search/:retailer_slug/search"
        )

        val BRAND_PAGES_RETAILER_SELECTION_ROUTES = listOf(
            "/store/campaign/:campaign_slug"
        )

        val EXPLORE_ROUTES = listOf(
            "/search",
            "/explore",
            "/store/browse"
        )

        val STORE_ROUTES = listOf(
            "/store"
        )

        val REFERRALS_ROUTES = listOf(
            "/referrals",
            "/store/referrals",
            "/store/account/referrals"
        )

        val RECIPE_DETAILS = listOf(
            "/store/recipes/:recipe_id",
            "/store/:retailer_slug/recipes/:recipe_id"
        )

        val STORE_CHOOSER_ROUTES = listOf(
            "/store/next_gen/retailers",
            "/store/next_gen/retailers/:service_type"
        )

        val PARTNERSHIP_MASTERCARD_ROUTES = listOf("/mastercard")
        val PARTNERSHIP_APPLE_PAY_ROUTES = listOf("/apple-pay")
        val PARTNERSHIP_PROMO_ROUTES = listOf(
            "/partnerships/:promo_id",
            "/store/partnerships/:promo_id"
        )

        val CONTACT_METHOD_PAGE = listOf("/contact_methods_page")
        val DELIVERY_TIMES_ROUTES = listOf("/delivery_times")
        val CONTACTLESS_ROUTES = listOf(
            "/contactless-delivery-verification/:order_id",
            "/contactless_delivery_verification/:order_id"
        )
        val CERTIFIED_DELIVERY_ROUTES = listOf(
            "/certified-delivery-verification/:order_id",
            "/certified_delivery_verification/:order_id"
        )

        val OPEN_APP_ROUTES = listOf("/open")

        val DELIVERY_PROMO_ROUTES = listOf(
            "/store/promotions/:promotion_id"
        )

        // Only :topic_id is read; :whatever matches any second segment.
        val MESSAGES_ROUTES = listOf(
            "/messages/:whatever/:topic_id"
        )

        val PRODUCT_ROUTES = listOf(
            "/products/:product_id",
            "/store/products/:product_id"
        )

        val ITEM_ROUTES = listOf(
            "/items/:item_id",
            "/store/items/:item_id"
        )

        val CHECKOUT_ROUTES = listOf(
            "/checkout"
        )

        val GIFT_CARD_ROUTES = listOf("/gift-cards")

        val LOYALTY_CARD_ROUTES = listOf(
            "/loyalty_cards",
            "/account/loyalty_cards"
        )

        val EXPRESS_ROUTES = listOf(
            "/express",
            "/account/express",
            "/store/account/express",
            "/store/subscriptions/account"
        )

        val ACCOUNT_PAYMENT_ROUTES = listOf("/account/credit_cards")

        val ACCOUNT_ADDRESSES_ROUTES = listOf("/account/addresses")

        val ACCOUNT_NOTIFICATIONS_ROUTES = listOf("/account/notifications")

        val ACCOUNT_PROFILE_ROUTES = listOf("/account/profile", "/account/settings")

        val ACCOUNT_PERSONAL_INFO_ROUTES = listOf("/account/personal_info")

        val ACCOUNT_HELP_ROUTES = listOf("/account/help")
        val CATEGORY_SURFACE_ROUTES = listOf("/store/category/:category")
        val COLLECTION_HUB_ROUTES = listOf(
            "/store/hub/:collection",
            "/store/hub/:collection/:child_collection_slug"
        )
        // Only "/home/:home_tab" supplies the value that getHomeTab reads; the other two entries
        // leave the tab null.
        val HOME_ROUTES = listOf(
            "/home",
            "/store/home",
            "/home/:home_tab"
        )
        val RETAILER_BUY_IT_AGAIN = listOf("/store/:retailer_slug/buy_it_again")
        val RETAILER_DEALS = listOf("/store/:retailer_slug/deals_tab")
        val RETAILER_MEALS = listOf("/store/:retailer_slug/meals_tab")
        // Registers both the "store/"-prefixed and the bare charity paths, each written without a
        // leading slash.
        val CHARITY_SELECTION = listOf("store/charity/select", "charity/select")
        val CHARITY_IMPACT = listOf("store/charity/impact", "charity/impact")

    }
}
