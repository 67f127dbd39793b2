/*
 * Shared string constants for analytics property keys and fixed values, so call sites spell each
 * key the same way.
 */
package com.instacart.client.api.analytics

object ICAnalyticsProps {
    const val VALUE_ANDROID = "android"
    const val VALUE_ROUTE_ORDER = "order_history"

    const val PARAM_INVENTORY_AREA_ID = "inventory_area_id"
    const val PARAM_DEPARTMENT_ID = "department_id"
    const val PARAM_WAREHOUSE_ID = "warehouse_id"
    const val INVENTORY_AREA_ID_LIST = "inventory_area_id_list"
    const val WAREHOUSE_ID_LIST = "warehouse_id_list"
    const val PARAM_ITEMS_COUNT = "items_count"
    const val PARAM_ITEM_ID = "item_id"
    const val PARAM_ROUTE = "route"
    const val PARAM_PLATFORM = "platform"
    /**
     * The ICTrackable track extension reads this key to prefix event names with the product flow.
     */
    const val PARAM_PRODUCT_FLOW = "product_flow"
    const val PARAM_SOURCE_VALUE = "source_value"
    const val PARAM_SOURCE_TYPE = "source_type"
    const val PARAM_SOURCE_1 = "source1"
    const val PARAM_SOURCE_2 = "source2"
    /**
     * The key sent is "source3", whatever the constant's name suggests.
     */
    const val PARAM_QUANTITY_TYPE = "source3"
    const val PARAM_ORDER_DELIVERY_ID = "order_delivery_id"
    const val PARAM_QTY = "qty"
    const val PARAM_ZIP_CODE = "zip_code"
    const val PARAM_ZIP_ACTIVE = "zip_active"
    const val PARAM_RANKING_INFO = "ranking_info"
    const val PARAM_SECTION = "section"
    const val PARAM_FROM_ITEM_MODAL = "from_item_modal"

    /**
     * This key is "item_count", while PARAM_ITEMS_COUNT is "items_count". The two are different
     * keys.
     */
    const val ITEM_COUNT = "item_count"
}
