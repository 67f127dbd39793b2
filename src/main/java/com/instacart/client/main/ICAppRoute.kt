/*
 * Defines the closed set of navigation destinations as a sealed class, where each subclass holds
 * the arguments its destination needs. Subclasses with arguments are data classes, so two routes
 * compare equal, hash alike and print alike when their properties match. Destinations without
 * arguments are singleton objects, compared by identity. Because the parent is sealed, a `when`
 * expression over an ICAppRoute can be exhaustive without an else branch. Adding a subclass makes
 * every such exhaustive expression fail to compile until it handles the new case, and the defaults
 * on many parameters let call sites name only the values that differ.
 */
package com.instacart.client.main

import android.content.Intent
import com.instacart.client.api.ICQueryParams
import com.instacart.client.api.action.ICNavigateToExpressData
import com.instacart.client.api.action.ICOpenFullscreenAnimationData
import com.instacart.client.api.action.ICShowLoyaltyCardTray
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v3.modules.ICPickupChooserConfirmationModalData
import com.instacart.client.api.containers.ICContainer
import com.instacart.client.api.containers.ICSkeletonContainer
import com.instacart.client.api.express.actions.ICExpressShowBenefitsData
import com.instacart.client.api.modules.modals.ICShowAlcoholTermsData
import com.instacart.client.api.orders.v2.ICObfuscatedDeliveryId
import com.instacart.client.api.productreviews.ICShowAllProductReviews
import com.instacart.client.api.retailer.ICRetailer
import com.instacart.client.autosuggest.ICAutosuggestConfig
import com.instacart.client.autosuggest.ICAutosuggestContext
import com.instacart.client.autosuggest.ICAutosuggestSource
import com.instacart.client.browse.ICBrowseContainerScreenConfig
import com.instacart.client.checkout.v2.ICStartCheckoutIntent
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffType
import com.instacart.client.globalhometabs.ICGlobalHomeTab
import com.instacart.client.groupcart.model.ICGroupCartInviteModel
import com.instacart.client.itemdetail.ICNavigateToAddToExistingOrder
import com.instacart.client.itemdetail.fullscreen.ICItemDetailFlags
import com.instacart.client.items.ICItemViewSelection
import com.instacart.client.mainstore.ICMainStoreTab
import com.instacart.client.mainstore.TabData
import com.instacart.client.ministoreselector.ICPostSelectionRoute
import com.instacart.client.ordersatisfaction.ICOrderSatisfactionFlowPayload
import com.instacart.client.receipt.orderchanges.ICOrderChangesDestination
import com.instacart.client.recipes.recipedetails.ICRecipeLaunchType
import com.instacart.client.retailer.ICRetailerInfoTab
import com.instacart.client.storefront.ICStorefrontParams
import com.instacart.client.yourrecipes.ICYourRecipesTab
import com.instacart.formula.android.FragmentKey

/**
 * Every direct subclass of a sealed class must sit in the same module and package, so the
 * subclasses nested here are what an exhaustive match has to cover.
 */
sealed class ICAppRoute {
    /**
     * A null initialTab is also the default, so Home() and Home(null) are equal routes.
     */
    data class Home(val initialTab: ICGlobalHomeTab.Type? = null) : ICAppRoute()

    /**
     * menuItem and zipCode are nullable but have no defaults, so every caller must pass them, even
     * as null.
     */
    data class Account(
        val menuItem: MenuItem?,
        val isGuest: Boolean,
        val zipCode: String?
    ) : ICAppRoute() {
        /**
         * Each entry pairs its constant with a lowercase string in item, kept apart from name:
         * PERSONAL_INFO.name is "PERSONAL_INFO" while its item is "personal_info".
         */
        enum class MenuItem(val item: String) {
            MENU("menu"),
            PROFILE("profile"),
            PERSONAL_INFO("personal_info"),
            SELECT_COUNTRY("select_country"),
            ADDRESSES("addresses"),
            PAYMENT("payment"),
            LOYALTY_CARDS("loyalty_cards"),
            NOTIFICATIONS("notifications"),
            /**
             * The semicolon closes the entry list; Kotlin requires it because further members
             * follow the entries.
             */
            ;

            /**
             * The empty companion object gives MenuItem.Companion as a receiver, so extension
             * functions can be declared on it and called as MenuItem.someFunction().
             */
            companion object
        }
    }

    data class AddItemToExistingOrder(
        val data: ICNavigateToAddToExistingOrder
    ) : ICAppRoute()

    data class AlcoholAgreement(val data: ICShowAlcoholTermsData) : ICAppRoute()

    /**
     * Only path lacks a default, so BrowseContainer(path = p) is valid; config then falls back to
     * ICBrowseContainerScreenConfig.DEFAULT and autosuggestContext to null.
     */
    data class BrowseContainer(
        val title: String = "",
        val path: String,
        val config: ICBrowseContainerScreenConfig = ICBrowseContainerScreenConfig.DEFAULT,
        val autosuggestContext: ICAutosuggestContext? = null
    ) : ICAppRoute() {
        /**
         * Builds the route from a container: title and path are taken from it, and config is
         * copied with enablePullToRefresh decided by the path, overriding whatever the caller set
         * there. A path such as "/store/collections/snacks" contains "/collections/" and yields
         * false, while "/store/departments/produce" yields true. The test is a case-sensitive
         * substring check, and all other config fields pass through the copy unchanged.
         */
        constructor(
            container: ICContainer,
            config: ICBrowseContainerScreenConfig,
            context: ICAutosuggestContext?
        ) : this(
            title = container.title,
            path = container.path,
            config = config.copy(
                enablePullToRefresh = !container.path.contains("/collections/")
            ),
            autosuggestContext = context
        )
    }

    /**
     * autosuggestSource has no default although earlier parameters do, so a caller relying on
     * those defaults must pass autosuggestSource by name.
     */
    data class SearchResults(
        val query: String,
        val autosuggestContext: ICAutosuggestContext? = null,
        val autosuggestSource: ICAutosuggestSource,
        val autosuggestTermImpressionId: String? = null,
        val crossRetailerImpressionId: String? = null,
        val disableReformulation: Boolean = false,
        val elevatedProductId: String? = null,
        val searchSource: String? = null,
    ) : ICAppRoute()

    data class BrandPagesRetailerSelection(
        val campaignSlug: String
    ) : ICAppRoute()

    data class BrandPagesCampaign(
        val campaignSlug: String,
        val interactionId: String
    ) : ICAppRoute()

    /**
     * Equality compares retailerIds element by element in order, so the same ids in another order
     * make a different route.
     */
    data class CrossRetailerSearchResults(
        val query: String,
        val retailerIds: List<String>,
        val autosuggestTermImpressionId: String?,
        val enableAutocorrect: Boolean = true,
        val autosuggestConfig: ICAutosuggestConfig = ICAutosuggestConfig.DEFAULT
    ) : ICAppRoute()

    /**
     * navigateToStorefrontHome defaults to false, so Cart() means the flag is off.
     */
    data class Cart(val navigateToStorefrontHome: Boolean = false) : ICAppRoute()
    /**
     * A singleton that carries no arguments; every use of CartList refers to the same instance.
     */
    object CartList : ICAppRoute()
    data class CartManagement(val cartId: String) : ICAppRoute()
    data class Collection(val slug: String) : ICAppRoute()
    data class CollectionSubject(val subjectId: String) : ICAppRoute()
    /**
     * title is optional here, unlike in CollectionFromItemIds below, where it is required.
     */
    data class DynamicCollection(val dynamicSlug: String, val title: String? = null) : ICAppRoute()
    data class CollectionFromItemIds(val ids: List<String>, val title: String) : ICAppRoute()
    data class Checkout(val intent: ICStartCheckoutIntent) : ICAppRoute()

    /**
     * Both configs are nullable and default to null, so only source must be supplied.
     */
    data class AutosuggestSearch(
        val source: ICAutosuggestSource,
        val config: ICAutosuggestConfig? = null,
        val browseConfig: ICBrowseContainerScreenConfig? = null
    ) : ICAppRoute()

    /**
     * properties is typed Map<String, Any>, so route equality depends on the equals of each value
     * stored in it.
     */
    data class DebugInfo(val title: String, val properties: Map<String, Any>) : ICAppRoute()
    data class Express(val sourceType: String? = null) : ICAppRoute()
    data class ExpressContainer(val container: ICSkeletonContainer) : ICAppRoute()

    /**
     * Opens the help web page.
     */
    data class HelpWebPage(val ujetDeeplinkEnabled: Boolean) : ICAppRoute()

    /**
     * Navigates to contact support, optionally for the given menu key.
     */
    data class ContactSupport(val menuKey: String? = null, val eventSource: String? = null) : ICAppRoute()

    /**
     * The page with the available contact methods
     */
    object ContactMethodPage : ICAppRoute()
    object About : ICAppRoute()
    object LicenseAttribution : ICAppRoute()
    /**
     * StorefrontTab, Storefront and RetailerStorefront all have preserveBackstack, which defaults
     * to false, and a nullable params. StorefrontTab also takes the tab to open and an optional
     * tabData.
     */
    data class StorefrontTab(
        val tab: ICMainStoreTab.Type,
        val tabData: TabData? = null,
        val preserveBackstack: Boolean = false,
        val params: ICStorefrontParams? = null
    ) : ICAppRoute()

    data class Storefront(
        val preserveBackstack: Boolean = false,
        val params: ICStorefrontParams? = null
    ) : ICAppRoute()

    /**
     * onRetailerLoaded is a function value that takes part in the generated equals and hashCode.
     * Lambda objects compare by reference, so two routes built with separately created lambdas are
     * unequal even when every other field matches. retailerId follows defaulted parameters, so
     * callers that skip the defaults must name it.
     */
    data class RetailerStorefront(
        val preserveBackstack: Boolean = false,
        val params: ICStorefrontParams? = null,
        val retailerId: String,
        val onRetailerLoaded: () -> Unit = {}
    ) : ICAppRoute()

    object StorefrontOrRoot : ICAppRoute()
    object Open : ICAppRoute()
    /**
     * All three fields are required; fromItemContainer has no default, so every caller must choose
     * it.
     */
    data class Item(
        val data: ICItemViewSelection.ItemSelection,
        val flags: ICItemDetailFlags,
        val fromItemContainer: Boolean
    ) : ICAppRoute()

    data class ItemById(
        val itemId: String
    ) : ICAppRoute()

    data class ItemContainer(val containerPath: String) : ICAppRoute()

    data class ItemDetailV4(
        val v3Id: String,
        val v4Id: String
    ) : ICAppRoute()

    data class JoinGroupCart(val cartId: String, val cartToken: String) : ICAppRoute()

    data class LoyaltyCardModal(val loyaltyCardTray: ICShowLoyaltyCardTray) : ICAppRoute()

    data class OnboardingAnimation(
        val data: ICOpenFullscreenAnimationData
    ) : ICAppRoute()

    /**
     * The first five parameters are required; the three trailing ones have defaults and may be
     * left off.
     */
    data class OrderChanges(
        val deliveryId: String,
        val obfuscatedDeliveryId: ICObfuscatedDeliveryId,
        val route: String,
        val destination: ICOrderChangesDestination,
        val isSandboxMode: Boolean,
        val popBackIfFragmentInStack: Boolean = false,
        val rawDeeplink: String = "",
        val v4: Boolean = false,
    ) : ICAppRoute()

    /**
     * isMulti and isPickup are nullable Booleans without defaults, so each has three states, and
     * null is distinct from false and must be passed explicitly. coupon stays null unless a coupon
     * is supplied.
     */
    data class Order(
        val orderId: String,
        val isMulti: Boolean?,
        val isPickup: Boolean?,
        val isForcedV2: Boolean = false,
        val isExclusive: Boolean = false,
        val hideCancelButton: Boolean = false,
        val deliveryId: String = "",
        val tag: String? = null,
        val sourceType: String = "",
        val showUnattendedDeliveryInstructionsDialog: Boolean = false,
        val coupon: Coupon? = null
    ) : ICAppRoute() {
        // Holds the coupon details as a plain data class, not an ICAppRoute, so it cannot be used
        // as a route by itself.
        data class Coupon(
            val couponCode: String,
            val couponPopup: Boolean,
            val couponAutoRedeem: Boolean,
            val source: String
        )
    }

    data class OrderDeliveryItems(
        val orderId: String,
        val deliveryId: String
    ) : ICAppRoute()

    data class OrderDeliveryOptions(
        val orderId: String,
        val orderDeliveryId: String
    ) : ICAppRoute()

    object Orders : ICAppRoute()
    data class AddToOrder(
        val path: String,
        val orderId: String,
        val orderDeliveryId: String,
        val destination: Destination
    ) : ICAppRoute() {
        /**
         * NONE is an explicit entry, so destination is never null and every AddToOrder names one
         * of the three values.
         */
        enum class Destination {
            NONE,
            STOREFRONT,
            EXPLORE
        }
    }

    data class ChooseReplacement(
        val path: String,
        val orderId: String
    ) : ICAppRoute()

    data class OrderCancelationSurvey(val orderUuid: String) : ICAppRoute()

    data class PartialZipCodeAddAddress(val zipCode: String? = null) : ICAppRoute()
    /**
     * Both follow-up fields are optional: pendingRoute is an ICPostSelectionRoute and
     * onCloseContract a FragmentKey, each defaulting to null.
     */
    data class PickupLocationChooser(
        val path: String,
        val pendingRoute: ICPostSelectionRoute? = null,
        val onCloseContract: FragmentKey? = null
    ) : ICAppRoute()

    /**
     * PickupLocationPermissions and PickupStatus have the same shape, but they are separate
     * classes, so they never compare equal even when their fields match.
     */
    data class PickupLocationPermissions(
        val containerPath: String,
        val isNavigatingFromOrderStatus: Boolean = false
    ) : ICAppRoute()

    data class PickupStatus(
        val containerPath: String,
        val isNavigatingFromOrderStatus: Boolean = false
    ) : ICAppRoute()

    data class PickupVehicleInfo(
        val containerPath: String
    ) : ICAppRoute()

    data class PickReplacement(
        val containerPath: String
    ) : ICAppRoute()

    data class PromoTerms(
        val termsUrl: String
    ) : ICAppRoute()

    data class RateOrder(
        val orderId: String,
        val sourceType: String,
        val newFlow: Boolean
    ) : ICAppRoute()

    data class ChangeTip(
        val orderId: String,
        val sourceType: String
    ) : ICAppRoute()
    data class Referral(
        val sourceType: String
    ) : ICAppRoute()

    /**
     * queryParams and initialTab default to ICQueryParams.EMPTY and ICRetailerInfoTab.DEFAULT, so
     * only retailer is required.
     */
    data class RetailerInfo(
        val retailer: ICRetailer,
        val queryParams: ICQueryParams = ICQueryParams.EMPTY,
        val initialTab: ICRetailerInfoTab = ICRetailerInfoTab.DEFAULT
    ) : ICAppRoute()

    object AppSettings : ICAppRoute()
    data class ExpressUniversalTrialBottomSheet(val path: String) : ICAppRoute()
    data class ExpressUniversalTrialConfirmSubscription(val path: String) : ICAppRoute()
    data class ExpressPartnershipToolkitConfirmSubscription(val path: String) : ICAppRoute()
    /**
     * force defaults to true, so callers must pass false explicitly to turn it off.
     */
    data class ExpressPlacementModal(val path: String, val force: Boolean = true) : ICAppRoute()
    data class DeliveryPromoModal(val path: String) : ICAppRoute()
    data class FinishMyCartModal(val path: String, val title: String) : ICAppRoute()
    /**
     * Wraps any FragmentKey, so a destination given only as a FragmentKey can still travel as an
     * ICAppRoute.
     */
    data class Contract(
        val contract: FragmentKey
    ) : ICAppRoute()

    object StartGroupCart : ICAppRoute()
    data class ShareGroupCart(val data: ICGroupCartInviteModel) : ICAppRoute()

    /**
     * Route intended for showing a share dialog with the values extracted from the provided [Intent]
     */
    data class ShowShare(val intent: Intent, val title: String? = null) : ICAppRoute()

    /**
     * Route intended for showing a share dialog with the value extracted from the provided [url]
     */
    data class ShowShareForUrl(val url: String, val title: String?) : ICAppRoute()

    data class SpecialRequest(
        val isV4: Boolean,
        val term: String,
        val searchId: String
    ) : ICAppRoute()

    data class TrackDelivery(val orderId: String) : ICAppRoute()
    /**
     * requiresAuth defaults to false, so WebUrl(url) leaves the flag off.
     */
    data class WebUrl(val url: String, val requiresAuth: Boolean = false) : ICAppRoute()
    object ImagePick : ICAppRoute()

    object ExpressShowAccount : ICAppRoute()

    data class NavigateToExpress(val data: ICNavigateToExpressData) : ICAppRoute()

    /**
     * parameters is a String-to-String map, and its entries take part in route equality.
     */
    data class NavigateToExpressPartnerships(
        val promoId: String,
        val parameters: Map<String, String>
    ) : ICAppRoute()

    data class ExpressShowBenefits(
        val data: ICExpressShowBenefitsData
    ) : ICAppRoute()

    data class AlternateRetailer(val path: String) : ICAppRoute()

    /**
     * trackingParams is required here, while ConfigurableItemComboContainer below carries only a
     * path.
     */
    data class ConfigurableItemContainer(val path: String, val trackingParams: ICTrackingParams) : ICAppRoute()
    data class ConfigurableItemComboContainer(val path: String) : ICAppRoute()

    /**
     * orderId and source are required; deliveryId, showSkipButton and orSatFlowPayload may be left
     * off, and orSatFlowPayload then defaults to null.
     */
    data class OrderIssues(
        val orderId: String,
        val deliveryId: String = "",
        val source: String,
        val showSkipButton: Boolean = false,
        val orSatFlowPayload: ICOrderSatisfactionFlowPayload? = null
    ) : ICAppRoute()

    data class InfoTray(val path: String) : ICAppRoute()

    data class InfoTrayFromAction(
        val type: String,
        val data: ICPickupChooserConfirmationModalData
    ) : ICAppRoute()

    data class DeliveryHandoff(
        val orderDeliveryId: String,
        val handoffType: ICDeliveryHandoffType
    ) : ICAppRoute()

    data class Returns(val path: String) : ICAppRoute()

    data class StartReturn(val deliveryId: String) : ICAppRoute()

    data class ViewReturn(val deliveryId: String) : ICAppRoute()

    data class Receipt(val url: String) : ICAppRoute()

    data class ProductReviews(val data: ICShowAllProductReviews) : ICAppRoute()

    data class CategorySurface(val category: String) : ICAppRoute()

    /**
     * retailerId and inventoryToken are nullable but have no defaults, so each caller passes them
     * explicitly, even as null, together with isRetailerAgnostic.
     */
    data class YourRecipes(
        val selectedTab: ICYourRecipesTab,
        val source: String,
        val retailerId: String?,
        val inventoryToken: String?,
        val isRetailerAgnostic: Boolean
    ) : ICAppRoute()

    data class RecipeDetails(
        val recipeLaunchType: ICRecipeLaunchType,
        val redirectToStorefrontOnAddToCartAndClose: Boolean = false
    ) : ICAppRoute()

    /**
     * Every parameter defaults to null, so RecipeCollections() is a valid route with no label,
     * retailer or inventory token.
     */
    data class RecipeCollections(
        val label: String? = null,
        val retailerId: String? = null,
        val inventoryToken: String? = null
    ) : ICAppRoute()

    /**
     * Both fields are required, and playbackLocation is carried as a plain Int.
     */
    data class FullScreenVideo(val videoUrl: String, val playbackLocation: Int) : ICAppRoute()

    /**
     * childCollectionSlug is nullable without a default, so callers pass null explicitly when
     * there is no child slug.
     */
    data class CollectionHub(
        val collection: String,
        val childCollectionSlug: String?
    ) : ICAppRoute()

    data class CouponRedemption(
        val fullRedemptionDeeplink: String,
        val couponCode: String
    ) : ICAppRoute()

    /**
     * GuestSignup and GuestLogin are distinct singletons, and each is equal only to itself.
     */
    object GuestSignup : ICAppRoute()
    object GuestLogin : ICAppRoute()

    /**
     * Both header overrides default to null, so ExploreTab() carries no overrides.
     */
    data class ExploreTab(
        val headerTitle: String? = null,
        val searchHintOverride: String? = null
    ) : ICAppRoute()

    /**
     * CharitySelection and CharityImpact below are singletons that take no arguments, like the
     * other object routes.
     */
    object CharitySelection : ICAppRoute()

    object CharityImpact : ICAppRoute()
}
