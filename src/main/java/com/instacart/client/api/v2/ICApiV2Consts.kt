/*
 * Holds the string keys and a few fixed values that v2 API requests put into parameter maps and
 * bodies. For example, ICBirthdateParameter writes PARAM_BIRTH_DAY and
 * ICFetchReplacementItemsRequest writes PARAM_ITEM_IDS. Because these are const vals, the compiler
 * inlines them into calling code, so a changed value reaches callers only once they are rebuilt.
 * Several constants share one value, so picking one name over another does not change what is
 * sent.
 */
package com.instacart.client.api.v2

object ICApiV2Consts {
    /**
     * These item list keys are snake_case; PARAM_IGNORE_ID sends the plural key ignore_ids.
     */
    const val PARAM_ITEM_INTERACTIONS = "interactions"
    const val PARAM_ITEM_IDS = "item_ids"
    const val PARAM_IGNORE_ID = "ignore_ids"
    const val PARAM_WAREHOUSE_IDS = "warehouse_ids"
    const val PARAM_UNLISTED_WAREHOUSE_IDS = "unlisted_warehouse_ids"

    /**
     * PARAM_PASSWORD and PARAM_GRANT_TYPE_PASSWORD both equal "password", so either one puts the
     * same text on the wire.
     */
    const val PARAM_FIRST_NAME = "first_name"
    const val PARAM_LAST_NAME = "last_name"
    const val PARAM_EMAIL = "email"
    const val PARAM_USERNAME = "username"
    const val PARAM_PASSWORD = "password"
    const val PARAM_BIRTH_DAY = "user_birthday"
    const val PARAM_INSTALL_ID = "install_id"

    /**
     * PARAM_ANDROID, PARAM_SOURCE_ANDROID and VALUE_ANDROID all equal "android", so any of the
     * three sends identical text.
     */
    const val PARAM_UNIT_CONFIGURATIONS = "unit_configurations"
    const val PARAM_ANDROID = "android"
    const val PARAM_APP_VERSION = "app_version"
    const val PARAM_DEVICE_TYPE = "device_type"
    const val PARAM_OS_VERSION = "os_version"
    const val PARAM_DEVICE_MODEL = "device_model"
    const val PARAM_SOURCE = "source"
    const val PARAM_SOURCE_TYPE = "source_type"
    const val PARAM_SOURCE_VALUE = "source_value"
    const val PARAM_REAL_DEVICE_TOKEN = "real_token"
    const val PARAM_FEATURES = "features"
    /**
     * Only the key names live here; the client id and secret values are not part of this object.
     */
    const val PARAM_CLIENT_ID = "client_id"
    const val PARAM_CLIENT_SECRET = "client_secret"
    const val PARAM_GRANT_TYPE = "grant_type"
    const val PARAM_GRANT_TYPE_PASSWORD = "password"
    const val PARAM_REQUEST_TIMESTAMP = "request_timestamp"

    /**
     * PARAM_ITEM_ID and PARAM_LEGACY_ITEM_ID are different wire keys, item_id and legacy_id, so
     * swapping them sends the id under the other name.
     */
    const val PARAM_AISLE_ID = "aisle_id"
    const val PARAM_ITEM_ID = "item_id"
    const val PARAM_ITEM_TASKS = "item_tasks"
    const val PARAM_WAREHOUSE_ID = "warehouse_id"
    const val PARAM_LEGACY_ITEM_ID = "legacy_id"
    const val PARAM_ITEMS = "items"
    const val PARAM_PRODUCT_ID = "product_id"
    const val PARAM_PRODUCT_FLOW = "product_flow"
    const val PARAM_RANK = "rank"

    const val PARAM_STRIPE_TOKEN = "stripe_token"
    const val PARAM_PAYMENT_METHOD = "payment_method"
    const val PARAM_VALUE_ANDROID_PAY = "android_pay"
    const val PARAM_ZERO_TIP_REASON = "zero_tip_reason"
    const val PARAM_ZERO_TIP_REASON_CUSTOM_OPTION = "custom_option"
    const val PARAM_ZERO_TIP_REASON_SELECTION_OPTION = "selected_option"
    const val PARAM_NO_SMS = "no_sms"
    const val PARAM_STREET_ADDRESS = "street_address"
    const val PARAM_APT_NO = "apartment_number"
    /**
     * PARAM_ZIP_CODE and PARAM_ZIP differ on the wire, zip_code versus zip, and neither stands in
     * for the other.
     */
    const val PARAM_ZIP_CODE = "zip_code"
    const val PARAM_ZIP = "zip"
    const val PARAM_ADDRESS_ID = "address_id"
    const val PARAM_ADDRESS_TYPE = "address_type"
    const val PARAM_CARD_NUMBER = "card_number"
    const val PARAM_CARD_PRODUCT_TYPE = "card_product_type"
    const val PARAM_COMMENTS = "comments"

    /**
     * Every key in this group starts with current_ and differs from the unprefixed keys such as
     * cart_id or zip_code.
     */
    const val PARAM_CURRENT_RETAILER_ID = "current_retailer_id"
    const val PARAM_CURRENT_RETAILER_SLUG = "current_retailer_slug"
    const val PARAM_CURRENT_ZIP_CODE = "current_zip_code"
    const val PARAM_CURRENT_CART_ID = "current_cart_id"
    const val PARAM_CURRENT_ADDRESS_ID = "current_address_id"

    const val PARAM_LOGIN_ONLY = "login_only"

    const val PARAM_ORDER_ID = "order_id"
    /**
     * PARAM_QTY and PARAM_QUANTITY send different keys, qty and quantity.
     */
    const val PARAM_QTY = "qty"
    const val PARAM_QUANTITY = "quantity"
    const val PARAM_WAREHOUSE_LOCATION_ID = "warehouse_location_id"
    const val PARAM_ID_TOKEN = "id_token"
    const val PARAM_SHOW_SUGGESTIONS = "show_suggestions"
    const val PARAM_BODY = "body"
    const val PARAM_TOKEN = "token"
    /**
     * Unlike the keys around it, this value contains spaces instead of underscores and is sent as
     * that literal text.
     */
    const val PARAM_REFERRER_ADD_TO_EXISTING_ORDER = "add to existing order"
    const val PARAM_REFERRER_REPLACEMENTS = "replacements"

    const val PARAM_ORDER = "order"
    const val PARAM_CART = "cart"
    const val PARAM_ADD_TO_ORDER = "add_to_order"
    const val PARAM_SHOPPING_CONTEXT = "shopping_context"
    const val PARAM_CART_ID = "cart_id"
    const val PARAM_SCOPE = "scope"

    const val PARAM_DESCRIPTION = "description"
    const val PARAM_ORDER_ITEM_ID = "order_item_id"
    const val PARAM_ORDER_DELIVERY_ID = "order_delivery_id"
    const val PARAM_DESIRED_RESOLUTION_ID = "desired_resolution_id"
    const val PARAM_DELIVERIES = "deliveries"


    // REPLACEMENTS
    const val PARAM_REPLACEMENT_ID = "replacement_id"
    /**
     * The three PARAM_REPLACEMENT_POLICY_ constants after the policy key hold the strings
     * shoppers_choice, users_choice and no_replacements. The quantity constant sends
     * replacement_qty.
     */
    const val PARAM_REPLACEMENT_ITEM_ID = "replacement_item_id"
    const val PARAM_REPLACEMENT_ITEM_NAME = "replacement_item_name"
    const val PARAM_REPLACEMENT_ITEM_QUANTITY = "replacement_qty"
    const val PARAM_REPLACEMENT_CHOICES = "replacement_choices"
    const val PARAM_REPLACEMENT_TRAITS = "selected_replacement_traits"
    const val PARAM_REPLACEMENT_POLICY = "replacement_policy"
    const val PARAM_REPLACEMENT_POLICY_SHOPPERS_CHOICE = "shoppers_choice"
    const val PARAM_REPLACEMENT_POLICY_USERS_CHOICE = "users_choice"
    const val PARAM_REPLACEMENT_POLICY_NO_REPLACEMENT = "no_replacements"
    const val PARAM_REFUND_IF_UNAVAILABLE = "refund_if_unavailable"

    // Push notifications
    const val PARAM_ORDER_CALL_ENABLED = "order_call_enabled"
    const val PARAM_PUSH_ENABLED = "push_enabled"
    const val PARAM_SOURCE1 = "source1"
    const val PARAM_SOURCE2 = "source2"

    /**
     * These are paging keys: per and page.
     */
    const val PARAM_PER = "per"
    const val PARAM_PAGE = "page"

    // Other
    const val PARAM_NAVIGATE_TO_ORDER = "navigate_to_order"

    // Image
    const val PARAM_IMAGE_URL = "remote_image_url"
    const val PARAM_CODE = "code"

    // My Order Issues
    const val PARAM_ORDER_ISSUE_TYPE_ID = "order_issue_type_id"

    // Money Info
    const val PARAM_CREDIT_CARD_ID = "credit_card_id"
    const val PARAM_DELIVERY_INSTRUCTIONS_ATTRIBUTES = "delivery_instruction_attributes"
    const val PARAM_TIP_ATTRIBUTES = "tip_attributes"
    const val PARAM_RESIDENTIAL = "residential"
    const val PARAM_BUSINESS_NAME = "business_name"
    const val PARAM_AMOUNT = "amount"

    // Ratings
    const val VALUE_RATINGS = "ratings"
    const val PARAM_ORDER_ISSUES = "order_issues"

    // Customize Item
    const val PARAM_RECIPE_ID = "recipe_id"

    // orders
    const val PARAM_SOURCE_ANDROID = "android"
    const val PARAM_SOURCE_USER = "user"

    // content ads
    const val PARAM_TRACKING = "tracking"
    const val PARAM_TRACKING_PARAMS = "tracking_params"
    const val PARAM_CONTENT_ID = "content_id"
    const val PARAM_CONTENT_TYPE = "content_type"
    /**
     * This is a format pattern with two %s slots: String.format(PARAM_SOURCE_USER_AGENT, "a", "b")
     * yields "Android-a b-v2", so it needs exactly two arguments.
     */
    const val PARAM_SOURCE_USER_AGENT = "Android-%s %s-v2"
    const val PARAM_CONTENT_DETAILS = "content_details"

    const val PARAM_ACTIVE_WAREHOUSE_ID = "active_warehouse_id"
    const val PARAM_ACTIVE_SERVICE_TYPE = "active_service_type"

    const val PARAM_TOKEN_ID = "token_id"
    const val PARAM_DEEP_LINK_URL = "deep_link_url"
    const val PARAM_ZONE_ID = "zone_id"
    const val PARAM_LABEL = "label"

    const val PARAM_MODEL = "model"
    const val PARAM_TOPIC_ID = "topic_id"
    const val PARAM_TOPIC_TYPE = "topic_type"

    const val PARAM_ITEM = "item"
    const val PARAM_VALUE = "value"

    /**
     * These are Int constants, not strings: 0 for no and 1 for yes. Only maps whose values accept
     * Any or Int can hold them.
     */
    const val PARAM_VALUE_NO = 0
    const val PARAM_VALUE_YES = 1

    /**
     * PARAM_RATNG sends the key rating.
     */
    const val PARAM_RATNG = "rating"
    const val PARAM_USE_ACTIVE_ZIP = "use_active_zip"
    const val PARAM_ACCESS_TOKEN = "access_token"
    const val PARAM_TOTAL = "total"
    const val PARAM_TOTAL_BY_WAREHOUSE = "total_by_warehouse"
    const val PARAM_ITEMS_COUNT = "items_count"
    const val PARAM_INVALID_EMAIL = "invalid_email"
    /**
     * These address labels are capitalized text, Home and Work, rather than lowercase snake_case
     * keys.
     */
    const val PARAM_ADDRESS_RESIDENTIAL = "Home"
    const val PARAM_ADDRESS_WORK = "Work"
    const val PARAM_READ_TERMS = "read_terms"
    const val VALUE_ANDROID = "android"
    const val PARAM_ALCOHOLIC = "alcoholic"
    const val PARAM_IS_ALCOHOLIC = "is_alcoholic"

    const val PARAM_SPECIAL_INSTRUCTIONS = "special_instructions"
    /**
     * Here the names and values do not line up: PARAM_MARKETING_SMS_PUSH_ENABLED sends
     * marketing_sms_enabled, and PARAM_SALES_AND_PROMOTIONS_PUSH_ENABLED sends
     * marketing_push_enabled.
     */
    const val PARAM_MARKETING_SMS_PUSH_ENABLED = "marketing_sms_enabled"
    const val PARAM_SALES_AND_PROMOTIONS_PUSH_ENABLED = "marketing_push_enabled"
    const val PARAM_NOTE = "note"
    const val PARAM_CUSTOMER_MESSAGE = "customer_message"
    const val PARAM_IS_CHECKING_OUT = "is_checking_out"
}
