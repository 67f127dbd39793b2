/*
 * Declares a single shared Kotlin object that holds one hundred private lateinit fields, each of
 * type ICTypeDefinition parameterized by a payload data class imported from the express, account,
 * banners, cards, headers, nav, items, filters, search, text, referral and retailer packages. Each
 * field's type parameter ties it to exactly one payload class, while many payload classes are
 * shared by several fields, so the field, not the payload type, tells such entries apart. Because
 * the fields are private, only members of ICModules itself can assign or read them. Because they
 * are lateinit, each one has to be assigned before it is first read.
 */
package com.instacart.client.api.modules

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
import com.instacart.client.api.express.modules.ICPartnershipConfirmSubscriptionFormModuleData
import com.instacart.client.api.express.modules.ICSimpleAccountSectionData
import com.instacart.client.api.express.modules.memberv3.ICExpressMemberAccountBannerData
import com.instacart.client.api.express.modules.memberv3.ICExpressMemberAccountBenefitsData
import com.instacart.client.api.express.modules.memberv3.ICExpressMemberAccountStatsData
import com.instacart.client.api.express.modules.placement.ICExpressTrialPlacementData
import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsInfoModalModuleData
import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsPostSubscriptionModuleData
import com.instacart.client.api.item.details.ICProductAttributeData
import com.instacart.client.api.modules.banners.ICActionableAwarenessBannerData
import com.instacart.client.api.modules.banners.ICGraphicsBannerData
import com.instacart.client.api.modules.banners.ICImageBannerData
import com.instacart.client.api.modules.banners.ICImageTextCtaData
import com.instacart.client.api.modules.cards.ICAlcoholPromotionBannerData
import com.instacart.client.api.modules.cards.ICBannerCardCarouselData
import com.instacart.client.api.modules.cards.ICDismissableBannerData
import com.instacart.client.api.modules.cards.ICHeroBannerData
import com.instacart.client.api.modules.filters.ICItemSortModuleData
import com.instacart.client.api.modules.filters.ICSearchFiltersData
import com.instacart.client.api.modules.footer.ICModalFooter
import com.instacart.client.api.modules.footer.ICModalHeader
import com.instacart.client.api.modules.headers.ICBrowseHeaderData
import com.instacart.client.api.modules.headers.ICGraphicsBrowseHeaderData
import com.instacart.client.api.modules.headers.ICHeaderWithTabsData
import com.instacart.client.api.modules.items.ICIMiniBrowseCarouselModuleData
import com.instacart.client.api.modules.items.ICItemModuleData
import com.instacart.client.api.modules.items.ICItemsListWithDynamicHeaderModuleData
import com.instacart.client.api.modules.items.details.ICItemDetailsData
import com.instacart.client.api.modules.items.details.ICItemDetailsWineRatingDescriptionData
import com.instacart.client.api.modules.items.details.tabs.ICAlcoholReviewsTabData
import com.instacart.client.api.modules.items.details.tabs.ICItemDetailAlcoholDetailsAndRatingDescriptionTabData
import com.instacart.client.api.modules.items.details.tabs.ICItemDetailAlcoholDetailsTabData
import com.instacart.client.api.modules.items.details.tabs.ICItemDetailCookingTipsTabData
import com.instacart.client.api.modules.items.details.tabs.ICItemDetailMerchandisingDetailsTabData
import com.instacart.client.api.modules.items.details.tabs.ICItemDetailTabData
import com.instacart.client.api.modules.nav.ICContainerNavigationData
import com.instacart.client.api.modules.nav.ICDepartmentsListData
import com.instacart.client.api.modules.nav.ICModuleTabNavigationData
import com.instacart.client.api.modules.nav.ICNavigationLinksData
import com.instacart.client.api.modules.nav.ICNavigationLinksListData
import com.instacart.client.api.modules.retailer.ICBuyItAgainNativeStoreChooserModuleData
import com.instacart.client.api.modules.search.ICSearchContext
import com.instacart.client.api.modules.text.ICFormattedTextHeaderData
import com.instacart.client.api.referral.ICReferralsData
import com.instacart.client.api.types.ICTypeDefinition

/**
 * As a Kotlin object this is one instance per class loader, created on first access, so any value
 * assigned to a field is seen by every later reader in the process. Every field is a var, so a
 * second assignment replaces the definition for all of those readers.
 */
object ICModules {
  /**
   * lateinit works here because ICTypeDefinition is a non-null reference type, not a primitive.
   * Reading this or any sibling field before assignment throws
   * UninitializedPropertyAccessException. Code inside the object can test
   * this::TYPE_ACCOUNT_END_MEMBERSHIP_FORM.isInitialized to avoid that.
   */
  lateinit private var	TYPE_ACCOUNT_END_MEMBERSHIP_FORM	:	ICTypeDefinition<ICExpressEndFormData>
  lateinit private var	TYPE_ACCOUNT_SECTION	:	ICTypeDefinition<ICSimpleAccountSectionData>
  lateinit private var	TYPE_ACCOUNT_MOBILE_HEADER	:	ICTypeDefinition<ICAccountHeaderData>
  lateinit private var	TYPE_ACCOUNT_PAYMENT	:	ICTypeDefinition<ICExpressAccountPaymentModuleData>
  /**
   * The type parameter fixes which payload class can be assigned: only an
   * ICTypeDefinition<ICAndroidStatusBarData> compiles here, and the non-null declared type rules
   * out assigning null.
   */
  lateinit private var	TYPE_ANDROID_STATUS_BAR	:	ICTypeDefinition<ICAndroidStatusBarData>
  lateinit private var	TYPE_BUY_IT_AGAIN_NATIVE_STORE_CHOOSER	:	ICTypeDefinition<ICBuyItAgainNativeStoreChooserModuleData>
  /**
   * These four fields take four distinct payload types from the nav package, so, unlike the
   * shared-type groups further down, their type parameters alone already keep them apart.
   */
  lateinit private var	TYPE_CONTAINER_NAVIGATION	:	ICTypeDefinition<ICContainerNavigationData>
  lateinit private var	TYPE_NAVIGATION_LINKS	:	ICTypeDefinition<ICNavigationLinksData>
  lateinit private var	TYPE_NAV_LINKS_LIST	:	ICTypeDefinition<ICNavigationLinksListData>
  lateinit private var	TYPE_MODULE_TAB_NAV	:	ICTypeDefinition<ICModuleTabNavigationData>
  lateinit private var	TYPE_BANNER_CARD_CAROUSEL	:	ICTypeDefinition<ICBannerCardCarouselData>
  lateinit private var	TYPE_BROWSE_HEADER	:	ICTypeDefinition<ICBrowseHeaderData>
  lateinit private var	TYPE_BULLET_LIST	:	ICTypeDefinition<ICBulletListData>
  /**
   * ICItemModuleData is the most reused payload in the object. Eleven fields carry it: this one,
   * the featured products list, and the nine list and grid fields at the end. Any change to that
   * class affects all eleven definitions at once.
   */
  lateinit private var	TYPE_BUY_IT_AGAIN_GRID	:	ICTypeDefinition<ICItemModuleData>
  lateinit private var	TYPE_DISCLAIMER	:	ICTypeDefinition<ICDisclaimerData>
  lateinit private var	TYPE_FEATURED_PRODUCTS_LIST	:	ICTypeDefinition<ICItemModuleData>
  lateinit private var	TYPE_ALCOHOL_PROMOTION_BANNER	:	ICTypeDefinition<ICAlcoholPromotionBannerData>
  lateinit private var	TYPE_DISMISSABLE_BANNER	:	ICTypeDefinition<ICDismissableBannerData>
  lateinit private var	TYPE_HERO_BANNER	:	ICTypeDefinition<ICHeroBannerData>
  /**
   * The extra spaces before the name and colon in this and the next declaration are whitespace
   * only and do not change the declaration.
   */
  lateinit private var  TYPE_DEPARTMENTS_LIST : ICTypeDefinition<ICDepartmentsListData>
  lateinit private var  TYPE_REFERRALS	:	ICTypeDefinition<ICReferralsData>
  /**
   * ICModalHeader is shared by four fields, namely this one, the elevated header, the DP header
   * and the FMC grid header. They can only be told apart by which field holds them.
   */
  lateinit private var	TYPE_MODAL_HEADER	:	ICTypeDefinition<ICModalHeader>
  lateinit private var	TYPE_MODAL_HEADER_ELEVATED	:	ICTypeDefinition<ICModalHeader>
  lateinit private var	TYPE_MODAL_DP_HEADER	:	ICTypeDefinition<ICModalHeader>
  lateinit private var  TYPE_MODAL_FMC_GRID_HEADER : ICTypeDefinition<ICModalHeader>
  /**
   * The footer is the only field typed with ICModalFooter, so its payload class identifies it on
   * its own, unlike the four header fields above.
   */
  lateinit private var	TYPE_MODAL_FOOTER	:	ICTypeDefinition<ICModalFooter>
  lateinit private var	TYPE_ACTIONABLE_AWARENESS_BANNER	:	ICTypeDefinition<ICActionableAwarenessBannerData>
  lateinit private var	TYPE_EXPRESS_NON_MEMBER_ACCOUNT_LANDING	:	ICTypeDefinition<ICNonMemberAccountLandingData>
  /**
   * ICNonMemberAccountPlanSelectorData appears twice, here and on the partnership plan selector
   * below, so both fields accept the same definition type.
   */
  lateinit private var	TYPE_EXPRESS_NON_MEMBER_ACCOUNT_PLAN_SELECTOR	:	ICTypeDefinition<ICNonMemberAccountPlanSelectorData>
  lateinit private var	TYPE_EXPRESS_PARTNERSHIP_OFFERS	:	ICTypeDefinition<ICExpressPartnershipOffersData>
  /**
   * ICNonMemberAccountConfirmationFormData is also the payload of the universal trials
   * confirm-subscription field, while the partnership confirm form further down has its own
   * ICPartnershipConfirmSubscriptionFormModuleData type.
   */
  lateinit private var	TYPE_EXPRESS_NON_MEMBER_ACCOUNT_CONFIRMATION_FORM	:	ICTypeDefinition<ICNonMemberAccountConfirmationFormData>
  lateinit private var	TYPE_EXPRESS_PLAN	:	ICTypeDefinition<ICMembershipChoiceData>
  lateinit private var	TYPE_EXPRESS_FOOTER_SEGMENT	:	ICTypeDefinition<ICExpressFooterSegmentData>
  /**
   * The three churn fields each use a distinct payload class, so none of them can be assigned a
   * definition meant for another.
   */
  lateinit private var	TYPE_EXPRESS_CHURN_BENEFITS	:	ICTypeDefinition<ICExpressChurnBenefitsModuleData>
  lateinit private var	TYPE_EXPRESS_CHURN_DOWNGRADE	:	ICTypeDefinition<ICExpressChurnDowngradeModuleData>
  lateinit private var	TYPE_EXPRESS_CHURN_MONTHLY_PLAN	:	ICTypeDefinition<ICExpressChurnMonthlyPlanModuleData>
  /**
   * This field and the next share ICExpressTrialPlacementData, so assigning one field's definition
   * to the other still type-checks.
   */
  lateinit private var	TYPE_EXPRESS_TRIAL_PLACEMENT	:	ICTypeDefinition<ICExpressTrialPlacementData>
  lateinit private var	TYPE_EXPRESS_NUX_V3_MOBILE_NEW_DESIGN_PLACEMENT	:	ICTypeDefinition<ICExpressTrialPlacementData>
  /**
   * The four partnership fields from here on each take their own class from the express.account
   * package, one type per field.
   */
  lateinit private var	TYPE_EXPRESS_PARTNERSHIP_HERO_SECTION	:	ICTypeDefinition<ICExpressPartnershipHeroSection>
  lateinit private var	TYPE_EXPRESS_PARTNERSHIP_SERVICE_BENEFITS	:	ICTypeDefinition<ICExpressPartnershipServiceBenefits>
  lateinit private var	TYPE_EXPRESS_PARTNERSHIP_FAQS	:	ICTypeDefinition<ICExpressPartnershipOfferFAQs>
  lateinit private var	TYPE_EXPRESS_PARTNERSHIP_TERMS_AND_CONDITIONS	:	ICTypeDefinition<ICExpressPartnershipTermsAndConditions>
  /**
   * ICExpressAccountTrialLandingData is shared with the trial flow refresh modal on the next line,
   * giving two fields of the same type.
   */
  lateinit private var	TYPE_EXPRESS_ACCOUNT_TRIAL_LANDING	:	ICTypeDefinition<ICExpressAccountTrialLandingData>
  lateinit private var	TYPE_EXPRESS_TRIAL_FLOW_REFRESH_MODAL	:	ICTypeDefinition<ICExpressAccountTrialLandingData>
  /**
   * The three member account fields take separate payload classes from the memberv3 package, one
   * per field.
   */
  lateinit private var	TYPE_EXPRESS_MEMBER_ACCOUNT_BANNER	:	ICTypeDefinition<ICExpressMemberAccountBannerData>
  lateinit private var	TYPE_EXPRESS_MEMBER_ACCOUNT_STATS	:	ICTypeDefinition<ICExpressMemberAccountStatsData>
  lateinit private var	TYPE_EXPRESS_MEMBER_ACCOUNT_BENEFITS	:	ICTypeDefinition<ICExpressMemberAccountBenefitsData>
  /**
   * Four consecutive fields, info, welcome, checkout and upsell, all use
   * ICExpressUniversalTrialsInfoModalModuleData, so the type parameter alone cannot separate these
   * four.
   */
  lateinit private var	TYPE_EXPRESS_UNIVERSAL_TRIALS_INFO_MODAL	:	ICTypeDefinition<ICExpressUniversalTrialsInfoModalModuleData>
  lateinit private var	TYPE_EXPRESS_UNIVERSAL_TRIALS_WELCOME_MODAL	:	ICTypeDefinition<ICExpressUniversalTrialsInfoModalModuleData>
  lateinit private var	TYPE_EXPRESS_UNIVERSAL_TRIALS_CHECKOUT_MODAL	:	ICTypeDefinition<ICExpressUniversalTrialsInfoModalModuleData>
  lateinit private var	TYPE_EXPRESS_UNIVERSAL_TRIALS_UPSELL_MODAL	:	ICTypeDefinition<ICExpressUniversalTrialsInfoModalModuleData>
  lateinit private var	TYPE_EXPRESS_UNIVERSAL_TRIALS_CONFIRM_SUBSCRIPTION	:	ICTypeDefinition<ICNonMemberAccountConfirmationFormData>
  /**
   * The post-subscription field has its own payload class, distinct from the four modal fields
   * sharing ICExpressUniversalTrialsInfoModalModuleData above.
   */
  lateinit private var	TYPE_EXPRESS_UNIVERSAL_TRIALS_POST_SUBSCRIPTION	:	ICTypeDefinition<ICExpressUniversalTrialsPostSubscriptionModuleData>
  lateinit private var	TYPE_EXPRESS_PURCHASE_MODAL_PAYMENT_DETAILS	:	ICTypeDefinition<ICExpressPurchaseModalPaymentDetailsModuleData>
  /**
   * ICExpressPartnershipOfferIntroModuleData is reused by the purchase step wizard field below, so
   * the intro and the wizard share one payload type.
   */
  lateinit private var	TYPE_EXPRESS_PARTNERSHIP_OFFER_INTRO	:	ICTypeDefinition<ICExpressPartnershipOfferIntroModuleData>
  lateinit private var	TYPE_PARTNERSHIP_CONFIRM_SUBSCRIPTION_FORM	:	ICTypeDefinition<ICPartnershipConfirmSubscriptionFormModuleData>
  lateinit private var	TYPE_EXPRESS_PARTNERSHIP_PLAN_SELECTOR	:	ICTypeDefinition<ICNonMemberAccountPlanSelectorData>
  lateinit private var	TYPE_EXPRESS_PURCHASE_STEP_WIZARD	:	ICTypeDefinition<ICExpressPartnershipOfferIntroModuleData>
  /**
   * The two fields whose names end in DEPRECATED share ICExpressSavingsPlacementFirstStepData.
   * Their declarations are otherwise the same as the other fields.
   */
  lateinit private var	TYPE_EXPRESS_SAVINGS_PLACEMENT_PAID_MODAL_DEPRECATED	:	ICTypeDefinition<ICExpressSavingsPlacementFirstStepData>
  lateinit private var	TYPE_EXPRESS_SAVINGS_PLACEMENT_TRIAL_MODAL_DEPRECATED	:	ICTypeDefinition<ICExpressSavingsPlacementFirstStepData>
  /**
   * Value props and plan options each have their own payload class from the express package, one
   * per field.
   */
  lateinit private var	TYPE_EXPRESS_PAID_PLACEMENT_VALUE_PROPS	:	ICTypeDefinition<ICExpressPaidPlacementValueProps>
  lateinit private var	TYPE_EXPRESS_PAID_PLACEMENT_PLAN_OPTIONS	:	ICTypeDefinition<ICExpressPaidPlacementPlanOptions>
  /**
   * The five account fields from here on each map to a different class in express.account, so each
   * can only be assigned a definition of its own type.
   */
  lateinit private var	TYPE_EXPRESS_ACCOUNT_HEADER	:	ICTypeDefinition<ICExpressAccountHeader>
  lateinit private var	TYPE_EXPRESS_ACCOUNT_ORDER_PROMPT	:	ICTypeDefinition<ICExpressAccountOrderPrompt>
  lateinit private var	TYPE_EXPRESS_ACCOUNT_LAST_ORDER	:	ICTypeDefinition<ICExpressAccountLastOrder>
  lateinit private var	TYPE_EXPRESS_ACCOUNT_ACTIVITY	:	ICTypeDefinition<ICExpressAccountActivity>
  lateinit private var	TYPE_EXPRESS_ACCOUNT_BENEFITS	:	ICTypeDefinition<ICExpressAccountBenefits>
  /**
   * The formatted text body uses ICFormattedTextData from express.modules, while the header on the
   * next line uses ICFormattedTextHeaderData from the text package, so the two take different
   * payload types.
   */
  lateinit private var	TYPE_FORMATTED_TEXT	:	ICTypeDefinition<ICFormattedTextData>
  lateinit private var	TYPE_FORMATTED_TEXT_HEADER	:	ICTypeDefinition<ICFormattedTextHeaderData>
  lateinit private var	TYPE_IMAGE_TEXT_CTA	:	ICTypeDefinition<ICImageTextCtaData>
  lateinit private var	TYPE_GRAPHICS_BROWSE_HEADER	:	ICTypeDefinition<ICGraphicsBrowseHeaderData>
  lateinit private var	TYPE_HEADER_WITH_TABS	:	ICTypeDefinition<ICHeaderWithTabsData>
  lateinit private var	TYPE_IMAGE_BANNER	:	ICTypeDefinition<ICImageBannerData>
  lateinit private var	TYPE_GRAPHICS_BANNER	:	ICTypeDefinition<ICGraphicsBannerData>
  /**
   * The item detail fields from here on each use a different class, mostly from
   * items.details.tabs. Only ICProductAttributeData comes from the separate item.details package.
   */
  lateinit private var	TYPE_ITEM_DETAILS	:	ICTypeDefinition<ICItemDetailsData>
  /**
   * ICItemDetailTabData is the payload of the general tabs field only. The alcohol, merchandising
   * and cooking tip tabs that follow each declare their own tab class instead.
   */
  lateinit private var	TYPE_ITEM_DETAIL_TABS	:	ICTypeDefinition<ICItemDetailTabData>
  lateinit private var	TYPE_ITEM_DETAIL_ALCOHOL_DETAIL_TAB	:	ICTypeDefinition<ICItemDetailAlcoholDetailsTabData>
  lateinit private var	TYPE_ITEM_DETAIL_ALCOHOL_DETAILS_AND_DESCRIPTION	:	ICTypeDefinition<ICItemDetailAlcoholDetailsAndRatingDescriptionTabData>
  lateinit private var	TYPE_ITEM_DETAIL_ALCOHOL_REVIEWS_TAB	:	ICTypeDefinition<ICAlcoholReviewsTabData>
  lateinit private var	TYPE_ITEM_DETAIL_MERCHANDISING_DETAILS_TAB	:	ICTypeDefinition<ICItemDetailMerchandisingDetailsTabData>
  lateinit private var	TYPE_ITEM_DETAIL_COOKING_TIPS_TAB	:	ICTypeDefinition<ICItemDetailCookingTipsTabData>
  lateinit private var	TYPE_ITEM_DETAILS_WINE_RATING_DESCRIPTION	:	ICTypeDefinition<ICItemDetailsWineRatingDescriptionData>
  lateinit private var	TYPE_PRODUCT_ATTRIBUTES	:	ICTypeDefinition<ICProductAttributeData>
  /**
   * Sorting takes ICItemSortModuleData, which is separate from the search filter payload used by
   * the next four fields.
   */
  lateinit private var	TYPE_ITEM_SORT	:	ICTypeDefinition<ICItemSortModuleData>
  /**
   * ICSearchFiltersData is shared by four fields: plain, V2, autohide and top icon. All four
   * accept the same definition type, so only the field used tells them apart.
   */
  lateinit private var	TYPE_SEARCH_FILTERS	:	ICTypeDefinition<ICSearchFiltersData>
  lateinit private var	TYPE_SEARCH_FILTERS_V2	:	ICTypeDefinition<ICSearchFiltersData>
  lateinit private var	TYPE_SEARCH_FILTERS_AUTOHIDE	:	ICTypeDefinition<ICSearchFiltersData>
  lateinit private var	TYPE_SEARCH_FILTERS_TOP_ICON	:	ICTypeDefinition<ICSearchFiltersData>
  /**
   * ICSearchContext comes from the search package and is used by this field alone.
   */
  lateinit private var	TYPE_SEARCH_CONTEXT	:	ICTypeDefinition<ICSearchContext>
  /**
   * From here to the last field, every entry uses ICItemModuleData except two: the cards list and
   * the dynamic header list. That leaves nine of the eleven ICItemModuleData fields in this run.
   */
  lateinit private var	TYPE_ITEMS_LIST	:	ICTypeDefinition<ICItemModuleData>
  lateinit private var	TYPE_ITEMS_LIST_DENSE	:	ICTypeDefinition<ICItemModuleData>
  lateinit private var	TYPE_BUY_IT_AGAIN_FEATURED_ITEMS_LIST	:	ICTypeDefinition<ICItemModuleData>
  lateinit private var	TYPE_BIA_ALTERNATE_BRANDS_LIST	:	ICTypeDefinition<ICItemModuleData>
  /**
   * ICIMiniBrowseCarouselModuleData breaks the run of ICItemModuleData, so this field cannot hold
   * the same definition type as its neighbours.
   */
  lateinit private var	TYPE_CARDS_LIST	:	ICTypeDefinition<ICIMiniBrowseCarouselModuleData>
  /**
   * The dynamic header list has its own payload class, ICItemsListWithDynamicHeaderModuleData,
   * unlike the plain item list fields around it.
   */
  lateinit private var	TYPE_ITEMS_LIST_WITH_DYNAMIC_HEADER	:	ICTypeDefinition<ICItemsListWithDynamicHeaderModuleData>
  lateinit private var	TYPE_ITEMS_LIST_CATEGORY	:	ICTypeDefinition<ICItemModuleData>
  lateinit private var	TYPE_ITEMS_GRID	:	ICTypeDefinition<ICItemModuleData>
  lateinit private var	TYPE_ITEMS_GRID_CATEGORY	:	ICTypeDefinition<ICItemModuleData>
  lateinit private var	TYPE_WIDE_IMAGE_ITEMS_GRID	:	ICTypeDefinition<ICItemModuleData>
  /**
   * The last field also takes ICItemModuleData. Like all the others it is private, lateinit and
   * never nullable.
   */
  lateinit private var	TYPE_STACKED_ITEMS_LIST	:	ICTypeDefinition<ICItemModuleData>
}
