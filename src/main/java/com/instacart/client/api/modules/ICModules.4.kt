/*
 * Declares a large set of module type definitions, each pairing a key string with the
 * ICModule.Data subclass that carries that module's data, and gathers them into one lookup table.
 * When the ICModules object initializes, its properties are built in declaration order, so every
 * TYPE_ field below exists before DATA_TYPE_MAP is computed from them. initializeTypeToDataMap
 * passes definitions one at a time through add, including several owned by ICReturnsModules and
 * ICDeliveryHandoffModules, and add throws on any repeated type. The finished map is wrapped
 * read-only, and getSupportedTypes hands out that same instance on every call.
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
import com.instacart.client.api.express.ICExpressPaidPlacementPlanOptions
import com.instacart.client.api.express.ICExpressPaidPlacementValueProps
import com.instacart.client.api.express.ICExpressSavingsPlacementFirstStepData
import com.instacart.client.api.express.ICNonMemberAccountConfirmationFormData
import com.instacart.client.api.express.account.ICExpressAccountActivity
import com.instacart.client.api.express.account.ICExpressAccountBenefits
import com.instacart.client.api.express.account.ICExpressAccountHeader
import com.instacart.client.api.express.account.ICExpressAccountLastOrder
import com.instacart.client.api.express.account.ICExpressAccountOrderPrompt
import com.instacart.client.api.express.account.ICExpressAccountTrialLandingData
import com.instacart.client.api.express.account.ICExpressPartnershipHeroSection
import com.instacart.client.api.express.account.ICExpressPartnershipOfferFAQs
import com.instacart.client.api.express.account.ICExpressPartnershipServiceBenefits
import com.instacart.client.api.express.account.ICExpressPartnershipTermsAndConditions
import com.instacart.client.api.express.modules.ICAccountHeaderData
import com.instacart.client.api.express.modules.ICAndroidStatusBarData
import com.instacart.client.api.express.modules.ICBulletListData
import com.instacart.client.api.express.modules.ICDisclaimerData
import com.instacart.client.api.express.modules.ICExpressAccountPaymentModuleData
import com.instacart.client.api.express.modules.ICExpressChurnBenefitsModuleData
import com.instacart.client.api.express.modules.ICExpressChurnDowngradeModuleData
import com.instacart.client.api.express.modules.ICExpressChurnMonthlyPlanModuleData
import com.instacart.client.api.express.modules.ICExpressEndFormData
import com.instacart.client.api.express.modules.ICExpressFooterSegmentData
import com.instacart.client.api.express.modules.ICExpressPartnershipOfferIntroModuleData
import com.instacart.client.api.express.modules.ICExpressPartnershipOffersData
import com.instacart.client.api.express.modules.ICExpressPurchaseModalPaymentDetailsModuleData
import com.instacart.client.api.express.modules.ICFormattedTextData
import com.instacart.client.api.express.modules.ICMembershipChoiceData
import com.instacart.client.api.express.modules.ICNonMemberAccountLandingData
import com.instacart.client.api.express.modules.ICNonMemberAccountPlanSelectorData
import com.instacart.client.api.express.modules.ICOptionItemsData
import com.instacart.client.api.express.modules.ICPartnershipConfirmSubscriptionFormModuleData
import com.instacart.client.api.express.modules.ICSimpleAccountSectionData
import com.instacart.client.api.express.modules.ICSkipLinkData
import com.instacart.client.api.express.modules.ICTextHeaderData
import com.instacart.client.api.express.modules.ICTrialBenefitsData
import com.instacart.client.api.express.modules.memberv3.ICExpressMemberAccountBannerData
import com.instacart.client.api.express.modules.memberv3.ICExpressMemberAccountBenefitsData
import com.instacart.client.api.express.modules.memberv3.ICExpressMemberAccountStatsData
import com.instacart.client.api.express.modules.placement.ICExpressTrialPlacementData
import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsInfoModalModuleData
import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsOrderSuccessModuleData
import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsPostSubscriptionModuleData
import com.instacart.client.api.groupcart.ICStartGroupCartPresentationModule
import com.instacart.client.api.item.details.ICProductAttributeData
import com.instacart.client.api.itemratings.ICItemRatingsData
import com.instacart.client.api.modules.banners.ICActionableAwarenessBannerData
import com.instacart.client.api.modules.banners.ICFreeDeliveryPlacementData
import com.instacart.client.api.modules.banners.ICGraphicsBannerData
import com.instacart.client.api.modules.banners.ICImageBannerData
import com.instacart.client.api.modules.banners.ICImageTextCtaData
import com.instacart.client.api.modules.cards.ICAlcoholPromotionBannerData
import com.instacart.client.api.modules.cards.ICBannerCardCarouselData
import com.instacart.client.api.modules.cards.ICDismissableBannerData
import com.instacart.client.api.modules.cards.ICHeroBannerData
import com.instacart.client.api.modules.cards.ICMultiBannerCardsData
import com.instacart.client.api.modules.cards.ICSingleBannerCardData
import com.instacart.client.api.modules.error.ICErrorModuleData
import com.instacart.client.api.modules.filters.ICItemSortModuleData
import com.instacart.client.api.modules.filters.ICSearchFiltersData
import com.instacart.client.api.modules.footer.ICBrowseFooterData
import com.instacart.client.api.modules.footer.ICModalFooter
import com.instacart.client.api.modules.footer.ICModalHeader
import com.instacart.client.api.modules.headers.ICBrowseHeaderData
import com.instacart.client.api.modules.headers.ICGraphicsBrowseHeaderData
import com.instacart.client.api.modules.headers.ICHeaderWithTabsData
import com.instacart.client.api.modules.headers.ICHeroBrowseHeaderData
import com.instacart.client.api.modules.items.ICIMiniBrowseCarouselModuleData
import com.instacart.client.api.modules.items.ICItemModuleData
import com.instacart.client.api.modules.items.ICItemsListWithDynamicHeaderModuleData
import com.instacart.client.api.modules.items.ICNavigationInputItemsGridData
import com.instacart.client.api.modules.items.details.ICItemDetailsData
import com.instacart.client.api.modules.items.details.ICItemDetailsWineRatingDescriptionData
import com.instacart.client.api.modules.items.details.tabs.ICAlcoholReviewsTabData
import com.instacart.client.api.modules.items.details.tabs.ICItemDetailAlcoholDetailsAndRatingDescriptionTabData
import com.instacart.client.api.modules.items.details.tabs.ICItemDetailAlcoholDetailsTabData
import com.instacart.client.api.modules.items.details.tabs.ICItemDetailCookingTipsTabData
import com.instacart.client.api.modules.items.details.tabs.ICItemDetailMerchandisingDetailsTabData
import com.instacart.client.api.modules.items.details.tabs.ICItemDetailTabData
import com.instacart.client.api.modules.modals.ICInfoTrayData
import com.instacart.client.api.modules.nav.ICContainerNavigationData
import com.instacart.client.api.modules.nav.ICDepartmentsListData
import com.instacart.client.api.modules.nav.ICModuleTabNavigationData
import com.instacart.client.api.modules.nav.ICNavigationLinksData
import com.instacart.client.api.modules.nav.ICNavigationLinksListData
import com.instacart.client.api.modules.nav.ICTabNavigationData
import com.instacart.client.api.modules.rating.ICFlowComplete
import com.instacart.client.api.modules.rating.ICRatingsConfirmationData
import com.instacart.client.api.modules.rating.ICRatingsData
import com.instacart.client.api.modules.rating.ICRatingsIssuesData
import com.instacart.client.api.modules.rating.ICRatingsStepWizardStepper
import com.instacart.client.api.modules.rating.ICReplacementRatingItemData
import com.instacart.client.api.modules.rating.ICStepComplete
import com.instacart.client.api.modules.replacement.ICLowStockReplacementModule
import com.instacart.client.api.modules.replacement.ICOrderSuccessReplacementApproval
import com.instacart.client.api.modules.replacement.ICOrderSuccessReplacementHeader
import com.instacart.client.api.modules.replacement.ICOrderSuccessReplacementsApprovalBanner
import com.instacart.client.api.modules.replacement.choice.ICPickReplacement
import com.instacart.client.api.modules.retailer.ICBuyItAgainNativeStoreChooserModuleData
import com.instacart.client.api.modules.retailer.ICIconInfoData
import com.instacart.client.api.modules.retailer.ICPickupLocationsPreviewModuleData
import com.instacart.client.api.modules.retailer.ICRetailerAboutData
import com.instacart.client.api.modules.retailer.ICRetailerAvailabilityData
import com.instacart.client.api.modules.retailer.ICRetailerBannerData
import com.instacart.client.api.modules.retailer.ICRetailerDisclaimerData
import com.instacart.client.api.modules.retailer.ICRetailerHoursData
import com.instacart.client.api.modules.retailer.ICRetailerInfoRowData
import com.instacart.client.api.modules.retailer.ICRetailerInformationData
import com.instacart.client.api.modules.retailer.ICRetailerPricingData
import com.instacart.client.api.modules.retailer.ICRetailerTabsData
import com.instacart.client.api.modules.retailer.ICServiceOptionListData
import com.instacart.client.api.modules.retailer.ICStoreChooserHeaderData
import com.instacart.client.api.modules.retailer.ICStoreChooserRetailerSelectionData
import com.instacart.client.api.modules.search.ICSearchContext
import com.instacart.client.api.modules.search.ICSearchMessagingData
import com.instacart.client.api.modules.search.ICSearchSpecialAndWarehousesRequestData
import com.instacart.client.api.modules.search.ICSpecialRequestFormData
import com.instacart.client.api.modules.search.ICSpecialRequestSubmitActionData
import com.instacart.client.api.modules.text.ICFormattedTextHeaderData
import com.instacart.client.api.order.changes.ICOrderChangesHeader
import com.instacart.client.api.order.changes.ICOrderChangesStatusBanner
import com.instacart.client.api.order.changes.ICOrderStatusChat
import com.instacart.client.api.order.changes.ICOrderStatusItemList
import com.instacart.client.api.order.changes.ICOrderStatusOrderItemChange
import com.instacart.client.api.orderahead.ICMealsComboButtonData
import com.instacart.client.api.orderahead.ICMealsComboHeaderData
import com.instacart.client.api.orderahead.ICOrderAheadConfigurableItemData
import com.instacart.client.api.ordersuccess.ICDidYouForget
import com.instacart.client.api.ordersuccess.ICDidYouForgetHeader
import com.instacart.client.api.ordersuccess.ICExpressCountdownData
import com.instacart.client.api.ordersuccess.ICGoldilocksReplacementsV4Shim
import com.instacart.client.api.ordersuccess.ICOrderSuccessNextButton
import com.instacart.client.api.ordersuccess.ICPickupInstructionsHeadingData
import com.instacart.client.api.ordersuccess.ICStepWizardStepperData
import com.instacart.client.api.pickup.ICButtonListModule
import com.instacart.client.api.pickup.locationpermissions.ICPickupLocationPermissionHeading
import com.instacart.client.api.pickup.status.ICPickupStatusExplanationBanner
import com.instacart.client.api.pickup.status.ICPickupStatusImageHeading
import com.instacart.client.api.pickup.status.ICPickupStatusInstructionsHeading
import com.instacart.client.api.pickup.status.ICPickupStatusProgressBar
import com.instacart.client.api.pickup.status.ICPickupStatusQuarterSheet
import com.instacart.client.api.pickup.status.ICPickupStatusSection
import com.instacart.client.api.pickup.vehicleinfo.ICPickupPrimaryButton
import com.instacart.client.api.pickup.vehicleinfo.ICPickupVehicleInfoForm
import com.instacart.client.api.pickup.vehicleinfo.ICPickupVehicleInfoNotAtStoreButton
import com.instacart.client.api.primitive.ICButton
import com.instacart.client.api.primitive.ICGraphic
import com.instacart.client.api.primitive.ICInput
import com.instacart.client.api.primitive.ICSequentialInputs
import com.instacart.client.api.primitive.ICText
import com.instacart.client.api.products.modules.ICProductDetailData
import com.instacart.client.api.referral.ICReferralsData
import com.instacart.client.api.reorder.ICReorderModalButtons
import com.instacart.client.api.reorder.ICReorderModalHeader
import com.instacart.client.api.reorder.ICReorderModalItemsList
import com.instacart.client.api.reorder.ICReorderModalOneClick
import com.instacart.client.api.retailer.ICLoyaltyCardTrayForm
import com.instacart.client.api.search.ICQuickSearch
import com.instacart.client.api.types.ICTypeDefinition
import com.instacart.client.api.winddown.modules.ICWindDownHeaderData
import com.instacart.client.api.winddown.modules.ICWindDownRetailerDepartmentsData
import com.instacart.client.api.winddown.modules.ICWindDownRetailerSelectionData
import com.instacart.client.api.winddown.modules.ICWindDownSampleItemsData
import kotlin.jvm.JvmStatic
import androidx.collection.ArrayMap
import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffModules
import com.instacart.client.api.returns.ICReturnsModules
import java.util.Collections

object ICModules {
    /**
     * Each definition below is created once by ICTypeDefinition.create with a key string and a
     * data class. add later reads the result's type and dataClass and nothing else. The Kotlin
     * field name never reaches the map, so renaming a field changes no lookup, while editing the
     * string passed to create can.
     */
    val TYPE_ACCOUNT_END_MEMBERSHIP_FORM = ICTypeDefinition.create("account_end_membership_form", ICExpressEndFormData::class.java)
    val TYPE_ACCOUNT_SECTION = ICTypeDefinition.create("account_section", ICSimpleAccountSectionData::class.java)
    val TYPE_ACCOUNT_MOBILE_HEADER = ICTypeDefinition.create("account_header", ICAccountHeaderData::class.java)
    val TYPE_ACCOUNT_PAYMENT = ICTypeDefinition.create("account_payment", ICExpressAccountPaymentModuleData::class.java)
    val TYPE_ANDROID_STATUS_BAR = ICTypeDefinition.create("android_status_bar", ICAndroidStatusBarData::class.java)
    val TYPE_BUY_IT_AGAIN_NATIVE_STORE_CHOOSER = ICTypeDefinition.create("buy_it_again_native_store_chooser", ICBuyItAgainNativeStoreChooserModuleData::class.java)
    /**
     * The three navigation link definitions and the tab navigation one that follow each use their
     * own data class. Their key strings are ordinary text as far as this file goes: underscores
     * and slashes carry no meaning to the map.
     */
    val TYPE_CONTAINER_NAVIGATION = ICTypeDefinition.create("container_navigation", ICContainerNavigationData::class.java)
    val TYPE_NAVIGATION_LINKS = ICTypeDefinition.create("navigation_links", ICNavigationLinksData::class.java)
    val TYPE_NAV_LINKS_LIST = ICTypeDefinition.create("navigation_links_list", ICNavigationLinksListData::class.java)
    val TYPE_MODULE_TAB_NAV = ICTypeDefinition.create("modules_tab_navigation", ICModuleTabNavigationData::class.java)
    /**
     * This block mixes banners, headers and lists, and declaration order here has no link to
     * registration order. This field, for example, is the sixth one registered in
     * initializeTypeToDataMap. That does not matter, because the map is looked up by key rather
     * than by position.
     */
    val TYPE_BANNER_CARD_CAROUSEL = ICTypeDefinition.create("banner_card_carousel", ICBannerCardCarouselData::class.java)
    val TYPE_BROWSE_HEADER = ICTypeDefinition.create("browse_header", ICBrowseHeaderData::class.java)
    val TYPE_BULLET_LIST = ICTypeDefinition.create("bullet_list", ICBulletListData::class.java)
    /**
     * First of eleven definitions in this object that use ICItemModuleData. The others are the
     * featured products list, items list, dense list, buy-it-again list, alternate brands list,
     * category list, grid, category grid, wide image grid and stacked list. Sharing a class is
     * fine, because add checks only type for duplicates and never compares dataClass values.
     */
    val TYPE_BUY_IT_AGAIN_GRID = ICTypeDefinition.create("buy_it_again_grid", ICItemModuleData::class.java)
    val TYPE_DISCLAIMER = ICTypeDefinition.create("disclaimer", ICDisclaimerData::class.java)
    /**
     * Also uses ICItemModuleData, like the buy-it-again grid above. The two land as separate map
     * entries that point to the same Class object.
     */
    val TYPE_FEATURED_PRODUCTS_LIST = ICTypeDefinition.create("featured_products_list", ICItemModuleData::class.java)
    val TYPE_ALCOHOL_PROMOTION_BANNER = ICTypeDefinition.create("alcohol_promotion_banner", ICAlcoholPromotionBannerData::class.java)
    val TYPE_DISMISSABLE_BANNER = ICTypeDefinition.create("dismissable_banner", ICDismissableBannerData::class.java)
    val TYPE_HERO_BANNER = ICTypeDefinition.create("hero_banner", ICHeroBannerData::class.java)
    /**
     * The field is named for a departments list, but the string passed to create is
     * "container_departments". Code that looks a module up by key has to use that string and not
     * anything derived from the field name.
     */
    val TYPE_DEPARTMENTS_LIST = ICTypeDefinition.create("container_departments", ICDepartmentsListData::class.java)
    val TYPE_REFERRALS = ICTypeDefinition.create("referrals_page", ICReferralsData::class.java)
    /**
     * Four modal header variants follow, and all of them share ICModalHeader: plain, elevated, the
     * dp header and the fmc grid header. Each one is registered separately, one after another, in
     * initializeTypeToDataMap. Any of them decodes into the same class, and they differ only in
     * their key.
     */
    val TYPE_MODAL_HEADER = ICTypeDefinition.create("modal_header", ICModalHeader::class.java)
    val TYPE_MODAL_HEADER_ELEVATED = ICTypeDefinition.create("modal_header_elevated", ICModalHeader::class.java)
    val TYPE_MODAL_DP_HEADER = ICTypeDefinition.create("modal_dp_header", ICModalHeader::class.java)
    val TYPE_MODAL_FMC_GRID_HEADER = ICTypeDefinition.create("modal_fmc_grid_header", ICModalHeader::class.java)
    /**
     * The footer uses its own ICModalFooter class. Only the headers above share a class with each
     * other.
     */
    val TYPE_MODAL_FOOTER = ICTypeDefinition.create("modal_footer", ICModalFooter::class.java)
    /**
     * Declared here but registered near the very end of initializeTypeToDataMap, after the
     * delivery handoff definitions. The position within that method has no effect on the lookup.
     */
    val TYPE_ACTIONABLE_AWARENESS_BANNER = ICTypeDefinition.create("actionable_awareness_banner", ICActionableAwarenessBannerData::class.java)
    /**
     * The Express account definitions start here. Several of them reuse a data class that another
     * key in this group also uses, so the class alone cannot tell the caller which key a module
     * arrived under.
     */
    val TYPE_EXPRESS_NON_MEMBER_ACCOUNT_LANDING = ICTypeDefinition.create("express_account_landing", ICNonMemberAccountLandingData::class.java)
    /**
     * Shares ICNonMemberAccountPlanSelectorData with TYPE_EXPRESS_PARTNERSHIP_PLAN_SELECTOR
     * further down. The two are told apart only by their different key strings.
     */
    val TYPE_EXPRESS_NON_MEMBER_ACCOUNT_PLAN_SELECTOR = ICTypeDefinition.create("express_plan_selector", ICNonMemberAccountPlanSelectorData::class.java)
    val TYPE_EXPRESS_PARTNERSHIP_OFFERS = ICTypeDefinition.create("express_partnership_offers", ICExpressPartnershipOffersData::class.java)
    /**
     * Shares ICNonMemberAccountConfirmationFormData with
     * TYPE_EXPRESS_UNIVERSAL_TRIALS_CONFIRM_SUBSCRIPTION. Both are registered, so two different
     * keys resolve to this one class.
     */
    val TYPE_EXPRESS_NON_MEMBER_ACCOUNT_CONFIRMATION_FORM = ICTypeDefinition.create("confirm_subscription_form", ICNonMemberAccountConfirmationFormData::class.java)
    /**
     * Uses ICMembershipChoiceData, as TYPE_MEMBERSHIP does further down. The map ends up with two
     * distinct keys that point to the same class.
     */
    val TYPE_EXPRESS_PLAN = ICTypeDefinition.create("express_plan", ICMembershipChoiceData::class.java)
    /**
     * Some key strings, like this one, contain slashes. The map treats them as plain string keys,
     * so "express/footer_segment" matches only that exact text, and no prefix or segment lookup
     * exists here.
     */
    val TYPE_EXPRESS_FOOTER_SEGMENT = ICTypeDefinition.create("express/footer_segment", ICExpressFooterSegmentData::class.java)
    val TYPE_EXPRESS_CHURN_BENEFITS = ICTypeDefinition.create("express_churn_benefits", ICExpressChurnBenefitsModuleData::class.java)
    val TYPE_EXPRESS_CHURN_DOWNGRADE = ICTypeDefinition.create("express_churn_downgrade", ICExpressChurnDowngradeModuleData::class.java)
    val TYPE_EXPRESS_CHURN_MONTHLY_PLAN = ICTypeDefinition.create("express_churn_monthly_plan", ICExpressChurnMonthlyPlanModuleData::class.java)
    /**
     * This definition and the next share ICExpressTrialPlacementData. The field name refers to a
     * trial placement, while the key string passed to create is "standard_placement_modal".
     */
    val TYPE_EXPRESS_TRIAL_PLACEMENT = ICTypeDefinition.create("standard_placement_modal", ICExpressTrialPlacementData::class.java)
    val TYPE_EXPRESS_NUX_V3_MOBILE_NEW_DESIGN_PLACEMENT = ICTypeDefinition.create("express_nux_v3_mobile_new_design", ICExpressTrialPlacementData::class.java)
    val TYPE_EXPRESS_PARTNERSHIP_HERO_SECTION = ICTypeDefinition.create("express_partnership_offer_hero", ICExpressPartnershipHeroSection::class.java)
    val TYPE_EXPRESS_PARTNERSHIP_SERVICE_BENEFITS = ICTypeDefinition.create("express_service_benefits", ICExpressPartnershipServiceBenefits::class.java)
    /**
     * The key strings "faqs" and "terms_and_conditions" are short and generic. Because every
     * registered definition lives in one flat map, another definition that reused either string
     * would make add throw during initialization.
     */
    val TYPE_EXPRESS_PARTNERSHIP_FAQS = ICTypeDefinition.create("faqs", ICExpressPartnershipOfferFAQs::class.java)
    val TYPE_EXPRESS_PARTNERSHIP_TERMS_AND_CONDITIONS = ICTypeDefinition.create("terms_and_conditions", ICExpressPartnershipTermsAndConditions::class.java)
    /**
     * This field and TYPE_EXPRESS_TRIAL_FLOW_REFRESH_MODAL share ICExpressAccountTrialLandingData
     * under different keys. Both are registered in initializeTypeToDataMap, one right after the
     * other.
     */
    val TYPE_EXPRESS_ACCOUNT_TRIAL_LANDING = ICTypeDefinition.create("express_account_trial_landing", ICExpressAccountTrialLandingData::class.java)
    val TYPE_EXPRESS_TRIAL_FLOW_REFRESH_MODAL = ICTypeDefinition.create("express_flow_refresh_modal", ICExpressAccountTrialLandingData::class.java)
    /**
     * The three member account definitions here each use their own class from the memberv3 package
     * and have distinct keys.
     */
    val TYPE_EXPRESS_MEMBER_ACCOUNT_BANNER = ICTypeDefinition.create("account_member_banner", ICExpressMemberAccountBannerData::class.java)
    val TYPE_EXPRESS_MEMBER_ACCOUNT_STATS = ICTypeDefinition.create("account_member_stats", ICExpressMemberAccountStatsData::class.java)
    val TYPE_EXPRESS_MEMBER_ACCOUNT_BENEFITS = ICTypeDefinition.create("account_member_benefits", ICExpressMemberAccountBenefitsData::class.java)
    /**
     * Four definitions share ICExpressUniversalTrialsInfoModalModuleData: the info, welcome,
     * checkout and upsell modals. They are registered in a slightly different order than they are
     * declared here, with upsell added before checkout. That has no effect, since the map is keyed
     * and not ordered by insertion.
     */
    val TYPE_EXPRESS_UNIVERSAL_TRIALS_INFO_MODAL = ICTypeDefinition.create("universal_trial_info_modal", ICExpressUniversalTrialsInfoModalModuleData::class.java)
    val TYPE_EXPRESS_UNIVERSAL_TRIALS_WELCOME_MODAL = ICTypeDefinition.create("universal_trial_modal", ICExpressUniversalTrialsInfoModalModuleData::class.java)
    val TYPE_EXPRESS_UNIVERSAL_TRIALS_CHECKOUT_MODAL = ICTypeDefinition.create("universal_trial_checkout_modal", ICExpressUniversalTrialsInfoModalModuleData::class.java)
    val TYPE_EXPRESS_UNIVERSAL_TRIALS_UPSELL_MODAL = ICTypeDefinition.create("universal_trial_upsell_modal", ICExpressUniversalTrialsInfoModalModuleData::class.java)
    /**
     * Reuses ICNonMemberAccountConfirmationFormData from
     * TYPE_EXPRESS_NON_MEMBER_ACCOUNT_CONFIRMATION_FORM. Only the key string separates the two.
     */
    val TYPE_EXPRESS_UNIVERSAL_TRIALS_CONFIRM_SUBSCRIPTION = ICTypeDefinition.create("promo_confirm_subscription_form", ICNonMemberAccountConfirmationFormData::class.java)
    val TYPE_EXPRESS_UNIVERSAL_TRIALS_POST_SUBSCRIPTION = ICTypeDefinition.create("express_welcome_modal", ICExpressUniversalTrialsPostSubscriptionModuleData::class.java)
    /**
     * Multi-segment keys like this one are still compared as whole strings. A lookup with
     * "express/purchase_modal" alone would not find this entry.
     */
    val TYPE_EXPRESS_PURCHASE_MODAL_PAYMENT_DETAILS = ICTypeDefinition.create("express/purchase_modal/payment_details", ICExpressPurchaseModalPaymentDetailsModuleData::class.java)
    val TYPE_EXPRESS_PARTNERSHIP_OFFER_INTRO = ICTypeDefinition.create("express/purchase_modal/express_partnership_offer_intro", ICExpressPartnershipOfferIntroModuleData::class.java)
    val TYPE_PARTNERSHIP_CONFIRM_SUBSCRIPTION_FORM = ICTypeDefinition.create("partnership_confirm_subscription_form", ICPartnershipConfirmSubscriptionFormModuleData::class.java)
    /**
     * Second holder of ICNonMemberAccountPlanSelectorData, alongside
     * TYPE_EXPRESS_NON_MEMBER_ACCOUNT_PLAN_SELECTOR.
     */
    val TYPE_EXPRESS_PARTNERSHIP_PLAN_SELECTOR = ICTypeDefinition.create("express/purchase_modal/plan_selector", ICNonMemberAccountPlanSelectorData::class.java)
    /**
     * Shares ICExpressPartnershipOfferIntroModuleData with TYPE_EXPRESS_PARTNERSHIP_OFFER_INTRO
     * two lines up.
     */
    val TYPE_EXPRESS_PURCHASE_STEP_WIZARD = ICTypeDefinition.create("next_gen/express/purchase_stepwizard_modal", ICExpressPartnershipOfferIntroModuleData::class.java)
    /**
     * This field and the next share ICExpressSavingsPlacementFirstStepData. Both are registered,
     * with the trial modal added before the paid modal.
     */
    val TYPE_EXPRESS_SAVINGS_PLACEMENT_PAID_MODAL_DEPRECATED = ICTypeDefinition.create("express_savings/paid_modal", ICExpressSavingsPlacementFirstStepData::class.java)
    val TYPE_EXPRESS_SAVINGS_PLACEMENT_TRIAL_MODAL_DEPRECATED = ICTypeDefinition.create("express_savings/trial_modal", ICExpressSavingsPlacementFirstStepData::class.java)
    val TYPE_EXPRESS_PAID_PLACEMENT_VALUE_PROPS = ICTypeDefinition.create("express/value_props", ICExpressPaidPlacementValueProps::class.java)
    val TYPE_EXPRESS_PAID_PLACEMENT_PLAN_OPTIONS = ICTypeDefinition.create("express/paid_plan_options", ICExpressPaidPlacementPlanOptions::class.java)
    /**
     * The five Express account definitions from here on each have their own data class and their
     * own key. Each one is registered in initializeTypeToDataMap, in the same order as declared
     * here.
     */
    val TYPE_EXPRESS_ACCOUNT_HEADER = ICTypeDefinition.create("express_account_header", ICExpressAccountHeader::class.java)
    val TYPE_EXPRESS_ACCOUNT_ORDER_PROMPT = ICTypeDefinition.create("express_account_order_prompt", ICExpressAccountOrderPrompt::class.java)
    val TYPE_EXPRESS_ACCOUNT_LAST_ORDER = ICTypeDefinition.create("express_account_last_order", ICExpressAccountLastOrder::class.java)
    val TYPE_EXPRESS_ACCOUNT_ACTIVITY = ICTypeDefinition.create("express_account_activity", ICExpressAccountActivity::class.java)
    val TYPE_EXPRESS_ACCOUNT_BENEFITS = ICTypeDefinition.create("express_account_benefits", ICExpressAccountBenefits::class.java)
    /**
     * The formatted text and formatted text header definitions use different classes from
     * different packages, so they are not interchangeable even though their keys look alike.
     */
    val TYPE_FORMATTED_TEXT = ICTypeDefinition.create("formatted_text", ICFormattedTextData::class.java)
    val TYPE_FORMATTED_TEXT_HEADER = ICTypeDefinition.create("formatted_text_header", ICFormattedTextHeaderData::class.java)
    val TYPE_IMAGE_TEXT_CTA = ICTypeDefinition.create("image_text_cta", ICImageTextCtaData::class.java)
    /**
     * These header and banner definitions each map to a distinct class, and all of them are
     * registered.
     */
    val TYPE_GRAPHICS_BROWSE_HEADER = ICTypeDefinition.create("graphics_browse_header", ICGraphicsBrowseHeaderData::class.java)
    val TYPE_HEADER_WITH_TABS = ICTypeDefinition.create("header_with_tabs", ICHeaderWithTabsData::class.java)
    val TYPE_IMAGE_BANNER = ICTypeDefinition.create("image_banner", ICImageBannerData::class.java)
    val TYPE_GRAPHICS_BANNER = ICTypeDefinition.create("graphics_banner", ICGraphicsBannerData::class.java)
    /**
     * The item detail definitions from here on are registered together in initializeTypeToDataMap,
     * in the same block as TYPE_PRODUCT_ATTRIBUTES and TYPE_ITEM_LOW_STOCK_REPLACEMENT.
     */
    val TYPE_ITEM_DETAILS = ICTypeDefinition.create("item_detail", ICItemDetailsData::class.java)
    /**
     * The key string is just "tabs". Since the registry is one flat map shared by every feature
     * registered here, another definition using the same string would make add throw.
     */
    val TYPE_ITEM_DETAIL_TABS = ICTypeDefinition.create("tabs", ICItemDetailTabData::class.java)
    val TYPE_ITEM_DETAIL_ALCOHOL_DETAIL_TAB = ICTypeDefinition.create("wine_details", ICItemDetailAlcoholDetailsTabData::class.java)
    val TYPE_ITEM_DETAIL_ALCOHOL_DETAILS_AND_DESCRIPTION = ICTypeDefinition.create("wine_details_and_rating_desc", ICItemDetailAlcoholDetailsAndRatingDescriptionTabData::class.java)
    val TYPE_ITEM_DETAIL_ALCOHOL_REVIEWS_TAB = ICTypeDefinition.create("wine_reviews", ICAlcoholReviewsTabData::class.java)
    val TYPE_ITEM_DETAIL_MERCHANDISING_DETAILS_TAB = ICTypeDefinition.create("merchandising_details", ICItemDetailMerchandisingDetailsTabData::class.java)
    val TYPE_ITEM_DETAIL_COOKING_TIPS_TAB = ICTypeDefinition.create("cooking_tips", ICItemDetailCookingTipsTabData::class.java)
    val TYPE_ITEM_DETAILS_WINE_RATING_DESCRIPTION = ICTypeDefinition.create("wine_rating_description", ICItemDetailsWineRatingDescriptionData::class.java)
    /**
     * Uses ICProductAttributeData from the item details package. It is registered between
     * TYPE_ITEM_DETAILS and TYPE_ITEM_LOW_STOCK_REPLACEMENT.
     */
    val TYPE_PRODUCT_ATTRIBUTES = ICTypeDefinition.create("product_attributes", ICProductAttributeData::class.java)
    val TYPE_ITEM_SORT = ICTypeDefinition.create("item_sort", ICItemSortModuleData::class.java)
    /**
     * Four search filter definitions share ICSearchFiltersData: the base, v2, autohide and top
     * icon. The type decides which key a module is stored under, and all four decode into the same
     * class.
     */
    val TYPE_SEARCH_FILTERS = ICTypeDefinition.create("search_filters", ICSearchFiltersData::class.java)
    val TYPE_SEARCH_FILTERS_V2 = ICTypeDefinition.create("search_filters_v2", ICSearchFiltersData::class.java)
    val TYPE_SEARCH_FILTERS_AUTOHIDE = ICTypeDefinition.create("search_filters_autohide", ICSearchFiltersData::class.java)
    val TYPE_SEARCH_FILTERS_TOP_ICON = ICTypeDefinition.create("search_filters_top_icon", ICSearchFiltersData::class.java)
    /**
     * Uses ICSearchContext itself as the data class, not a class ending in Data, which the shown
     * code allows because any ICModule.Data subtype fits the map's value type.
     */
    val TYPE_SEARCH_CONTEXT = ICTypeDefinition.create("search_context", ICSearchContext::class.java)
    /**
     * The item list and grid variants from here to TYPE_STACKED_ITEMS_LIST mostly share
     * ICItemModuleData. The exceptions are the card list and the list with a dynamic header, which
     * each have their own class.
     */
    val TYPE_ITEMS_LIST = ICTypeDefinition.create("items_list", ICItemModuleData::class.java)
    val TYPE_ITEMS_LIST_DENSE = ICTypeDefinition.create("items_list_dense", ICItemModuleData::class.java)
    val TYPE_BUY_IT_AGAIN_FEATURED_ITEMS_LIST = ICTypeDefinition.create("buy_it_again_list", ICItemModuleData::class.java)
    val TYPE_BIA_ALTERNATE_BRANDS_LIST = ICTypeDefinition.create("bia_alternate_brands_list", ICItemModuleData::class.java)
    /**
     * The field name says cards list, but the class is ICIMiniBrowseCarouselModuleData under the
     * key "card_list".
     */
    val TYPE_CARDS_LIST = ICTypeDefinition.create("card_list", ICIMiniBrowseCarouselModuleData::class.java)
    /**
     * Uses its own ICItemsListWithDynamicHeaderModuleData, not the shared ICItemModuleData of the
     * surrounding list definitions.
     */
    val TYPE_ITEMS_LIST_WITH_DYNAMIC_HEADER = ICTypeDefinition.create("items_list_next_gen_with_dynamic_header", ICItemsListWithDynamicHeaderModuleData::class.java)
    val TYPE_ITEMS_LIST_CATEGORY = ICTypeDefinition.create("items_list_category", ICItemModuleData::class.java)
    val TYPE_ITEMS_GRID = ICTypeDefinition.create("items_grid", ICItemModuleData::class.java)
    val TYPE_ITEMS_GRID_CATEGORY = ICTypeDefinition.create("items_grid_category", ICItemModuleData::class.java)
    val TYPE_WIDE_IMAGE_ITEMS_GRID = ICTypeDefinition.create("wide_image_items_grid", ICItemModuleData::class.java)
    val TYPE_STACKED_ITEMS_LIST = ICTypeDefinition.create("stacked_items_list", ICItemModuleData::class.java)
    /**
     * Uses ICNavigationInputItemsGridData, distinct from the ICItemModuleData used by the other
     * grids.
     */
    val TYPE_NAV_INPUT_ITEMS_GRID = ICTypeDefinition.create("navigation_input_items_grid", ICNavigationInputItemsGridData::class.java)
    /**
     * Second user of ICMembershipChoiceData, after TYPE_EXPRESS_PLAN.
     */
    val TYPE_MEMBERSHIP = ICTypeDefinition.create("membership", ICMembershipChoiceData::class.java)
    val TYPE_MULTI_BANNER_CARDS = ICTypeDefinition.create("multiple_banner_cards", ICMultiBannerCardsData::class.java)
    val TYPE_OPTION_LIST = ICTypeDefinition.create("option_list", ICOptionItemsData::class.java)
    /**
     * This field and TYPE_TRIAL_BENEFITS share ICTrialBenefitsData under two different keys.
     */
    val TYPE_RENEW_BENEFITS = ICTypeDefinition.create("renew_benefits", ICTrialBenefitsData::class.java)
    val TYPE_SKIP_LINK = ICTypeDefinition.create("skip_link", ICSkipLinkData::class.java)
    val TYPE_SINGLE_BANNER_CARD = ICTypeDefinition.create("single_banner_card", ICSingleBannerCardData::class.java)
    val TYPE_TRIAL_BENEFITS = ICTypeDefinition.create("trial_benefits", ICTrialBenefitsData::class.java)
    val TYPE_TEXT_HEADER = ICTypeDefinition.create("text_header", ICTextHeaderData::class.java)
    val TYPE_BROWSE_FOOTER = ICTypeDefinition.create("browse_footer", ICBrowseFooterData::class.java)
    /**
     * The search special request definitions keep distinct classes. The two with slashed keys are
     * registered right after the base one.
     */
    val TYPE_SEARCH_SPECIAL_REQUEST = ICTypeDefinition.create("search_other_warehouses_and_special_request", ICSearchSpecialAndWarehousesRequestData::class.java)
    val TYPE_SEARCH_SPECIAL_REQUEST_FORM_V3 = ICTypeDefinition.create("special_request/describe", ICSpecialRequestFormData::class.java)
    val TYPE_SEARCH_SPECIAL_REQUEST_SUBMIT_DATA_V3 = ICTypeDefinition.create("special_request/submit_action", ICSpecialRequestSubmitActionData::class.java)
    val TYPE_SEARCH_MESSAGING_DATA = ICTypeDefinition.create("search_messaging", ICSearchMessagingData::class.java)
    val TYPE_QUICK_SEARCH = ICTypeDefinition.create("quick_search", ICQuickSearch::class.java)
    /**
     * The key contains a slash, but the field sits among the search and error definitions and is
     * registered in the item details block. Placement in this file has no effect on behavior.
     */
    val TYPE_ITEM_LOW_STOCK_REPLACEMENT = ICTypeDefinition.create("item_low_stock/low_stock_replacement", ICLowStockReplacementModule::class.java)
    /**
     * Registered in the early block of initializeTypeToDataMap, next to the browse footer and
     * modal headers.
     */
    val TYPE_ERROR = ICTypeDefinition.create("error", ICErrorModuleData::class.java)
    /**
     * This field and the next share ICCartExpressBannerModule under different "cart/" keys. Both
     * are registered back to back.
     */
    val TYPE_CART_EXPRESS_BANNER = ICTypeDefinition.create("cart/express_placement", ICCartExpressBannerModule::class.java)
    val TYPE_CART_UNIVERSAL_TRIAL_BANNER = ICTypeDefinition.create("cart/universal_trial_placement", ICCartExpressBannerModule::class.java)
    val TYPE_CART_CHECKOUT_ACTION = ICTypeDefinition.create("cart/footer_action", ICCartCheckoutActionModule::class.java)
    val TYPE_CART_PROGRESS = ICTypeDefinition.create("cart_progress", ICCartProgressModuleData::class.java)
    val TYPE_CART_EMPTY = ICTypeDefinition.create("cart/empty", ICCartEmptyModule::class.java)
    val TYPE_CART_HEADER = ICTypeDefinition.create("cart/header", ICCartHeaderData::class.java)
    val TYPE_CART_ITEM = ICTypeDefinition.create("cart/item", ICCartItemModule::class.java)
    /**
     * Shares ICFreeDeliveryPlacementData with TYPE_CHECKOUT_FREE_DELIVERY_PLACEMENT. The cart and
     * checkout keys differ only in their first segment, and that is enough for add to accept both.
     */
    val TYPE_CART_FREE_DELIVERY_PLACEMENT = ICTypeDefinition.create("cart/reorder_free_delivery_placement", ICFreeDeliveryPlacementData::class.java)
    val TYPE_CART_TIME_SAVED_PLACEMENT = ICTypeDefinition.create("cart/time_saved_placement", ICCartTimeSavedPlacementModule::class.java)
    /**
     * Not every cart definition uses a "cart/" prefix: this one is "cart_move_items" and
     * TYPE_CART_ITEMS_HEADER is "items_header". Lookups have to use the exact strings.
     */
    val TYPE_MOVE_ITEMS_DATA = ICTypeDefinition.create("cart_move_items", ICCartMoveItemsModuleData::class.java)
    val TYPE_CART_RETAILER_HEADER = ICTypeDefinition.create("cart/retailer_header_formatted", ICCartRetailerHeaderModule::class.java)
    val TYPE_CART_ACTIONABLE_AWARENESS_BANNER = ICTypeDefinition.create("cart/actionable_awareness_banner", ICCartActionableAwarenessBannerModule::class.java)
    /**
     * The field is named for starting a group cart, while its key is "cart/cart_info". Only the
     * key reaches the map.
     */
    val TYPE_START_GROUP_CART_PRESENTATION = ICTypeDefinition.create("cart/cart_info", ICStartGroupCartPresentationModule::class.java)
    val TYPE_CART_SPACER = ICTypeDefinition.create("cart/spacer", ICCartSpacerModule::class.java)
    val TYPE_CART_INLINE_DISCOUNT = ICTypeDefinition.create("cart/inline_discount", ICCartInlineDiscountModule::class.java)
    val TYPE_CART_RECURRING_ORDER_BANNER = ICTypeDefinition.create("cart/recurring_order_banner", ICCartRecurringOrderBanner::class.java)
    val TYPE_CART_CLIPPABLE_COUPON_HEADER = ICTypeDefinition.create("cart/clippable_coupon/header", ICCartCouponHeader::class.java)
    /**
     * The key "items_header" is short and generic, so the duplicate check in add is what would
     * catch a clash with any other definition in the map.
     */
    val TYPE_CART_ITEMS_HEADER = ICTypeDefinition.create("items_header", ICCartItemsHeaderModuleData::class.java)
    /**
     * Shares ICCheckoutDeliveryAddressChooserModuleData with TYPE_CHECKOUT_DELIVERY_INFO_CHOOSER
     * two lines below.
     */
    val TYPE_CHECKOUT_DELIVERY_ADDRESS_CHOOSER = ICTypeDefinition.create("checkout/delivery_address_chooser", ICCheckoutDeliveryAddressChooserModuleData::class.java)
    val TYPE_CHECKOUT_ACCOUNT_CREATION = ICTypeDefinition.create("checkout/account_creation_v4", ICCheckoutAccountCreationModuleData::class.java)
    val TYPE_CHECKOUT_DELIVERY_INFO_CHOOSER = ICTypeDefinition.create("checkout/delivery_info_chooser", ICCheckoutDeliveryAddressChooserModuleData::class.java)
    val TYPE_CHECKOUT_DELIVERY_INSTRUCTIONS = ICTypeDefinition.create("checkout/delivery_instructions", ICCheckoutDeliveryInstructionsModuleData::class.java)
    val TYPE_CHECKOUT_CERTIFIED_DELIVERY = ICTypeDefinition.create("checkout/certified_delivery", ICCheckoutCertifiedDeliveryModuleData::class.java)
    /**
     * The plain and tiered service option chooser definitions use different classes:
     * ICCheckoutDeliveryOptionChooserModuleData and
     * ICCheckoutTieredDeliveryOptionChooserModuleData.
     */
    val TYPE_CHECKOUT_RETAILER_SERVICE_OPTION_CHOOSER = ICTypeDefinition.create("checkout/retailer_service_option_chooser", ICCheckoutDeliveryOptionChooserModuleData::class.java)
    val TYPE_CHECKOUT_TIERED_RETAILER_SERVICE_OPTION_CHOOSER = ICTypeDefinition.create("checkout/retailer_tiered_service_option_chooser", ICCheckoutTieredDeliveryOptionChooserModuleData::class.java)
    /**
     * This field and the split tender variant share ICCheckoutPaymentMethodChooserModuleData. The
     * variant is keyed "checkout/payment_method_chooser_v2".
     */
    val TYPE_CHECKOUT_PAYMENT_METHOD_CHOOSER = ICTypeDefinition.create("checkout/payment_method_chooser", ICCheckoutPaymentMethodChooserModuleData::class.java)
    val TYPE_CHECKOUT_PAYMENT_METHOD_SPLIT_TENDER_CHOOSER = ICTypeDefinition.create("checkout/payment_method_chooser_v2", ICCheckoutPaymentMethodChooserModuleData::class.java)
    val TYPE_CHECKOUT_TIPPING_PAGE = ICTypeDefinition.create("checkout/tipping_page", ICCheckoutTippingPageModuleData::class.java)
    val TYPE_CHECKOUT_USER_PHONE = ICTypeDefinition.create("checkout/user_phone", ICCheckoutUserPhoneModuleData::class.java)
    val TYPE_CHECKOUT_USER_NAME = ICTypeDefinition.create("checkout/user_name", ICCheckoutUserNameModuleData::class.java)
    val TYPE_CHECKOUT_WARNING_MESSAGES = ICTypeDefinition.create("checkout/warning_messages", ICCheckoutWarningMessagesModuleData::class.java)
    val TYPE_CHECKOUT_TOTALS = ICTypeDefinition.create("checkout/checkout_totals", ICCheckoutTotalsModuleData::class.java)
    val TYPE_CHECKOUT_CREATE_BUTTON = ICTypeDefinition.create("checkout/checkout_create_button", ICCheckoutCreateButtonModuleData::class.java)
    val TYPE_CHECKOUT_ORDER_PLACED_LOADING = ICTypeDefinition.create("checkout/order_placed_loading", ICCheckoutOrderPlacedLoadingData::class.java)
    /**
     * Shares ICCheckoutReviewModuleData with TYPE_HEAVY_DELIVERY_REVIEW. Both are registered, each
     * under its own "checkout/..." key.
     */
    val TYPE_CHECKOUT_REVIEW = ICTypeDefinition.create("checkout/review", ICCheckoutReviewModuleData::class.java)
    val TYPE_CHECKOUT_RETAILER_MARKETING_OPT_IN = ICTypeDefinition.create("checkout/retailer_marketing_opt_in", ICRetailerMarketingOptInModuleData::class.java)
    val TYPE_CHECKOUT_ALCOHOL = ICTypeDefinition.create("checkout/alcohol_terms", ICCheckoutAlcoholModuleData::class.java)
    val TYPE_CHECKOUT_SERVICE_CHOOSER = ICTypeDefinition.create("checkout/service_chooser", ICCheckoutServiceChooserModuleData::class.java)
    /**
     * This field and the zone agnostic variant share ICCheckoutPickupLocationChooserModuleData.
     * Their keys differ only by a suffix.
     */
    val TYPE_CHECKOUT_RETAILER_PICKUP_LOCATION_CHOOSER = ICTypeDefinition.create("checkout/retailer_pickup_location_chooser", ICCheckoutPickupLocationChooserModuleData::class.java)
    val TYPE_CHECKOUT_ZONE_AGNOSTIC_RETAILER_PICKUP_LOCATION_CHOOSER = ICTypeDefinition.create("checkout/retailer_pickup_location_chooser_zone_agnostic", ICCheckoutPickupLocationChooserModuleData::class.java)
    val TYPE_CHECKOUT_ERRORS = ICTypeDefinition.create("checkout/checkout_errors", ICCheckoutErrorsModuleData::class.java)
    val TYPE_CHECKOUT_EXPRESS_CASH_BACK_PLACEMENT = ICTypeDefinition.create("checkout/express_cash_back_placement", ICExpressCashBackPlacementModuleData::class.java)
    val TYPE_CHECKOUT_BUY_MEMBERSHIP = ICTypeDefinition.create("checkout/buy_club_membership", ICCheckoutBuyClubMembership::class.java)
    /**
     * The key here has no "checkout/" prefix even though the field is named as a checkout type.
     * The actions entry below uses a "delivery_promotion/modal/" prefix instead.
     */
    val TYPE_CHECKOUT_DP_MODAL_HEADER = ICTypeDefinition.create("modal_header_with_qualification_state", ICCheckoutDeliveryPromoModalHeader::class.java)
    val TYPE_CHECKOUT_DP_MODAL_ACTIONS = ICTypeDefinition.create("delivery_promotion/modal/call_to_actions", ICCheckoutDeliveryPromoModalActions::class.java)
    /**
     * Second user of ICFreeDeliveryPlacementData, paired with TYPE_CART_FREE_DELIVERY_PLACEMENT.
     */
    val TYPE_CHECKOUT_FREE_DELIVERY_PLACEMENT = ICTypeDefinition.create("checkout/reorder_free_delivery_placement", ICFreeDeliveryPlacementData::class.java)
    val TYPE_CHECKOUT_GIFT = ICTypeDefinition.create("checkout/gifting", ICCheckoutGiftModuleData::class.java)
    val TYPE_CHECKOUT_EXIT_CONFIRMATION = ICTypeDefinition.create("checkout/exit_confirmation", ICCheckoutExitConfirmationModuleData::class.java)
    /**
     * The three heavy delivery definitions are registered together, with the review header first,
     * then the footer, then the review. The review reuses ICCheckoutReviewModuleData.
     */
    val TYPE_HEAVY_DELIVERY_REVIEW_HEADER = ICTypeDefinition.create("checkout/heavy_deliveries/review_header", ICHeavyDeliveryReviewHeader::class.java)
    val TYPE_HEAVY_DELIVERY_REVIEW_FOOTER = ICTypeDefinition.create("checkout/heavy_deliveries/review_footer", ICHeavyDeliveryFooter::class.java)
    val TYPE_HEAVY_DELIVERY_REVIEW = ICTypeDefinition.create("checkout/heavy_deliveries/review", ICCheckoutReviewModuleData::class.java)
    val TYPE_VIRTUAL_CONVENIENCE_MODAL = ICTypeDefinition.create("virtual_convenience_modal", ICVirtualConvenienceModalData::class.java)
    /**
     * One of three definitions here that use ICFlowComplete. The others are
     * TYPE_RATINGS_FLOW_COMPLETE and TYPE_STEP_WIZARD_COMPLETE_ACTION, and the three sit under
     * "post_checkout/", "ratings/" and "step_wizard/" keys.
     */
    val TYPE_ORDER_SUCCESS_FLOW_COMPLETE = ICTypeDefinition.create("post_checkout/flow_complete", ICFlowComplete::class.java)
    val TYPE_ORDER_SUCCESS_REPLACEMENT_PAIR = ICTypeDefinition.create("post_checkout/item_replacement_pair", ICReplacementRatingItemData::class.java)
    val TYPE_ORDER_SUCCESS_REPLACEMENT_HEADER = ICTypeDefinition.create("post_checkout/replacements_approval_header", ICOrderSuccessReplacementHeader::class.java)
    val TYPE_ORDER_SUCCESS_REPLACEMENT_APPROVAL_BANNER = ICTypeDefinition.create("post_checkout/replacements_approval_banner", ICOrderSuccessReplacementsApprovalBanner::class.java)
    val TYPE_ORDER_SUCCESS_REPLACEMENT_APPROVAL = ICTypeDefinition.create("post_checkout/replacements_approval", ICOrderSuccessReplacementApproval::class.java)
    val TYPE_ORDER_SUCCESS_STEP_WIZARD_STEPPER = ICTypeDefinition.create("post_checkout/step_wizard_stepper", ICStepWizardStepperData::class.java)
    val TYPE_ORDER_SUCCESS_EXPRESS_COUNTDOWN = ICTypeDefinition.create("post_checkout/express_opt_in", ICExpressCountdownData::class.java)
    /**
     * The key starts with "replacements_approval/" rather than "post_checkout/", even though the
     * field is named as an order success type.
     */
    val TYPE_ORDER_SUCCESS_REPLACEMENT_CHOICE = ICTypeDefinition.create("replacements_approval/choose_replacement_modal", ICPickReplacement::class.java)
    val TYPE_ORDER_SUCCESS_NEXT_BUTTON = ICTypeDefinition.create("post_checkout/next_button", ICOrderSuccessNextButton::class.java)
    val TYPE_ORDER_SUCCESS_PICKUP_INSTRUCTIONS_HEADING = ICTypeDefinition.create("post_checkout/pickup_instructions_heading", ICPickupInstructionsHeadingData::class.java)
    val TYPE_ORDER_SUCCESS_DID_YOU_FORGET_HEADER = ICTypeDefinition.create("post_checkout/did_you_forget_header", ICDidYouForgetHeader::class.java)
    val TYPE_ORDER_SUCCESS_DID_YOU_FORGET = ICTypeDefinition.create("post_checkout/did_you_forget", ICDidYouForget::class.java)
    val TYPE_ORDER_SUCCESS_UNIVERSAL_TRIALS = ICTypeDefinition.create("post_checkout/universal_trial_opt_in_v2", ICExpressUniversalTrialsOrderSuccessModuleData::class.java)
    /**
     * Registered last in the order success block of initializeTypeToDataMap, just before the order
     * changes definitions.
     */
    val TYPE_ORDER_SUCCESS_REPLACEMENTS_V4_SHIM = ICTypeDefinition.create("post_checkout/replacements_approval_goldilocks_v4_shim", ICGoldilocksReplacementsV4Shim::class.java)
    /**
     * The order changes and order status definitions use two prefixes, "order_changes/" and
     * "order_status/", and each maps to its own class.
     */
    val TYPE_ORDER_CHANGES_HEADER = ICTypeDefinition.create("order_changes/header", ICOrderChangesHeader::class.java)
    val TYPE_ORDER_STATUS_CHAT = ICTypeDefinition.create("order_status/chat", ICOrderStatusChat::class.java)
    val TYPE_ORDER_CHANGES_STATUS_BANNER = ICTypeDefinition.create("order_changes/status_banner", ICOrderChangesStatusBanner::class.java)
    val TYPE_ORDER_STATUS_ITEM_LIST = ICTypeDefinition.create("order_status/item_list", ICOrderStatusItemList::class.java)
    val TYPE_ORDER_STATUS_ORDER_ITEM_CHANGE = ICTypeDefinition.create("order_status/order_item_change", ICOrderStatusOrderItemChange::class.java)
    /**
     * Imported from the checkout order status package. It is registered after the order status
     * definitions and before TYPE_BUTTON_LIST.
     */
    val TYPE_SURVEY_OPTIONS_LIST = ICTypeDefinition.create("survey_options_list", ICSurveyOptionsListModule::class.java)
    /**
     * ICButtonListModule is shared with TYPE_PICKUP_FOOTER_SEGMENT, so "button_list" and
     * "pickup/footer_segment" decode into the same class.
     */
    val TYPE_BUTTON_LIST = ICTypeDefinition.create("button_list", ICButtonListModule::class.java)
    val TYPE_ADD_EBT_FORM = ICTypeDefinition.create("ebt_payment_method_form", ICAddEbtFormModule::class.java)
    /**
     * The ratings definitions from here on are registered as one block. TYPE_RATINGS_FLOW_COMPLETE
     * reuses ICFlowComplete, while the others each have their own class.
     */
    val TYPE_RATINGS_RATING = ICTypeDefinition.create("ratings/rating", ICRatingsData::class.java)
    val TYPE_RATINGS_FLOW_COMPLETE = ICTypeDefinition.create("ratings/flow_complete", ICFlowComplete::class.java)
    val TYPE_RATINGS_STEP_COMPLETE = ICTypeDefinition.create("ratings/step_complete", ICStepComplete::class.java)
    val TYPE_RATINGS_STEP_WIZARD_STEPPER = ICTypeDefinition.create("ratings/step_wizard_stepper", ICRatingsStepWizardStepper::class.java)
    val TYPE_RATINGS_CONFIRMATION = ICTypeDefinition.create("ratings/confirmation", ICRatingsConfirmationData::class.java)
    val TYPE_RATINGS_ISSUES = ICTypeDefinition.create("ratings/issues", ICRatingsIssuesData::class.java)
    /**
     * The retailer info definitions use a singular "retailer/" prefix, while the store chooser
     * definitions further down use "retailers/". Both spellings are exact keys and are not
     * interchangeable.
     */
    val TYPE_RETAILER_INFO_BANNER = ICTypeDefinition.create("retailer/banner", ICRetailerBannerData::class.java)
    val TYPE_RETAILER_INFO_TABS = ICTypeDefinition.create("retailer/tabs", ICRetailerTabsData::class.java)
    val TYPE_RETAILER_INFO_AVAILABILITY = ICTypeDefinition.create("retailer/availability_next_gen", ICRetailerAvailabilityData::class.java)
    val TYPE_RETAILER_INFO_ABOUT = ICTypeDefinition.create("retailer/about", ICRetailerAboutData::class.java)
    val TYPE_RETAILER_INFO_PRICING = ICTypeDefinition.create("retailer/pricing", ICRetailerPricingData::class.java)
    val TYPE_RETAILER_INFO_HOURS = ICTypeDefinition.create("retailer/hours", ICRetailerHoursData::class.java)
    val TYPE_RETAILER_INFO_ROW = ICTypeDefinition.create("retailer/row", ICRetailerInfoRowData::class.java)
    val TYPE_ICON_INFO = ICTypeDefinition.create("icon_info", ICIconInfoData::class.java)
    /**
     * This field and the next share ICServiceOptionListData. They differ only by the "green_"
     * prefix on the key.
     */
    val TYPE_GREEN_SERVICE_OPTION_LIST = ICTypeDefinition.create("green_service_option_list", ICServiceOptionListData::class.java)
    val TYPE_SERVICE_OPTION_LIST = ICTypeDefinition.create("service_option_list", ICServiceOptionListData::class.java)
    /**
     * These five "retailers/" definitions are registered after TYPE_PRODUCT_DETAILS, not next to
     * the retailer info group above.
     */
    val TYPE_STORE_CHOOSER_HEADER = ICTypeDefinition.create("retailers/header", ICStoreChooserHeaderData::class.java)
    val TYPE_STORE_CHOOSER_RETAILER_SELECTION = ICTypeDefinition.create("retailers/selection", ICStoreChooserRetailerSelectionData::class.java)
    val TYPE_RETAILER_DISCLAIMER = ICTypeDefinition.create("retailers/disclaimer", ICRetailerDisclaimerData::class.java)
    val TYPE_RETAILER_INFORMATION = ICTypeDefinition.create("retailers/information", ICRetailerInformationData::class.java)
    val TYPE_PICKUP_LOCATIONS_PREVIEW = ICTypeDefinition.create("retailers/pickup_locations_preview", ICPickupLocationsPreviewModuleData::class.java)
    /**
     * The key "item/product_detail" is distinct from "item_detail" used by TYPE_ITEM_DETAILS, and
     * the two use different classes.
     */
    val TYPE_PRODUCT_DETAILS = ICTypeDefinition.create("item/product_detail", ICProductDetailData::class.java)
    /**
     * The four wind down definitions are registered with sample items first, so registration order
     * here differs from declaration order.
     */
    val TYPE_WIND_DOWN_HEADER = ICTypeDefinition.create("retailer_wind_down/header", ICWindDownHeaderData::class.java)
    val TYPE_WIND_DOWN_SAMPLE_ITEMS = ICTypeDefinition.create("retailer_wind_down/sample_items", ICWindDownSampleItemsData::class.java)
    val TYPE_WIND_DOWN_DEPARTMENTS = ICTypeDefinition.create("retailer_wind_down/departments", ICWindDownRetailerDepartmentsData::class.java)
    val TYPE_WIND_DOWN_RETAILER_SELECTION = ICTypeDefinition.create("retailer_wind_down/retailer_selection", ICWindDownRetailerSelectionData::class.java)
    /**
     * Reuses ICButtonListModule from TYPE_BUTTON_LIST under the "pickup/" prefix.
     */
    val TYPE_PICKUP_FOOTER_SEGMENT = ICTypeDefinition.create("pickup/footer_segment", ICButtonListModule::class.java)
    /**
     * The pickup status, vehicle info and location permission definitions are registered in one
     * run. TYPE_ORDER_SUCCESS_PICKUP_INSTRUCTIONS_HEADING is added into the middle of that run.
     */
    val TYPE_PICKUP_STATUS_SECTION = ICTypeDefinition.create("pickup_status/section", ICPickupStatusSection::class.java)
    val TYPE_PICKUP_STATUS_INSTRUCTIONS_HEADING = ICTypeDefinition.create("pickup_status/instructions_heading", ICPickupStatusInstructionsHeading::class.java)
    val TYPE_PICKUP_STATUS_IMAGE_HEADING = ICTypeDefinition.create("pickup_status/image_heading", ICPickupStatusImageHeading::class.java)
    val TYPE_PICKUP_STATUS_PROGRESS_BAR = ICTypeDefinition.create("pickup_status/progress_bar", ICPickupStatusProgressBar::class.java)
    val TYPE_PICKUP_STATUS_EXPLANATION_BANNER = ICTypeDefinition.create("pickup_status/explanation_banner", ICPickupStatusExplanationBanner::class.java)
    val TYPE_PICKUP_PRIMARY_BUTTON = ICTypeDefinition.create("pickup/primary_button", ICPickupPrimaryButton::class.java)
    val TYPE_PICKUP_STATUS_QUARTER_SHEET = ICTypeDefinition.create("pickup_status/quarter_sheet", ICPickupStatusQuarterSheet::class.java)
    val TYPE_PICKUP_VEHICLE_INFO_NOT_AT_STORE_BUTTON = ICTypeDefinition.create("pickup_vehicle_info/not_at_store_button", ICPickupVehicleInfoNotAtStoreButton::class.java)
    val TYPE_PICKUP_VEHICLE_INFO_FORM = ICTypeDefinition.create("pickup_vehicle_info/vehicle_form", ICPickupVehicleInfoForm::class.java)
    val TYPE_PICKUP_LOCATION_PERMISSION_HEADING = ICTypeDefinition.create("location_permission/heading", ICPickupLocationPermissionHeading::class.java)
    /**
     * Five primitive definitions follow, each keyed under "primitives/" and each using a class
     * from the primitive package directly.
     */
    val TYPE_PRIMITIVES_GRAPHIC = ICTypeDefinition.create("primitives/graphic", ICGraphic::class.java)
    val TYPE_PRIMITIVES_BUTTON = ICTypeDefinition.create("primitives/button", ICButton::class.java)
    val TYPE_PRIMITIVES_TEXT = ICTypeDefinition.create("primitives/text", ICText::class.java)
    val TYPE_PRIMITIVES_INPUT = ICTypeDefinition.create("primitives/input", ICInput::class.java)
    val TYPE_PRIMITIVES_SEQUENTIAL_INPUT = ICTypeDefinition.create("primitives/sequential_inputs", ICSequentialInputs::class.java)
    /**
     * The authenticate definitions are registered together. The footer is keyed
     * "authenticate/authentication_box", and recaptcha sits under a "shared/" key despite its
     * field name.
     */
    val TYPE_AUTHENTICATE_INPUT_POSTAL_CODE = ICTypeDefinition.create("authenticate/input_postal_code", ICAuthenticateInputPostalCodeData::class.java)
    val TYPE_AUTHENTICATE_RETAILERS_LIST = ICTypeDefinition.create("authenticate/retailers_list", ICAuthenticateRetailersListData::class.java)
    val TYPE_AUTHENTICATE_RETAILER_CHOOSER = ICTypeDefinition.create("authenticate/retailer_chooser", ICAuthenticateRetailerChooserData::class.java)
    val TYPE_AUTHENTICATE_WORDED_SEPARATOR = ICTypeDefinition.create("authenticate/worded_separator", ICAuthenticateSeparator::class.java)
    val TYPE_AUTHENTICATE_FOOTER = ICTypeDefinition.create("authenticate/authentication_box", ICAuthenticateFooterData::class.java)
    /**
     * This field and the login drawer share ICAuthenticateBottomDrawerData under
     * "authenticate/authentication_drawer" and "authenticate/login_drawer".
     */
    val TYPE_AUTHENTICATE_BOTTOM_DRAWER = ICTypeDefinition.create("authenticate/authentication_drawer", ICAuthenticateBottomDrawerData::class.java)
    val TYPE_AUTHENTICATE_LOG_IN_DRAWER = ICTypeDefinition.create("authenticate/login_drawer", ICAuthenticateBottomDrawerData::class.java)
    val TYPE_AUTHENTICATE_VALUES_CAROUSEL = ICTypeDefinition.create("authenticate/values_carousel", ICAuthenticateValuesCarouselData::class.java)
    val TYPE_AUTHENTICATE_VALUES_DEAL_BANNER = ICTypeDefinition.create("authenticate/deal_banner", ICAuthenticateValuesDealBannerData::class.java)
    val TYPE_AUTHENTICATE_COUNTRY_CHOOSER = ICTypeDefinition.create("authenticate/country_chooser", ICAuthenticateCountryChooserData::class.java)
    val TYPE_AUTHENTICATE_INPUT_ADDRESS = ICTypeDefinition.create("authenticate/input_address", ICAuthenticateInputAddressData::class.java)
    /**
     * The field is named as an authenticate type, but its key uses the "shared/" prefix. Only the
     * key matters for lookup.
     */
    val TYPE_AUTHENTICATE_RECAPTCHA = ICTypeDefinition.create("shared/recaptcha", ICRecaptchaData::class.java)
    val TYPE_LOYALTY_CARD_TRAY_FORM = ICTypeDefinition.create("loyalty_card_tray_form", ICLoyaltyCardTrayForm::class.java)
    val TYPE_ALTERNATE_RETAILER_COUPON_DETAILS = ICTypeDefinition.create("alternate_retailer_coupon_details", ICAlternateRetailerCouponDetails::class.java)
    val TYPE_ALTERNATE_RETAILER_RETAILER_ITEMS = ICTypeDefinition.create("alternate_retailer_retailer_items", ICAlternateRetailerRetailerItems::class.java)
    /**
     * Third user of ICFlowComplete, alongside the order success and ratings flow complete
     * definitions.
     */
    val TYPE_STEP_WIZARD_COMPLETE_ACTION = ICTypeDefinition.create("step_wizard/complete_action", ICFlowComplete::class.java)
    /**
     * The field names say shopping list, but the four keys all start with "reorder_". The map only
     * ever sees those key strings.
     */
    val TYPE_SHOPPING_LIST_REORDER_HEADER = ICTypeDefinition.create("reorder_header", ICReorderModalHeader::class.java)
    val TYPE_SHOPPING_LIST_REORDER_ONE_CLICK = ICTypeDefinition.create("reorder_one_click", ICReorderModalOneClick::class.java)
    val TYPE_SHOPPING_LIST_ITEMS_LIST = ICTypeDefinition.create("reorder_items_list", ICReorderModalItemsList::class.java)
    val TYPE_SHOPPING_LIST_BUTTONS = ICTypeDefinition.create("reorder_buttons", ICReorderModalButtons::class.java)
    /**
     * The three order ahead definitions are registered together near the end of
     * initializeTypeToDataMap, right after TYPE_DEPARTMENTS_LIST.
     */
    val TYPE_ITEM_ORDER_AHEAD_CONFIGURABLE = ICTypeDefinition.create("configurable_item", ICOrderAheadConfigurableItemData::class.java)
    val TYPE_ITEM_ORDER_AHEAD_COMBO_HEADER = ICTypeDefinition.create("meals_combo/header", ICMealsComboHeaderData::class.java)
    val TYPE_ITEM_ORDER_AHEAD_COMBO_BUTTON = ICTypeDefinition.create("meals_combo/continue_button", ICMealsComboButtonData::class.java)
    /**
     * These three near-final definitions are registered just before the returns and delivery
     * handoff definitions.
     */
    val TYPE_INFO_TRAY = ICTypeDefinition.create("info_tray", ICInfoTrayData::class.java)
    val TYPE_TAB_ACTIONS = ICTypeDefinition.create("tab_actions", ICTabNavigationData::class.java)
    val TYPE_HERO_BROWSE_HEADER = ICTypeDefinition.create("hero_browse_header", ICHeroBrowseHeaderData::class.java)
    /**
     * The last definition declared here. It is the final one registered before the map is wrapped
     * read-only.
     */
    val TYPE_ITEM_RATINGS_REVIEWS = ICTypeDefinition.create("item_ratings_reviews", ICItemRatingsData::class.java)
    /**
     * Must stay below every TYPE_ field. Kotlin initializes object properties top to bottom, so
     * moving this line above them would run initializeTypeToDataMap while those fields were still
     * unset, and reading type.type inside add would then fail. An exception thrown while building
     * this map aborts initialization of the whole object, and later accesses fail too.
     */
    private val DATA_TYPE_MAP: Map<String, Class<out ICModule.Data>> = initializeTypeToDataMap()

    // Registers a type definition; each type key may be registered only once.
    @JvmName("addType")
    private fun MutableMap<String, Class<out ICModule.Data>>.add(type: ICTypeDefinition<out ICModule.Data>) {
        // put returns the value previously stored under the key, so a non-null result means that
        // type was already present. For example, registering TYPE_ITEMS_LIST twice would return
        // its class on the second put, and the call would throw. Two definitions that share only a
        // class, such as TYPE_ITEMS_LIST and TYPE_ITEMS_GRID, pass, because their type values
        // differ.
        if (put(type.type, type.dataClass) != null) {
            // The throw comes after put has already replaced the entry, but it happens during
            // object initialization and aborts it, so the half-built map never becomes visible.
            // The message names the offending key, which helps find the clash.
            throw IllegalArgumentException("duplicate entry in map for key " + type.type)
        }
    }

    @JvmStatic
    fun getSupportedTypes(): Map<String, Class<out ICModule.Data>> {
        // Returns the same unmodifiable map every time and builds nothing new. Callers that try to
        // change it get UnsupportedOperationException from the Collections wrapper.
        return DATA_TYPE_MAP
    }

    // Builds the read-only map from module type names to their data classes.
    private fun initializeTypeToDataMap(): Map<String, Class<out ICModule.Data>> {
        // Uses androidx ArrayMap, which keeps its keys in arrays sorted by hash and finds them by
        // binary search. Lookups cost O(log n) rather than a hash table's constant time, and
        // iteration follows hash order, not the order of the calls below.
        val supportedDataTypes = ArrayMap<String, Class<out ICModule.Data>>()
        // Each registration goes through the two-argument add helper, which forwards to the
        // extension so that every entry passes the duplicate check. Inserting with
        // supportedDataTypes.put directly would skip that check and let a later entry silently
        // replace an earlier one.
        add(supportedDataTypes, TYPE_CONTAINER_NAVIGATION)
        add(supportedDataTypes, TYPE_NAVIGATION_LINKS)
        add(supportedDataTypes, TYPE_NAV_LINKS_LIST)
        add(supportedDataTypes, TYPE_MODULE_TAB_NAV)
        add(supportedDataTypes, TYPE_IMAGE_TEXT_CTA)
        add(supportedDataTypes, TYPE_BANNER_CARD_CAROUSEL)
        add(supportedDataTypes, TYPE_BROWSE_HEADER)
        add(supportedDataTypes, TYPE_IMAGE_BANNER)
        add(supportedDataTypes, TYPE_GRAPHICS_BANNER)
        add(supportedDataTypes, TYPE_GRAPHICS_BROWSE_HEADER)
        // The order of these calls does not affect lookup results. It matters only in that, if a
        // duplicate exists, the later of the two calls is the one that throws.
        add(supportedDataTypes, TYPE_FEATURED_PRODUCTS_LIST)
        add(supportedDataTypes, TYPE_ALCOHOL_PROMOTION_BANNER)
        add(supportedDataTypes, TYPE_MULTI_BANNER_CARDS)
        add(supportedDataTypes, TYPE_OPTION_LIST)
        add(supportedDataTypes, TYPE_SINGLE_BANNER_CARD)
        add(supportedDataTypes, TYPE_DISMISSABLE_BANNER)
        add(supportedDataTypes, TYPE_HERO_BANNER)
        add(supportedDataTypes, TYPE_HEADER_WITH_TABS)
        add(supportedDataTypes, TYPE_TEXT_HEADER)
        add(supportedDataTypes, TYPE_FORMATTED_TEXT_HEADER)
        add(supportedDataTypes, TYPE_BROWSE_FOOTER)
        add(supportedDataTypes, TYPE_ERROR)
        // All four modal header keys are added one after another. Because they share
        // ICModalHeader, four entries point to one class.
        add(supportedDataTypes, TYPE_MODAL_HEADER)
        add(supportedDataTypes, TYPE_MODAL_HEADER_ELEVATED)
        add(supportedDataTypes, TYPE_MODAL_DP_HEADER)
        add(supportedDataTypes, TYPE_MODAL_FMC_GRID_HEADER)
        add(supportedDataTypes, TYPE_MODAL_FOOTER)
        // The four search filter variants share ICSearchFiltersData, and each is accepted because
        // its type value differs from the others.
        add(supportedDataTypes, TYPE_SEARCH_FILTERS)
        add(supportedDataTypes, TYPE_SEARCH_FILTERS_V2)
        add(supportedDataTypes, TYPE_SEARCH_FILTERS_AUTOHIDE)
        add(supportedDataTypes, TYPE_SEARCH_FILTERS_TOP_ICON)
        add(supportedDataTypes, TYPE_ITEM_SORT)
        // Most of the list and grid entries registered here map to ICItemModuleData. Removing one
        // of these calls removes only that key, and the class stays reachable through the others.
        add(supportedDataTypes, TYPE_ITEMS_LIST)
        add(supportedDataTypes, TYPE_ITEMS_LIST_DENSE)
        add(supportedDataTypes, TYPE_BUY_IT_AGAIN_FEATURED_ITEMS_LIST)
        add(supportedDataTypes, TYPE_BIA_ALTERNATE_BRANDS_LIST)
        add(supportedDataTypes, TYPE_CARDS_LIST)
        add(supportedDataTypes, TYPE_ITEMS_LIST_WITH_DYNAMIC_HEADER)
        add(supportedDataTypes, TYPE_ITEMS_LIST_CATEGORY)
        add(supportedDataTypes, TYPE_ITEMS_GRID)
        add(supportedDataTypes, TYPE_ITEMS_GRID_CATEGORY)
        add(supportedDataTypes, TYPE_WIDE_IMAGE_ITEMS_GRID)
        add(supportedDataTypes, TYPE_STACKED_ITEMS_LIST)
        add(supportedDataTypes, TYPE_NAV_INPUT_ITEMS_GRID)
        add(supportedDataTypes, TYPE_ITEM_DETAILS)
        add(supportedDataTypes, TYPE_PRODUCT_ATTRIBUTES)
        add(supportedDataTypes, TYPE_ITEM_LOW_STOCK_REPLACEMENT)
        add(supportedDataTypes, TYPE_ITEM_DETAIL_TABS)
        add(supportedDataTypes, TYPE_ITEM_DETAIL_ALCOHOL_DETAIL_TAB)
        add(supportedDataTypes, TYPE_ITEM_DETAIL_ALCOHOL_DETAILS_AND_DESCRIPTION)
        add(supportedDataTypes, TYPE_ITEM_DETAIL_ALCOHOL_REVIEWS_TAB)
        add(supportedDataTypes, TYPE_ITEM_DETAIL_MERCHANDISING_DETAILS_TAB)
        add(supportedDataTypes, TYPE_ITEM_DETAIL_COOKING_TIPS_TAB)
        add(supportedDataTypes, TYPE_ITEM_DETAILS_WINE_RATING_DESCRIPTION)
        add(supportedDataTypes, TYPE_SEARCH_SPECIAL_REQUEST)
        add(supportedDataTypes, TYPE_SEARCH_SPECIAL_REQUEST_FORM_V3)
        add(supportedDataTypes, TYPE_SEARCH_SPECIAL_REQUEST_SUBMIT_DATA_V3)
        add(supportedDataTypes, TYPE_SEARCH_MESSAGING_DATA)
        add(supportedDataTypes, TYPE_QUICK_SEARCH)
        add(supportedDataTypes, TYPE_SEARCH_CONTEXT)
        // The cart block registers the "cart/" definitions together with the move items and items
        // header ones, whose keys lack that prefix.
        add(supportedDataTypes, TYPE_CART_CHECKOUT_ACTION)
        add(supportedDataTypes, TYPE_CART_EMPTY)
        add(supportedDataTypes, TYPE_CART_EXPRESS_BANNER)
        add(supportedDataTypes, TYPE_CART_UNIVERSAL_TRIAL_BANNER)
        add(supportedDataTypes, TYPE_CART_HEADER)
        add(supportedDataTypes, TYPE_CART_ITEM)
        add(supportedDataTypes, TYPE_MOVE_ITEMS_DATA)
        add(supportedDataTypes, TYPE_CART_PROGRESS)
        add(supportedDataTypes, TYPE_CART_RETAILER_HEADER)
        add(supportedDataTypes, TYPE_START_GROUP_CART_PRESENTATION)
        add(supportedDataTypes, TYPE_CART_ACTIONABLE_AWARENESS_BANNER)
        add(supportedDataTypes, TYPE_CART_SPACER)
        add(supportedDataTypes, TYPE_CART_INLINE_DISCOUNT)
        add(supportedDataTypes, TYPE_CART_FREE_DELIVERY_PLACEMENT)
        add(supportedDataTypes, TYPE_CART_TIME_SAVED_PLACEMENT)
        add(supportedDataTypes, TYPE_CART_CLIPPABLE_COUPON_HEADER)
        add(supportedDataTypes, TYPE_CART_RECURRING_ORDER_BANNER)
        add(supportedDataTypes, TYPE_CART_ITEMS_HEADER)
        // Start of the Express and account registrations. This run includes keys shared by several
        // classes, such as TYPE_EXPRESS_PLAN and TYPE_MEMBERSHIP.
        add(supportedDataTypes, TYPE_EXPRESS_NON_MEMBER_ACCOUNT_LANDING)
        add(supportedDataTypes, TYPE_EXPRESS_NON_MEMBER_ACCOUNT_PLAN_SELECTOR)
        add(supportedDataTypes, TYPE_EXPRESS_PARTNERSHIP_OFFERS)
        add(supportedDataTypes, TYPE_EXPRESS_NON_MEMBER_ACCOUNT_CONFIRMATION_FORM)
        // The account definitions declared first in this object are registered here, well into the
        // method. That shows registration order was not tied to declaration order.
        add(supportedDataTypes, TYPE_ACCOUNT_END_MEMBERSHIP_FORM)
        add(supportedDataTypes, TYPE_ACCOUNT_SECTION)
        add(supportedDataTypes, TYPE_ACCOUNT_MOBILE_HEADER)
        add(supportedDataTypes, TYPE_ACCOUNT_PAYMENT)
        add(supportedDataTypes, TYPE_ANDROID_STATUS_BAR)
        add(supportedDataTypes, TYPE_BULLET_LIST)
        add(supportedDataTypes, TYPE_DISCLAIMER)
        add(supportedDataTypes, TYPE_EXPRESS_PLAN)
        add(supportedDataTypes, TYPE_FORMATTED_TEXT)
        add(supportedDataTypes, TYPE_MEMBERSHIP)
        add(supportedDataTypes, TYPE_RENEW_BENEFITS)
        add(supportedDataTypes, TYPE_SKIP_LINK)
        add(supportedDataTypes, TYPE_TRIAL_BENEFITS)
        add(supportedDataTypes, TYPE_EXPRESS_CHURN_BENEFITS)
        add(supportedDataTypes, TYPE_EXPRESS_CHURN_DOWNGRADE)
        add(supportedDataTypes, TYPE_EXPRESS_CHURN_MONTHLY_PLAN)
        // Both trial placement keys are added here and share ICExpressTrialPlacementData.
        add(supportedDataTypes, TYPE_EXPRESS_TRIAL_PLACEMENT)
        add(supportedDataTypes, TYPE_EXPRESS_NUX_V3_MOBILE_NEW_DESIGN_PLACEMENT)
        // The trial modal is added before the paid modal, the reverse of their declaration order,
        // and both map to ICExpressSavingsPlacementFirstStepData.
        add(supportedDataTypes, TYPE_EXPRESS_SAVINGS_PLACEMENT_TRIAL_MODAL_DEPRECATED)
        add(supportedDataTypes, TYPE_EXPRESS_SAVINGS_PLACEMENT_PAID_MODAL_DEPRECATED)
        add(supportedDataTypes, TYPE_EXPRESS_PAID_PLACEMENT_VALUE_PROPS)
        add(supportedDataTypes, TYPE_EXPRESS_PAID_PLACEMENT_PLAN_OPTIONS)
        add(supportedDataTypes, TYPE_EXPRESS_FOOTER_SEGMENT)
        add(supportedDataTypes, TYPE_EXPRESS_PARTNERSHIP_HERO_SECTION)
        add(supportedDataTypes, TYPE_EXPRESS_PARTNERSHIP_SERVICE_BENEFITS)
        add(supportedDataTypes, TYPE_EXPRESS_PARTNERSHIP_FAQS)
        add(supportedDataTypes, TYPE_EXPRESS_PARTNERSHIP_TERMS_AND_CONDITIONS)
        add(supportedDataTypes, TYPE_EXPRESS_ACCOUNT_TRIAL_LANDING)
        add(supportedDataTypes, TYPE_EXPRESS_TRIAL_FLOW_REFRESH_MODAL)
        add(supportedDataTypes, TYPE_EXPRESS_MEMBER_ACCOUNT_BANNER)
        add(supportedDataTypes, TYPE_EXPRESS_MEMBER_ACCOUNT_STATS)
        add(supportedDataTypes, TYPE_EXPRESS_MEMBER_ACCOUNT_BENEFITS)
        add(supportedDataTypes, TYPE_EXPRESS_ACCOUNT_HEADER)
        add(supportedDataTypes, TYPE_EXPRESS_ACCOUNT_ORDER_PROMPT)
        add(supportedDataTypes, TYPE_EXPRESS_ACCOUNT_LAST_ORDER)
        add(supportedDataTypes, TYPE_EXPRESS_ACCOUNT_ACTIVITY)
        add(supportedDataTypes, TYPE_EXPRESS_ACCOUNT_BENEFITS)
        // The four universal trial modal keys map to ICExpressUniversalTrialsInfoModalModuleData,
        // followed by the confirm and post subscription keys with their own classes.
        add(supportedDataTypes, TYPE_EXPRESS_UNIVERSAL_TRIALS_INFO_MODAL)
        add(supportedDataTypes, TYPE_EXPRESS_UNIVERSAL_TRIALS_WELCOME_MODAL)
        add(supportedDataTypes, TYPE_EXPRESS_UNIVERSAL_TRIALS_UPSELL_MODAL)
        add(supportedDataTypes, TYPE_EXPRESS_UNIVERSAL_TRIALS_CHECKOUT_MODAL)
        add(supportedDataTypes, TYPE_EXPRESS_UNIVERSAL_TRIALS_CONFIRM_SUBSCRIPTION)
        add(supportedDataTypes, TYPE_EXPRESS_UNIVERSAL_TRIALS_POST_SUBSCRIPTION)
        add(supportedDataTypes, TYPE_EXPRESS_PURCHASE_MODAL_PAYMENT_DETAILS)
        add(supportedDataTypes, TYPE_EXPRESS_PARTNERSHIP_OFFER_INTRO)
        add(supportedDataTypes, TYPE_EXPRESS_PARTNERSHIP_PLAN_SELECTOR)
        add(supportedDataTypes, TYPE_PARTNERSHIP_CONFIRM_SUBSCRIPTION_FORM)
        // The checkout block covers the "checkout/" keys together with the delivery promotion
        // modal keys and the free delivery placement key.
        add(supportedDataTypes, TYPE_CHECKOUT_DELIVERY_ADDRESS_CHOOSER)
        add(supportedDataTypes, TYPE_CHECKOUT_ACCOUNT_CREATION)
        add(supportedDataTypes, TYPE_CHECKOUT_DELIVERY_INFO_CHOOSER)
        add(supportedDataTypes, TYPE_CHECKOUT_DELIVERY_INSTRUCTIONS)
        add(supportedDataTypes, TYPE_CHECKOUT_CERTIFIED_DELIVERY)
        add(supportedDataTypes, TYPE_CHECKOUT_PAYMENT_METHOD_CHOOSER)
        add(supportedDataTypes, TYPE_CHECKOUT_PAYMENT_METHOD_SPLIT_TENDER_CHOOSER)
        add(supportedDataTypes, TYPE_CHECKOUT_TIPPING_PAGE)
        add(supportedDataTypes, TYPE_CHECKOUT_RETAILER_SERVICE_OPTION_CHOOSER)
        add(supportedDataTypes, TYPE_CHECKOUT_TIERED_RETAILER_SERVICE_OPTION_CHOOSER)
        add(supportedDataTypes, TYPE_CHECKOUT_USER_PHONE)
        add(supportedDataTypes, TYPE_CHECKOUT_USER_NAME)
        add(supportedDataTypes, TYPE_CHECKOUT_WARNING_MESSAGES)
        add(supportedDataTypes, TYPE_CHECKOUT_TOTALS)
        add(supportedDataTypes, TYPE_CHECKOUT_CREATE_BUTTON)
        add(supportedDataTypes, TYPE_CHECKOUT_EXIT_CONFIRMATION)
        add(supportedDataTypes, TYPE_CHECKOUT_ORDER_PLACED_LOADING)
        add(supportedDataTypes, TYPE_CHECKOUT_REVIEW)
        add(supportedDataTypes, TYPE_CHECKOUT_RETAILER_MARKETING_OPT_IN)
        add(supportedDataTypes, TYPE_CHECKOUT_ALCOHOL)
        add(supportedDataTypes, TYPE_CHECKOUT_SERVICE_CHOOSER)
        add(supportedDataTypes, TYPE_CHECKOUT_RETAILER_PICKUP_LOCATION_CHOOSER)
        add(supportedDataTypes, TYPE_CHECKOUT_ZONE_AGNOSTIC_RETAILER_PICKUP_LOCATION_CHOOSER)
        add(supportedDataTypes, TYPE_CHECKOUT_ERRORS)
        add(supportedDataTypes, TYPE_CHECKOUT_EXPRESS_CASH_BACK_PLACEMENT)
        add(supportedDataTypes, TYPE_CHECKOUT_BUY_MEMBERSHIP)
        add(supportedDataTypes, TYPE_CHECKOUT_DP_MODAL_HEADER)
        add(supportedDataTypes, TYPE_CHECKOUT_DP_MODAL_ACTIONS)
        add(supportedDataTypes, TYPE_CHECKOUT_FREE_DELIVERY_PLACEMENT)
        add(supportedDataTypes, TYPE_CHECKOUT_GIFT)
        // Heavy delivery registrations sit right after the checkout block. The third of them
        // reuses ICCheckoutReviewModuleData, which TYPE_CHECKOUT_REVIEW already mapped.
        add(supportedDataTypes, TYPE_HEAVY_DELIVERY_REVIEW_HEADER)
        add(supportedDataTypes, TYPE_HEAVY_DELIVERY_REVIEW_FOOTER)
        add(supportedDataTypes, TYPE_HEAVY_DELIVERY_REVIEW)
        add(supportedDataTypes, TYPE_VIRTUAL_CONVENIENCE_MODAL)
        // The order success block also contains TYPE_REFERRALS, whose key "referrals_page" has no
        // "post_checkout/" prefix. It is placed here only by position in this list.
        add(supportedDataTypes, TYPE_ORDER_SUCCESS_FLOW_COMPLETE)
        add(supportedDataTypes, TYPE_ORDER_SUCCESS_STEP_WIZARD_STEPPER)
        add(supportedDataTypes, TYPE_REFERRALS)
        add(supportedDataTypes, TYPE_ORDER_SUCCESS_REPLACEMENT_PAIR)
        add(supportedDataTypes, TYPE_ORDER_SUCCESS_REPLACEMENT_HEADER)
        add(supportedDataTypes, TYPE_ORDER_SUCCESS_REPLACEMENT_APPROVAL)
        add(supportedDataTypes, TYPE_ORDER_SUCCESS_REPLACEMENT_APPROVAL_BANNER)
        add(supportedDataTypes, TYPE_ORDER_SUCCESS_EXPRESS_COUNTDOWN)
        add(supportedDataTypes, TYPE_ORDER_SUCCESS_REPLACEMENT_CHOICE)
        add(supportedDataTypes, TYPE_ORDER_SUCCESS_NEXT_BUTTON)
        add(supportedDataTypes, TYPE_ORDER_SUCCESS_DID_YOU_FORGET_HEADER)
        add(supportedDataTypes, TYPE_ORDER_SUCCESS_DID_YOU_FORGET)
        add(supportedDataTypes, TYPE_ORDER_SUCCESS_UNIVERSAL_TRIALS)
        add(supportedDataTypes, TYPE_ORDER_SUCCESS_REPLACEMENTS_V4_SHIM)
        add(supportedDataTypes, TYPE_ORDER_CHANGES_HEADER)
        add(supportedDataTypes, TYPE_ORDER_STATUS_CHAT)
        add(supportedDataTypes, TYPE_ORDER_CHANGES_STATUS_BANNER)
        add(supportedDataTypes, TYPE_ORDER_STATUS_ITEM_LIST)
        add(supportedDataTypes, TYPE_ORDER_STATUS_ORDER_ITEM_CHANGE)
        add(supportedDataTypes, TYPE_SURVEY_OPTIONS_LIST)
        add(supportedDataTypes, TYPE_BUTTON_LIST)
        add(supportedDataTypes, TYPE_ADD_EBT_FORM)
        // The ratings registrations add TYPE_RATINGS_FLOW_COMPLETE, a second ICFlowComplete entry
        // after TYPE_ORDER_SUCCESS_FLOW_COMPLETE.
        add(supportedDataTypes, TYPE_RATINGS_RATING)
        add(supportedDataTypes, TYPE_RATINGS_FLOW_COMPLETE)
        add(supportedDataTypes, TYPE_RATINGS_STEP_COMPLETE)
        add(supportedDataTypes, TYPE_RATINGS_STEP_WIZARD_STEPPER)
        add(supportedDataTypes, TYPE_RATINGS_CONFIRMATION)
        add(supportedDataTypes, TYPE_RATINGS_ISSUES)
        // Retailer info, service option and store chooser registrations follow in one run, with
        // TYPE_PRODUCT_DETAILS added between them.
        add(supportedDataTypes, TYPE_RETAILER_INFO_BANNER)
        add(supportedDataTypes, TYPE_RETAILER_INFO_TABS)
        add(supportedDataTypes, TYPE_RETAILER_INFO_AVAILABILITY)
        add(supportedDataTypes, TYPE_RETAILER_INFO_ABOUT)
        add(supportedDataTypes, TYPE_RETAILER_INFO_PRICING)
        add(supportedDataTypes, TYPE_RETAILER_INFO_HOURS)
        add(supportedDataTypes, TYPE_RETAILER_INFO_ROW)
        add(supportedDataTypes, TYPE_ICON_INFO)
        add(supportedDataTypes, TYPE_GREEN_SERVICE_OPTION_LIST)
        add(supportedDataTypes, TYPE_SERVICE_OPTION_LIST)
        add(supportedDataTypes, TYPE_PRODUCT_DETAILS)
        add(supportedDataTypes, TYPE_STORE_CHOOSER_HEADER)
        add(supportedDataTypes, TYPE_STORE_CHOOSER_RETAILER_SELECTION)
        add(supportedDataTypes, TYPE_RETAILER_DISCLAIMER)
        add(supportedDataTypes, TYPE_RETAILER_INFORMATION)
        add(supportedDataTypes, TYPE_PICKUP_LOCATIONS_PREVIEW)
        add(supportedDataTypes, TYPE_WIND_DOWN_SAMPLE_ITEMS)
        add(supportedDataTypes, TYPE_WIND_DOWN_HEADER)
        add(supportedDataTypes, TYPE_WIND_DOWN_DEPARTMENTS)
        add(supportedDataTypes, TYPE_WIND_DOWN_RETAILER_SELECTION)
        // The pickup block starts with the button list footer segment, then adds the pickup
        // status, vehicle info and location permission definitions.
        add(supportedDataTypes, TYPE_PICKUP_FOOTER_SEGMENT)
        add(supportedDataTypes, TYPE_PICKUP_STATUS_SECTION)
        add(supportedDataTypes, TYPE_PICKUP_STATUS_INSTRUCTIONS_HEADING)
        add(supportedDataTypes, TYPE_PICKUP_STATUS_IMAGE_HEADING)
        add(supportedDataTypes, TYPE_PICKUP_STATUS_PROGRESS_BAR)
        add(supportedDataTypes, TYPE_PICKUP_STATUS_EXPLANATION_BANNER)
        add(supportedDataTypes, TYPE_PICKUP_PRIMARY_BUTTON)
        add(supportedDataTypes, TYPE_PICKUP_STATUS_QUARTER_SHEET)
        add(supportedDataTypes, TYPE_ORDER_SUCCESS_PICKUP_INSTRUCTIONS_HEADING)
        add(supportedDataTypes, TYPE_PICKUP_VEHICLE_INFO_NOT_AT_STORE_BUTTON)
        add(supportedDataTypes, TYPE_PICKUP_VEHICLE_INFO_FORM)
        add(supportedDataTypes, TYPE_PICKUP_LOCATION_PERMISSION_HEADING)
        // Primitive definitions are registered directly. Their "primitives/" keys are distinct
        // strings, like every other key added here.
        add(supportedDataTypes, TYPE_PRIMITIVES_GRAPHIC)
        add(supportedDataTypes, TYPE_PRIMITIVES_BUTTON)
        add(supportedDataTypes, TYPE_PRIMITIVES_TEXT)
        add(supportedDataTypes, TYPE_PRIMITIVES_INPUT)
        add(supportedDataTypes, TYPE_PRIMITIVES_SEQUENTIAL_INPUT)
        // Authenticate registrations include both drawer keys, which share
        // ICAuthenticateBottomDrawerData, and the recaptcha key under "shared/".
        add(supportedDataTypes, TYPE_AUTHENTICATE_INPUT_POSTAL_CODE)
        add(supportedDataTypes, TYPE_AUTHENTICATE_RETAILERS_LIST)
        add(supportedDataTypes, TYPE_AUTHENTICATE_RETAILER_CHOOSER)
        add(supportedDataTypes, TYPE_AUTHENTICATE_WORDED_SEPARATOR)
        add(supportedDataTypes, TYPE_AUTHENTICATE_FOOTER)
        add(supportedDataTypes, TYPE_AUTHENTICATE_BOTTOM_DRAWER)
        add(supportedDataTypes, TYPE_AUTHENTICATE_LOG_IN_DRAWER)
        add(supportedDataTypes, TYPE_AUTHENTICATE_VALUES_CAROUSEL)
        add(supportedDataTypes, TYPE_AUTHENTICATE_VALUES_DEAL_BANNER)
        add(supportedDataTypes, TYPE_AUTHENTICATE_COUNTRY_CHOOSER)
        add(supportedDataTypes, TYPE_AUTHENTICATE_INPUT_ADDRESS)
        add(supportedDataTypes, TYPE_AUTHENTICATE_RECAPTCHA)
        add(supportedDataTypes, TYPE_LOYALTY_CARD_TRAY_FORM)
        add(supportedDataTypes, TYPE_ALTERNATE_RETAILER_COUPON_DETAILS)
        add(supportedDataTypes, TYPE_ALTERNATE_RETAILER_RETAILER_ITEMS)
        // The third ICFlowComplete key is added here, followed by the reorder modal definitions.
        add(supportedDataTypes, TYPE_STEP_WIZARD_COMPLETE_ACTION)
        add(supportedDataTypes, TYPE_SHOPPING_LIST_REORDER_HEADER)
        add(supportedDataTypes, TYPE_SHOPPING_LIST_REORDER_ONE_CLICK)
        add(supportedDataTypes, TYPE_SHOPPING_LIST_ITEMS_LIST)
        add(supportedDataTypes, TYPE_SHOPPING_LIST_BUTTONS)
        add(supportedDataTypes, TYPE_DEPARTMENTS_LIST)
        add(supportedDataTypes, TYPE_ITEM_ORDER_AHEAD_CONFIGURABLE)
        add(supportedDataTypes, TYPE_ITEM_ORDER_AHEAD_COMBO_HEADER)
        add(supportedDataTypes, TYPE_ITEM_ORDER_AHEAD_COMBO_BUTTON)
        add(supportedDataTypes, TYPE_BUY_IT_AGAIN_NATIVE_STORE_CHOOSER)
        // TYPE_BUY_IT_AGAIN_GRID is registered late, among the buy-it-again and tray entries. Its
        // class, ICItemModuleData, is already mapped under several other keys by this point.
        add(supportedDataTypes, TYPE_BUY_IT_AGAIN_GRID)
        add(supportedDataTypes, TYPE_INFO_TRAY)
        add(supportedDataTypes, TYPE_TAB_ACTIONS)
        add(supportedDataTypes, TYPE_HERO_BROWSE_HEADER)
        // Definitions owned by ICReturnsModules go into the same map and through the same
        // duplicate check, so their keys must not match any key defined in this object.
        add(supportedDataTypes, ICReturnsModules.TYPE_RETURNS_ITEMS)
        add(supportedDataTypes, ICReturnsModules.TYPE_RETURNS_DETAILS)
        add(supportedDataTypes, ICReturnsModules.TYPE_RETURNS_CONFIRMATION)
        // Delivery handoff definitions from ICDeliveryHandoffModules are registered here as well.
        // All ten share one key space with everything else in the map.
        add(supportedDataTypes, ICDeliveryHandoffModules.TYPE_CONTACTLESS_INFO_TRAY)
        add(supportedDataTypes, ICDeliveryHandoffModules.TYPE_HANDOFF_DELIVERY_INFO)
        add(supportedDataTypes, ICDeliveryHandoffModules.TYPE_HANDOFF_RELATIONSHIP)
        add(supportedDataTypes, ICDeliveryHandoffModules.TYPE_HANDOFF_CONSULTATION)
        add(supportedDataTypes, ICDeliveryHandoffModules.TYPE_HANDOFF_SIGNATURE)
        add(supportedDataTypes, ICDeliveryHandoffModules.TYPE_HANDOFF_SUBMIT)
        add(supportedDataTypes, ICDeliveryHandoffModules.TYPE_CERTIFIED_INFO_TRAY)
        add(supportedDataTypes, ICDeliveryHandoffModules.TYPE_HANDOFF_ITEMS_REVIEW)
        add(supportedDataTypes, ICDeliveryHandoffModules.TYPE_HANDOFF_RATING)
        add(supportedDataTypes, ICDeliveryHandoffModules.TYPE_HANDOFF_ID_VERIFICATION)
        // TYPE_ACTIONABLE_AWARENESS_BANNER is added after the imported definitions. A clash with
        // any of them would make this call, as the later one, throw.
        add(supportedDataTypes, TYPE_ACTIONABLE_AWARENESS_BANNER)
        // The final registration. Any entry added after this line has to come before the wrap
        // below, or it will not appear in the map.
        add(supportedDataTypes, TYPE_ITEM_RATINGS_REVIEWS)
        // Wraps the ArrayMap in a read-only view. No other reference to supportedDataTypes
        // survives this method, so the returned map stays as built.
        return Collections.unmodifiableMap(supportedDataTypes)
    }

    private fun add(map: MutableMap<String, Class<out ICModule.Data>>, type: ICTypeDefinition<out ICModule.Data>) {
        // Resolves to the MutableMap extension, which performs the put and the duplicate check.
        // MutableMap has no member add that takes an ICTypeDefinition.
        map.add(type)
    }
}
