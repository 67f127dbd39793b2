/*
 * Pairs each kind of server-driven screen module, named by a fixed string, with the Kotlin data
 * class that holds its content, as one ICTypeDefinition value per module kind. The values are
 * grouped here into general, express account and checkout modules. None of the entries reads
 * another, so they need no particular order. As members of a Kotlin object, they are created
 * together on the first access to ICModules, and every caller then shares those same instances.
 * Several string tags point at the same data class, so the string, not the type argument, is what
 * tells those entries apart.
 */
package com.instacart.client.api.modules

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
import com.instacart.client.api.express.account.ICExpressAccountActivity
import com.instacart.client.api.express.account.ICExpressAccountBenefits
import com.instacart.client.api.express.account.ICExpressAccountHeader
import com.instacart.client.api.express.modules.ICDisclaimerData
import com.instacart.client.api.modules.banners.ICFreeDeliveryPlacementData
import com.instacart.client.api.modules.cards.ICDismissableBannerData
import com.instacart.client.api.modules.error.ICErrorModuleData
import com.instacart.client.api.modules.nav.ICContainerNavigationData
import com.instacart.client.api.modules.nav.ICDepartmentsListData
import com.instacart.client.api.types.ICTypeDefinition

// This file is one section of the ICModules class. It holds the type-definition
// fields for checkout, express and navigation modules, with a public getter for
// each. The members below are declared in other sections and are used here:
//
// private val TYPE_EXPRESS_NON_MEMBER_ACCOUNT_LANDING: ICTypeDefinition<ICNonMemberAccountLandingData>
// private val TYPE_EXPRESS_NON_MEMBER_ACCOUNT_PLAN_SELECTOR: ICTypeDefinition<ICNonMemberAccountPlanSelectorData>
// private val TYPE_EXPRESS_NON_MEMBER_ACCOUNT_CONFIRMATION_FORM: ICTypeDefinition<ICNonMemberAccountConfirmationFormData>
// private val TYPE_EXPRESS_FOOTER_SEGMENT: ICTypeDefinition<ICExpressFooterSegmentData>
// private val TYPE_EXPRESS_CHURN_BENEFITS: ICTypeDefinition<ICExpressChurnBenefitsModuleData>
// private val TYPE_EXPRESS_CHURN_DOWNGRADE: ICTypeDefinition<ICExpressChurnDowngradeModuleData>
// private val TYPE_EXPRESS_CHURN_MONTHLY_PLAN: ICTypeDefinition<ICExpressChurnMonthlyPlanModuleData>
// private val TYPE_EXPRESS_NUX_V3_MOBILE_NEW_DESIGN_PLACEMENT: ICTypeDefinition<ICExpressTrialPlacementData>
// private val TYPE_EXPRESS_ACCOUNT_TRIAL_LANDING: ICTypeDefinition<ICExpressAccountTrialLandingData>
// private val TYPE_EXPRESS_MEMBER_ACCOUNT_BANNER: ICTypeDefinition<ICExpressMemberAccountBannerData>
// private val TYPE_EXPRESS_MEMBER_ACCOUNT_STATS: ICTypeDefinition<ICExpressMemberAccountStatsData>
// private val TYPE_EXPRESS_MEMBER_ACCOUNT_BENEFITS: ICTypeDefinition<ICExpressMemberAccountBenefitsData>
// private val TYPE_EXPRESS_ACCOUNT_ORDER_PROMPT: ICTypeDefinition<ICExpressAccountOrderPrompt>
// private val TYPE_EXPRESS_ACCOUNT_LAST_ORDER: ICTypeDefinition<ICExpressAccountLastOrder>
object ICModules {
  /**
   * The string literal passed to each definition is its identifier, not the property name, so
   * renaming a property leaves the identifier unchanged, while editing a literal changes it for
   * every reader of that definition; these five tags carry no checkout or express prefix.
   */
  val TYPE_DISCLAIMER = ICTypeDefinition<ICDisclaimerData>("disclaimer")
  val TYPE_DISMISSABLE_BANNER = ICTypeDefinition<ICDismissableBannerData>("dismissable_banner")
  val TYPE_CONTAINER_NAVIGATION = ICTypeDefinition<ICContainerNavigationData>("container_navigation")
  val TYPE_DEPARTMENTS_LIST = ICTypeDefinition<ICDepartmentsListData>("departments_list")
  val TYPE_ERROR = ICTypeDefinition<ICErrorModuleData>("error")

  /**
   * These three tags are the property names lowercased with their TYPE_ prefix dropped, for
   * example TYPE_EXPRESS_ACCOUNT_HEADER becomes express_account_header, unlike many checkout
   * entries below.
   */
  val TYPE_EXPRESS_ACCOUNT_HEADER = ICTypeDefinition<ICExpressAccountHeader>("express_account_header")
  val TYPE_EXPRESS_ACCOUNT_ACTIVITY = ICTypeDefinition<ICExpressAccountActivity>("express_account_activity")
  val TYPE_EXPRESS_ACCOUNT_BENEFITS = ICTypeDefinition<ICExpressAccountBenefits>("express_account_benefits")

  /**
   * From here on, the tag cannot be reliably derived from the property name:
   * TYPE_CHECKOUT_SERVICE_CHOOSER carries checkout_service_option_chooser, which adds the word
   * option.
   */
  val TYPE_CHECKOUT_SERVICE_CHOOSER = ICTypeDefinition<ICCheckoutServiceChooserModuleData>("checkout_service_option_chooser")
  /**
   * The data class name and the tag disagree here: a retailer service option chooser tag is bound
   * to the delivery option chooser data class.
   */
  val TYPE_CHECKOUT_RETAILER_SERVICE_OPTION_CHOOSER = ICTypeDefinition<ICCheckoutDeliveryOptionChooserModuleData>("checkout_retailer_service_option_chooser")
  /**
   * The tiered variant gets its own data class rather than reusing the one above, so its content
   * is a different type even though the tag differs only by the tiered prefix.
   */
  val TYPE_CHECKOUT_TIERED_RETAILER_SERVICE_OPTION_CHOOSER = ICTypeDefinition<ICCheckoutTieredDeliveryOptionChooserModuleData>("checkout_tiered_retailer_service_option_chooser")
  /**
   * This entry and the next share ICCheckoutDeliveryAddressChooserModuleData, so a value of that
   * class alone cannot show whether it came from the address chooser or the info chooser tag.
   */
  val TYPE_CHECKOUT_DELIVERY_ADDRESS_CHOOSER = ICTypeDefinition<ICCheckoutDeliveryAddressChooserModuleData>("checkout_delivery_address_chooser")
  val TYPE_CHECKOUT_DELIVERY_INFO_CHOOSER = ICTypeDefinition<ICCheckoutDeliveryAddressChooserModuleData>("checkout_delivery_info_chooser")
  /**
   * The two pickup location entries likewise share one data class and differ only in the
   * zone_agnostic part of their tag.
   */
  val TYPE_CHECKOUT_RETAILER_PICKUP_LOCATION_CHOOSER = ICTypeDefinition<ICCheckoutPickupLocationChooserModuleData>("checkout_retailer_pickup_location_chooser")
  val TYPE_CHECKOUT_ZONE_AGNOSTIC_RETAILER_PICKUP_LOCATION_CHOOSER = ICTypeDefinition<ICCheckoutPickupLocationChooserModuleData>("checkout_zone_agnostic_retailer_pickup_location_chooser")
  val TYPE_CHECKOUT_EXIT_CONFIRMATION = ICTypeDefinition<ICCheckoutExitConfirmationModuleData>("checkout_exit_confirmation")
  val TYPE_CHECKOUT_DELIVERY_INSTRUCTIONS = ICTypeDefinition<ICCheckoutDeliveryInstructionsModuleData>("checkout_delivery_instructions")
  /**
   * Both payment entries use ICCheckoutPaymentMethodChooserModuleData; the split tender one is
   * separated only by its tag, which also carries full_page, absent from the property names.
   */
  val TYPE_CHECKOUT_PAYMENT_METHOD_CHOOSER = ICTypeDefinition<ICCheckoutPaymentMethodChooserModuleData>("checkout_full_page_payment_method_chooser")
  val TYPE_CHECKOUT_PAYMENT_METHOD_SPLIT_TENDER_CHOOSER = ICTypeDefinition<ICCheckoutPaymentMethodChooserModuleData>("checkout_full_page_payment_method_split_tender_chooser")
  /**
   * A tipping page property maps to a tag naming a tipping info chooser.
   */
  val TYPE_CHECKOUT_TIPPING_PAGE = ICTypeDefinition<ICCheckoutTippingPageModuleData>("checkout_tipping_info_chooser")
  /**
   * The user name and phone tags end in _form, which the property names leave out.
   */
  val TYPE_CHECKOUT_USER_NAME = ICTypeDefinition<ICCheckoutUserNameModuleData>("checkout_user_name_form")
  val TYPE_CHECKOUT_USER_PHONE = ICTypeDefinition<ICCheckoutUserPhoneModuleData>("checkout_user_phone_form")
  val TYPE_CHECKOUT_REVIEW = ICTypeDefinition<ICCheckoutReviewModuleData>("checkout_review")
  /**
   * This tag has no checkout_ prefix and names email marketing specifically, although the property
   * is grouped with checkout and its data class is in the checkout v3 package.
   */
  val TYPE_CHECKOUT_RETAILER_MARKETING_OPT_IN = ICTypeDefinition<ICRetailerMarketingOptInModuleData>("retailer_email_marketing_opt_in")
  val TYPE_CHECKOUT_ORDER_PLACED_LOADING = ICTypeDefinition<ICCheckoutOrderPlacedLoadingData>("checkout_order_placed_loader")
  /**
   * Totals are bound to the tag checkout_price_component_breakdown, so searching for a totals tag
   * will not find it.
   */
  val TYPE_CHECKOUT_TOTALS = ICTypeDefinition<ICCheckoutTotalsModuleData>("checkout_price_component_breakdown")
  val TYPE_CHECKOUT_WARNING_MESSAGES = ICTypeDefinition<ICCheckoutWarningMessagesModuleData>("checkout_warning_messages")
  val TYPE_CHECKOUT_ERRORS = ICTypeDefinition<ICCheckoutErrorsModuleData>("checkout_errors")
  /**
   * Another checkout-named property whose tag lacks the checkout_ prefix.
   */
  val TYPE_CHECKOUT_EXPRESS_CASH_BACK_PLACEMENT = ICTypeDefinition<ICExpressCashBackPlacementModuleData>("express_cash_back_placement")
  /**
   * The header and actions entries below are a pair, each with its own data class, and their tags
   * spell out delivery_promo where the property names use DP.
   */
  val TYPE_CHECKOUT_DP_MODAL_HEADER = ICTypeDefinition<ICCheckoutDeliveryPromoModalHeader>("checkout_delivery_promo_modal_header")
  val TYPE_CHECKOUT_DP_MODAL_ACTIONS = ICTypeDefinition<ICCheckoutDeliveryPromoModalActions>("checkout_delivery_promo_modal_actions")
  /**
   * Its data class comes from the banners package rather than the checkout v3 package used by the
   * entries around it.
   */
  val TYPE_CHECKOUT_FREE_DELIVERY_PLACEMENT = ICTypeDefinition<ICFreeDeliveryPlacementData>("checkout_free_delivery_placement")
  /**
   * The gift entry's tag names a button, checkout_gift_button, while the property and class name
   * only a gift module.
   */
  val TYPE_CHECKOUT_GIFT = ICTypeDefinition<ICCheckoutGiftModuleData>("checkout_gift_button")
}
