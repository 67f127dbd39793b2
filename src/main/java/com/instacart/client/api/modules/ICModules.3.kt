/*
 * Builds a fixed lookup from module type strings to the data classes that represent them. Each
 * private constant is an ICTypeDefinition that pairs one data class with its type string and the
 * serializer taken from that same class. The anonymous HashMap in DATA_TYPE_MAP then copies the
 * string and class of every constant into its entries when the object is first initialized. The
 * serializer is not stored in the map; it stays inside each definition. The constants must be
 * assigned before the map's init block reads them, and Kotlin's top-to-bottom declaration order
 * inside the object provides that.
 */
package com.instacart.client.api.modules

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
import com.instacart.client.api.itemratings.ICItemRatingsData
import com.instacart.client.api.modules.headers.ICHeroBrowseHeaderData
import com.instacart.client.api.modules.modals.ICInfoTrayData
import com.instacart.client.api.modules.nav.ICTabNavigationData
import com.instacart.client.api.modules.rating.ICFlowComplete
import com.instacart.client.api.modules.rating.ICRatingsConfirmationData
import com.instacart.client.api.modules.rating.ICRatingsIssuesData
import com.instacart.client.api.modules.rating.ICRatingsStepWizardStepper
import com.instacart.client.api.modules.rating.ICStepComplete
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
import com.instacart.client.api.orderahead.ICMealsComboButtonData
import com.instacart.client.api.orderahead.ICMealsComboHeaderData
import com.instacart.client.api.orderahead.ICOrderAheadConfigurableItemData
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
import com.instacart.client.api.reorder.ICReorderModalButtons
import com.instacart.client.api.reorder.ICReorderModalHeader
import com.instacart.client.api.reorder.ICReorderModalItemsList
import com.instacart.client.api.reorder.ICReorderModalOneClick
import com.instacart.client.api.retailer.ICLoyaltyCardTrayForm
import com.instacart.client.api.types.ICTypeDefinition
import com.instacart.client.api.winddown.modules.ICWindDownHeaderData
import com.instacart.client.api.winddown.modules.ICWindDownRetailerDepartmentsData
import com.instacart.client.api.winddown.modules.ICWindDownRetailerSelectionData
import com.instacart.client.api.winddown.modules.ICWindDownSampleItemsData

/**
 * As a Kotlin object, its properties are initialized once, in declaration order, on first access.
 * Every TYPE_ constant must stay above DATA_TYPE_MAP. A constant declared below it would still be
 * unassigned (null) when the init block reads it, and type.type would throw.
 */
object ICModules {
    // ratings wizard
    private val TYPE_RATINGS_STEP_COMPLETE = ICTypeDefinition(ICStepComplete::class.java, "ratings_step_complete", ICStepComplete.serializer())
    /**
     * The string argument is the whole map key and is matched exactly, case included. The
     * constant's name plays no part in lookup, so renaming a constant is harmless, but changing a
     * string changes which module resolves.
     */
    private val TYPE_RATINGS_STEP_WIZARD_STEPPER = ICTypeDefinition(ICRatingsStepWizardStepper::class.java, "ratings_step_wizard_stepper", ICRatingsStepWizardStepper.serializer())
    private val TYPE_RATINGS_CONFIRMATION = ICTypeDefinition(ICRatingsConfirmationData::class.java, "ratings_confirmation", ICRatingsConfirmationData.serializer())
    /**
     * Declared after confirmation but registered before it below; order does not matter as long as
     * every key is distinct.
     */
    private val TYPE_RATINGS_ISSUES = ICTypeDefinition(ICRatingsIssuesData::class.java, "ratings_issues", ICRatingsIssuesData.serializer())

    // retailer info
    private val TYPE_RETAILER_INFO_BANNER = ICTypeDefinition(ICRetailerBannerData::class.java, "retailer_banner_module", ICRetailerBannerData.serializer())
    /**
     * Every string in this group ends in _module, unlike the retailer shared group below. The
     * suffix is part of the key, so it cannot be dropped without breaking the match.
     */
    private val TYPE_RETAILER_INFO_TABS = ICTypeDefinition(ICRetailerTabsData::class.java, "retailer_tabs_module", ICRetailerTabsData.serializer())
    private val TYPE_RETAILER_INFO_AVAILABILITY = ICTypeDefinition(ICRetailerAvailabilityData::class.java, "retailer_availability_module", ICRetailerAvailabilityData.serializer())
    private val TYPE_RETAILER_INFO_ABOUT = ICTypeDefinition(ICRetailerAboutData::class.java, "retailer_about_module", ICRetailerAboutData.serializer())
    private val TYPE_RETAILER_INFO_PRICING = ICTypeDefinition(ICRetailerPricingData::class.java, "retailer_pricing_module", ICRetailerPricingData.serializer())
    private val TYPE_RETAILER_INFO_HOURS = ICTypeDefinition(ICRetailerHoursData::class.java, "retailer_hours_module", ICRetailerHoursData.serializer())
    /**
     * The last retailer info key. The group holds seven definitions and all seven are registered
     * below.
     */
    private val TYPE_RETAILER_INFO_ROW = ICTypeDefinition(ICRetailerInfoRowData::class.java, "retailer_info_row_module", ICRetailerInfoRowData.serializer())

    // retailer shared
    private val TYPE_ICON_INFO = ICTypeDefinition(ICIconInfoData::class.java, "retailer_icon_info", ICIconInfoData.serializer())
    /**
     * This key and the next one both resolve to ICServiceOptionListData. The map only needs type
     * strings to be unique, so two entries can share one Class object.
     */
    private val TYPE_GREEN_SERVICE_OPTION_LIST = ICTypeDefinition(ICServiceOptionListData::class.java, "retailer_green_service_option_list", ICServiceOptionListData.serializer())
    /**
     * This is the non-green twin of the key above. Both strings map to the same class, so they
     * decode to the same data type.
     */
    private val TYPE_SERVICE_OPTION_LIST = ICTypeDefinition(ICServiceOptionListData::class.java, "retailer_service_option_list", ICServiceOptionListData.serializer())
    private val TYPE_STORE_CHOOSER_HEADER = ICTypeDefinition(ICStoreChooserHeaderData::class.java, "retailer_store_chooser_header", ICStoreChooserHeaderData.serializer())
    private val TYPE_STORE_CHOOSER_RETAILER_SELECTION = ICTypeDefinition(ICStoreChooserRetailerSelectionData::class.java, "retailer_store_chooser_retailer_selection", ICStoreChooserRetailerSelectionData.serializer())
    private val TYPE_RETAILER_DISCLAIMER = ICTypeDefinition(ICRetailerDisclaimerData::class.java, "retailer_disclaimer", ICRetailerDisclaimerData.serializer())
    private val TYPE_RETAILER_INFORMATION = ICTypeDefinition(ICRetailerInformationData::class.java, "retailer_information", ICRetailerInformationData.serializer())
    /**
     * The key keeps the retailer_ prefix of this group even though the class name does not.
     * Lookups must use retailer_pickup_locations_preview as written.
     */
    private val TYPE_PICKUP_LOCATIONS_PREVIEW = ICTypeDefinition(ICPickupLocationsPreviewModuleData::class.java, "retailer_pickup_locations_preview", ICPickupLocationsPreviewModuleData.serializer())

    // product details
    private val TYPE_PRODUCT_DETAILS = ICTypeDefinition(ICProductDetailData::class.java, "product_details_module", ICProductDetailData.serializer())

    // wind-down
    private val TYPE_WIND_DOWN_HEADER = ICTypeDefinition(ICWindDownHeaderData::class.java, "winddown_header", ICWindDownHeaderData.serializer())
    /**
     * Wind-down keys are spelled winddown_, with no separator inside the word. Only this spelling
     * matches.
     */
    private val TYPE_WIND_DOWN_SAMPLE_ITEMS = ICTypeDefinition(ICWindDownSampleItemsData::class.java, "winddown_sample_items", ICWindDownSampleItemsData.serializer())
    private val TYPE_WIND_DOWN_DEPARTMENTS = ICTypeDefinition(ICWindDownRetailerDepartmentsData::class.java, "winddown_retailer_departments", ICWindDownRetailerDepartmentsData.serializer())
    /**
     * Here the key says retailer_selection while the class is ICWindDownRetailerSelectionData; the
     * two names agree in this case, unlike the departments key above, whose class name adds
     * Retailer.
     */
    private val TYPE_WIND_DOWN_RETAILER_SELECTION = ICTypeDefinition(ICWindDownRetailerSelectionData::class.java, "winddown_retailer_selection", ICWindDownRetailerSelectionData.serializer())

    // pickup
    private val TYPE_PICKUP_FOOTER_SEGMENT = ICTypeDefinition(ICButtonListModule::class.java, "pickup_footer_segment", ICButtonListModule.serializer())
    /**
     * The footer segment just above uses the shared ICButtonListModule class. From here on, each
     * pickup key has its own class.
     */
    private val TYPE_PICKUP_STATUS_SECTION = ICTypeDefinition(ICPickupStatusSection::class.java, "pickup_status_section", ICPickupStatusSection.serializer())
    private val TYPE_PICKUP_STATUS_INSTRUCTIONS_HEADING = ICTypeDefinition(ICPickupStatusInstructionsHeading::class.java, "pickup_status_instructions_heading", ICPickupStatusInstructionsHeading.serializer())
    private val TYPE_PICKUP_STATUS_IMAGE_HEADING = ICTypeDefinition(ICPickupStatusImageHeading::class.java, "pickup_status_image_heading", ICPickupStatusImageHeading.serializer())
    private val TYPE_PICKUP_STATUS_PROGRESS_BAR = ICTypeDefinition(ICPickupStatusProgressBar::class.java, "pickup_status_progress_bar", ICPickupStatusProgressBar.serializer())
    private val TYPE_PICKUP_STATUS_EXPLANATION_BANNER = ICTypeDefinition(ICPickupStatusExplanationBanner::class.java, "pickup_status_explanation_banner", ICPickupStatusExplanationBanner.serializer())
    /**
     * The key drops the word status even though it sits among the pickup_status_ keys; the string
     * is matched as written.
     */
    private val TYPE_PICKUP_PRIMARY_BUTTON = ICTypeDefinition(ICPickupPrimaryButton::class.java, "pickup_primary_button", ICPickupPrimaryButton.serializer())
    private val TYPE_PICKUP_STATUS_QUARTER_SHEET = ICTypeDefinition(ICPickupStatusQuarterSheet::class.java, "pickup_status_quarter_sheet", ICPickupStatusQuarterSheet.serializer())
    private val TYPE_PICKUP_VEHICLE_INFO_NOT_AT_STORE_BUTTON = ICTypeDefinition(ICPickupVehicleInfoNotAtStoreButton::class.java, "pickup_vehicle_info_not_at_store_button", ICPickupVehicleInfoNotAtStoreButton.serializer())
    private val TYPE_PICKUP_VEHICLE_INFO_FORM = ICTypeDefinition(ICPickupVehicleInfoForm::class.java, "pickup_vehicle_info_form", ICPickupVehicleInfoForm.serializer())
    /**
     * The key is pickup_location_heading, without the word permission that appears in both the
     * constant and class names. A module is found only by this exact string.
     */
    private val TYPE_PICKUP_LOCATION_PERMISSION_HEADING = ICTypeDefinition(ICPickupLocationPermissionHeading::class.java, "pickup_location_heading", ICPickupLocationPermissionHeading.serializer())

    // primitives
    private val TYPE_PRIMITIVES_GRAPHIC = ICTypeDefinition(ICGraphic::class.java, "p_graphic", ICGraphic.serializer())
    /**
     * Primitive keys use a short p_ prefix. All five in this group are registered below.
     */
    private val TYPE_PRIMITIVES_BUTTON = ICTypeDefinition(ICButton::class.java, "p_button", ICButton.serializer())
    private val TYPE_PRIMITIVES_TEXT = ICTypeDefinition(ICText::class.java, "p_text", ICText.serializer())
    private val TYPE_PRIMITIVES_INPUT = ICTypeDefinition(ICInput::class.java, "p_input", ICInput.serializer())
    /**
     * The constant name is singular, but the key p_sequential_inputs is plural, matching the class
     * name ICSequentialInputs.
     */
    private val TYPE_PRIMITIVES_SEQUENTIAL_INPUT = ICTypeDefinition(ICSequentialInputs::class.java, "p_sequential_inputs", ICSequentialInputs.serializer())

    // authenticate
    private val TYPE_AUTHENTICATE_INPUT_POSTAL_CODE = ICTypeDefinition(ICAuthenticateInputPostalCodeData::class.java, "authenticate_input_postal_code", ICAuthenticateInputPostalCodeData.serializer())
    private val TYPE_AUTHENTICATE_RETAILERS_LIST = ICTypeDefinition(ICAuthenticateRetailersListData::class.java, "authenticate_retailers_list", ICAuthenticateRetailersListData.serializer())
    private val TYPE_AUTHENTICATE_RETAILER_CHOOSER = ICTypeDefinition(ICAuthenticateRetailerChooserData::class.java, "authenticate_retailer_chooser", ICAuthenticateRetailerChooserData.serializer())
    /**
     * The key says worded_separator while the class is the shorter ICAuthenticateSeparator.
     */
    private val TYPE_AUTHENTICATE_WORDED_SEPARATOR = ICTypeDefinition(ICAuthenticateSeparator::class.java, "authenticate_worded_separator", ICAuthenticateSeparator.serializer())
    private val TYPE_AUTHENTICATE_FOOTER = ICTypeDefinition(ICAuthenticateFooterData::class.java, "authenticate_footer", ICAuthenticateFooterData.serializer())
    private val TYPE_AUTHENTICATE_BOTTOM_DRAWER = ICTypeDefinition(ICAuthenticateBottomDrawerData::class.java, "authenticate_bottom_drawer", ICAuthenticateBottomDrawerData.serializer())
    /**
     * This key shares ICAuthenticateBottomDrawerData with the bottom drawer key above. That gives
     * two entries holding the same class.
     */
    private val TYPE_AUTHENTICATE_LOG_IN_DRAWER = ICTypeDefinition(ICAuthenticateBottomDrawerData::class.java, "authenticate_log_in_drawer", ICAuthenticateBottomDrawerData.serializer())
    private val TYPE_AUTHENTICATE_VALUES_CAROUSEL = ICTypeDefinition(ICAuthenticateValuesCarouselData::class.java, "authenticate_values_carousel", ICAuthenticateValuesCarouselData.serializer())
    private val TYPE_AUTHENTICATE_VALUES_DEAL_BANNER = ICTypeDefinition(ICAuthenticateValuesDealBannerData::class.java, "authenticate_values_deal_banner", ICAuthenticateValuesDealBannerData.serializer())
    private val TYPE_AUTHENTICATE_COUNTRY_CHOOSER = ICTypeDefinition(ICAuthenticateCountryChooserData::class.java, "authenticate_country_chooser", ICAuthenticateCountryChooserData.serializer())
    private val TYPE_AUTHENTICATE_INPUT_ADDRESS = ICTypeDefinition(ICAuthenticateInputAddressData::class.java, "authenticate_input_address", ICAuthenticateInputAddressData.serializer())
    /**
     * Unlike its neighbours, this key ends in _data, and its class is not named with the
     * ICAuthenticate prefix.
     */
    private val TYPE_AUTHENTICATE_RECAPTCHA = ICTypeDefinition(ICRecaptchaData::class.java, "authenticate_recaptcha_data", ICRecaptchaData.serializer())

    // LoyaltyCardTray.
    private val TYPE_LOYALTY_CARD_TRAY_FORM = ICTypeDefinition(ICLoyaltyCardTrayForm::class.java, "loyalty_card_tray_form", ICLoyaltyCardTrayForm.serializer())

    // alternate retailer modal
    private val TYPE_ALTERNATE_RETAILER_COUPON_DETAILS = ICTypeDefinition(ICAlternateRetailerCouponDetails::class.java, "alternate_retailer_coupon_details", ICAlternateRetailerCouponDetails.serializer())
    /**
     * The key repeats retailer twice (alternate_retailer_retailer_items), mirroring the class
     * name. It must be kept that way to match.
     */
    private val TYPE_ALTERNATE_RETAILER_RETAILER_ITEMS = ICTypeDefinition(ICAlternateRetailerRetailerItems::class.java, "alternate_retailer_retailer_items", ICAlternateRetailerRetailerItems.serializer())

    // wizard
    private val TYPE_STEP_WIZARD_COMPLETE_ACTION = ICTypeDefinition(ICFlowComplete::class.java, "step_wizard_complete_action", ICFlowComplete.serializer())

    // shopping list reorder
    private val TYPE_SHOPPING_LIST_REORDER_HEADER = ICTypeDefinition(ICReorderModalHeader::class.java, "shopping_list_reorder_header", ICReorderModalHeader.serializer())
    /**
     * Only the first two keys in this group contain reorder_. The items list and buttons keys
     * below start with shopping_list_ alone.
     */
    private val TYPE_SHOPPING_LIST_REORDER_ONE_CLICK = ICTypeDefinition(ICReorderModalOneClick::class.java, "shopping_list_reorder_one_click", ICReorderModalOneClick.serializer())
    private val TYPE_SHOPPING_LIST_ITEMS_LIST = ICTypeDefinition(ICReorderModalItemsList::class.java, "shopping_list_items_list", ICReorderModalItemsList.serializer())
    /**
     * The key is shopping_list_buttons, while the class is ICReorderModalButtons; the string alone
     * decides the match.
     */
    private val TYPE_SHOPPING_LIST_BUTTONS = ICTypeDefinition(ICReorderModalButtons::class.java, "shopping_list_buttons", ICReorderModalButtons.serializer())

    // item Order Ahead
    private val TYPE_ITEM_ORDER_AHEAD_CONFIGURABLE = ICTypeDefinition(ICOrderAheadConfigurableItemData::class.java, "item_order_ahead_configurable", ICOrderAheadConfigurableItemData.serializer())
    /**
     * The combo keys keep the item_order_ahead_ prefix while their classes use the ICMealsCombo
     * names.
     */
    private val TYPE_ITEM_ORDER_AHEAD_COMBO_HEADER = ICTypeDefinition(ICMealsComboHeaderData::class.java, "item_order_ahead_combo_header", ICMealsComboHeaderData.serializer())
    private val TYPE_ITEM_ORDER_AHEAD_COMBO_BUTTON = ICTypeDefinition(ICMealsComboButtonData::class.java, "item_order_ahead_combo_button", ICMealsComboButtonData.serializer())

    // reusable modals
    private val TYPE_INFO_TRAY = ICTypeDefinition(ICInfoTrayData::class.java, "info_tray", ICInfoTrayData.serializer())

    // tab navigation
    private val TYPE_TAB_ACTIONS = ICTypeDefinition(ICTabNavigationData::class.java, "ic_tab_navigation", ICTabNavigationData.serializer())

    // hero browse header
    private val TYPE_HERO_BROWSE_HEADER = ICTypeDefinition(ICHeroBrowseHeaderData::class.java, "ic_hero_browse_header", ICHeroBrowseHeaderData.serializer())

    // item ratings and reviews
    private val TYPE_ITEM_RATINGS_REVIEWS = ICTypeDefinition(ICItemRatingsData::class.java, "item_ratings_and_reviews", ICItemRatingsData.serializer())

    // Maps each module type name to its data class
    private val DATA_TYPE_MAP = object : HashMap<String, Class<out ICModule.Data>>() {
        // Registers a type definition under its type name.
        private fun register(type: ICTypeDefinition<out ICModule.Data>) {
            // put replaces any earlier value under the same key. If two definitions ever share a
            // type string, the one registered later in init wins, and the earlier class can no
            // longer be reached through this map. The out projection on the parameter accepts a
            // definition for any ICModule.Data subtype.
            put(type.type, type.dataClass)
        }

        // This init block belongs to the anonymous HashMap subclass. It runs after HashMap's own
        // constructor, so put already works here. It runs while DATA_TYPE_MAP itself is being
        // assigned, after every TYPE_ constant above is set.
        init {
            // Each of the 67 constants declared above is registered exactly once, and all 67 type
            // strings differ, so the finished map holds 67 entries. A definition added above but
            // not registered here gets no entry.
            register(TYPE_RATINGS_STEP_COMPLETE)
            register(TYPE_RATINGS_STEP_WIZARD_STEPPER)
            // Issues is registered before confirmation, reversing the declaration order; with
            // distinct keys the order has no effect.
            register(TYPE_RATINGS_ISSUES)
            register(TYPE_RATINGS_CONFIRMATION)

            register(TYPE_RETAILER_INFO_BANNER)
            register(TYPE_RETAILER_INFO_TABS)
            register(TYPE_RETAILER_INFO_AVAILABILITY)
            // Hours comes before about and pricing here, unlike the declarations. Again, the order
            // only matters if keys collide.
            register(TYPE_RETAILER_INFO_HOURS)
            register(TYPE_RETAILER_INFO_ABOUT)
            register(TYPE_RETAILER_INFO_PRICING)
            register(TYPE_RETAILER_INFO_ROW)

            register(TYPE_ICON_INFO)
            // Green and plain service option lists become two keys with one shared class value.
            register(TYPE_GREEN_SERVICE_OPTION_LIST)
            register(TYPE_SERVICE_OPTION_LIST)
            register(TYPE_STORE_CHOOSER_HEADER)
            register(TYPE_STORE_CHOOSER_RETAILER_SELECTION)
            register(TYPE_RETAILER_DISCLAIMER)
            register(TYPE_RETAILER_INFORMATION)
            register(TYPE_PICKUP_LOCATIONS_PREVIEW)

            // Product details is a group of one definition.
            register(TYPE_PRODUCT_DETAILS)

            register(TYPE_WIND_DOWN_HEADER)
            register(TYPE_WIND_DOWN_SAMPLE_ITEMS)
            register(TYPE_WIND_DOWN_DEPARTMENTS)
            register(TYPE_WIND_DOWN_RETAILER_SELECTION)

            // Registering the footer segment first makes pickup_footer_segment map to
            // ICButtonListModule.
            register(TYPE_PICKUP_FOOTER_SEGMENT)
            register(TYPE_PICKUP_STATUS_SECTION)
            register(TYPE_PICKUP_STATUS_INSTRUCTIONS_HEADING)
            register(TYPE_PICKUP_STATUS_IMAGE_HEADING)
            register(TYPE_PICKUP_STATUS_PROGRESS_BAR)
            register(TYPE_PICKUP_STATUS_EXPLANATION_BANNER)
            register(TYPE_PICKUP_PRIMARY_BUTTON)
            register(TYPE_PICKUP_STATUS_QUARTER_SHEET)
            register(TYPE_PICKUP_VEHICLE_INFO_NOT_AT_STORE_BUTTON)
            register(TYPE_PICKUP_VEHICLE_INFO_FORM)
            // Ends the pickup group; all eleven pickup definitions are now in the map.
            register(TYPE_PICKUP_LOCATION_PERMISSION_HEADING)

            // The five p_ primitives are registered in the same order they are declared.
            register(TYPE_PRIMITIVES_GRAPHIC)
            register(TYPE_PRIMITIVES_BUTTON)
            register(TYPE_PRIMITIVES_TEXT)
            register(TYPE_PRIMITIVES_INPUT)
            register(TYPE_PRIMITIVES_SEQUENTIAL_INPUT)

            register(TYPE_AUTHENTICATE_INPUT_POSTAL_CODE)
            register(TYPE_AUTHENTICATE_FOOTER)
            // This line and the next add two keys whose value is the same
            // ICAuthenticateBottomDrawerData class.
            register(TYPE_AUTHENTICATE_BOTTOM_DRAWER)
            register(TYPE_AUTHENTICATE_LOG_IN_DRAWER)
            register(TYPE_AUTHENTICATE_VALUES_CAROUSEL)
            register(TYPE_AUTHENTICATE_VALUES_DEAL_BANNER)
            // The worded separator is registered after the drawers, not in its declared position.
            // Distinct keys make that harmless.
            register(TYPE_AUTHENTICATE_WORDED_SEPARATOR)
            register(TYPE_AUTHENTICATE_RETAILERS_LIST)
            register(TYPE_AUTHENTICATE_RETAILER_CHOOSER)
            register(TYPE_AUTHENTICATE_COUNTRY_CHOOSER)
            register(TYPE_AUTHENTICATE_INPUT_ADDRESS)
            // Completes the twelve authenticate keys, including the _data suffixed recaptcha key.
            register(TYPE_AUTHENTICATE_RECAPTCHA)

            // The loyalty card tray form is a group of one, registered on its own.
            register(TYPE_LOYALTY_CARD_TRAY_FORM)

            // Both alternate retailer definitions follow, in declared order.
            register(TYPE_ALTERNATE_RETAILER_COUPON_DETAILS)
            register(TYPE_ALTERNATE_RETAILER_RETAILER_ITEMS)

            // This is a separate key, step_wizard_complete_action, backed by ICFlowComplete. It is
            // distinct from ratings_step_complete registered at the top, which maps to
            // ICStepComplete.
            register(TYPE_STEP_WIZARD_COMPLETE_ACTION)

            // All four reorder keys are registered, including the two without reorder_ in their
            // strings.
            register(TYPE_SHOPPING_LIST_REORDER_HEADER)
            register(TYPE_SHOPPING_LIST_REORDER_ONE_CLICK)
            register(TYPE_SHOPPING_LIST_ITEMS_LIST)
            register(TYPE_SHOPPING_LIST_BUTTONS)

            // The three order-ahead keys map to one configurable-item class and two combo classes.
            register(TYPE_ITEM_ORDER_AHEAD_CONFIGURABLE)
            register(TYPE_ITEM_ORDER_AHEAD_COMBO_HEADER)
            register(TYPE_ITEM_ORDER_AHEAD_COMBO_BUTTON)

            // info_tray is the only entry in the reusable modals group.
            register(TYPE_INFO_TRAY)

            // The constant name TYPE_TAB_ACTIONS differs from its key, ic_tab_navigation. Lookups
            // use the key.
            register(TYPE_TAB_ACTIONS)

            // Like the tab navigation key, this key carries an ic_ prefix that the other groups do
            // not use.
            register(TYPE_HERO_BROWSE_HEADER)

            // This is the last registration. After it, the map is complete, with 67 entries for 67
            // type strings.
            register(TYPE_ITEM_RATINGS_REVIEWS)
        }
    }
}
