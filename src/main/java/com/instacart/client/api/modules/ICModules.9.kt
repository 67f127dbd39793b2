/*
 * Holds one ICTypeDefinition per module kind, each built from a string and the Java class of that
 * module's data type, and hands them out through read-only instance properties. The definitions
 * live as private vals in the companion object, so each one is built once, when the companion is
 * initialized. Every ICModules instance returns those same shared objects rather than new ones.
 * Callers must create an ICModules to reach them, because the companion members are private and
 * only the instance getters expose them. No call order is required: each getter only reads a field
 * that already holds its value.
 */
package com.instacart.client.api.modules

import com.instacart.client.api.cart.ICCartMoveItemsModuleData
import com.instacart.client.api.express.modules.ICMembershipChoiceData
import com.instacart.client.api.express.modules.ICOptionItemsData
import com.instacart.client.api.express.modules.ICPartnershipConfirmSubscriptionFormModuleData
import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsOrderSuccessModuleData
import com.instacart.client.api.itemratings.ICItemRatingsData
import com.instacart.client.api.modules.cards.ICMultiBannerCardsData
import com.instacart.client.api.modules.filters.ICItemSortModuleData
import com.instacart.client.api.modules.footer.ICModalFooter
import com.instacart.client.api.modules.footer.ICModalHeader
import com.instacart.client.api.modules.items.ICNavigationInputItemsGridData
import com.instacart.client.api.modules.items.details.tabs.ICItemDetailMerchandisingDetailsTabData
import com.instacart.client.api.modules.items.details.tabs.ICItemDetailTabData
import com.instacart.client.api.modules.nav.ICModuleTabNavigationData
import com.instacart.client.api.modules.nav.ICNavigationLinksData
import com.instacart.client.api.modules.nav.ICNavigationLinksListData
import com.instacart.client.api.modules.rating.ICFlowComplete
import com.instacart.client.api.modules.rating.ICReplacementRatingItemData
import com.instacart.client.api.modules.replacement.ICLowStockReplacementModule
import com.instacart.client.api.modules.replacement.ICOrderSuccessReplacementApproval
import com.instacart.client.api.modules.replacement.ICOrderSuccessReplacementHeader
import com.instacart.client.api.modules.replacement.ICOrderSuccessReplacementsApprovalBanner
import com.instacart.client.api.modules.replacement.choice.ICPickReplacement
import com.instacart.client.api.modules.retailer.ICPickupLocationsPreviewModuleData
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
import com.instacart.client.api.retailer.ICLoyaltyCardTrayForm
import com.instacart.client.api.types.ICTypeDefinition

// Module type definitions, kept once and exposed through read-only properties.
class ICModules {
  /**
   * Keeping these vals private leaves the instance getters below as the only way in, so every
   * definition is created exactly once however many ICModules instances exist.
   */
  companion object {

    /**
     * Each definition follows one pattern: the string comes first, then the class literal of the
     * data type, and the explicitly declared type fixes the generic argument callers see.
     */
    private val TYPE_NAVIGATION_LINKS: ICTypeDefinition<ICNavigationLinksData> =
      ICTypeDefinition("navigationLinksData", ICNavigationLinksData::class.java)

    /**
     * The strings mix styles (camelCase, colon-separated, slash-separated and plain underscores),
     * and none is derived from another, so each must be kept exactly as written.
     */
    private val TYPE_NAV_LINKS_LIST: ICTypeDefinition<ICNavigationLinksListData> =
      ICTypeDefinition("navigationLinksListData", ICNavigationLinksListData::class.java)

    /**
     * The colon is just a character of the string; nothing in this class splits or parses these
     * values.
     */
    private val TYPE_MODULE_TAB_NAV: ICTypeDefinition<ICModuleTabNavigationData> =
      ICTypeDefinition("module_tab_navigation:data", ICModuleTabNavigationData::class.java)

    /**
     * First of four definitions typed ICModalHeader; they share a class and differ only by their
     * string, so the string is the only thing that tells them apart.
     */
    private val TYPE_MODAL_HEADER: ICTypeDefinition<ICModalHeader> =
      ICTypeDefinition("modaldata:update_modal_header", ICModalHeader::class.java)

    /**
     * Same data class as TYPE_MODAL_HEADER; nothing in this class treats it differently from the
     * other header definitions apart from its string.
     */
    private val TYPE_MODAL_HEADER_ELEVATED: ICTypeDefinition<ICModalHeader> =
      ICTypeDefinition("retailer_browsing_modal_header:data", ICModalHeader::class.java)

    /**
     * Third ICModalHeader definition; its string extends the one in TYPE_MODAL_HEADER by a suffix,
     * yet the two are unrelated objects here.
     */
    private val TYPE_MODAL_DP_HEADER: ICTypeDefinition<ICModalHeader> =
      ICTypeDefinition("modaldata:update_modal_header_dp", ICModalHeader::class.java)

    /**
     * Fourth ICModalHeader definition, again differing from the others only in its string.
     */
    private val TYPE_MODAL_FMC_GRID_HEADER: ICTypeDefinition<ICModalHeader> =
      ICTypeDefinition("modaldata:update_carousel_info_header", ICModalHeader::class.java)

    /**
     * Shares the modaldata prefix with the header strings but carries its own data class,
     * ICModalFooter.
     */
    private val TYPE_MODAL_FOOTER: ICTypeDefinition<ICModalFooter> =
      ICTypeDefinition("modaldata:update_modal_footer", ICModalFooter::class.java)

    /**
     * Tab data for item details; the merchandising tab below uses a different class, so the two
     * are not interchangeable.
     */
    private val TYPE_ITEM_DETAIL_TABS: ICTypeDefinition<ICItemDetailTabData> =
      ICTypeDefinition("item_detail_tabs:data", ICItemDetailTabData::class.java)

    private val TYPE_ITEM_DETAIL_MERCHANDISING_DETAILS_TAB: ICTypeDefinition<ICItemDetailMerchandisingDetailsTabData> =
      ICTypeDefinition("item_detail_merchandising_details_tab:data", ICItemDetailMerchandisingDetailsTabData::class.java)

    /**
     * The string and the property name need not match; renaming either one leaves the other
     * untouched.
     */
    private val TYPE_ITEM_SORT: ICTypeDefinition<ICItemSortModuleData> =
      ICTypeDefinition("item_sort:data", ICItemSortModuleData::class.java)

    private val TYPE_NAV_INPUT_ITEMS_GRID: ICTypeDefinition<ICNavigationInputItemsGridData> =
      ICTypeDefinition("navigation_input_items_grid:data", ICNavigationInputItemsGridData::class.java)

    /**
     * Property name and string share no words; the generic type, ICMembershipChoiceData, is what
     * callers get back.
     */
    private val TYPE_MEMBERSHIP: ICTypeDefinition<ICMembershipChoiceData> =
      ICTypeDefinition("membership_choice:data", ICMembershipChoiceData::class.java)

    private val TYPE_MULTI_BANNER_CARDS: ICTypeDefinition<ICMultiBannerCardsData> =
      ICTypeDefinition("multi_banner_cards_module:data", ICMultiBannerCardsData::class.java)

    /**
     * The property says list while the string says option_items; only the string goes into the
     * definition.
     */
    private val TYPE_OPTION_LIST: ICTypeDefinition<ICOptionItemsData> =
      ICTypeDefinition("option_items:data", ICOptionItemsData::class.java)

    /**
     * The property name and its string share no words, so searching for one will not find the
     * other.
     */
    private val TYPE_ITEM_LOW_STOCK_REPLACEMENT: ICTypeDefinition<ICLowStockReplacementModule> =
      ICTypeDefinition("goldilocks:replacements_v2:shim_item_data", ICLowStockReplacementModule::class.java)

    /**
     * One of the few strings with no colon, slash or suffix at all.
     */
    private val TYPE_MOVE_ITEMS_DATA: ICTypeDefinition<ICCartMoveItemsModuleData> =
      ICTypeDefinition("move_items_data", ICCartMoveItemsModuleData::class.java)

    /**
     * The order_success strings from here on use colons as separators, unlike the slash-separated
     * post_checkout strings further down.
     */
    private val TYPE_ORDER_SUCCESS_FLOW_COMPLETE: ICTypeDefinition<ICFlowComplete> =
      ICTypeDefinition("order_success:flow_complete:data", ICFlowComplete::class.java)

    /**
     * Banner and approval definitions use separate classes, so data for one cannot be read through
     * the other's definition.
     */
    private val TYPE_ORDER_SUCCESS_REPLACEMENT_APPROVAL_BANNER: ICTypeDefinition<ICOrderSuccessReplacementsApprovalBanner> =
      ICTypeDefinition("order_success:replacement_banner:data", ICOrderSuccessReplacementsApprovalBanner::class.java)

    private val TYPE_ORDER_SUCCESS_REPLACEMENT_APPROVAL: ICTypeDefinition<ICOrderSuccessReplacementApproval> =
      ICTypeDefinition("order_success:replacement_approval:data", ICOrderSuccessReplacementApproval::class.java)

    /**
     * Grouped by its ORDER_SUCCESS name prefix, yet its string has no order_success part; the name
     * prefix only groups entries in this file.
     */
    private val TYPE_ORDER_SUCCESS_EXPRESS_COUNTDOWN: ICTypeDefinition<ICExpressCountdownData> =
      ICTypeDefinition("express_countdown:data", ICExpressCountdownData::class.java)

    /**
     * Unlike its neighbours, this string ends without a data suffix.
     */
    private val TYPE_ORDER_SUCCESS_REPLACEMENT_CHOICE: ICTypeDefinition<ICPickReplacement> =
      ICTypeDefinition("order_success:ui_choice_replacement", ICPickReplacement::class.java)

    private val TYPE_ORDER_SUCCESS_NEXT_BUTTON: ICTypeDefinition<ICOrderSuccessNextButton> =
      ICTypeDefinition("order_success:next_button:data", ICOrderSuccessNextButton::class.java)

    /**
     * Pickup-related by name, yet kept with the order_success group because of its string prefix.
     */
    private val TYPE_ORDER_SUCCESS_PICKUP_INSTRUCTIONS_HEADING: ICTypeDefinition<ICPickupInstructionsHeadingData> =
      ICTypeDefinition("order_success:pickup_instructions_heading:data", ICPickupInstructionsHeadingData::class.java)

    private val TYPE_ORDER_SUCCESS_DID_YOU_FORGET_HEADER: ICTypeDefinition<ICDidYouForgetHeader> =
      ICTypeDefinition("order_success:did_you_forget_header:data", ICDidYouForgetHeader::class.java)

    private val TYPE_ORDER_SUCCESS_DID_YOU_FORGET: ICTypeDefinition<ICDidYouForget> =
      ICTypeDefinition("order_success:did_you_forget:data", ICDidYouForget::class.java)

    /**
     * Sits apart from the similar string at TYPE_ITEM_LOW_STOCK_REPLACEMENT; the two have
     * different classes and neither refers to the other.
     */
    private val TYPE_ORDER_SUCCESS_REPLACEMENTS_V4_SHIM: ICTypeDefinition<ICGoldilocksReplacementsV4Shim> =
      ICTypeDefinition("goldilocks:replacements_v4:shim_item_data", ICGoldilocksReplacementsV4Shim::class.java)

    /**
     * The order_status strings share a pop_up prefix, while the chat definition that follows uses
     * a different pattern.
     */
    private val TYPE_ORDER_CHANGES_HEADER: ICTypeDefinition<ICOrderChangesHeader> =
      ICTypeDefinition("order_status:pop_up_header:data", ICOrderChangesHeader::class.java)

    /**
     * Named ORDER_STATUS but its string follows the order_tracking pattern; go by the string when
     * matching it to data.
     */
    private val TYPE_ORDER_STATUS_CHAT: ICTypeDefinition<ICOrderStatusChat> =
      ICTypeDefinition("order_tracking_chat:data", ICOrderStatusChat::class.java)

    private val TYPE_ORDER_CHANGES_STATUS_BANNER: ICTypeDefinition<ICOrderChangesStatusBanner> =
      ICTypeDefinition("order_status:pop_up_status_banner:data", ICOrderChangesStatusBanner::class.java)

    /**
     * Item list and single item change have separate classes even though their strings differ only
     * in the last segment.
     */
    private val TYPE_ORDER_STATUS_ITEM_LIST: ICTypeDefinition<ICOrderStatusItemList> =
      ICTypeDefinition("order_status:pop_up_item_list:data", ICOrderStatusItemList::class.java)

    private val TYPE_ORDER_STATUS_ORDER_ITEM_CHANGE: ICTypeDefinition<ICOrderStatusOrderItemChange> =
      ICTypeDefinition("order_status:pop_up_order_item_change:data", ICOrderStatusOrderItemChange::class.java)

    /**
     * Only definition whose string uses the plural retailers prefix with a colon; the pickup
     * preview further down uses a slash instead.
     */
    private val TYPE_LOYALTY_CARD_TRAY_FORM: ICTypeDefinition<ICLoyaltyCardTrayForm> =
      ICTypeDefinition("retailers:loyalty_card_tray_form:data", ICLoyaltyCardTrayForm::class.java)

    /**
     * The three order_ahead strings carry no separators or suffix, unlike most other keys here.
     */
    private val TYPE_ITEM_ORDER_AHEAD_CONFIGURABLE: ICTypeDefinition<ICOrderAheadConfigurableItemData> =
      ICTypeDefinition("order_ahead_configurable_item", ICOrderAheadConfigurableItemData::class.java)

    private val TYPE_ITEM_ORDER_AHEAD_COMBO_HEADER: ICTypeDefinition<ICMealsComboHeaderData> =
      ICTypeDefinition("order_ahead_combo_item_header", ICMealsComboHeaderData::class.java)

    /**
     * Button and header for the combo are separate definitions with separate classes.
     */
    private val TYPE_ITEM_ORDER_AHEAD_COMBO_BUTTON: ICTypeDefinition<ICMealsComboButtonData> =
      ICTypeDefinition("order_ahead_combo_item_button", ICMealsComboButtonData::class.java)

    /**
     * Name and string order their words differently; only the string goes into the definition.
     */
    private val TYPE_ITEM_RATINGS_REVIEWS: ICTypeDefinition<ICItemRatingsData> =
      ICTypeDefinition("ratings_and_reviews_item_data", ICItemRatingsData::class.java)

    /**
     * The post_checkout strings use slashes rather than colons, though their properties still
     * carry the ORDER_SUCCESS prefix.
     */
    private val TYPE_ORDER_SUCCESS_REPLACEMENT_HEADER: ICTypeDefinition<ICOrderSuccessReplacementHeader> =
      ICTypeDefinition("post_checkout/replacements_approval_header", ICOrderSuccessReplacementHeader::class.java)

    /**
     * Its data class comes from the rating package, not replacement, despite the property name.
     */
    private val TYPE_ORDER_SUCCESS_REPLACEMENT_PAIR: ICTypeDefinition<ICReplacementRatingItemData> =
      ICTypeDefinition("post_checkout/item_replacement_pair", ICReplacementRatingItemData::class.java)

    private val TYPE_ORDER_SUCCESS_STEP_WIZARD_STEPPER: ICTypeDefinition<ICStepWizardStepperData> =
      ICTypeDefinition("post_checkout/step_wizard_stepper", ICStepWizardStepperData::class.java)

    /**
     * Its data class sits in the express universaltrials package even though the property belongs
     * to the order-success group.
     */
    private val TYPE_ORDER_SUCCESS_UNIVERSAL_TRIALS: ICTypeDefinition<ICExpressUniversalTrialsOrderSuccessModuleData> =
      ICTypeDefinition("post_checkout/universal_trial_opt_in_v2", ICExpressUniversalTrialsOrderSuccessModuleData::class.java)

    /**
     * Plain underscore string with no prefix group of its own.
     */
    private val TYPE_PARTNERSHIP_CONFIRM_SUBSCRIPTION_FORM: ICTypeDefinition<ICPartnershipConfirmSubscriptionFormModuleData> =
      ICTypeDefinition("partnership_confirm_subscription_form", ICPartnershipConfirmSubscriptionFormModuleData::class.java)

    /**
     * Its data class is the generic ICButtonListModule rather than a pickup-specific type.
     */
    private val TYPE_PICKUP_FOOTER_SEGMENT: ICTypeDefinition<ICButtonListModule> =
      ICTypeDefinition("pickup/footer_segment", ICButtonListModule::class.java)

    /**
     * Its string begins with retailers and a slash, unlike the other pickup entries.
     */
    private val TYPE_PICKUP_LOCATIONS_PREVIEW: ICTypeDefinition<ICPickupLocationsPreviewModuleData> =
      ICTypeDefinition("retailers/pickup_locations_preview", ICPickupLocationsPreviewModuleData::class.java)

    /**
     * String prefix is location_permission, not pickup, even though the property is grouped with
     * pickup.
     */
    private val TYPE_PICKUP_LOCATION_PERMISSION_HEADING: ICTypeDefinition<ICPickupLocationPermissionHeading> =
      ICTypeDefinition("location_permission/heading", ICPickupLocationPermissionHeading::class.java)

    private val TYPE_PICKUP_PRIMARY_BUTTON: ICTypeDefinition<ICPickupPrimaryButton> =
      ICTypeDefinition("pickup/primary_button", ICPickupPrimaryButton::class.java)

    /**
     * The six pickup_status definitions from here down each have their own data class and share
     * only the string prefix.
     */
    private val TYPE_PICKUP_STATUS_EXPLANATION_BANNER: ICTypeDefinition<ICPickupStatusExplanationBanner> =
      ICTypeDefinition("pickup_status/explanation_banner", ICPickupStatusExplanationBanner::class.java)

    private val TYPE_PICKUP_STATUS_IMAGE_HEADING: ICTypeDefinition<ICPickupStatusImageHeading> =
      ICTypeDefinition("pickup_status/image_heading", ICPickupStatusImageHeading::class.java)

    private val TYPE_PICKUP_STATUS_INSTRUCTIONS_HEADING: ICTypeDefinition<ICPickupStatusInstructionsHeading> =
      ICTypeDefinition("pickup_status/instructions_heading", ICPickupStatusInstructionsHeading::class.java)

    /**
     * Progress bar and quarter sheet are separate definitions; nothing here links their data.
     */
    private val TYPE_PICKUP_STATUS_PROGRESS_BAR: ICTypeDefinition<ICPickupStatusProgressBar> =
      ICTypeDefinition("pickup_status/progress_bar", ICPickupStatusProgressBar::class.java)

    private val TYPE_PICKUP_STATUS_QUARTER_SHEET: ICTypeDefinition<ICPickupStatusQuarterSheet> =
      ICTypeDefinition("pickup_status/quarter_sheet", ICPickupStatusQuarterSheet::class.java)

    /**
     * Last companion definition; adding a module type means adding a val here and a matching
     * getter below, or the val stays unreachable.
     */
    private val TYPE_PICKUP_STATUS_SECTION: ICTypeDefinition<ICPickupStatusSection> =
      ICTypeDefinition("pickup_status/section", ICPickupStatusSection::class.java)
  }

  /**
   * The Companion qualifier is needed: an unqualified name here would resolve to this instance
   * property itself, and the getter would call itself without end.
   */
  val TYPE_ITEM_DETAIL_MERCHANDISING_DETAILS_TAB: ICTypeDefinition<ICItemDetailMerchandisingDetailsTabData>
    get() = Companion.TYPE_ITEM_DETAIL_MERCHANDISING_DETAILS_TAB

  /**
   * Getters are in alphabetical order, not companion order, so a new getter's position does not
   * need to match its val.
   */
  val TYPE_ITEM_DETAIL_TABS: ICTypeDefinition<ICItemDetailTabData>
    get() = Companion.TYPE_ITEM_DETAIL_TABS

  /**
   * Each getter returns the same companion object on every call and for every instance, so callers
   * share it.
   */
  val TYPE_ITEM_LOW_STOCK_REPLACEMENT: ICTypeDefinition<ICLowStockReplacementModule>
    get() = Companion.TYPE_ITEM_LOW_STOCK_REPLACEMENT

  val TYPE_ITEM_ORDER_AHEAD_COMBO_BUTTON: ICTypeDefinition<ICMealsComboButtonData>
    get() = Companion.TYPE_ITEM_ORDER_AHEAD_COMBO_BUTTON

  val TYPE_ITEM_ORDER_AHEAD_COMBO_HEADER: ICTypeDefinition<ICMealsComboHeaderData>
    get() = Companion.TYPE_ITEM_ORDER_AHEAD_COMBO_HEADER

  val TYPE_ITEM_ORDER_AHEAD_CONFIGURABLE: ICTypeDefinition<ICOrderAheadConfigurableItemData>
    get() = Companion.TYPE_ITEM_ORDER_AHEAD_CONFIGURABLE

  val TYPE_ITEM_RATINGS_REVIEWS: ICTypeDefinition<ICItemRatingsData>
    get() = Companion.TYPE_ITEM_RATINGS_REVIEWS

  val TYPE_ITEM_SORT: ICTypeDefinition<ICItemSortModuleData>
    get() = Companion.TYPE_ITEM_SORT

  val TYPE_LOYALTY_CARD_TRAY_FORM: ICTypeDefinition<ICLoyaltyCardTrayForm>
    get() = Companion.TYPE_LOYALTY_CARD_TRAY_FORM

  val TYPE_MEMBERSHIP: ICTypeDefinition<ICMembershipChoiceData>
    get() = Companion.TYPE_MEMBERSHIP

  /**
   * The four ICModalHeader getters must each point at their own companion val; swapping two would
   * still compile because the types match.
   */
  val TYPE_MODAL_DP_HEADER: ICTypeDefinition<ICModalHeader>
    get() = Companion.TYPE_MODAL_DP_HEADER

  val TYPE_MODAL_FMC_GRID_HEADER: ICTypeDefinition<ICModalHeader>
    get() = Companion.TYPE_MODAL_FMC_GRID_HEADER

  /**
   * Footer getter; its type differs from the header getters, so a mix-up with those would not
   * compile.
   */
  val TYPE_MODAL_FOOTER: ICTypeDefinition<ICModalFooter>
    get() = Companion.TYPE_MODAL_FOOTER

  val TYPE_MODAL_HEADER: ICTypeDefinition<ICModalHeader>
    get() = Companion.TYPE_MODAL_HEADER

  val TYPE_MODAL_HEADER_ELEVATED: ICTypeDefinition<ICModalHeader>
    get() = Companion.TYPE_MODAL_HEADER_ELEVATED

  val TYPE_MODULE_TAB_NAV: ICTypeDefinition<ICModuleTabNavigationData>
    get() = Companion.TYPE_MODULE_TAB_NAV

  /**
   * Type-checked against the companion val, so a getter pointing at a val of another data class
   * fails to compile.
   */
  val TYPE_MOVE_ITEMS_DATA: ICTypeDefinition<ICCartMoveItemsModuleData>
    get() = Companion.TYPE_MOVE_ITEMS_DATA

  val TYPE_MULTI_BANNER_CARDS: ICTypeDefinition<ICMultiBannerCardsData>
    get() = Companion.TYPE_MULTI_BANNER_CARDS

  val TYPE_NAVIGATION_LINKS: ICTypeDefinition<ICNavigationLinksData>
    get() = Companion.TYPE_NAVIGATION_LINKS

  val TYPE_NAV_INPUT_ITEMS_GRID: ICTypeDefinition<ICNavigationInputItemsGridData>
    get() = Companion.TYPE_NAV_INPUT_ITEMS_GRID

  val TYPE_NAV_LINKS_LIST: ICTypeDefinition<ICNavigationLinksListData>
    get() = Companion.TYPE_NAV_LINKS_LIST

  val TYPE_OPTION_LIST: ICTypeDefinition<ICOptionItemsData>
    get() = Companion.TYPE_OPTION_LIST

  /**
   * The order-changes and order-status getters follow; the header and banner use ORDER_CHANGES
   * names while the rest use ORDER_STATUS.
   */
  val TYPE_ORDER_CHANGES_HEADER: ICTypeDefinition<ICOrderChangesHeader>
    get() = Companion.TYPE_ORDER_CHANGES_HEADER

  val TYPE_ORDER_CHANGES_STATUS_BANNER: ICTypeDefinition<ICOrderChangesStatusBanner>
    get() = Companion.TYPE_ORDER_CHANGES_STATUS_BANNER

  val TYPE_ORDER_STATUS_CHAT: ICTypeDefinition<ICOrderStatusChat>
    get() = Companion.TYPE_ORDER_STATUS_CHAT

  val TYPE_ORDER_STATUS_ITEM_LIST: ICTypeDefinition<ICOrderStatusItemList>
    get() = Companion.TYPE_ORDER_STATUS_ITEM_LIST

  val TYPE_ORDER_STATUS_ORDER_ITEM_CHANGE: ICTypeDefinition<ICOrderStatusOrderItemChange>
    get() = Companion.TYPE_ORDER_STATUS_ORDER_ITEM_CHANGE

  val TYPE_ORDER_SUCCESS_DID_YOU_FORGET: ICTypeDefinition<ICDidYouForget>
    get() = Companion.TYPE_ORDER_SUCCESS_DID_YOU_FORGET

  val TYPE_ORDER_SUCCESS_DID_YOU_FORGET_HEADER: ICTypeDefinition<ICDidYouForgetHeader>
    get() = Companion.TYPE_ORDER_SUCCESS_DID_YOU_FORGET_HEADER

  /**
   * Getter name and companion name keep the ORDER_SUCCESS prefix even though the string does not.
   */
  val TYPE_ORDER_SUCCESS_EXPRESS_COUNTDOWN: ICTypeDefinition<ICExpressCountdownData>
    get() = Companion.TYPE_ORDER_SUCCESS_EXPRESS_COUNTDOWN

  val TYPE_ORDER_SUCCESS_FLOW_COMPLETE: ICTypeDefinition<ICFlowComplete>
    get() = Companion.TYPE_ORDER_SUCCESS_FLOW_COMPLETE

  val TYPE_ORDER_SUCCESS_NEXT_BUTTON: ICTypeDefinition<ICOrderSuccessNextButton>
    get() = Companion.TYPE_ORDER_SUCCESS_NEXT_BUTTON

  val TYPE_ORDER_SUCCESS_PICKUP_INSTRUCTIONS_HEADING: ICTypeDefinition<ICPickupInstructionsHeadingData>
    get() = Companion.TYPE_ORDER_SUCCESS_PICKUP_INSTRUCTIONS_HEADING

  /**
   * Listed before the REPLACEMENT_ getters because the plural REPLACEMENTS sorts earlier.
   */
  val TYPE_ORDER_SUCCESS_REPLACEMENTS_V4_SHIM: ICTypeDefinition<ICGoldilocksReplacementsV4Shim>
    get() = Companion.TYPE_ORDER_SUCCESS_REPLACEMENTS_V4_SHIM

  val TYPE_ORDER_SUCCESS_REPLACEMENT_APPROVAL: ICTypeDefinition<ICOrderSuccessReplacementApproval>
    get() = Companion.TYPE_ORDER_SUCCESS_REPLACEMENT_APPROVAL

  val TYPE_ORDER_SUCCESS_REPLACEMENT_APPROVAL_BANNER: ICTypeDefinition<ICOrderSuccessReplacementsApprovalBanner>
    get() = Companion.TYPE_ORDER_SUCCESS_REPLACEMENT_APPROVAL_BANNER

  /**
   * Returns the ICPickReplacement definition; the getter adds nothing beyond the read.
   */
  val TYPE_ORDER_SUCCESS_REPLACEMENT_CHOICE: ICTypeDefinition<ICPickReplacement>
    get() = Companion.TYPE_ORDER_SUCCESS_REPLACEMENT_CHOICE

  val TYPE_ORDER_SUCCESS_REPLACEMENT_HEADER: ICTypeDefinition<ICOrderSuccessReplacementHeader>
    get() = Companion.TYPE_ORDER_SUCCESS_REPLACEMENT_HEADER

  /**
   * Pairs with the header getter above it; both read post_checkout definitions.
   */
  val TYPE_ORDER_SUCCESS_REPLACEMENT_PAIR: ICTypeDefinition<ICReplacementRatingItemData>
    get() = Companion.TYPE_ORDER_SUCCESS_REPLACEMENT_PAIR

  val TYPE_ORDER_SUCCESS_STEP_WIZARD_STEPPER: ICTypeDefinition<ICStepWizardStepperData>
    get() = Companion.TYPE_ORDER_SUCCESS_STEP_WIZARD_STEPPER

  val TYPE_ORDER_SUCCESS_UNIVERSAL_TRIALS: ICTypeDefinition<ICExpressUniversalTrialsOrderSuccessModuleData>
    get() = Companion.TYPE_ORDER_SUCCESS_UNIVERSAL_TRIALS

  val TYPE_PARTNERSHIP_CONFIRM_SUBSCRIPTION_FORM: ICTypeDefinition<ICPartnershipConfirmSubscriptionFormModuleData>
    get() = Companion.TYPE_PARTNERSHIP_CONFIRM_SUBSCRIPTION_FORM

  /**
   * Pickup getters that follow read from the companion exactly like the others, with no lazy work
   * or checks.
   */
  val TYPE_PICKUP_FOOTER_SEGMENT: ICTypeDefinition<ICButtonListModule>
    get() = Companion.TYPE_PICKUP_FOOTER_SEGMENT

  val TYPE_PICKUP_LOCATIONS_PREVIEW: ICTypeDefinition<ICPickupLocationsPreviewModuleData>
    get() = Companion.TYPE_PICKUP_LOCATIONS_PREVIEW

  val TYPE_PICKUP_LOCATION_PERMISSION_HEADING: ICTypeDefinition<ICPickupLocationPermissionHeading>
    get() = Companion.TYPE_PICKUP_LOCATION_PERMISSION_HEADING

  val TYPE_PICKUP_PRIMARY_BUTTON: ICTypeDefinition<ICPickupPrimaryButton>
    get() = Companion.TYPE_PICKUP_PRIMARY_BUTTON

  val TYPE_PICKUP_STATUS_EXPLANATION_BANNER: ICTypeDefinition<ICPickupStatusExplanationBanner>
    get() = Companion.TYPE_PICKUP_STATUS_EXPLANATION_BANNER

  val TYPE_PICKUP_STATUS_IMAGE_HEADING: ICTypeDefinition<ICPickupStatusImageHeading>
    get() = Companion.TYPE_PICKUP_STATUS_IMAGE_HEADING

  val TYPE_PICKUP_STATUS_INSTRUCTIONS_HEADING: ICTypeDefinition<ICPickupStatusInstructionsHeading>
    get() = Companion.TYPE_PICKUP_STATUS_INSTRUCTIONS_HEADING

  val TYPE_PICKUP_STATUS_PROGRESS_BAR: ICTypeDefinition<ICPickupStatusProgressBar>
    get() = Companion.TYPE_PICKUP_STATUS_PROGRESS_BAR

  val TYPE_PICKUP_STATUS_QUARTER_SHEET: ICTypeDefinition<ICPickupStatusQuarterSheet>
    get() = Companion.TYPE_PICKUP_STATUS_QUARTER_SHEET

  /**
   * Last getter; every companion val above has exactly one matching getter, checked one by one.
   */
  val TYPE_PICKUP_STATUS_SECTION: ICTypeDefinition<ICPickupStatusSection>
    get() = Companion.TYPE_PICKUP_STATUS_SECTION
}
