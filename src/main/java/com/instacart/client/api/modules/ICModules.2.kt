/*
 * Pairs dotted string keys with the Kotlin data classes that carry each module's data: every
 * private field builds an ICTypeDefinition whose only argument is a key string and whose type
 * argument names a data class. Keys are grouped by prefix, such as "navigation.ui.", "search.",
 * "cart.ui.", "ict-checkout-v3.", "order-success." and "order-status.ui.". No two fields share a
 * key string, but several share a data class, so for those entries only the string tells the
 * modules apart. The fields hold no mutable state and need no call order; they are all built when
 * the object is first accessed.
 */
package com.instacart.client.api.modules

import com.instacart.client.api.account.ICAddEbtFormModule
import com.instacart.client.api.cart.ICCartActionableAwarenessBannerModule
import com.instacart.client.api.cart.ICCartCheckoutActionModule
import com.instacart.client.api.cart.ICCartCouponHeader
import com.instacart.client.api.cart.ICCartEmptyModule
import com.instacart.client.api.cart.ICCartExpressBannerModule
import com.instacart.client.api.cart.ICCartHeaderData
import com.instacart.client.api.cart.ICCartInlineDiscountModule
import com.instacart.client.api.cart.ICCartItemModule
import com.instacart.client.api.cart.ICCartItemsHeaderModuleData
import com.instacart.client.api.cart.ICCartMoveItemsModuleData
import com.instacart.client.api.cart.ICCartProgressModuleData
import com.instacart.client.api.cart.ICCartRecurringOrderBanner
import com.instacart.client.api.cart.ICCartRetailerHeaderModule
import com.instacart.client.api.cart.ICCartSpacerModule
import com.instacart.client.api.cart.ICCartTimeSavedPlacementModule
import com.instacart.client.api.checkout.v3.heavydelivery.ICHeavyDeliveryFooter
import com.instacart.client.api.checkout.v3.heavydelivery.ICHeavyDeliveryReviewHeader
import com.instacart.client.api.checkout.v3.modules.ICCheckoutAccountCreationModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutAlcoholModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutBuyClubMembership
import com.instacart.client.api.checkout.v3.modules.ICCheckoutCertifiedDeliveryModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutCreateButtonModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutDeliveryAddressChooserModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutDeliveryInstructionsModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutDeliveryOptionChooserModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutDeliveryPromoModalActions
import com.instacart.client.api.checkout.v3.modules.ICCheckoutDeliveryPromoModalHeader
import com.instacart.client.api.checkout.v3.modules.ICCheckoutErrorsModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutExitConfirmationModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutGiftModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutOrderPlacedLoadingData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutPaymentMethodChooserModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutPickupLocationChooserModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutReviewModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutServiceChooserModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutTieredDeliveryOptionChooserModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutTippingPageModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutTotalsModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutUserNameModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutUserPhoneModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutWarningMessagesModuleData
import com.instacart.client.api.checkout.v3.modules.ICExpressCashBackPlacementModuleData
import com.instacart.client.api.checkout.v3.modules.ICRetailerMarketingOptInModuleData
import com.instacart.client.api.checkout.v3.modules.ICVirtualConvenienceModalData
import com.instacart.client.api.checkout.v3.orderstatus.ICSurveyOptionsListModule
import com.instacart.client.api.express.modules.ICMembershipChoiceData
import com.instacart.client.api.express.modules.ICOptionItemsData
import com.instacart.client.api.express.modules.ICSkipLinkData
import com.instacart.client.api.express.modules.ICTextHeaderData
import com.instacart.client.api.express.modules.ICTrialBenefitsData
import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsOrderSuccessModuleData
import com.instacart.client.api.groupcart.ICStartGroupCartPresentationModule
import com.instacart.client.api.modules.banners.ICFreeDeliveryPlacementData
import com.instacart.client.api.modules.cards.ICMultiBannerCardsData
import com.instacart.client.api.modules.cards.ICSingleBannerCardData
import com.instacart.client.api.modules.error.ICErrorModuleData
import com.instacart.client.api.modules.footer.ICBrowseFooterData
import com.instacart.client.api.modules.items.ICNavigationInputItemsGridData
import com.instacart.client.api.modules.rating.ICFlowComplete
import com.instacart.client.api.modules.rating.ICRatingsData
import com.instacart.client.api.modules.rating.ICReplacementRatingItemData
import com.instacart.client.api.modules.replacement.ICLowStockReplacementModule
import com.instacart.client.api.modules.replacement.ICOrderSuccessReplacementApproval
import com.instacart.client.api.modules.replacement.ICOrderSuccessReplacementHeader
import com.instacart.client.api.modules.replacement.ICOrderSuccessReplacementsApprovalBanner
import com.instacart.client.api.modules.replacement.choice.ICPickReplacement
import com.instacart.client.api.modules.search.ICSearchMessagingData
import com.instacart.client.api.modules.search.ICSearchSpecialAndWarehousesRequestData
import com.instacart.client.api.modules.search.ICSpecialRequestFormData
import com.instacart.client.api.modules.search.ICSpecialRequestSubmitActionData
import com.instacart.client.api.order.changes.ICOrderChangesHeader
import com.instacart.client.api.order.changes.ICOrderChangesStatusBanner
import com.instacart.client.api.order.changes.ICOrderStatusChat
import com.instacart.client.api.order.changes.ICOrderStatusItemList
import com.instacart.client.api.order.changes.ICOrderStatusOrderItemChange
import com.instacart.client.api.ordersuccess.ICDidYouForget
import com.instacart.client.api.ordersuccess.ICDidYouForgetHeader
import com.instacart.client.api.ordersuccess.ICExpressCountdownData
import com.instacart.client.api.ordersuccess.ICGoldilocksReplacementsV4Shim
import com.instacart.client.api.ordersuccess.ICOrderSuccessNextButton
import com.instacart.client.api.ordersuccess.ICPickupInstructionsHeadingData
import com.instacart.client.api.ordersuccess.ICStepWizardStepperData
import com.instacart.client.api.pickup.ICButtonListModule
import com.instacart.client.api.search.ICQuickSearch
import com.instacart.client.api.types.ICTypeDefinition

/**
 * As a Kotlin object it has a single instance, whose property initializers run once, in
 * declaration order, on first access. Every field is a private val, so only code inside this
 * object can read it, and a key or data class changes only by editing its declaration. Every value
 * string below is distinct, while pairs such as TYPE_TRIAL_BENEFITS and TYPE_RENEW_BENEFITS share
 * ICTrialBenefitsData and differ only in their strings, so a new entry's string must not collide
 * with any existing one.
 */
object ICModules {
  /** Displays a [ICNavigationInputItemsGridData] of items. */
  private val TYPE_NAV_INPUT_ITEMS_GRID: ICTypeDefinition<ICNavigationInputItemsGridData> = ICTypeDefinition(value = "navigation.ui.input-items-grid")
  /** Display the [ICMembershipChoiceData] with a header */
  private val TYPE_MEMBERSHIP: ICTypeDefinition<ICMembershipChoiceData> = ICTypeDefinition(value = "express.shared-membership-choice")
  /** Shows banner cards carousel [ICMultiBannerCardsData]. */
  private val TYPE_MULTI_BANNER_CARDS: ICTypeDefinition<ICMultiBannerCardsData> = ICTypeDefinition(value = "banner-cards.carousel")
  /** Displays a [ICOptionItemsData]. */
  private val TYPE_OPTION_LIST: ICTypeDefinition<ICOptionItemsData> = ICTypeDefinition(value = "navigation.ui.option-items")
  /** Displays a [ICTrialBenefitsData] for the renew benefits module. */
  private val TYPE_RENEW_BENEFITS: ICTypeDefinition<ICTrialBenefitsData> = ICTypeDefinition(value = "express.checkout.v3.ui.trial-benefits")
  /** Displays a simple link with skip */
  private val TYPE_SKIP_LINK: ICTypeDefinition<ICSkipLinkData> = ICTypeDefinition(value = "express.skip-link")
  /** Displays a single banner card */
  private val TYPE_SINGLE_BANNER_CARD: ICTypeDefinition<ICSingleBannerCardData> = ICTypeDefinition(value = "iccommon.banner-card")
  /** Displays a [ICTrialBenefitsData] for the trial benefits module. */
  private val TYPE_TRIAL_BENEFITS: ICTypeDefinition<ICTrialBenefitsData> = ICTypeDefinition(value = "express.trial-benefits")
  /** Displays a simple [ICTextHeaderData] text */
  private val TYPE_TEXT_HEADER: ICTypeDefinition<ICTextHeaderData> = ICTypeDefinition(value = "navigation.ui.text-header")
  /** Displays a [ICBrowseFooterData] */
  private val TYPE_BROWSE_FOOTER: ICTypeDefinition<ICBrowseFooterData> = ICTypeDefinition(value = "navigation.ui.footer")
  /** Displays a [ICSearchSpecialAndWarehousesRequestData] */
  private val TYPE_SEARCH_SPECIAL_REQUEST: ICTypeDefinition<ICSearchSpecialAndWarehousesRequestData> = ICTypeDefinition(value = "search.special-request")
  /** Displays a [ICSpecialRequestFormData] */
  private val TYPE_SEARCH_SPECIAL_REQUEST_FORM_V3: ICTypeDefinition<ICSpecialRequestFormData> = ICTypeDefinition(value = "search.special-request-form-v3")
  /** Displays a [ICSpecialRequestSubmitActionData] */
  private val TYPE_SEARCH_SPECIAL_REQUEST_SUBMIT_DATA_V3: ICTypeDefinition<ICSpecialRequestSubmitActionData> = ICTypeDefinition(value = "search.special-request-submit-action-v3")
  /** Displays a [ICSearchMessagingData] */
  private val TYPE_SEARCH_MESSAGING_DATA: ICTypeDefinition<ICSearchMessagingData> = ICTypeDefinition(value = "search.messaging")
  /** Displays a [ICQuickSearch] */
  private val TYPE_QUICK_SEARCH: ICTypeDefinition<ICQuickSearch> = ICTypeDefinition(value = "search.quick-search")
  /** Displays an item placement for low stock replacement choice */
  private val TYPE_ITEM_LOW_STOCK_REPLACEMENT: ICTypeDefinition<ICLowStockReplacementModule> = ICTypeDefinition(value = "replacement.low-stock-replacement")
  /** Displays an error message with the [ICErrorModuleData] data */
  private val TYPE_ERROR: ICTypeDefinition<ICErrorModuleData> = ICTypeDefinition(value = "error")
  /** Displays an [ICCartExpressBannerModule] */
  private val TYPE_CART_EXPRESS_BANNER: ICTypeDefinition<ICCartExpressBannerModule> = ICTypeDefinition(value = "cart.ui.express-banner-card")
  /** Displays an [ICCartExpressBannerModule] for a universal trial membership */
  private val TYPE_CART_UNIVERSAL_TRIAL_BANNER: ICTypeDefinition<ICCartExpressBannerModule> = ICTypeDefinition(value = "cart.ui.universal-trial-banner-card")
  /** Displays an [ICCartCheckoutActionModule] */
  private val TYPE_CART_CHECKOUT_ACTION: ICTypeDefinition<ICCartCheckoutActionModule> = ICTypeDefinition(value = "cart.ui.checkout-action-v3")
  /** Displays an [ICCartProgressModuleData] */
  private val TYPE_CART_PROGRESS: ICTypeDefinition<ICCartProgressModuleData> = ICTypeDefinition(value = "cart.ui.cart-progress")
  /** Displays an [ICCartEmptyModule] */
  private val TYPE_CART_EMPTY: ICTypeDefinition<ICCartEmptyModule> = ICTypeDefinition(value = "cart.ui.cart-empty")
  /** Displays an [ICCartHeaderData] */
  private val TYPE_CART_HEADER: ICTypeDefinition<ICCartHeaderData> = ICTypeDefinition(value = "cart.ui.shared.cart-header")
  /** Displays an [ICCartItemModule] */
  private val TYPE_CART_ITEM: ICTypeDefinition<ICCartItemModule> = ICTypeDefinition(value = "cart.ui.cart-item-v3")
  /** Displays an [ICFreeDeliveryPlacementData] in a store cart. */
  private val TYPE_CART_FREE_DELIVERY_PLACEMENT: ICTypeDefinition<ICFreeDeliveryPlacementData> = ICTypeDefinition(value = "cart.ui.cart-free-delivery-banner-card")
  /** Displays a [ICCartTimeSavedPlacementModule] in a store cart. */
  private val TYPE_CART_TIME_SAVED_PLACEMENT: ICTypeDefinition<ICCartTimeSavedPlacementModule> = ICTypeDefinition(value = "cart.ui.cart-time-saved-banner-card")
  /** Displays the move items data [ICCartMoveItemsModuleData] in the cart page. */
  private val TYPE_MOVE_ITEMS_DATA: ICTypeDefinition<ICCartMoveItemsModuleData> = ICTypeDefinition(value = "cart.ui.cart-move-items")
  /** Displays a [ICCartRetailerHeaderModule] */
  private val TYPE_CART_RETAILER_HEADER: ICTypeDefinition<ICCartRetailerHeaderModule> = ICTypeDefinition(value = "cart.ui.cart-retailer-header")
  /** Displays an [ICCartActionableAwarenessBannerModule] */
  private val TYPE_CART_ACTIONABLE_AWARENESS_BANNER: ICTypeDefinition<ICCartActionableAwarenessBannerModule> = ICTypeDefinition(value = "cart.ui.cart-actionable-awareness-banner")
  /** Displays an [ICStartGroupCartPresentationModule] */
  private val TYPE_START_GROUP_CART_PRESENTATION: ICTypeDefinition<ICStartGroupCartPresentationModule> = ICTypeDefinition(value = "cart.ui.start-group-cart-presentation")
  /** Displays an [ICCartSpacerModule] */
  private val TYPE_CART_SPACER: ICTypeDefinition<ICCartSpacerModule> = ICTypeDefinition(value = "cart.ui.cart-spacer")
  /** Displays an [ICCartInlineDiscountModule] */
  private val TYPE_CART_INLINE_DISCOUNT: ICTypeDefinition<ICCartInlineDiscountModule> = ICTypeDefinition(value = "cart.ui.cart-inline-discount")
  /** Displays an [ICCartRecurringOrderBanner] */
  private val TYPE_CART_RECURRING_ORDER_BANNER: ICTypeDefinition<ICCartRecurringOrderBanner> = ICTypeDefinition(value = "cart.ui.cart-recurring-order-banner")
  /** Displays an [ICCartCouponHeader] */
  private val TYPE_CART_CLIPPABLE_COUPON_HEADER: ICTypeDefinition<ICCartCouponHeader> = ICTypeDefinition(value = "cart.ui.clippable-coupon-cart-add-header")
  /** Display cart items header */
  private val TYPE_CART_ITEMS_HEADER: ICTypeDefinition<ICCartItemsHeaderModuleData> = ICTypeDefinition(value = "cart.ui.cart-items-header")
    /** Displays the delivery address chooser panel for checkout [ICCheckoutDeliveryAddressChooserModuleData].  */
  private val TYPE_CHECKOUT_DELIVERY_ADDRESS_CHOOSER: ICTypeDefinition<ICCheckoutDeliveryAddressChooserModuleData> = ICTypeDefinition(value = "ict-checkout-v3.delivery-address-chooser")
  /** Displays the account creation module for checkout. */
  private val TYPE_CHECKOUT_ACCOUNT_CREATION: ICTypeDefinition<ICCheckoutAccountCreationModuleData> = ICTypeDefinition(value = "ict-checkout-v3.account-creation")
  /** Displays the user's delivery information panel for checkout [ICCheckoutDeliveryAddressChooserModuleData].  */
  private val TYPE_CHECKOUT_DELIVERY_INFO_CHOOSER: ICTypeDefinition<ICCheckoutDeliveryAddressChooserModuleData> = ICTypeDefinition(value = "ict-checkout-v3.delivery-info-chooser")
  /** Displays a list of delivery instructions [ICCheckoutDeliveryInstructionsModuleData]  */
  private val TYPE_CHECKOUT_DELIVERY_INSTRUCTIONS: ICTypeDefinition<ICCheckoutDeliveryInstructionsModuleData> = ICTypeDefinition(value = "ict-checkout-v3.delivery-instructions")
    /** Displays a [ICCheckoutCertifiedDeliveryModuleData] module for certified delivery. */
  private val TYPE_CHECKOUT_CERTIFIED_DELIVERY: ICTypeDefinition<ICCheckoutCertifiedDeliveryModuleData> = ICTypeDefinition(value = "ict-checkout-v3.certified-delivery")
    /** Displays a retailer service option module for delivery flows. */
  private val TYPE_CHECKOUT_RETAILER_SERVICE_OPTION_CHOOSER: ICTypeDefinition<ICCheckoutDeliveryOptionChooserModuleData> = ICTypeDefinition(value = "ict-checkout-v3.retailer-service-option-chooser")
  /** Displays a retailer service option module for delivery flows with tiered pricing. */
  private val TYPE_CHECKOUT_TIERED_RETAILER_SERVICE_OPTION_CHOOSER: ICTypeDefinition<ICCheckoutTieredDeliveryOptionChooserModuleData> = ICTypeDefinition(value = "ict-checkout-v3.tiered-retailer-service-option-chooser")
  /** Displays the payment method panel for checkout [ICCheckoutPaymentMethodChooserModuleData]  */
  private val TYPE_CHECKOUT_PAYMENT_METHOD_CHOOSER: ICTypeDefinition<ICCheckoutPaymentMethodChooserModuleData> = ICTypeDefinition(value = "ict-checkout-v3.payment-method-chooser")
  /** Displays the payment method for split tender panel for checkout [ICCheckoutPaymentMethodChooserModuleData] */
  private val TYPE_CHECKOUT_PAYMENT_METHOD_SPLIT_TENDER_CHOOSER: ICTypeDefinition<ICCheckoutPaymentMethodChooserModuleData> = ICTypeDefinition(value = "ict-checkout-v3.payment-method-split-tender-chooser")
  /** Displays the page where the user goes to select a tip for the order. */
  private val TYPE_CHECKOUT_TIPPING_PAGE: ICTypeDefinition<ICCheckoutTippingPageModuleData> = ICTypeDefinition(value = "ict-checkout-v3.tipping-page")
    /**
   * Displays a [ICCheckoutUserPhoneModuleData] for the user to provide the phone number that can be used for the current order.
   */
  private val TYPE_CHECKOUT_USER_PHONE: ICTypeDefinition<ICCheckoutUserPhoneModuleData> = ICTypeDefinition(value = "ict-checkout-v3.user-phone-chooser")
  /**
   * Displays a [ICCheckoutUserNameModuleData] for the user to provide the name that can be used for the current order.
   */
  private val TYPE_CHECKOUT_USER_NAME: ICTypeDefinition<ICCheckoutUserNameModuleData> = ICTypeDefinition(value = "ict-checkout-v3.user-name-chooser")
  /** Displays a [ICCheckoutWarningMessagesModuleData]. */
  private val TYPE_CHECKOUT_WARNING_MESSAGES: ICTypeDefinition<ICCheckoutWarningMessagesModuleData> = ICTypeDefinition(value = "ict-checkout-v3.warning-messages")
  /** Displays a [ICCheckoutTotalsModuleData]. */
  private val TYPE_CHECKOUT_TOTALS: ICTypeDefinition<ICCheckoutTotalsModuleData> = ICTypeDefinition(value = "ict-checkout-v3.totals")
    /** Displays a [ICCheckoutCreateButtonModuleData]. */
  private val TYPE_CHECKOUT_CREATE_BUTTON: ICTypeDefinition<ICCheckoutCreateButtonModuleData> = ICTypeDefinition(value = "ict-checkout-v3.create-order-button")
    /** Displays a [ICCheckoutOrderPlacedLoadingData]. */
  private val TYPE_CHECKOUT_ORDER_PLACED_LOADING: ICTypeDefinition<ICCheckoutOrderPlacedLoadingData> = ICTypeDefinition(value = "ict-checkout-v3.order-placed-loading")
    /** Displays the user's cart contents and total */
  private val TYPE_CHECKOUT_REVIEW: ICTypeDefinition<ICCheckoutReviewModuleData> = ICTypeDefinition(value = "ict-checkout-v3.review")
    /** Displays a [ICRetailerMarketingOptInModuleData] for the user to opt into retailer marketing offers. */
  private val TYPE_CHECKOUT_RETAILER_MARKETING_OPT_IN: ICTypeDefinition<ICRetailerMarketingOptInModuleData> = ICTypeDefinition(value = "ict-checkout-v3.retailer-marketing-opt-in")
    /**
   * Displays a form for the user to agree that they are of legal age and acknowledge the local alcohol laws.
   */
  private val TYPE_CHECKOUT_ALCOHOL: ICTypeDefinition<ICCheckoutAlcoholModuleData> = ICTypeDefinition(value = "ict-checkout-v3.alcohol")
  /**
   * The key "ict-checkout-v3.service-chooser" is distinct from the retailer-service-option-chooser
   * keys above, which carry ICCheckoutDeliveryOptionChooserModuleData and its tiered variant. A
   * check on the substring "service" alone would match all three strings.
   */
  private val TYPE_CHECKOUT_SERVICE_CHOOSER: ICTypeDefinition<ICCheckoutServiceChooserModuleData> = ICTypeDefinition(value = "ict-checkout-v3.service-chooser")
  /**
   * Shares ICCheckoutPickupLocationChooserModuleData with the zone-agnostic field below, so both
   * keys are typed with the same class and only their strings separate them. A test on the tail
   * "retailer-pickup-location-chooser" matches both values, while a whole-string comparison
   * matches only this one.
   */
  private val TYPE_CHECKOUT_RETAILER_PICKUP_LOCATION_CHOOSER: ICTypeDefinition<ICCheckoutPickupLocationChooserModuleData> = ICTypeDefinition(value = "ict-checkout-v3.retailer-pickup-location-chooser")
  /**
   * Its value is "ict-checkout-v3." plus "zone-agnostic-" plus the tail of the previous key.
   * Changing the data class of either pickup field without the other would split a pair that now
   * agrees.
   */
  private val TYPE_CHECKOUT_ZONE_AGNOSTIC_RETAILER_PICKUP_LOCATION_CHOOSER: ICTypeDefinition<ICCheckoutPickupLocationChooserModuleData> = ICTypeDefinition(value = "ict-checkout-v3.zone-agnostic-retailer-pickup-location-chooser")
  /**
   * The plural, namespaced key "ict-checkout-v3.errors" is separate from TYPE_ERROR's bare
   * "error", which carries ICErrorModuleData. The two entries differ in both string and class, so
   * checkout errors are never typed as ICErrorModuleData here.
   */
  private val TYPE_CHECKOUT_ERRORS: ICTypeDefinition<ICCheckoutErrorsModuleData> = ICTypeDefinition(value = "ict-checkout-v3.errors")
  /**
   * Although the field name carries CHECKOUT, its value starts with "express." rather than
   * "ict-checkout-v3.". By string it therefore groups with TYPE_MEMBERSHIP, TYPE_SKIP_LINK and
   * TYPE_TRIAL_BENEFITS, so grouping by field name and grouping by key give different answers for
   * this entry.
   */
  private val TYPE_CHECKOUT_EXPRESS_CASH_BACK_PLACEMENT: ICTypeDefinition<ICExpressCashBackPlacementModuleData> = ICTypeDefinition(value = "express.cashback-promotion-placement")
  /**
   * This is the only field typed with ICCheckoutBuyClubMembership. It is separate from
   * TYPE_MEMBERSHIP, whose "express.shared-membership-choice" key carries ICMembershipChoiceData.
   */
  private val TYPE_CHECKOUT_BUY_MEMBERSHIP: ICTypeDefinition<ICCheckoutBuyClubMembership> = ICTypeDefinition(value = "ict-checkout-v3.buy-membership")
  /**
   * This field and the next share the prefix "ict-checkout-v3.delivery-promo-modal." and give the
   * modal one class for the header and one for the actions. Like
   * "ict-checkout-v3.modals.virtual-convenience" below, they have a second dot after the checkout
   * prefix.
   */
  private val TYPE_CHECKOUT_DP_MODAL_HEADER: ICTypeDefinition<ICCheckoutDeliveryPromoModalHeader> = ICTypeDefinition(value = "ict-checkout-v3.delivery-promo-modal.header")
  /**
   * Pairs with the header entry above under the same prefix, ending in "actions" and typed with
   * ICCheckoutDeliveryPromoModalActions. Each half has its own class, so neither field can take
   * the other's data type.
   */
  private val TYPE_CHECKOUT_DP_MODAL_ACTIONS: ICTypeDefinition<ICCheckoutDeliveryPromoModalActions> = ICTypeDefinition(value = "ict-checkout-v3.delivery-promo-modal.actions")
  /**
   * Reuses ICFreeDeliveryPlacementData, the same class as TYPE_CART_FREE_DELIVERY_PLACEMENT. The
   * strings differ in both prefix and tail: "cart.ui.cart-free-delivery-banner-card" versus
   * "ict-checkout-v3.free-delivery-banner-card". A comparison on the tail alone would not find the
   * pair.
   */
  private val TYPE_CHECKOUT_FREE_DELIVERY_PLACEMENT: ICTypeDefinition<ICFreeDeliveryPlacementData> = ICTypeDefinition(value = "ict-checkout-v3.free-delivery-banner-card")
  /**
   * The value ends in "gift-button" while the field name ends in GIFT. No other field uses
   * ICCheckoutGiftModuleData.
   */
  private val TYPE_CHECKOUT_GIFT: ICTypeDefinition<ICCheckoutGiftModuleData> = ICTypeDefinition(value = "ict-checkout-v3.gift-button")
  /** Displays the exit confirmation for checkout */
  private val TYPE_CHECKOUT_EXIT_CONFIRMATION: ICTypeDefinition<ICCheckoutExitConfirmationModuleData> = ICTypeDefinition(value = "ict-checkout-v3.exit-confirmation")
  /**
   * The three heavy delivery keys use the prefix "ict-checkout-v3-heavy-delivery.", with a hyphen
   * after "v3". A test for the prefix "ict-checkout-v3." therefore misses them:
   * "ict-checkout-v3-heavy-delivery.review" has '-' where that prefix expects '.'.
   */
  private val TYPE_HEAVY_DELIVERY_REVIEW_HEADER: ICTypeDefinition<ICHeavyDeliveryReviewHeader> = ICTypeDefinition(value = "ict-checkout-v3-heavy-delivery.review.ui.header")
  /**
   * The header and footer strings sit under "review.ui.", while the review body below sits at
   * "review" itself. The three strings stay distinct only because the body key has no ".ui."
   * segment.
   */
  private val TYPE_HEAVY_DELIVERY_REVIEW_FOOTER: ICTypeDefinition<ICHeavyDeliveryFooter> = ICTypeDefinition(value = "ict-checkout-v3-heavy-delivery.review.ui.footer")
  /**
   * Typed with ICCheckoutReviewModuleData, the same class as TYPE_CHECKOUT_REVIEW. Only the
   * strings "ict-checkout-v3.review" and "ict-checkout-v3-heavy-delivery.review" separate the
   * standard review from the heavy delivery one, so editing either string changes which field that
   * string belongs to.
   */
  private val TYPE_HEAVY_DELIVERY_REVIEW: ICTypeDefinition<ICCheckoutReviewModuleData> = ICTypeDefinition(value = "ict-checkout-v3-heavy-delivery.review")
  /**
   * This is the only checkout key with a "modals." segment. The delivery promo modal keys above
   * use "delivery-promo-modal." instead, so modal entries are not all under one prefix.
   */
  private val TYPE_VIRTUAL_CONVENIENCE_MODAL: ICTypeDefinition<ICVirtualConvenienceModalData> = ICTypeDefinition(value = "ict-checkout-v3.modals.virtual-convenience")
  /** Displays an [ICFlowComplete] module in order success. */
  private val TYPE_ORDER_SUCCESS_FLOW_COMPLETE: ICTypeDefinition<ICFlowComplete> = ICTypeDefinition(value = "order-success.ui.flow-complete")
  /**
   * The field name says REPLACEMENT_PAIR, the value ends in "rating-replacement" and the class is
   * ICReplacementRatingItemData. All three use different wording, so a search for any one of them
   * may miss the others.
   */
  private val TYPE_ORDER_SUCCESS_REPLACEMENT_PAIR: ICTypeDefinition<ICReplacementRatingItemData> = ICTypeDefinition(value = "order-success.ui.rating-replacement")
  /**
   * This field and the next two share "order-success.ui.replacements.", ending in "header",
   * "approval-banner" and "approval". Each has its own data class from the replacement package.
   */
  private val TYPE_ORDER_SUCCESS_REPLACEMENT_HEADER: ICTypeDefinition<ICOrderSuccessReplacementHeader> = ICTypeDefinition(value = "order-success.ui.replacements.header")
  /**
   * The class name ICOrderSuccessReplacementsApprovalBanner uses plural Replacements, while
   * ICOrderSuccessReplacementApproval below is singular. Both are imported from the same
   * replacement package.
   */
  private val TYPE_ORDER_SUCCESS_REPLACEMENT_APPROVAL_BANNER: ICTypeDefinition<ICOrderSuccessReplacementsApprovalBanner> = ICTypeDefinition(value = "order-success.ui.replacements.approval-banner")
  /**
   * "order-success.ui.replacements.approval" is a prefix of the banner key above, so a startsWith
   * check on this value also matches "order-success.ui.replacements.approval-banner". Only a
   * whole-string comparison tells the two apart.
   */
  private val TYPE_ORDER_SUCCESS_REPLACEMENT_APPROVAL: ICTypeDefinition<ICOrderSuccessReplacementApproval> = ICTypeDefinition(value = "order-success.ui.replacements.approval")
  /**
   * Not every order-success key sits under "order-success.ui.". This one is
   * "order-success.step-wizard-stepper", as are the pickup heading, did-you-forget,
   * universal-trials and goldilocks-shim keys, while the next-button key sits under
   * "order-success.quick-search.". A filter on "order-success.ui." would skip all of them.
   */
  private val TYPE_ORDER_SUCCESS_STEP_WIZARD_STEPPER: ICTypeDefinition<ICStepWizardStepperData> = ICTypeDefinition(value = "order-success.step-wizard-stepper")
  /**
   * The class ICExpressCountdownData comes from the ordersuccess package, and the value ends in
   * "express-countdown-header". No other field uses this class.
   */
  private val TYPE_ORDER_SUCCESS_EXPRESS_COUNTDOWN: ICTypeDefinition<ICExpressCountdownData> = ICTypeDefinition(value = "order-success.ui.express-countdown-header")
  /**
   * Typed with ICPickReplacement from the replacement.choice package. It is distinct from
   * TYPE_ITEM_LOW_STOCK_REPLACEMENT, whose "replacement.low-stock-replacement" key has no
   * "order-success." prefix and carries ICLowStockReplacementModule.
   */
  private val TYPE_ORDER_SUCCESS_REPLACEMENT_CHOICE: ICTypeDefinition<ICPickReplacement> = ICTypeDefinition(value = "order-success.ui.replacement-choice")
  /**
   * Its value nests under "order-success.quick-search.", a segment that also appears in
   * TYPE_QUICK_SEARCH's key "search.quick-search". The two strings differ in prefix and carry
   * different classes, ICOrderSuccessNextButton and ICQuickSearch.
   */
  private val TYPE_ORDER_SUCCESS_NEXT_BUTTON: ICTypeDefinition<ICOrderSuccessNextButton> = ICTypeDefinition(value = "order-success.quick-search.next-button")
  /**
   * The value "order-success.pickup-instructions-heading" has no ".ui." segment. This is the only
   * field that uses ICPickupInstructionsHeadingData.
   */
  private val TYPE_ORDER_SUCCESS_PICKUP_INSTRUCTIONS_HEADING: ICTypeDefinition<ICPickupInstructionsHeadingData> = ICTypeDefinition(value = "order-success.pickup-instructions-heading")
  /**
   * The did-you-forget pair uses two segment styles: this key is
   * "order-success.ui.did-you-forget-header", and the one below is "order-success.did-you-forget".
   * Appending "-header" to the second gives "order-success.did-you-forget-header", which does not
   * equal this key.
   */
  private val TYPE_ORDER_SUCCESS_DID_YOU_FORGET_HEADER: ICTypeDefinition<ICDidYouForgetHeader> = ICTypeDefinition(value = "order-success.ui.did-you-forget-header")
  /**
   * Typed with ICDidYouForget, separate from ICDidYouForgetHeader above. The two classes are
   * different types, so each key keeps its own.
   */
  private val TYPE_ORDER_SUCCESS_DID_YOU_FORGET: ICTypeDefinition<ICDidYouForget> = ICTypeDefinition(value = "order-success.did-you-forget")
  /**
   * Carries ICExpressUniversalTrialsOrderSuccessModuleData from the express universaltrials
   * package. The cart's universal-trial key, TYPE_CART_UNIVERSAL_TRIAL_BANNER, instead reuses
   * ICCartExpressBannerModule.
   */
  private val TYPE_ORDER_SUCCESS_UNIVERSAL_TRIALS: ICTypeDefinition<ICExpressUniversalTrialsOrderSuccessModuleData> = ICTypeDefinition(value = "order-success.universal-trials")
  /**
   * The field name says REPLACEMENTS_V4_SHIM while the value is "order-success.goldilocks-shim".
   * The class name ICGoldilocksReplacementsV4Shim contains both wordings, so the class links the
   * field to its string.
   */
  private val TYPE_ORDER_SUCCESS_REPLACEMENTS_V4_SHIM: ICTypeDefinition<ICGoldilocksReplacementsV4Shim> = ICTypeDefinition(value = "order-success.goldilocks-shim")
  /** Displays the changes that were found in an order */
  private val TYPE_ORDER_CHANGES_HEADER: ICTypeDefinition<ICOrderChangesHeader> = ICTypeDefinition(value = "order-status.ui.order-changes-header")
  /** Displays the chat option in order changes page. */
  private val TYPE_ORDER_STATUS_CHAT: ICTypeDefinition<ICOrderStatusChat> = ICTypeDefinition(value = "order-status.ui.chat")
  /** Displays the status banner in order changes page */
  private val TYPE_ORDER_CHANGES_STATUS_BANNER: ICTypeDefinition<ICOrderChangesStatusBanner> = ICTypeDefinition(value = "order-status.ui.changes-banner")
  /**
   * This field and the next follow the other order-status entries under the same
   * "order-status.ui." prefix. Both classes come from the order.changes package:
   * ICOrderStatusItemList here and ICOrderStatusOrderItemChange below.
   */
  private val TYPE_ORDER_STATUS_ITEM_LIST: ICTypeDefinition<ICOrderStatusItemList> = ICTypeDefinition(value = "order-status.ui.item-list")
  /**
   * The value ends in "item-change" while the class says OrderItemChange.
   * "order-status.ui.item-list" and "order-status.ui.item-change" share the start
   * "order-status.ui.item-", so only the final word tells them apart.
   */
  private val TYPE_ORDER_STATUS_ORDER_ITEM_CHANGE: ICTypeDefinition<ICOrderStatusOrderItemChange> = ICTypeDefinition(value = "order-status.ui.item-change")
  /** Contains the survey options list. */
  private val TYPE_SURVEY_OPTIONS_LIST: ICTypeDefinition<ICSurveyOptionsListModule> = ICTypeDefinition(value = "add-survey.ui.options-list")
  /** Displays a list of buttons*/
  private val TYPE_BUTTON_LIST: ICTypeDefinition<ICButtonListModule> = ICTypeDefinition(value = "navigation.ui.button-list")
  /** Displays the Add EBT card form */
  private val TYPE_ADD_EBT_FORM: ICTypeDefinition<ICAddEbtFormModule> = ICTypeDefinition(value = "manage-ebt-cards.ui.add-ebt-form")
  /** Displays the ratings module for one item. */
  private val TYPE_RATINGS_RATING: ICTypeDefinition<ICRatingsData> = ICTypeDefinition(value = "shared.ratings.ui.rating")
  /** Displays a flow complete component for ratings */
  private val TYPE_RATINGS_FLOW_COMPLETE: ICTypeDefinition<ICFlowComplete> = ICTypeDefinition(value = "shared.ratings.ui.flow-complete")
}
