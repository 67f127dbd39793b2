/*
 * Holds a fixed set of module type definitions. Each one is built once by ICTypeDefinition.create
 * from a string key and the Java class of the data type named in its generic argument. The
 * ICModules object has no methods and no mutable state, so callers read its vals directly. All 31
 * keys are distinct, but several data classes are bound to more than one key, so for those entries
 * the key alone tells them apart. Keys come in two shapes: flat snake_case names and
 * slash-separated paths.
 */
package com.instacart.client.api.modules

import com.instacart.client.api.checkout.v3.heavydelivery.ICHeavyDeliveryFooter
import com.instacart.client.api.checkout.v3.heavydelivery.ICHeavyDeliveryReviewHeader
import com.instacart.client.api.checkout.v3.modules.ICCheckoutReviewModuleData
import com.instacart.client.api.express.ICExpressPaidPlacementPlanOptions
import com.instacart.client.api.express.ICExpressPaidPlacementValueProps
import com.instacart.client.api.express.ICExpressSavingsPlacementFirstStepData
import com.instacart.client.api.express.ICNonMemberAccountConfirmationFormData
import com.instacart.client.api.express.account.ICExpressAccountTrialLandingData
import com.instacart.client.api.express.account.ICExpressPartnershipHeroSection
import com.instacart.client.api.express.account.ICExpressPartnershipOfferFAQs
import com.instacart.client.api.express.account.ICExpressPartnershipServiceBenefits
import com.instacart.client.api.express.account.ICExpressPartnershipTermsAndConditions
import com.instacart.client.api.express.modules.ICExpressPartnershipOfferIntroModuleData
import com.instacart.client.api.express.modules.ICExpressPartnershipOffersData
import com.instacart.client.api.express.modules.ICExpressPurchaseModalPaymentDetailsModuleData
import com.instacart.client.api.express.modules.ICFormattedTextData
import com.instacart.client.api.express.modules.ICMembershipChoiceData
import com.instacart.client.api.express.modules.ICNonMemberAccountPlanSelectorData
import com.instacart.client.api.express.modules.placement.ICExpressTrialPlacementData
import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsInfoModalModuleData
import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsPostSubscriptionModuleData
import com.instacart.client.api.modules.banners.ICGraphicsBannerData
import com.instacart.client.api.modules.banners.ICImageBannerData
import com.instacart.client.api.modules.banners.ICImageTextCtaData
import com.instacart.client.api.modules.cards.ICHeroBannerData
import com.instacart.client.api.modules.headers.ICGraphicsBrowseHeaderData
import com.instacart.client.api.modules.headers.ICHeaderWithTabsData
import com.instacart.client.api.modules.headers.ICHeroBrowseHeaderData
import com.instacart.client.api.modules.items.ICItemModuleData
import com.instacart.client.api.modules.items.ICItemsListWithDynamicHeaderModuleData
import com.instacart.client.api.modules.items.details.ICItemDetailsData
import com.instacart.client.api.modules.items.details.ICItemDetailsWineRatingDescriptionData
import com.instacart.client.api.modules.items.details.tabs.ICAlcoholReviewsTabData
import com.instacart.client.api.modules.items.details.tabs.ICItemDetailAlcoholDetailsAndRatingDescriptionTabData
import com.instacart.client.api.modules.items.details.tabs.ICItemDetailAlcoholDetailsTabData
import com.instacart.client.api.modules.items.details.tabs.ICItemDetailCookingTipsTabData
import com.instacart.client.api.modules.modals.ICInfoTrayData
import com.instacart.client.api.modules.retailer.ICIconInfoData
import com.instacart.client.api.modules.retailer.ICServiceOptionListData
import com.instacart.client.api.modules.text.ICFormattedTextHeaderData
import com.instacart.client.api.types.ICTypeDefinition

/**
 * As a Kotlin object, ICModules is initialized once, on first access, and every val below is
 * computed in declaration order during that initialization. In each entry the declared type
 * argument matches the class literal, so a new entry should keep the two in step and use a key not
 * already listed here.
 */
object ICModules {
    /**
     * The key and the data class share no words with the constant name: the featured-products key
     * is bound to the general item module data class.
     */
    val TYPE_FEATURED_PRODUCTS_LIST: ICTypeDefinition<ICItemModuleData> = ICTypeDefinition.create("featured_products_list", ICItemModuleData::class.java)

    val TYPE_EXPRESS_PARTNERSHIP_OFFERS: ICTypeDefinition<ICExpressPartnershipOffersData> = ICTypeDefinition.create("express_partnership_offers", ICExpressPartnershipOffersData::class.java)
    val TYPE_EXPRESS_PLAN: ICTypeDefinition<ICMembershipChoiceData> = ICTypeDefinition.create("express_plan", ICMembershipChoiceData::class.java)
    /**
     * The key here is standard_placement_modal, not a trial-specific string, so searching for the
     * words in the constant name will not find this key.
     */
    val TYPE_EXPRESS_TRIAL_PLACEMENT: ICTypeDefinition<ICExpressTrialPlacementData> = ICTypeDefinition.create("standard_placement_modal", ICExpressTrialPlacementData::class.java)

    val TYPE_EXPRESS_PARTNERSHIP_HERO_SECTION: ICTypeDefinition<ICExpressPartnershipHeroSection> = ICTypeDefinition.create("express_partnership_offer_hero", ICExpressPartnershipHeroSection::class.java)
    val TYPE_EXPRESS_PARTNERSHIP_SERVICE_BENEFITS: ICTypeDefinition<ICExpressPartnershipServiceBenefits> = ICTypeDefinition.create("express_service_benefits", ICExpressPartnershipServiceBenefits::class.java)
    /**
     * The faqs key, like terms_and_conditions below, has no express or partnership prefix, unlike
     * its neighbours, so anything matching by key sees only these bare names.
     */
    val TYPE_EXPRESS_PARTNERSHIP_FAQS: ICTypeDefinition<ICExpressPartnershipOfferFAQs> = ICTypeDefinition.create("faqs", ICExpressPartnershipOfferFAQs::class.java)

    val TYPE_EXPRESS_PARTNERSHIP_TERMS_AND_CONDITIONS: ICTypeDefinition<ICExpressPartnershipTermsAndConditions> = ICTypeDefinition.create("terms_and_conditions", ICExpressPartnershipTermsAndConditions::class.java)
    val TYPE_EXPRESS_TRIAL_FLOW_REFRESH_MODAL: ICTypeDefinition<ICExpressAccountTrialLandingData> = ICTypeDefinition.create("express_flow_refresh_modal", ICExpressAccountTrialLandingData::class.java)
    /**
     * This key and the next three all bind ICExpressUniversalTrialsInfoModalModuleData. The info,
     * welcome, checkout and upsell modals differ only by key, so a change to that one class
     * reaches all four.
     */
    val TYPE_EXPRESS_UNIVERSAL_TRIALS_INFO_MODAL: ICTypeDefinition<ICExpressUniversalTrialsInfoModalModuleData> = ICTypeDefinition.create("universal_trial_info_modal", ICExpressUniversalTrialsInfoModalModuleData::class.java)
    val TYPE_EXPRESS_UNIVERSAL_TRIALS_WELCOME_MODAL: ICTypeDefinition<ICExpressUniversalTrialsInfoModalModuleData> = ICTypeDefinition.create("universal_trial_modal", ICExpressUniversalTrialsInfoModalModuleData::class.java)
    val TYPE_EXPRESS_UNIVERSAL_TRIALS_CHECKOUT_MODAL: ICTypeDefinition<ICExpressUniversalTrialsInfoModalModuleData> = ICTypeDefinition.create("universal_trial_checkout_modal", ICExpressUniversalTrialsInfoModalModuleData::class.java)
    val TYPE_EXPRESS_UNIVERSAL_TRIALS_UPSELL_MODAL: ICTypeDefinition<ICExpressUniversalTrialsInfoModalModuleData> = ICTypeDefinition.create("universal_trial_upsell_modal", ICExpressUniversalTrialsInfoModalModuleData::class.java)
    /**
     * The key uses a promo prefix and the data class is the non-member account confirmation form,
     * even though the constant sits among the universal-trial entries.
     */
    val TYPE_EXPRESS_UNIVERSAL_TRIALS_CONFIRM_SUBSCRIPTION: ICTypeDefinition<ICNonMemberAccountConfirmationFormData> = ICTypeDefinition.create("promo_confirm_subscription_form", ICNonMemberAccountConfirmationFormData::class.java)
    /**
     * The post-subscription constant is keyed express_welcome_modal, which is distinct from the
     * universal_trial_modal key bound to the welcome-modal constant above.
     */
    val TYPE_EXPRESS_UNIVERSAL_TRIALS_POST_SUBSCRIPTION: ICTypeDefinition<ICExpressUniversalTrialsPostSubscriptionModuleData> = ICTypeDefinition.create("express_welcome_modal", ICExpressUniversalTrialsPostSubscriptionModuleData::class.java)
    /**
     * This key and the next two share the express/purchase_modal/ path prefix, while the
     * step-wizard key below sits under a separate next_gen/ path.
     */
    val TYPE_EXPRESS_PURCHASE_MODAL_PAYMENT_DETAILS: ICTypeDefinition<ICExpressPurchaseModalPaymentDetailsModuleData> = ICTypeDefinition.create("express/purchase_modal/payment_details", ICExpressPurchaseModalPaymentDetailsModuleData::class.java)

    val TYPE_EXPRESS_PARTNERSHIP_OFFER_INTRO: ICTypeDefinition<ICExpressPartnershipOfferIntroModuleData> = ICTypeDefinition.create("express/purchase_modal/express_partnership_offer_intro", ICExpressPartnershipOfferIntroModuleData::class.java)
    val TYPE_EXPRESS_PARTNERSHIP_PLAN_SELECTOR: ICTypeDefinition<ICNonMemberAccountPlanSelectorData> = ICTypeDefinition.create("express/purchase_modal/plan_selector", ICNonMemberAccountPlanSelectorData::class.java)
    /**
     * The step-wizard key reuses ICExpressPartnershipOfferIntroModuleData, the same class as the
     * partnership offer intro entry, so both keys carry data of one shape.
     */
    val TYPE_EXPRESS_PURCHASE_STEP_WIZARD: ICTypeDefinition<ICExpressPartnershipOfferIntroModuleData> = ICTypeDefinition.create("next_gen/express/purchase_stepwizard_modal", ICExpressPartnershipOfferIntroModuleData::class.java)

    /**
     * Both express_savings entries bind ICExpressSavingsPlacementFirstStepData and are told apart
     * only by their paid_modal and trial_modal keys.
     */
    val TYPE_EXPRESS_SAVINGS_PLACEMENT_PAID_MODAL_DEPRECATED: ICTypeDefinition<ICExpressSavingsPlacementFirstStepData> = ICTypeDefinition.create("express_savings/paid_modal", ICExpressSavingsPlacementFirstStepData::class.java)

    val TYPE_EXPRESS_SAVINGS_PLACEMENT_TRIAL_MODAL_DEPRECATED: ICTypeDefinition<ICExpressSavingsPlacementFirstStepData> = ICTypeDefinition.create("express_savings/trial_modal", ICExpressSavingsPlacementFirstStepData::class.java)

    /**
     * The value-props and paid-plan-options keys sit under express/ with no purchase_modal
     * segment, and each binds its own data class.
     */
    val TYPE_EXPRESS_PAID_PLACEMENT_VALUE_PROPS: ICTypeDefinition<ICExpressPaidPlacementValueProps> = ICTypeDefinition.create("express/value_props", ICExpressPaidPlacementValueProps::class.java)
    val TYPE_EXPRESS_PAID_PLACEMENT_PLAN_OPTIONS: ICTypeDefinition<ICExpressPaidPlacementPlanOptions> = ICTypeDefinition.create("express/paid_plan_options", ICExpressPaidPlacementPlanOptions::class.java)

    /**
     * This entry and the three after it are generic text and header definitions whose keys carry
     * no path prefix.
     */
    val TYPE_FORMATTED_TEXT: ICTypeDefinition<ICFormattedTextData> = ICTypeDefinition.create("formatted_text", ICFormattedTextData::class.java)
    val TYPE_FORMATTED_TEXT_HEADER: ICTypeDefinition<ICFormattedTextHeaderData> = ICTypeDefinition.create("formatted_text_header", ICFormattedTextHeaderData::class.java)
    val TYPE_GRAPHICS_BROWSE_HEADER: ICTypeDefinition<ICGraphicsBrowseHeaderData> = ICTypeDefinition.create("graphics_browse_header", ICGraphicsBrowseHeaderData::class.java)
    val TYPE_HEADER_WITH_TABS: ICTypeDefinition<ICHeaderWithTabsData> = ICTypeDefinition.create("header_with_tabs", ICHeaderWithTabsData::class.java)

    val TYPE_GRAPHICS_BANNER: ICTypeDefinition<ICGraphicsBannerData> = ICTypeDefinition.create("graphics_banner", ICGraphicsBannerData::class.java)

    /**
     * Both heavy-delivery keys share the checkout/heavy_deliveries/ prefix. The footer binds
     * ICHeavyDeliveryFooter, while the review entry on the next line binds the general checkout
     * review module data class rather than a heavy-delivery-specific one.
     */
    val TYPE_HEAVY_DELIVERY_REVIEW_FOOTER: ICTypeDefinition<ICHeavyDeliveryFooter> = ICTypeDefinition.create("checkout/heavy_deliveries/review_footer", ICHeavyDeliveryFooter::class.java)
    val TYPE_HEAVY_DELIVERY_REVIEW: ICTypeDefinition<ICCheckoutReviewModuleData> = ICTypeDefinition.create("checkout/heavy_deliveries/review", ICCheckoutReviewModuleData::class.java)
    /**
     * The green_service_option_list key binds ICServiceOptionListData, the only class from the
     * retailer modules package that any entry here binds.
     */
    val TYPE_GREEN_SERVICE_OPTION_LIST: ICTypeDefinition<ICServiceOptionListData> = ICTypeDefinition.create("green_service_option_list", ICServiceOptionListData::class.java)
}
