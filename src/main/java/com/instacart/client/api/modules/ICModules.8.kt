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
 * Registry of typed module definitions; each entry pairs a module type with the data class its
 * payload is read into, so code that looks up a module by one of these keys gets that data type
 * back without a cast.
 */
object ICModules {
    /**
     * Featured products list is typed with the generic item module data.
     */
    val TYPE_FEATURED_PRODUCTS_LIST: ICTypeDefinition<ICItemModuleData>

    val TYPE_EXPRESS_PARTNERSHIP_OFFERS: ICTypeDefinition<ICExpressPartnershipOffersData>
    val TYPE_EXPRESS_PLAN: ICTypeDefinition<ICMembershipChoiceData>
    val TYPE_EXPRESS_TRIAL_PLACEMENT: ICTypeDefinition<ICExpressTrialPlacementData>

    val TYPE_EXPRESS_PARTNERSHIP_HERO_SECTION: ICTypeDefinition<ICExpressPartnershipHeroSection>
    val TYPE_EXPRESS_PARTNERSHIP_SERVICE_BENEFITS: ICTypeDefinition<ICExpressPartnershipServiceBenefits>
    val TYPE_EXPRESS_PARTNERSHIP_FAQS: ICTypeDefinition<ICExpressPartnershipOfferFAQs>

    val TYPE_EXPRESS_PARTNERSHIP_TERMS_AND_CONDITIONS: ICTypeDefinition<ICExpressPartnershipTermsAndConditions>
    /**
     * The trial flow refresh modal is read as account trial landing data, not as a modal specific
     * class.
     */
    val TYPE_EXPRESS_TRIAL_FLOW_REFRESH_MODAL: ICTypeDefinition<ICExpressAccountTrialLandingData>
    val TYPE_EXPRESS_UNIVERSAL_TRIALS_INFO_MODAL: ICTypeDefinition<ICExpressUniversalTrialsInfoModalModuleData>
    /**
     * Welcome, checkout and upsell modals share the info modal's data class, so a change to
     * ICExpressUniversalTrialsInfoModalModuleData reaches all four universal trials modal types at
     * once.
     */
    val TYPE_EXPRESS_UNIVERSAL_TRIALS_WELCOME_MODAL: ICTypeDefinition<ICExpressUniversalTrialsInfoModalModuleData>
    val TYPE_EXPRESS_UNIVERSAL_TRIALS_CHECKOUT_MODAL: ICTypeDefinition<ICExpressUniversalTrialsInfoModalModuleData>
    val TYPE_EXPRESS_UNIVERSAL_TRIALS_UPSELL_MODAL: ICTypeDefinition<ICExpressUniversalTrialsInfoModalModuleData>
    /**
     * Confirm subscription uses the non-member account confirmation form data, so it shares its
     * payload shape with that form rather than with the other universal trials modals.
     */
    val TYPE_EXPRESS_UNIVERSAL_TRIALS_CONFIRM_SUBSCRIPTION: ICTypeDefinition<ICNonMemberAccountConfirmationFormData>
    val TYPE_EXPRESS_UNIVERSAL_TRIALS_POST_SUBSCRIPTION: ICTypeDefinition<ICExpressUniversalTrialsPostSubscriptionModuleData>
    val TYPE_EXPRESS_PURCHASE_MODAL_PAYMENT_DETAILS: ICTypeDefinition<ICExpressPurchaseModalPaymentDetailsModuleData>

    val TYPE_EXPRESS_PARTNERSHIP_OFFER_INTRO: ICTypeDefinition<ICExpressPartnershipOfferIntroModuleData>
    val TYPE_EXPRESS_PARTNERSHIP_PLAN_SELECTOR: ICTypeDefinition<ICNonMemberAccountPlanSelectorData>
    /**
     * The step wizard reuses the partnership offer intro data class; the two keys stay separate
     * definitions even though their payloads have the same shape.
     */
    val TYPE_EXPRESS_PURCHASE_STEP_WIZARD: ICTypeDefinition<ICExpressPartnershipOfferIntroModuleData>

    /**
     * Paid and trial savings placement modals both carry ICExpressSavingsPlacementFirstStepData;
     * both keys are marked deprecated in their names, yet remain here so those module types still
     * resolve to a data class.
     */
    val TYPE_EXPRESS_SAVINGS_PLACEMENT_PAID_MODAL_DEPRECATED: ICTypeDefinition<ICExpressSavingsPlacementFirstStepData>

    val TYPE_EXPRESS_SAVINGS_PLACEMENT_TRIAL_MODAL_DEPRECATED: ICTypeDefinition<ICExpressSavingsPlacementFirstStepData>

    val TYPE_EXPRESS_PAID_PLACEMENT_VALUE_PROPS: ICTypeDefinition<ICExpressPaidPlacementValueProps>
    val TYPE_EXPRESS_PAID_PLACEMENT_PLAN_OPTIONS: ICTypeDefinition<ICExpressPaidPlacementPlanOptions>

    val TYPE_FORMATTED_TEXT: ICTypeDefinition<ICFormattedTextData>
    val TYPE_FORMATTED_TEXT_HEADER: ICTypeDefinition<ICFormattedTextHeaderData>
    val TYPE_GRAPHICS_BROWSE_HEADER: ICTypeDefinition<ICGraphicsBrowseHeaderData>
    val TYPE_HEADER_WITH_TABS: ICTypeDefinition<ICHeaderWithTabsData>

    val TYPE_GRAPHICS_BANNER: ICTypeDefinition<ICGraphicsBannerData>

    val TYPE_HEAVY_DELIVERY_REVIEW_FOOTER: ICTypeDefinition<ICHeavyDeliveryFooter>
    /**
     * Heavy delivery review is typed with the general checkout review data class rather than a
     * heavy delivery specific one, while its footer has its own class.
     */
    val TYPE_HEAVY_DELIVERY_REVIEW: ICTypeDefinition<ICCheckoutReviewModuleData>
    val TYPE_GREEN_SERVICE_OPTION_LIST: ICTypeDefinition<ICServiceOptionListData>
}
