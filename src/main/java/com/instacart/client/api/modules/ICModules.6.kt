/*
 * Pairs string names with the data classes they describe, each held as a typed ICTypeDefinition
 * constant inside one singleton. Each constant is built once through the private type helper,
 * which fixes the payload class from its type argument and passes only the name string to
 * ICTypeDefinition.create. The constants share no mutable state and have no call-order needs
 * beyond Kotlin's rule that an object's properties are initialized in declaration order when the
 * object is first accessed. No two constants here share a name string, but several names map to
 * the same data class, so each name is distinct while the class is not.
 */
package com.instacart.client.api.modules

import com.instacart.client.api.account.ICAddEbtFormModule
import com.instacart.client.api.alternateretailer.ICAlternateRetailerCouponDetails
import com.instacart.client.api.alternateretailer.ICAlternateRetailerRetailerItems
import com.instacart.client.api.auth.ICAuthenticateBottomDrawerData
import com.instacart.client.api.auth.ICAuthenticateCountryChooserData
import com.instacart.client.api.auth.ICAuthenticateFooterData
import com.instacart.client.api.auth.ICAuthenticateInputAddressData
import com.instacart.client.api.auth.ICAuthenticateInputPostalCodeData
import com.instacart.client.api.auth.ICAuthenticateRetailerChooserData
import com.instacart.client.api.auth.ICAuthenticateRetailersListData
import com.instacart.client.api.auth.ICAuthenticateSeparator
import com.instacart.client.api.auth.ICAuthenticateValuesCarouselData
import com.instacart.client.api.auth.ICAuthenticateValuesDealBannerData
import com.instacart.client.api.auth.ICRecaptchaData
import com.instacart.client.api.cart.ICCartActionableAwarenessBannerModule
import com.instacart.client.api.cart.ICCartCheckoutActionModule
import com.instacart.client.api.cart.ICCartCouponHeader
import com.instacart.client.api.cart.ICCartEmptyModule
import com.instacart.client.api.cart.ICCartExpressBannerModule
import com.instacart.client.api.cart.ICCartHeaderData
import com.instacart.client.api.cart.ICCartInlineDiscountModule
import com.instacart.client.api.cart.ICCartItemModule
import com.instacart.client.api.cart.ICCartItemsHeaderModuleData
import com.instacart.client.api.cart.ICCartProgressModuleData
import com.instacart.client.api.cart.ICCartRecurringOrderBanner
import com.instacart.client.api.cart.ICCartRetailerHeaderModule
import com.instacart.client.api.cart.ICCartSpacerModule
import com.instacart.client.api.cart.ICCartTimeSavedPlacementModule
import com.instacart.client.api.checkout.v3.modules.ICCheckoutAccountCreationModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutAlcoholModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutBuyClubMembership
import com.instacart.client.api.checkout.v3.modules.ICCheckoutCertifiedDeliveryModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutCreateButtonModuleData
import com.instacart.client.api.express.modules.ICAccountHeaderData
import com.instacart.client.api.express.modules.ICAndroidStatusBarData
import com.instacart.client.api.express.modules.ICBulletListData
import com.instacart.client.api.express.modules.ICExpressAccountPaymentModuleData
import com.instacart.client.api.express.modules.ICExpressEndFormData
import com.instacart.client.api.express.modules.ICSimpleAccountSectionData
import com.instacart.client.api.modules.banners.ICActionableAwarenessBannerData
import com.instacart.client.api.modules.banners.ICFreeDeliveryPlacementData
import com.instacart.client.api.modules.cards.ICAlcoholPromotionBannerData
import com.instacart.client.api.modules.cards.ICBannerCardCarouselData
import com.instacart.client.api.modules.footer.ICBrowseFooterData
import com.instacart.client.api.modules.headers.ICBrowseHeaderData
import com.instacart.client.api.modules.items.ICIMiniBrowseCarouselModuleData
import com.instacart.client.api.modules.items.ICItemModuleData
import com.instacart.client.api.modules.retailer.ICBuyItAgainNativeStoreChooserModuleData
import com.instacart.client.api.pickup.ICButtonListModule
import com.instacart.client.api.types.ICTypeDefinition

/**
 * The object is a process-wide singleton, so every caller reads the same definition instances.
 * JvmSuppressWildcards keeps the generic ICTypeDefinition signatures free of wildcard types when
 * these properties are seen from Java.
 */
@SuppressWarnings("ClassNaming")
@JvmSuppressWildcards
object ICModules {

    /**
     * Being inline with a reified T, each call site fixes the payload class at compile time, and
     * the string is the only runtime argument. For example, type<ICBulletListData>("bullet-list")
     * yields an ICTypeDefinition<ICBulletListData>. The explicit return type is what ties the
     * result's type parameter to T.
     */
    private inline fun <reified T : Any> type(name: String) : ICTypeDefinition<T> = ICTypeDefinition.create(name)

    /**
     * These constants have no section comment. Their names mix several prefixes, and one name,
     * "header", is far less specific than the rest.
     */
    val TYPE_ACCOUNT_PAYMENT = type<ICExpressAccountPaymentModuleData>("account-payment")
    val TYPE_ACCOUNT_SECTION = type<ICSimpleAccountSectionData>("account-section")
    val TYPE_ACCOUNT_END_MEMBERSHIP_FORM = type<ICExpressEndFormData>("account-form-buttons")
    val TYPE_ACCOUNT_MOBILE_HEADER = type<ICAccountHeaderData>("account-mobile-header")
    val TYPE_BUY_IT_AGAIN_NATIVE_STORE_CHOOSER = type<ICBuyItAgainNativeStoreChooserModuleData>("buy-it-again-native-store-chooser")
    val TYPE_BANNER_CARD_CAROUSEL = type<ICBannerCardCarouselData>("banner-card-carousel")
    /**
     * The short name "header" does not carry the browse prefix that the constant name has, so
     * renaming the constant would not change the name string.
     */
    val TYPE_BROWSE_HEADER = type<ICBrowseHeaderData>("header")
    val TYPE_BULLET_LIST = type<ICBulletListData>("bullet-list")
    val TYPE_ALCOHOL_PROMOTION_BANNER = type<ICAlcoholPromotionBannerData>("alcohol-promotion-banner")
    val TYPE_ACTIONABLE_AWARENESS_BANNER = type<ICActionableAwarenessBannerData>("actionable-awareness-banner")
    val TYPE_CARDS_LIST = type<ICIMiniBrowseCarouselModuleData>("cards-list")
    val TYPE_ANDROID_STATUS_BAR = type<ICAndroidStatusBarData>("android-status-bar")
    /**
     * The name string "container-1" does not match the constant's name, so search for the string
     * itself when tracing where this definition is matched.
     */
    val TYPE_BROWSE_FOOTER = type<ICBrowseFooterData>("container-1")
    /**
     * This string and the one below use underscores where the other names use hyphens. Any code
     * that compares names must match them exactly as written.
     */
    val TYPE_BUTTON_LIST = type<ICButtonListModule>("button_list")
    val TYPE_ADD_EBT_FORM = type<ICAddEbtFormModule>("add_ebt_form")

    // Cart
    val TYPE_CART_EXPRESS_BANNER = type<ICCartExpressBannerModule>("cart-express-banner")
    /**
     * The string adds "active-order" and "bar" to what the constant name suggests.
     */
    val TYPE_CART_PROGRESS = type<ICCartProgressModuleData>("cart-active-order-progress-bar")
    val TYPE_CART_CHECKOUT_ACTION = type<ICCartCheckoutActionModule>("cart-checkout-action")
    val TYPE_CART_EMPTY = type<ICCartEmptyModule>("cart-empty")
    val TYPE_CART_HEADER = type<ICCartHeaderData>("cart-header")
    /**
     * The string shortens the constant name to "aa". Its payload class is the cart-specific banner
     * module, not ICActionableAwarenessBannerData, which the general banner above uses.
     */
    val TYPE_CART_ACTIONABLE_AWARENESS_BANNER = type<ICCartActionableAwarenessBannerModule>("cart-aa-banner")
    val TYPE_CART_ITEM = type<ICCartItemModule>("cart-line-item")
    val TYPE_CART_FREE_DELIVERY_PLACEMENT = type<ICFreeDeliveryPlacementData>("cart-member-free-delivery-awareness")
    /**
     * The string ends in "express-bonus" although the constant says time saved, so the two names
     * cannot be derived from each other.
     */
    val TYPE_CART_TIME_SAVED_PLACEMENT = type<ICCartTimeSavedPlacementModule>("cart-line-item-express-bonus")
    val TYPE_CART_CLIPPABLE_COUPON_HEADER = type<ICCartCouponHeader>("cart-clippable-coupon-header")
    val TYPE_CART_RETAILER_HEADER = type<ICCartRetailerHeaderModule>("cart-retailer-header")
    val TYPE_CART_SPACER = type<ICCartSpacerModule>("cart-spacer-nav")
    val TYPE_CART_INLINE_DISCOUNT = type<ICCartInlineDiscountModule>("cart-inline-savings")
    /**
     * This reuses ICCartExpressBannerModule, the class for "cart-express-banner", under a
     * different name. Both definitions therefore carry the same payload type, and only their names
     * tell them apart.
     */
    val TYPE_CART_UNIVERSAL_TRIAL_BANNER = type<ICCartExpressBannerModule>("express-trial-cart-banner")
    /**
     * The string lacks the "cart-" prefix that the other names in this group share.
     */
    val TYPE_CART_RECURRING_ORDER_BANNER = type<ICCartRecurringOrderBanner>("recurring-order-banner")
    val TYPE_CART_ITEMS_HEADER = type<ICCartItemsHeaderModuleData>("cart-items-header")

    // Buy It Again
    val TYPE_BUY_IT_AGAIN_GRID = type<ICItemModuleData>("bia-grid")
    val TYPE_BUY_IT_AGAIN_FEATURED_ITEMS_LIST = type<ICItemModuleData>("bia-items-list")

    // Buy It Again Alternate Brands
    val TYPE_BIA_ALTERNATE_BRANDS_LIST = type<ICItemModuleData>("bia-alternate-brands-list")

    // Checkout
    val TYPE_CHECKOUT_ACCOUNT_CREATION = type<ICCheckoutAccountCreationModuleData>("checkout-account-creation")
    /**
     * All five checkout names use the "checkout-" prefix, with payload classes from the checkout
     * v3 modules package.
     */
    val TYPE_CHECKOUT_ALCOHOL = type<ICCheckoutAlcoholModuleData>("checkout-alcohol")
    val TYPE_CHECKOUT_BUY_MEMBERSHIP = type<ICCheckoutBuyClubMembership>("checkout-buy-membership")
    val TYPE_CHECKOUT_CERTIFIED_DELIVERY = type<ICCheckoutCertifiedDeliveryModuleData>("checkout-certified-delivery")
    val TYPE_CHECKOUT_CREATE_BUTTON = type<ICCheckoutCreateButtonModuleData>("checkout-create-button")

    // Auth
    val TYPE_AUTHENTICATE_INPUT_POSTAL_CODE = type<ICAuthenticateInputPostalCodeData>("input-postal-code")
    val TYPE_AUTHENTICATE_RETAILERS_LIST = type<ICAuthenticateRetailersListData>("retailers-list")
    /**
     * The "-2" suffix is part of the name string and must be kept exactly, and the same holds for
     * the footer below.
     */
    val TYPE_AUTHENTICATE_RETAILER_CHOOSER = type<ICAuthenticateRetailerChooserData>("unknown-store-authentication-chooser-2")
    val TYPE_AUTHENTICATE_WORDED_SEPARATOR = type<ICAuthenticateSeparator>("unknown-store-authentication-separator")
    val TYPE_AUTHENTICATE_FOOTER = type<ICAuthenticateFooterData>("unknown-store-authentication-footer-2")
    /**
     * This and the log-in definition share ICAuthenticateBottomDrawerData. Only the name strings
     * "create-account-drawer-trigger" and "log-in-drawer-trigger" tell the two drawers apart.
     */
    val TYPE_AUTHENTICATE_BOTTOM_DRAWER = type<ICAuthenticateBottomDrawerData>("create-account-drawer-trigger")
    val TYPE_AUTHENTICATE_LOG_IN_DRAWER = type<ICAuthenticateBottomDrawerData>("log-in-drawer-trigger")
    /**
     * The string keeps a "-module" suffix that the neighbouring auth names do not have.
     */
    val TYPE_AUTHENTICATE_VALUES_CAROUSEL = type<ICAuthenticateValuesCarouselData>("values-carousel-module")
    val TYPE_AUTHENTICATE_VALUES_DEAL_BANNER = type<ICAuthenticateValuesDealBannerData>("values-deal-banner")
    val TYPE_AUTHENTICATE_COUNTRY_CHOOSER = type<ICAuthenticateCountryChooserData>("country-chooser")
    val TYPE_AUTHENTICATE_INPUT_ADDRESS = type<ICAuthenticateInputAddressData>("input-address")
    /**
     * The name uses the "input-" prefix like the postal-code and address inputs, though its class
     * ICRecaptchaData has no Authenticate prefix.
     */
    val TYPE_AUTHENTICATE_RECAPTCHA = type<ICRecaptchaData>("input-recaptcha")

    // AlternateRetailer
    val TYPE_ALTERNATE_RETAILER_COUPON_DETAILS = type<ICAlternateRetailerCouponDetails>("alt-retailer-coupons")
    val TYPE_ALTERNATE_RETAILER_RETAILER_ITEMS = type<ICAlternateRetailerRetailerItems>("alt-retailer-items")
}
