/*
 * Keeps a set of ICTypeDefinition values, each typed by a payload class, in the companion object
 * and hands each one out through an instance property of the same name. The instance properties
 * have custom getters and no backing fields, so every read goes back to the companion. Because of
 * that, all ICModules instances return the same object at the moment of the read. The companion
 * fields are private lateinit vars: only code inside ICModules or its companion can assign them,
 * and reading one before it is assigned throws UninitializedPropertyAccessException. Several
 * definitions share one payload type, so the generic argument alone does not tell a caller which
 * definition it holds.
 */
package com.instacart.client.api.modules

import com.instacart.client.api.checkout.v3.modules.ICVirtualConvenienceModalData
import com.instacart.client.api.checkout.v3.orderstatus.ICSurveyOptionsListModule
import com.instacart.client.api.express.modules.ICSkipLinkData
import com.instacart.client.api.express.modules.ICTextHeaderData
import com.instacart.client.api.express.modules.ICTrialBenefitsData
import com.instacart.client.api.groupcart.ICStartGroupCartPresentationModule
import com.instacart.client.api.item.details.ICProductAttributeData
import com.instacart.client.api.modules.cards.ICSingleBannerCardData
import com.instacart.client.api.modules.filters.ICSearchFiltersData
import com.instacart.client.api.modules.items.ICItemModuleData
import com.instacart.client.api.modules.nav.ICTabNavigationData
import com.instacart.client.api.modules.rating.ICFlowComplete
import com.instacart.client.api.modules.rating.ICRatingsConfirmationData
import com.instacart.client.api.modules.rating.ICRatingsData
import com.instacart.client.api.modules.rating.ICRatingsIssuesData
import com.instacart.client.api.modules.rating.ICRatingsStepWizardStepper
import com.instacart.client.api.modules.rating.ICStepComplete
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
import com.instacart.client.api.search.ICQuickSearch
import com.instacart.client.api.types.ICTypeDefinition
import com.instacart.client.api.winddown.modules.ICWindDownHeaderData
import com.instacart.client.api.winddown.modules.ICWindDownRetailerDepartmentsData
import com.instacart.client.api.winddown.modules.ICWindDownRetailerSelectionData
import com.instacart.client.api.winddown.modules.ICWindDownSampleItemsData

// Exposes the shared module type definitions as read-only properties.
class ICModules {
    /**
     * Storage for the definitions, one slot per name, held by the single companion object rather
     * than by any ICModules instance. Because the slots are private, the getters below are the
     * only way shown to read them from outside the class.
     */
    companion object {
        /**
         * Referral and product-attribute definitions, each with its own payload type. Like every
         * lateinit field here, each one must be assigned before its getter runs, or the read
         * throws.
         */
        private lateinit var TYPE_REFERRALS: ICTypeDefinition<ICReferralsData>
        private lateinit var TYPE_PRODUCT_ATTRIBUTES: ICTypeDefinition<ICProductAttributeData>

        /**
         * Four search-filter fields follow, all typed ICTypeDefinition<ICSearchFiltersData>. Only
         * the name tells them apart, so swapping one for another still compiles and yields the
         * wrong definition without any error.
         */
        private lateinit var TYPE_SEARCH_FILTERS: ICTypeDefinition<ICSearchFiltersData>

        private lateinit var TYPE_SEARCH_FILTERS_V2: ICTypeDefinition<ICSearchFiltersData>

        private lateinit var TYPE_SEARCH_FILTERS_AUTOHIDE: ICTypeDefinition<ICSearchFiltersData>

        private lateinit var TYPE_SEARCH_FILTERS_TOP_ICON: ICTypeDefinition<ICSearchFiltersData>

        /**
         * Search-context definition, typed by ICSearchContext.
         */
        private lateinit var TYPE_SEARCH_CONTEXT: ICTypeDefinition<ICSearchContext>

        /**
         * Typed with ICTrialBenefitsData, the same payload type the TYPE_TRIAL_BENEFITS getter
         * returns, so renew and trial payloads parse into one class.
         */
        private lateinit var TYPE_RENEW_BENEFITS: ICTypeDefinition<ICTrialBenefitsData>

        /**
         * Special-request definitions: the warehouses request keeps its own combined payload type,
         * while the V3 form and V3 submit action each have a separate type.
         */
        private lateinit var TYPE_SEARCH_SPECIAL_REQUEST: ICTypeDefinition<ICSearchSpecialAndWarehousesRequestData>

        private lateinit var TYPE_SEARCH_SPECIAL_REQUEST_FORM_V3: ICTypeDefinition<ICSpecialRequestFormData>

        private lateinit var TYPE_SEARCH_SPECIAL_REQUEST_SUBMIT_DATA_V3: ICTypeDefinition<ICSpecialRequestSubmitActionData>

        private lateinit var TYPE_SEARCH_MESSAGING_DATA: ICTypeDefinition<ICSearchMessagingData>

        /**
         * Quick-search definition, typed by ICQuickSearch.
         */
        private lateinit var TYPE_QUICK_SEARCH: ICTypeDefinition<ICQuickSearch>

        /**
         * Six ratings definitions, each typed by a distinct class from the rating package.
         * ICFlowComplete is also the payload of TYPE_STEP_WIZARD_COMPLETE_ACTION, so two names
         * resolve to the same data class.
         */
        private lateinit var TYPE_RATINGS_RATING: ICTypeDefinition<ICRatingsData>
        private lateinit var TYPE_RATINGS_FLOW_COMPLETE: ICTypeDefinition<ICFlowComplete>
        private lateinit var TYPE_RATINGS_STEP_COMPLETE: ICTypeDefinition<ICStepComplete>
        private lateinit var TYPE_RATINGS_STEP_WIZARD_STEPPER: ICTypeDefinition<ICRatingsStepWizardStepper>
        private lateinit var TYPE_RATINGS_CONFIRMATION: ICTypeDefinition<ICRatingsConfirmationData>
        private lateinit var TYPE_RATINGS_ISSUES: ICTypeDefinition<ICRatingsIssuesData>

        /**
         * Nine retailer definitions with nine distinct payload types. Assigning the wrong one
         * cannot compile, because the generic argument differs for each field.
         */
        private lateinit var TYPE_RETAILER_INFO_BANNER: ICTypeDefinition<ICRetailerBannerData>
        private lateinit var TYPE_RETAILER_INFO_TABS: ICTypeDefinition<ICRetailerTabsData>
        private lateinit var TYPE_RETAILER_INFO_AVAILABILITY: ICTypeDefinition<ICRetailerAvailabilityData>
        private lateinit var TYPE_RETAILER_INFO_ABOUT: ICTypeDefinition<ICRetailerAboutData>
        private lateinit var TYPE_RETAILER_INFO_PRICING: ICTypeDefinition<ICRetailerPricingData>
        private lateinit var TYPE_RETAILER_INFO_HOURS: ICTypeDefinition<ICRetailerHoursData>
        private lateinit var TYPE_RETAILER_INFO_ROW: ICTypeDefinition<ICRetailerInfoRowData>
        private lateinit var TYPE_SERVICE_OPTION_LIST: ICTypeDefinition<ICServiceOptionListData>
        private lateinit var TYPE_RETAILER_DISCLAIMER: ICTypeDefinition<ICRetailerDisclaimerData>

        /**
         * Separate from the TYPE_RETAILER_INFO_* group, with its own ICRetailerInformationData
         * payload.
         */
        private lateinit var TYPE_RETAILER_INFORMATION: ICTypeDefinition<ICRetailerInformationData>

        /**
         * Product-detail definition, typed by ICProductDetailData.
         */
        private lateinit var TYPE_PRODUCT_DETAILS: ICTypeDefinition<ICProductDetailData>

        /**
         * Pickup vehicle-info definitions: one for the not-at-store button and one for the form.
         */
        private lateinit var TYPE_PICKUP_VEHICLE_INFO_NOT_AT_STORE_BUTTON: ICTypeDefinition<ICPickupVehicleInfoNotAtStoreButton>
        private lateinit var TYPE_PICKUP_VEHICLE_INFO_FORM: ICTypeDefinition<ICPickupVehicleInfoForm>

        /**
         * Five primitive definitions (graphic, button, text, input, sequential inputs), each typed
         * directly by its primitive class rather than by a *Data wrapper.
         */
        private lateinit var TYPE_PRIMITIVES_GRAPHIC: ICTypeDefinition<ICGraphic>
        private lateinit var TYPE_PRIMITIVES_BUTTON: ICTypeDefinition<ICButton>
        private lateinit var TYPE_PRIMITIVES_TEXT: ICTypeDefinition<ICText>
        private lateinit var TYPE_PRIMITIVES_INPUT: ICTypeDefinition<ICInput>
        private lateinit var TYPE_PRIMITIVES_SEQUENTIAL_INPUT: ICTypeDefinition<ICSequentialInputs>

        /**
         * Four reorder-modal definitions, typed by classes from the reorder package even though
         * the field names say shopping list.
         */
        private lateinit var TYPE_SHOPPING_LIST_REORDER_HEADER: ICTypeDefinition<ICReorderModalHeader>
        private lateinit var TYPE_SHOPPING_LIST_REORDER_ONE_CLICK: ICTypeDefinition<ICReorderModalOneClick>
        private lateinit var TYPE_SHOPPING_LIST_ITEMS_LIST: ICTypeDefinition<ICReorderModalItemsList>
        private lateinit var TYPE_SHOPPING_LIST_BUTTONS: ICTypeDefinition<ICReorderModalButtons>
    }

    /**
     * Custom getter with no backing field: the value is looked up on Companion at every read, so
     * it is never cached per instance.
     */
    val TYPE_WIDE_IMAGE_ITEMS_GRID: ICTypeDefinition<ICItemModuleData>
        get() = Companion.TYPE_WIDE_IMAGE_ITEMS_GRID
    /**
     * Shares ICItemModuleData with TYPE_WIDE_IMAGE_ITEMS_GRID, so a payload of that type does not
     * reveal which of the two layouts produced it.
     */
    val TYPE_STACKED_ITEMS_LIST: ICTypeDefinition<ICItemModuleData>
        get() = Companion.TYPE_STACKED_ITEMS_LIST
    val TYPE_SKIP_LINK: ICTypeDefinition<ICSkipLinkData>
        get() = Companion.TYPE_SKIP_LINK

    /**
     * Reads the private lateinit companion field; if nothing has assigned it yet, this getter
     * throws instead of returning null.
     */
    val TYPE_REFERRALS: ICTypeDefinition<ICReferralsData>
        get() = Companion.TYPE_REFERRALS
    val TYPE_PRODUCT_ATTRIBUTES: ICTypeDefinition<ICProductAttributeData>
        get() = Companion.TYPE_PRODUCT_ATTRIBUTES

    /**
     * The first of four getters that all return ICTypeDefinition<ICSearchFiltersData>; callers
     * must choose by property name, not by type.
     */
    val TYPE_SEARCH_FILTERS: ICTypeDefinition<ICSearchFiltersData>
        get() = Companion.TYPE_SEARCH_FILTERS

    val TYPE_SEARCH_FILTERS_V2: ICTypeDefinition<ICSearchFiltersData>
        get() = Companion.TYPE_SEARCH_FILTERS_V2

    val TYPE_SEARCH_FILTERS_AUTOHIDE: ICTypeDefinition<ICSearchFiltersData>
        get() = Companion.TYPE_SEARCH_FILTERS_AUTOHIDE

    val TYPE_SEARCH_FILTERS_TOP_ICON: ICTypeDefinition<ICSearchFiltersData>
        get() = Companion.TYPE_SEARCH_FILTERS_TOP_ICON

    /**
     * Single-banner-card definition, read from the companion on every access.
     */
    val TYPE_SINGLE_BANNER_CARD: ICTypeDefinition<ICSingleBannerCardData>
        get() = Companion.TYPE_SINGLE_BANNER_CARD

    val TYPE_SEARCH_CONTEXT: ICTypeDefinition<ICSearchContext>
        get() = Companion.TYPE_SEARCH_CONTEXT

    /**
     * TYPE_TRIAL_BENEFITS and TYPE_RENEW_BENEFITS return definitions of the same payload type but
     * are read from two separate companion slots.
     */
    val TYPE_TRIAL_BENEFITS: ICTypeDefinition<ICTrialBenefitsData>
        get() = Companion.TYPE_TRIAL_BENEFITS
    val TYPE_RENEW_BENEFITS: ICTypeDefinition<ICTrialBenefitsData>
        get() = Companion.TYPE_RENEW_BENEFITS
    /**
     * Text-header definition, typed by ICTextHeaderData.
     */
    val TYPE_TEXT_HEADER: ICTypeDefinition<ICTextHeaderData>
        get() = Companion.TYPE_TEXT_HEADER

    /**
     * Each special-request getter reads its own slot, so the request, the V3 form and the V3
     * submit data can be assigned independently.
     */
    val TYPE_SEARCH_SPECIAL_REQUEST: ICTypeDefinition<ICSearchSpecialAndWarehousesRequestData>
        get() = Companion.TYPE_SEARCH_SPECIAL_REQUEST

    val TYPE_SEARCH_SPECIAL_REQUEST_FORM_V3: ICTypeDefinition<ICSpecialRequestFormData>
        get() = Companion.TYPE_SEARCH_SPECIAL_REQUEST_FORM_V3

    val TYPE_SEARCH_SPECIAL_REQUEST_SUBMIT_DATA_V3: ICTypeDefinition<ICSpecialRequestSubmitActionData>
        get() = Companion.TYPE_SEARCH_SPECIAL_REQUEST_SUBMIT_DATA_V3

    /**
     * Search-messaging definition, read from its own companion slot on every access.
     */
    val TYPE_SEARCH_MESSAGING_DATA: ICTypeDefinition<ICSearchMessagingData>
        get() = Companion.TYPE_SEARCH_MESSAGING_DATA

    val TYPE_QUICK_SEARCH: ICTypeDefinition<ICQuickSearch>
        get() = Companion.TYPE_QUICK_SEARCH

    /**
     * Ratings getters; each reads its matching lateinit field, so reading any of them requires
     * that field to have been assigned first.
     */
    val TYPE_RATINGS_RATING: ICTypeDefinition<ICRatingsData>
        get() = Companion.TYPE_RATINGS_RATING
    val TYPE_RATINGS_FLOW_COMPLETE: ICTypeDefinition<ICFlowComplete>
        get() = Companion.TYPE_RATINGS_FLOW_COMPLETE
    val TYPE_RATINGS_STEP_COMPLETE: ICTypeDefinition<ICStepComplete>
        get() = Companion.TYPE_RATINGS_STEP_COMPLETE
    val TYPE_RATINGS_STEP_WIZARD_STEPPER: ICTypeDefinition<ICRatingsStepWizardStepper>
        get() = Companion.TYPE_RATINGS_STEP_WIZARD_STEPPER
    val TYPE_RATINGS_CONFIRMATION: ICTypeDefinition<ICRatingsConfirmationData>
        get() = Companion.TYPE_RATINGS_CONFIRMATION
    val TYPE_RATINGS_ISSUES: ICTypeDefinition<ICRatingsIssuesData>
        get() = Companion.TYPE_RATINGS_ISSUES

    /**
     * Retailer getters forward to the companion one-to-one by name; adding a new one needs both a
     * companion field and a getter like these.
     */
    val TYPE_RETAILER_INFO_BANNER: ICTypeDefinition<ICRetailerBannerData>
        get() = Companion.TYPE_RETAILER_INFO_BANNER
    val TYPE_RETAILER_INFO_TABS: ICTypeDefinition<ICRetailerTabsData>
        get() = Companion.TYPE_RETAILER_INFO_TABS
    val TYPE_RETAILER_INFO_AVAILABILITY: ICTypeDefinition<ICRetailerAvailabilityData>
        get() = Companion.TYPE_RETAILER_INFO_AVAILABILITY
    val TYPE_RETAILER_INFO_ABOUT: ICTypeDefinition<ICRetailerAboutData>
        get() = Companion.TYPE_RETAILER_INFO_ABOUT
    val TYPE_RETAILER_INFO_PRICING: ICTypeDefinition<ICRetailerPricingData>
        get() = Companion.TYPE_RETAILER_INFO_PRICING
    val TYPE_RETAILER_INFO_HOURS: ICTypeDefinition<ICRetailerHoursData>
        get() = Companion.TYPE_RETAILER_INFO_HOURS
    val TYPE_RETAILER_INFO_ROW: ICTypeDefinition<ICRetailerInfoRowData>
        get() = Companion.TYPE_RETAILER_INFO_ROW
    val TYPE_SERVICE_OPTION_LIST: ICTypeDefinition<ICServiceOptionListData>
        get() = Companion.TYPE_SERVICE_OPTION_LIST
    val TYPE_RETAILER_DISCLAIMER: ICTypeDefinition<ICRetailerDisclaimerData>
        get() = Companion.TYPE_RETAILER_DISCLAIMER

    /**
     * Group-cart start definition, typed by ICStartGroupCartPresentationModule.
     */
    val TYPE_START_GROUP_CART_PRESENTATION: ICTypeDefinition<ICStartGroupCartPresentationModule>
        get() = Companion.TYPE_START_GROUP_CART_PRESENTATION

    val TYPE_RETAILER_INFORMATION: ICTypeDefinition<ICRetailerInformationData>
        get() = Companion.TYPE_RETAILER_INFORMATION

    val TYPE_PRODUCT_DETAILS: ICTypeDefinition<ICProductDetailData>
        get() = Companion.TYPE_PRODUCT_DETAILS

    /**
     * Checkout-related definitions: the virtual convenience modal and the order-status survey
     * options list.
     */
    val TYPE_VIRTUAL_CONVENIENCE_MODAL: ICTypeDefinition<ICVirtualConvenienceModalData>
        get() = Companion.TYPE_VIRTUAL_CONVENIENCE_MODAL
    val TYPE_SURVEY_OPTIONS_LIST: ICTypeDefinition<ICSurveyOptionsListModule>
        get() = Companion.TYPE_SURVEY_OPTIONS_LIST
    /**
     * Pickup getters read the two private lateinit vehicle-info fields declared in the companion.
     */
    val TYPE_PICKUP_VEHICLE_INFO_NOT_AT_STORE_BUTTON: ICTypeDefinition<ICPickupVehicleInfoNotAtStoreButton>
        get() = Companion.TYPE_PICKUP_VEHICLE_INFO_NOT_AT_STORE_BUTTON
    val TYPE_PICKUP_VEHICLE_INFO_FORM: ICTypeDefinition<ICPickupVehicleInfoForm>
        get() = Companion.TYPE_PICKUP_VEHICLE_INFO_FORM

    /**
     * Store-chooser getters, one for the header and one for the retailer selection.
     */
    val TYPE_STORE_CHOOSER_HEADER: ICTypeDefinition<ICStoreChooserHeaderData>
        get() = Companion.TYPE_STORE_CHOOSER_HEADER
    val TYPE_STORE_CHOOSER_RETAILER_SELECTION: ICTypeDefinition<ICStoreChooserRetailerSelectionData>
        get() = Companion.TYPE_STORE_CHOOSER_RETAILER_SELECTION
    /**
     * Four wind-down getters, each with its own payload type from the winddown modules package.
     */
    val TYPE_WIND_DOWN_HEADER: ICTypeDefinition<ICWindDownHeaderData>
        get() = Companion.TYPE_WIND_DOWN_HEADER
    val TYPE_WIND_DOWN_SAMPLE_ITEMS: ICTypeDefinition<ICWindDownSampleItemsData>
        get() = Companion.TYPE_WIND_DOWN_SAMPLE_ITEMS
    val TYPE_WIND_DOWN_DEPARTMENTS: ICTypeDefinition<ICWindDownRetailerDepartmentsData>
        get() = Companion.TYPE_WIND_DOWN_DEPARTMENTS
    val TYPE_WIND_DOWN_RETAILER_SELECTION: ICTypeDefinition<ICWindDownRetailerSelectionData>
        get() = Companion.TYPE_WIND_DOWN_RETAILER_SELECTION

    /**
     * Primitive getters: because the properties are read-only vals, callers cannot assign through
     * them, and only code inside ICModules can change what they return.
     */
    val TYPE_PRIMITIVES_GRAPHIC: ICTypeDefinition<ICGraphic>
        get() = Companion.TYPE_PRIMITIVES_GRAPHIC
    val TYPE_PRIMITIVES_BUTTON: ICTypeDefinition<ICButton>
        get() = Companion.TYPE_PRIMITIVES_BUTTON
    val TYPE_PRIMITIVES_TEXT: ICTypeDefinition<ICText>
        get() = Companion.TYPE_PRIMITIVES_TEXT
    val TYPE_PRIMITIVES_INPUT: ICTypeDefinition<ICInput>
        get() = Companion.TYPE_PRIMITIVES_INPUT
    val TYPE_PRIMITIVES_SEQUENTIAL_INPUT: ICTypeDefinition<ICSequentialInputs>
        get() = Companion.TYPE_PRIMITIVES_SEQUENTIAL_INPUT

    /**
     * Reorder-modal getters, matched by name to the four private lateinit fields at the end of the
     * companion.
     */
    val TYPE_SHOPPING_LIST_REORDER_HEADER: ICTypeDefinition<ICReorderModalHeader>
        get() = Companion.TYPE_SHOPPING_LIST_REORDER_HEADER
    val TYPE_SHOPPING_LIST_REORDER_ONE_CLICK: ICTypeDefinition<ICReorderModalOneClick>
        get() = Companion.TYPE_SHOPPING_LIST_REORDER_ONE_CLICK
    val TYPE_SHOPPING_LIST_ITEMS_LIST: ICTypeDefinition<ICReorderModalItemsList>
        get() = Companion.TYPE_SHOPPING_LIST_ITEMS_LIST
    val TYPE_SHOPPING_LIST_BUTTONS: ICTypeDefinition<ICReorderModalButtons>
        get() = Companion.TYPE_SHOPPING_LIST_BUTTONS

    /**
     * Returns an ICFlowComplete definition, the same payload type as TYPE_RATINGS_FLOW_COMPLETE,
     * but read from a different companion slot.
     */
    val TYPE_STEP_WIZARD_COMPLETE_ACTION: ICTypeDefinition<ICFlowComplete>
        get() = Companion.TYPE_STEP_WIZARD_COMPLETE_ACTION
    /**
     * Tab-navigation definition, typed by ICTabNavigationData.
     */
    val TYPE_TAB_ACTIONS: ICTypeDefinition<ICTabNavigationData>
        get() = Companion.TYPE_TAB_ACTIONS
}
