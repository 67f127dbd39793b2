/*
 * Defines the string values used as ICAction types, a helper that builds a navigate-to-container
 * action, and a table from each type string to the ICAction.Data subclass for that type. The
 * constants are compile-time strings with no behaviour. DATA_ACTION_MAP's keys are written as
 * string literals, not as these constants, so renaming a constant's value does not change the
 * table and the two must be kept equal by hand. Many keys share one data class, and some constants
 * have no key, so a lookup for them returns null. Building the table fails if any key repeats.
 */
package com.instacart.client.api.action

import androidx.collection.ArrayMap
import com.instacart.client.api.action.triggered.data.ICNavigateToSkeletonContainerData
import com.instacart.client.api.auth.ICPromptSingleSignOnData
import com.instacart.client.api.cart.action.ICCartItemActionData
import com.instacart.client.api.cart.action.ICCartMoveItemsActionData
import com.instacart.client.api.cart.action.ICCartSwitchSyncData
import com.instacart.client.api.cart.action.ICExpressPlacementModalActionData
import com.instacart.client.api.cart.action.ICNavigateToServiceTimesActionData
import com.instacart.client.api.cart.action.ICShowExpressTrialActionData
import com.instacart.client.api.checkout.v3.ICInitiatePinpadAction
import com.instacart.client.api.checkout.v3.actions.ICCreateOrderData
import com.instacart.client.api.checkout.v3.actions.ICNavigateToOrderData
import com.instacart.client.api.checkout.v3.actions.ICSplitPaymentData
import com.instacart.client.api.checkout.v3.actions.ICUpdateOrderAttributesData
import com.instacart.client.api.checkout.v3.actions.ICUpdatePickupLocationCheckoutData
import com.instacart.client.api.checkout.v3.modules.ICPickupChooserConfirmationModalData
import com.instacart.client.api.containers.ICContainer
import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffNavigationData
import com.instacart.client.api.deliveryhandoff.certifieddelivery.ICCertifiedDeliveryReviewItemsActionData
import com.instacart.client.api.deliveryhandoff.contactless.ICContactlessManualAction
import com.instacart.client.api.dynamicdata.ICDynamicDataClientStoreSetActionData
import com.instacart.client.api.dynamicdata.ICDynamicDataSendRequestActionData
import com.instacart.client.api.express.actions.ICAddLoyaltyCardData
import com.instacart.client.api.express.actions.ICExpressCharitySelectionData
import com.instacart.client.api.express.actions.ICExpressShowBenefitsData
import com.instacart.client.api.express.actions.ICOpenNestedContainerData
import com.instacart.client.api.express.actions.ICSelectPaymentData
import com.instacart.client.api.express.actions.ICUpdateMembershipData
import com.instacart.client.api.express.modules.placement.ICStartExpressSubscriptionData
import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsBottomSheetActionData
import com.instacart.client.api.express.modules.universaltrials.ICExpressUniversalTrialsBottomSheetTriggeredActionData
import com.instacart.client.api.modules.modals.ICShowAlcoholTermsData
import com.instacart.client.api.payment.ICPayPalActionData
import com.instacart.client.api.primitive.ICFocusOnInputWithDataKeyActionData
import com.instacart.client.api.promocode.ICAddPromoCodeData
import com.instacart.client.api.returns.ICReturnPolicyActionData

/**
 * Singleton holding only constants, one helper and the lazily built DATA_ACTION_MAP; nothing in it
 * changes after that map is first built.
 */
object ICActions {
  /**
   * Has no key in DATA_ACTION_MAP, so looking it up there yields null rather than a data class.
   */
  const val NO_OP = "no_op"

  /**
   * Maps to ICStepTransitionToStepActionData, a different class from the ICStepTransitionData used
   * by STEP_TRANSITION and NAVIGATE_TO_NEXT_STEP.
   */
  const val TYPE_STEP_TRANSITION_TO_STEP = "step_transition_to_step"
  /**
   * Maps to ICStepTransitionToNextActionData.
   */
  const val TYPE_STEP_TRANSITION_TO_NEXT = "step_transition_to_next"
  /**
   * The value ends in "prev", not "previous"; it maps to ICStepTransitionToPreviousActionData.
   */
  const val TYPE_STEP_TRANSITION_TO_PREVIOUS = "step_transition_to_prev"

  /** Navigate to the next step in the view. */
  const val NAVIGATE_TO_NEXT_STEP = "navigate_to_next_step"

  /** Navigate to the previous step in the view. */
  const val NAVIGATE_TO_PREV_STEP = "navigate_to_prev_step"

  /** Navigate to an arbitrary step.*/
  const val STEP_TRANSITION = "step_transition"

  /** Navigate to a container, navigation type is defined in the data. */
  const val NAVIGATE_TO_CONTAINER = "navigate_to_container"

  /** Navigate to an arbitrary container that is not part of the layout. The container tray is displayed. */
  const val NAVIGATE_TO_NESTED_CONTAINER = "navigate_to_nested_container"

  /** Navigate to an arbitrary container that is not part of the layout. */
  const val OPEN_NESTED_CONTAINER = "open_nested_container"

  /** Close the nested container. */
  const val CLOSE_NESTED_CONTAINER = "close_nested_container"

  /** Navigate to the checkout page. */
  const val NAVIGATE_TO_CHECKOUT = "navigate_to_checkout"
  /**
   * Maps to ICNavigateToCheckoutModel, the same data class as NAVIGATE_TO_CHECKOUT, so both
   * versions parse the same payload shape.
   */
  const val NAVIGATE_TO_CHECKOUT_V3 = "navigate_to_checkout_v3"

  /**
   * Maps to ICNavigateToOrderData, not the ICNavigateToOrderModel used by TYPE_NAVIGATE_TO_ORDER.
   */
  const val NAVIGATE_TO_ORDER_PLACED = "navigate_to_order_placed"

  /** Navigate to the account page. */
  const val NAVIGATE_TO_ACCOUNT = "navigate_to_account"
  /**
   * Has no key in DATA_ACTION_MAP, unlike NAVIGATE_TO_ACCOUNT, which maps to
   * NavigateToAccountModel.
   */
  const val NAVIGATE_TO_ACCOUNT_VIEW = "navigate_to_account_view"

  /** Navigate and display the url in the default web browser. */
  const val NAVIGATE_TO_URL = "navigate_to_url"

  /**
   * Shares ICNavigateToRetailerInfo with NAVIGATE_TO_ABOUT_RETAILER, so one data class serves both
   * types.
   */
  const val NAVIGATE_TO_RETAILER_INFO = "navigate_to_retailer_info"
  /**
   * Maps to ICNavigateToRetailerInfo, as NAVIGATE_TO_RETAILER_INFO does.
   */
  const val NAVIGATE_TO_ABOUT_RETAILER = "navigate_to_about_retailer"

  /** Default action */
  const val SKIP = "skip"

	/**
	 * Maps to ICStopLiveLocationTrackingData, a separate class from the one used for starting.
	 */
	const val STOP_LOCATION_TRACKING = "stop_location_tracking"

	/**
	 * Maps to ICLiveLocationTrackingData.
	 */
	const val START_LOCATION_TRACKING = "start_location_tracking"
  /** Dismiss modals */
  const val DISMISS_MODAL = "dismiss_modal"

  /*****************************************************
    Express Actions
   *****************************************************/
  const val CREATE_SUBSCRIPTION = "create_subscription"
  /**
   * Maps to ICUpdateMembershipData, the same class as CANCEL_MEMBERSHIP.
   */
  const val TYPE_UPDATE_SUBSCRIPTION = "update_subscription"
  /**
   * Maps to ICSelectPaymentData, which CHANGE_PAYMENT_METHOD also uses.
   */
  const val ADD_PAYMENT_METHOD = "add_payment_method"
  /**
   * Maps to ICUpdateMembershipData, shared with TYPE_UPDATE_SUBSCRIPTION.
   */
  const val CANCEL_MEMBERSHIP = "cancel_membership"
  /**
   * Maps to ICExpressShowBenefitsData.
   */
  const val SHOW_BENEFITS = "show_benefits"
  /**
   * Maps to ICSelectPaymentData, shared with ADD_PAYMENT_METHOD.
   */
  const val CHANGE_PAYMENT_METHOD = "change_payment_method"
  /**
   * Maps to ICAddPromoCodeData.
   */
  const val SHOW_PROMO_CODE_MODAL = "show_promo_code_modal"
  /**
   * The value "charity_select" has no express prefix; it maps to ICExpressCharitySelectionData.
   */
  const val TYPE_EXPRESS_CHARITY_SELECT = "charity_select"
  /**
   * Parsed as a plain ICSendRequestData, the same class as SEND_REQUEST.
   */
  const val TYPE_EXPRESS_TRACK_PLACEMENT = "express_track_placement_action"
  /**
   * One of three express modal types, with TYPE_EXPRESS_CONFIRM_SUBSCRIPTION_MODAL and
   * TYPE_EXPRESS_STEPWIZARD_MODAL, that share ICExpressPlacementModalActionData.
   */
  const val TYPE_EXPRESS_PLACEMENT_MODAL = "express_placement_modal"
  /**
   * Maps to ICExpressUniversalTrialsBottomSheetActionData, not the placement modal class used by
   * the non-sheet variant.
   */
  const val TYPE_EXPRESS_PLACEMENT_MODAL_SHEET = "express_placement_modal_sheet"
  /**
   * Maps to ICExpressPlacementModalActionData.
   */
  const val TYPE_EXPRESS_CONFIRM_SUBSCRIPTION_MODAL = "express_confirm_subscription_modal"
  /**
   * The value differs from TYPE_SHOW_EXPRESS_PLACEMENT_ENTRY_MODAL only by the "_sheet" suffix; it
   * maps to ICExpressUniversalTrialsBottomSheetTriggeredActionData.
   */
  const val TYPE_EXPRESS_UNIVERSAL_TRIAL_ENTRY_MODAL_POP_UP = "show_express_entry_modal_sheet"
  /**
   * Has no key in DATA_ACTION_MAP.
   */
  const val TYPE_EXPRESS_SKIP_TRIAL = "skip_trial_action"
  /**
   * Maps to ICExpressPlacementModalActionData.
   */
  const val TYPE_EXPRESS_STEPWIZARD_MODAL = "express_stepwizard_modal"
  /**
   * Maps to ICShowExpressTrialActionData.
   */
  const val TYPE_EXPRESS_SHOW_TRIAL_MODAL = "show_express_trial_modal"
  /**
   * Maps to ICStartExpressSubscriptionData, the same class as CREATE_SUBSCRIPTION.
   */
  const val TYPE_EXPRESS_UPGRADE_SUBSCRIPTION = "upgrade_subscription"
  /**
   * Holds the same string as TYPE_CHECKOUT_CREATE_ORDER, so a type value cannot tell the two
   * apart, and both resolve to the single ICCreateOrderData entry.
   */
  const val TYPE_EXPRESS_UNIVERSAL_TRIAL_CREATE_ORDER = "checkout/create_order"
  /**
   * Maps to ICNavigateToSkeletonContainerData, the class shared by most container-rendering and
   * navigation types here.
   */
  const val TYPE_SHOW_EXPRESS_PLACEMENT_ENTRY_MODAL = "show_express_entry_modal"

  /*****************************************************
   Cart Actions
   *****************************************************/
  const val CART_MOVE_ITEMS = "cart_move_items"
  /**
   * This constant and the next three all map to ICCartItemActionData.
   */
  const val CART_EDIT_SPECIAL_INSTRUCTIONS = "edit_special_instructions"
  /**
   * Maps to ICCartItemActionData.
   */
  const val CART_DUPLICATE_CART_UNIT_CONFIGURATION = "duplicate_unit_configuration"
  /**
   * Maps to ICCartItemActionData.
   */
  const val CART_REMOVE_CART_UNIT_CONFIGURATION = "remove_unit_configuration"
  /**
   * Maps to ICCartItemActionData.
   */
  const val CART_REMOVE_CART_ITEM = "remove_cart_item"
  /**
   * Maps to ICCartSwitchSyncData.
   */
  const val CART_SWITCH_SYNC = "switch_sync_cart"
  /**
   * Has no key in DATA_ACTION_MAP.
   */
  const val SYNC_CART = "sync_cart"


  /** Navigate to the given collection. */
  const val NAVIGATE_TO_COLLECTION = "navigate_to_collection"

  /**
   * Maps to ICNavigateToContainerData, the same class as NAVIGATE_TO_CONTAINER.
   */
  const val NAVIGATE_TO_TAB_CONTAINER = "navigate_to_tab_container"

  /**
   * Private, but its value appears as a literal key mapped to ICNavigateToRetailerMealsData.
   */
  private const val NAVIGATE_TO_RETAILER_MEALS_TAB = "navigate_to_meals_tab"

  /** It navigates to the deals tab inside the retailer page. */
  private const val NAVIGATE_TO_RETAILER_DEALS_TAB = "navigate_to_growth_deals_tab"
  /**
   * Maps to ICOpenConfirmationData.
   */
  internal const val OPEN_CONFIRMATION = "open_confirmation"

  /**
   * Private; its literal key maps to ICFocusOnInputWithDataKeyActionData.
   */
  private const val TYPE_FOCUS_ON_INPUT_WITH_DATA_KEY = "focus_on_input_with_data_key"
  /**
   * Private; its literal key maps to ICInputFocusActionData, a different class from the
   * focus-with-data-key type.
   */
  private const val TYPE_INPUT_FOCUS = "input_focus"

  /** Show a modal. */
  const val RENDER_MODAL = "render_modal"

  /** Show a modal with checkboxes in it **/
  const val RENDER_CHECKBOX_MODAL = "render_checkbox_modal"

  /**
   * Maps to ICNavigateToSkeletonContainerData.
   */
  const val TYPE_RENDER_CONTAINER = "render_container"

  /** Add all items in bundle to the order. */
  const val UPDATE_BUNDLE = "update_bundle"

  /**
   * Maps to ICUpdatePickupLocationCheckoutData.
   */
  const val UPDATE_PICKUP_LOCATION_CHECKOUT = "checkout/update_pickup_location"

  /**
   * Maps to ICReloadStorefrontWithOverlay.
   */
  const val RELOAD_STOREFRONT_WITH_OVERLAY = "reload_storefront_with_overlay"

  /**
   * Maps to ICOpenMapsData.
   */
  const val OPEN_MAPS = "open_maps"
  /**
   * switch order to store bundle during replacement phase.
   */
  const val SWITCH_TO_WIND_DOWN_RETAILER = "switch_to_wind_down_retailer"
  /**
   * Maps to ICNavigateToServiceTimesActionData.
   */
  const val NAVIGATE_TO_SERVICE_TIMES = "navigate_to_service_times"
  /**
   * Maps to ICOpenStoreChooserData.
   */
  const val OPEN_STORE_CHOOSER = "open_store_chooser"
  /**
   * Maps to ICOpenPickupLocationChooserData.
   */
  const val OPEN_PICKUP_LOCATION_CHOOSER = "open_pickup_location_chooser"
  /**
   * Private; its literal key maps to ICChangeCountryActionData.
   */
  private const val TYPE_CHANGE_COUNTRY = "change_country"
  /**
   * Has no key in DATA_ACTION_MAP.
   */
  const val CHANGE_ZIP_CODE = "change_zip_code"
  /**
   * Maps to ICOpenDialogConfirmData.
   */
  const val OPEN_DIALOG_CONFIRM = "open_dialog_confirm"

  /**
   * Equal in value to TYPE_EXPRESS_UNIVERSAL_TRIAL_CREATE_ORDER; the map holds one key for both,
   * since a second would fail the duplicate check.
   */
  const val TYPE_CHECKOUT_CREATE_ORDER = "checkout/create_order"

  /**
   * The value names a loyalty card modal; it maps to ICAddLoyaltyCardData.
   */
  const val ADD_LOYALTY_CARD = "show_loyalty_card_modal"

  /** It adds a credit card on the web checkout */
  const val ADD_CREDIT_CARD = "add_credit_card_action"

  /**
   * The value is the generic "show_tray", and it maps to ICShowLoyaltyCardTray.
   */
  const val TYPE_NAVIGATE_TO_LOYALTY_CARD_TRAY = "show_tray"
  /**
   * Shares ICDeliveryHandoffNavigationData with TYPE_NAVIGATE_TO_CONTACTLESS_VERIFICATION.
   */
  const val TYPE_NAVIGATE_TO_CERTIFIED_VERIFICATION = "navigate_to_certified_verification"

  /**
   * Maps to ICRenderGraphicModalData.
   */
  const val RENDER_GRAPHIC_MODAL = "render_graphic_modal"

  /** Send a request. */
  const val SEND_REQUEST = "send_request"

  /**
   * Parsed as ICSendRequestData, like SEND_REQUEST.
   */
  const val SEND_REPLACEMENT_REQUEST = "send_replacement_request"

  /**
   * Maps to ICShareContentData.
   */
  const val SHARE_CONTENT = "share_content"

  /**
   * Maps to ICAsyncActionData.
   */
  const val ACTION_ASYNC = "async_action"

  /**
   * Maps to ICAddItemToCartActionData.
   */
  const val ACTION_ADD_ITEM_TO_CART = "add_item_to_cart"

  /** Show a confirmation modal for user feedback */
  const val SHOW_PICKUP_CHOOSER_CONFIRMATION_MODAL = "show_pickup_chooser_confirmation_modal"
  /**
   * Maps to ICPickupChooserConfirmationModalData, the same class as
   * SHOW_PICKUP_CHOOSER_CONFIRMATION_MODAL.
   */
  const val PICKUP_SEARCH_RESULTS = "pickup_search_results"
  /**
   * Maps to ICNavigateToPickupSearchResultsData, unlike PICKUP_SEARCH_RESULTS.
   */
  const val NAVIGATE_TO_PICKUP_SEARCH_RESULTS = "navigate_to_pickup_search_results"
  /**
   * Maps to ICNavigateToSkeletonContainerData.
   */
  const val NAVIGATE_TO_PICKUP_STATUS = "navigate_to_pickup_status"
  /**
   * Maps to ICNavigateToSkeletonContainerData.
   */
  const val NAVIGATE_TO_VEHICLE_INFO = "navigate_to_vehicle_info"
  /**
   * Maps to ICNavigateToSkeletonContainerData.
   */
  const val NAVIGATE_TO_PICKUP_ONBOARDING = "navigate_to_pickup_onboarding"
  /**
   * Maps to ICNavigateToSkeletonContainerData.
   */
  const val NAVIGATE_TO_LOCATION_PERMISSION = "navigate_to_location_permission"
  /**
   * Maps to ICPromptForLocationPermissionData.
   */
  const val PROMPT_FOR_LOCATION_PERMISSION = "prompt_for_location_permission"
  /**
   * Has no key in DATA_ACTION_MAP.
   */
  const val NAVIGATE_TO_PREVIOUS_VIEW = "navigate_to_previous_view"
  /**
   * Maps to ICNavigateToYourItemsData.
   */
  const val NAVIGATE_TO_YOUR_ITEMS = "navigate_to_your_items"

  /** Add items to an existing order: currently points to DeliveryInProgress page */
  const val ADD_TO_ORDER_DELIVERY_IN_PROGRESS = "add_to_order_delivery_in_progress"
  /**
   * The value names a reorder modal; it maps to ICNavigateToSkeletonContainerData.
   */
  const val NAVIGATE_TO_REORDER = "show_reorder_modal"
  /**
   * Same string as CROSS_RETAILER_SEARCH_RESULTS; both resolve to
   * ICCrossRetailerAutosuggestionData.
   */
  const val CROSS_RETAILER_SEARCH = "cross_retailer_search"
  /**
   * Identical in value to CROSS_RETAILER_SEARCH, so comparing against either constant matches the
   * same type.
   */
  const val CROSS_RETAILER_SEARCH_RESULTS = "cross_retailer_search"

  /** Show delivery promotion modal such as browse and save modal */
  const val RENDER_DELIVERY_PROMOTION_MODAL = "show_delivery_promotion_modal"

  /** Show the Finish My Cart modal */
  const val SHOW_FINISH_MY_CART_MODAL = "show_finish_my_cart_modal"

  /**
   * Has no key in DATA_ACTION_MAP.
   */
  const val OPEN_CART = "open_cart"
  /**
   * Maps to ICNavigateToStoreAndOpenCartData.
   */
  const val NAVIGATE_TO_STORE_AND_OPEN_CART = "navigate_to_store_and_open_cart"

  /** Show a toast notification with the data */
  const val SHOW_TOAST_NOTIFICATION = "show_toast_notification"

  /**
   * Private; its literal key maps to ICNavigateToSkeletonContainerData.
   */
  private const val TYPE_NAVIGATE_TO_ORDER_STATUS = "navigate_to_order_status"

  /** Show modal to alert the user that the item/specific fulfillment type isn't available */
  const val SHOW_ALTERNATE_RETAILER_MODAL = "show_alternate_retailer_modal"

  /** Open a container in a bottom sheet */
  const val RENDER_REPLACEMENT_CONTAINER = "render_replacements_container"
  /**
   * Maps to ICNavigateToExpressData.
   */
  const val NAVIGATE_TO_EXPRESS = "navigate_to_express"

  /**
   * Maps to ICDynamicDataSendRequestActionData, shared with single sign-on, continue-as-guest and
   * the dynamic data request types.
   */
  const val TYPE_AUTH_TOKEN_GET_REQUEST = "auth_token_get_request"

  /**
   * Maps to ICPromptForRatingComments, the same class as PROMPT_FOR_RATING_COMMENTS.
   */
  const val AUTOMATIC_PROMPT_FOR_RATING_COMMENTS = "automatic_prompt_for_rating_comments"

  /** Navigate to the rating screen for a specific order: */
  const val NAVIGATE_TO_RATING = "navigate_to_rating"

  /** Navigate to container associated */
  const val NAVIGATE_TO_CONFIGURABLE_ITEM_CONTAINER = "navigate_to_configurable_item_container"

  /** Select a rating (from ratings screen) */
  const val SELECT_RATING = "select_rating"

  /** Exit without saving the rating */
  const val RATINGS_EXIT_WITHOUT_SAVING = "ratings_exit_without_saving"

  /** launches active pill request */
  const val SEND_PILL_REQUEST = "send_pill_request"

  /**launches a url in the default web browser */
  const val TYPE_SHOW_RECEIPT = "show_receipt"

  /** Show the comments for a rating */
  const val SHOW_RATING_COMMENTS = "show_rating_comments"

  /** Prompt the user to enter comments for a rating (no open drawer) */
  const val PROMPT_FOR_RATING_COMMENTS = "prompt_for_rating_comments"

  /** open the fullscreen animation (no open drawer) */
  const val OPEN_FULLSCREEN_ANIMATION = "open_fullscreen_animation"
  /**
   * Maps to ICNavigateToContainerAndChangeRetailersData.
   */
  const val NAVIGATE_TO_CONTAINER_AND_CHANGE_RETAILER = "navigate_to_container_and_change_retailer"
  /**
   * Has no key in DATA_ACTION_MAP.
   */
  const val TYPE_TOGGLE_HIGH_CONTRAST = "toggle_high_contrast"
  /**
   * Has no key in DATA_ACTION_MAP.
   */
  const val TYPE_ITEM_DETAILS_FAVORITE = "favorite"
  /**
   * Maps to ICReturnPolicyActionData.
   */
  const val TYPE_SHOW_RETURN_POLICY = "show_return_policy"
  /**
   * Parsed as ICSendRequestData.
   */
  const val TYPE_CANCEL_RETURNS = "cancel_returns"
  /**
   * Maps to ICNavigateToSkeletonContainerData.
   */
  const val TYPE_NAVIGATE_TO_RETURN = "navigate_to_return"

  /**
   * Maps to ICDynamicDataSendRequestActionData.
   */
  const val TYPE_AUTH_TOKEN_SINGLE_SIGN_ON = "auth_token_single_sign_on"

  /**
   * Maps to ICUpdateOrderAttributesData.
   */
  const val TYPE_CHECKOUT_UPDATE_ORDER_ATTRIBUTES = "checkout/update_order_attributes"
  /**
   * Has no key in DATA_ACTION_MAP.
   */
  const val TYPE_SHOW_AUTH_DRAWER = "show_auth_drawer"
  /**
   * Has no key in DATA_ACTION_MAP.
   */
  const val TYPE_SHOW_LOG_IN_DRAWER = "show_log_in_drawer"
  /**
   * Maps to ICDynamicDataSendRequestActionData, and it is the first entry in the table.
   */
  const val CONTINUE_AS_GUEST = "continue_as_guest"
  /**
   * Maps to ICUpdateUserSettingsData.
   */
  const val UPDATE_USER_SETTINGS = "update_user_settings"

  /**
   * Maps to ICNavigateToOrderModel, a different class from NAVIGATE_TO_ORDER_PLACED's
   * ICNavigateToOrderData.
   */
  const val TYPE_NAVIGATE_TO_ORDER = "navigate_to_order"

  /**
   * Maps to ICNavigateToCustomerSupport.
   */
  const val NAVIGATE_TO_CUSTOMER_SUPPORT = "navigate_to_customer_support"

  /**
   * Has no key in DATA_ACTION_MAP.
   */
  const val TYPE_CHECKOUT_EDIT_INSTRUCTION = "checkout/edit_instruction"
  /**
   * Shares ICSplitPaymentData with the submit variant on the next line.
   */
  const val TYPE_CHECKOUT_UPDATE_SPLIT_PAYMENT_INSTRUCTIONS = "checkout/update_split_payment_instructions"
  /**
   * Maps to ICSplitPaymentData.
   */
  const val TYPE_CHECKOUT_SUBMIT_SPLIT_PAYMENT_INSTRUCTIONS = "checkout/submit_split_payment_instructions"

  /** Pays with PayPal. */
  const val TYPE_ADD_PAYPAL = "add_paypal_action"

  /**
   * Maps to ICNavigateToOrderRatingConfirmationData.
   */
  const val NAVIGATE_TO_ORDER_RATING_CONFIRMATION = "navigate_to_order_rating_confirmation"
  /**
   * Maps to ICNavigateToReportIssuesData.
   */
  const val NAVIGATE_TO_ORDER_ISSUES = "navigate_to_order_issues"
  /**
   * Private; its literal key maps to ICNavigateToOrderIssuesConfirmationData.
   */
  private const val NAVIGATE_TO_ORDER_ISSUES_CONFIRMATION = "navigate_to_order_issues_confirmation"

  /**
   * Public entry point that reads the container's title and path and hands them to the private
   * builder below.
   */
  fun createNavigateToContainerAction(container: ICContainer) = createNavigateToContainerAction(container.title, container.path)
  /**
   * Builds an ICAction typed NAVIGATE_TO_CONTAINER, replacing a null title or path with an empty
   * string via orEmpty. For example, title "Deals" with a null path gives data with title "Deals"
   * and path "".
   */
  private fun createNavigateToContainerAction(title: String?, path: String?) = ICAction(
    type = NAVIGATE_TO_CONTAINER,
    data = ICNavigateToContainerData(title = title.orEmpty(), path = path.orEmpty())
  )

  /**
   * Maps to ICNavigateToSkeletonContainerData.
   */
  internal const val TYPE_RENDER_LOW_STOCK_CONTAINER = "render_low_stock_container"

  /**
   * This constant and the next two map to ICNavigateToSkeletonContainerData.
   */
  internal const val TYPE_NAVIGATE_TO_ITEM_CONTAINER = "navigate_to_item_container"
  /**
   * Maps to ICNavigateToSkeletonContainerData.
   */
  internal const val TYPE_NAVIGATE_TO_PRODUCT_CONTAINER = "navigate_to_product_container"
  /**
   * Maps to ICNavigateToSkeletonContainerData.
   */
  internal const val TYPE_NAVIGATE_TO_WIND_DOWN_CONTAINER = "navigate_to_wind_down_container"

  /**
   * Maps to ICDynamicDataClientStoreSetActionData, the only dynamic data type here that does not
   * use the send-request class.
   */
  internal const val TYPE_DYNAMIC_DATA_CLIENT_STORE_SET = "dynamic_data_client_store_set"
  /**
   * This constant and the following three all map to ICDynamicDataSendRequestActionData.
   */
  internal const val TYPE_DYNAMIC_DATA_SEND_REQUEST = "dynamic_data_send_request"
  /**
   * Maps to ICDynamicDataSendRequestActionData.
   */
  internal const val TYPE_DYNAMIC_DATA_SEND_REQUEST_USER_LOG_IN = "dynamic_data_send_request_user_log_in"
  /**
   * Maps to ICDynamicDataSendRequestActionData.
   */
  internal const val TYPE_DYNAMIC_DATA_SEND_REQUEST_USER_SIGN_UP = "dynamic_data_send_request_user_sign_up"
  /**
   * Maps to ICDynamicDataSendRequestActionData.
   */
  internal const val TYPE_DYNAMIC_DATA_SEND_REQUEST_CONVERT_GUEST = "dynamic_data_send_request_convert_guest"

	/**
	 * Maps to ICNavigateToSkeletonContainerData.
	 */
	internal const val TYPE_RENDER_INFO_TRAY = "render_info_tray"

	/**
	 * The value names a manual customer ID form; it maps to ICContactlessManualAction.
	 */
	const val TYPE_CONTACTLESS_MANUAL = "show_manual_customer_id_form"
	/**
	 * Maps to ICSendEncryptedRequestWithExpectedFieldsData.
	 */
	const val TYPE_SEND_REQUEST_WITH_EXPECTED_FIELDS = "send_request_with_expected_fields"
	/**
	 * Private; its literal key maps to ICPromptSingleSignOnData.
	 */
	private const val TYPE_PROMPT_SINGLE_SIGN_ON = "prompt_single_sign_on"
	/**
	 * Maps to ICDeliveryHandoffNavigationData, shared with certified verification.
	 */
	const val TYPE_NAVIGATE_TO_CONTACTLESS_VERIFICATION = "navigate_to_contactless_verification"

	/**
	 * Maps to ICCertifiedDeliveryReviewItemsActionData.
	 */
	const val TYPE_CERTIFIED_DELIVERY_REVIEW = "review_certified_items"


	/**
	 * Built on first access under a lock (LazyThreadSafetyMode.SYNCHRONIZED), so the initializer
	 * runs once and every thread sees the fully built map.
	 */
	val DATA_ACTION_MAP: Map<String, Class<out ICAction.Data>> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		// The explicit type argument lets each pair hold a different Data subclass as Class<out
		// ICAction.Data>. Keys are literals, and some have no matching constant in this object,
		// such as "call_phone_number" or "send_form_request". Values may repeat freely; only keys
		// must be unique.
		val pairs = arrayOf<Pair<String, Class<out ICAction.Data>>>(
			"continue_as_guest" to ICDynamicDataSendRequestActionData::class.java,
			"navigate_to_checkout" to ICNavigateToCheckoutModel::class.java,
			"navigate_to_checkout_v3" to ICNavigateToCheckoutModel::class.java,
			"navigate_to_express" to ICNavigateToExpressData::class.java,
			"navigate_to_order_placed" to ICNavigateToOrderData::class.java,
			"navigate_to_url" to ICNavigateToUrlData::class.java,
			"navigate_to_rating" to ICNavigateToRatingActionData::class.java,
			"navigate_to_collection" to ICNavigateToCollectionData::class.java,
			"navigate_to_container" to ICNavigateToContainerData::class.java,
			"navigate_to_container_and_change_retailer" to ICNavigateToContainerAndChangeRetailersData::class.java,
			"cross_retailer_search" to ICCrossRetailerAutosuggestionData::class.java,
			"pickup_search_results" to ICPickupChooserConfirmationModalData::class.java,
			"add_to_order_delivery_in_progress" to ICAddToExistingOrderData::class.java,
			"show_delivery_promotion_modal" to ICDeliveryPromoModalData::class.java,
			"show_finish_my_cart_modal" to ICNavigateToSkeletonContainerData::class.java,
			"show_pickup_chooser_confirmation_modal" to ICPickupChooserConfirmationModalData::class.java,
			"render_graphic_modal" to ICRenderGraphicModalData::class.java,
			"render_modal" to ICRenderModalData::class.java,
			"render_checkbox_modal" to ICRenderModalData::class.java,
			"navigate_to_account" to NavigateToAccountModel::class.java,
			"navigate_to_retailer_info" to ICNavigateToRetailerInfo::class.java,
			"navigate_to_about_retailer" to ICNavigateToRetailerInfo::class.java,
			"navigate_to_service_times" to ICNavigateToServiceTimesActionData::class.java,
			"switch_to_wind_down_retailer" to ICSwitchToWindDownRetailerActionData::class.java,
			"open_store_chooser" to ICOpenStoreChooserData::class.java,
			"open_confirmation" to ICOpenConfirmationData::class.java,
			"step_transition" to ICStepTransitionData::class.java,
			"navigate_to_next_step" to ICStepTransitionData::class.java,
			"render_replacements_container" to ICRenderReplacementContainerData::class.java,
			"send_request" to ICSendRequestData::class.java,
			"reload_storefront_with_overlay" to ICReloadStorefrontWithOverlay::class.java,
			"update_bundle" to ICUpdateBundleData::class.java,
			"checkout/update_pickup_location" to ICUpdatePickupLocationCheckoutData::class.java,
			"add_credit_card_action" to ICNavigateToContainerData::class.java,
			"open_maps" to ICOpenMapsData::class.java,
			"call_phone_number" to ICCallPhoneNumberData::class.java,
			"navigate_to_store_and_open_cart" to ICNavigateToStoreAndOpenCartData::class.java,
			"open_pickup_location_chooser" to ICOpenPickupLocationChooserData::class.java,
			"change_country" to ICChangeCountryActionData::class.java,
			"add_item_to_cart" to ICAddItemToCartActionData::class.java,
			"async_action" to ICAsyncActionData::class.java,
			"navigate_to_item_container" to ICNavigateToSkeletonContainerData::class.java,
			"navigate_to_product_container" to ICNavigateToSkeletonContainerData::class.java,
			"show_express_entry_modal" to ICNavigateToSkeletonContainerData::class.java,
			"navigate_to_wind_down_container" to ICNavigateToSkeletonContainerData::class.java,
			"navigate_to_order_status" to ICNavigateToSkeletonContainerData::class.java,
			"navigate_to_order" to ICNavigateToOrderModel::class.java,
			"show_tray" to ICShowLoyaltyCardTray::class.java,
			"navigate_to_location_permission" to ICNavigateToSkeletonContainerData::class.java,
			"navigate_to_pickup_status" to ICNavigateToSkeletonContainerData::class.java,
			"navigate_to_pickup_search_results" to ICNavigateToPickupSearchResultsData::class.java,
			"navigate_to_pickup_onboarding" to ICNavigateToSkeletonContainerData::class.java,
			"navigate_to_vehicle_info" to ICNavigateToSkeletonContainerData::class.java,
			"start_location_tracking" to ICLiveLocationTrackingData::class.java,
			"stop_location_tracking" to ICStopLiveLocationTrackingData::class.java,
			"prompt_for_location_permission" to ICPromptForLocationPermissionData::class.java,
			"open_dialog_confirm" to ICOpenDialogConfirmData::class.java,
			"share_content" to ICShareContentData::class.java,
			"order_add_items_to_cart" to ICV3AddAllToCartData::class.java,
			"show_toast_notification" to ICShowToastNotification::class.java,
			"show_alternate_retailer_modal" to ICNavigateToSkeletonContainerData::class.java,
			"render_container" to ICNavigateToSkeletonContainerData::class.java,
			"change_service_type" to ICChangeServiceTypeData::class.java,
			"update_user_settings" to ICUpdateUserSettingsData::class.java,
			"navigate_to_configurable_item_container" to ICNavigateToSkeletonContainerData::class.java,
			"navigate_to_customer_support" to ICNavigateToCustomerSupport::class.java,
			"show_alcohol_terms_modal" to ICShowAlcoholTermsData::class.java,
			"checkout/create_order" to ICCreateOrderData::class.java,
			"checkout/update_order_attributes" to ICUpdateOrderAttributesData::class.java,
			"checkout/update_split_payment_instructions" to ICSplitPaymentData::class.java,
			"checkout/submit_split_payment_instructions" to ICSplitPaymentData::class.java,
			"add_paypal_action" to ICPayPalActionData::class.java,
			"send_pill_request" to ICSendRequestData::class.java,
			"select_rating" to ICSendRequestData::class.java,
			"send_replacement_request" to ICSendRequestData::class.java,
			"navigate_to_order_issues" to ICNavigateToReportIssuesData::class.java,
			"navigate_to_order_rating_confirmation" to ICNavigateToOrderRatingConfirmationData::class.java,
			"navigate_to_order_issues_confirmation" to ICNavigateToOrderIssuesConfirmationData::class.java,
			"show_rating_comments" to ICShowRatingCommentsData::class.java,
			"prompt_for_rating_comments" to ICPromptForRatingComments::class.java,
			"automatic_prompt_for_rating_comments" to ICPromptForRatingComments::class.java,
			"open_fullscreen_animation" to ICOpenFullscreenAnimationData::class.java,
			"create_subscription" to ICStartExpressSubscriptionData::class.java,
			"add_payment_method" to ICSelectPaymentData::class.java,
			"cancel_membership" to ICUpdateMembershipData::class.java,
			"change_payment_method" to ICSelectPaymentData::class.java,
			"navigate_to_nested_container" to ICOpenNestedContainerData::class.java,
			"open_nested_container" to ICOpenNestedContainerData::class.java,
			"show_benefits" to ICExpressShowBenefitsData::class.java,
			"update_subscription" to ICUpdateMembershipData::class.java,
			"subscription_payment_error_modal" to ICSubscriptionPaymentErrorModalData::class.java,
			"express_track_placement_action" to ICSendRequestData::class.java,
			"express_placement_modal" to ICExpressPlacementModalActionData::class.java,
			"express_confirm_subscription_modal" to ICExpressPlacementModalActionData::class.java,
			"express_placement_modal_sheet" to ICExpressUniversalTrialsBottomSheetActionData::class.java,
			"show_express_entry_modal_sheet" to ICExpressUniversalTrialsBottomSheetTriggeredActionData::class.java,
			"show_express_trial_modal" to ICShowExpressTrialActionData::class.java,
			"upgrade_subscription" to ICStartExpressSubscriptionData::class.java,
			"express_stepwizard_modal" to ICExpressPlacementModalActionData::class.java,
			"show_promo_code_modal" to ICAddPromoCodeData::class.java,
			"show_loyalty_card_modal" to ICAddLoyaltyCardData::class.java,
			"charity_select" to ICExpressCharitySelectionData::class.java,
			"cart_move_items" to ICCartMoveItemsActionData::class.java,
			"edit_special_instructions" to ICCartItemActionData::class.java,
			"remove_cart_item" to ICCartItemActionData::class.java,
			"duplicate_unit_configuration" to ICCartItemActionData::class.java,
			"remove_unit_configuration" to ICCartItemActionData::class.java,
			"switch_sync_cart" to ICCartSwitchSyncData::class.java,
			"step_transition_to_step" to ICStepTransitionToStepActionData::class.java,
			"step_transition_to_prev" to ICStepTransitionToPreviousActionData::class.java,
			"step_transition_to_next" to ICStepTransitionToNextActionData::class.java,
			"prompt_single_sign_on" to ICPromptSingleSignOnData::class.java,
			"dynamic_data_send_request" to ICDynamicDataSendRequestActionData::class.java,
			"dynamic_data_send_request_user_log_in" to ICDynamicDataSendRequestActionData::class.java,
			"dynamic_data_send_request_user_sign_up" to ICDynamicDataSendRequestActionData::class.java,
			"dynamic_data_send_request_convert_guest" to ICDynamicDataSendRequestActionData::class.java,
			"dynamic_data_client_store_set" to ICDynamicDataClientStoreSetActionData::class.java,
			"focus_on_input_with_data_key" to ICFocusOnInputWithDataKeyActionData::class.java,
			"input_focus" to ICInputFocusActionData::class.java,
			"auth_token_get_request" to ICDynamicDataSendRequestActionData::class.java,
			"auth_token_single_sign_on" to ICDynamicDataSendRequestActionData::class.java,
			"show_reorder_modal" to ICNavigateToSkeletonContainerData::class.java,
			"navigate_to_tab_container" to ICNavigateToContainerData::class.java,
			"render_info_tray" to ICNavigateToSkeletonContainerData::class.java,
			"render_low_stock_container" to ICNavigateToSkeletonContainerData::class.java,
			"show_manual_customer_id_form" to ICContactlessManualAction::class.java,
			"send_request_with_expected_fields" to ICSendEncryptedRequestWithExpectedFieldsData::class.java,
			"navigate_to_contactless_verification" to ICDeliveryHandoffNavigationData::class.java,
			"navigate_to_certified_verification" to ICDeliveryHandoffNavigationData::class.java,
			"show_return_policy" to ICReturnPolicyActionData::class.java,
			"cancel_returns" to ICSendRequestData::class.java,
			"navigate_to_return" to ICNavigateToSkeletonContainerData::class.java,
			"show_receipt" to ICNavigateToUrlData::class.java,
			"review_certified_items" to ICCertifiedDeliveryReviewItemsActionData::class.java,
			"navigate_to_your_items" to ICNavigateToYourItemsData::class.java,
			"send_form_request" to ICInitiatePinpadAction::class.java,
			"navigate_to_growth_deals_tab" to ICNavigateToRetailerDealsData::class.java,
			"navigate_to_meals_tab" to ICNavigateToRetailerMealsData::class.java,
		)
		// Each action type may be registered only once.
		val map = ArrayMap<String, Class<out ICAction.Data>>(pairs.size)
		// Inserts pairs in array order, so when a key repeats, the later occurrence is the one
		// reported.
		for (pair in pairs) {
			// ArrayMap.put returns the previous value for the key, or null if none. For example, a
			// second "send_request" entry would return ICSendRequestData's class, and require
			// would throw IllegalArgumentException naming the key. The exception escapes the lazy
			// initializer, so no value is cached, and each later read of DATA_ACTION_MAP re-runs
			// the initializer and throws again.
			require(map.put(pair.first, pair.second) == null) { "duplicate entry in map for key ${pair.first}" }
		}
		// The last expression of the lambda becomes the lazy value. It is exposed through the
		// read-only Map interface, though the object is still the ArrayMap built above.
		map
	}
}
