/*
 * Holds request parameter names and fixed values shared by request-building code, so keys are
 * spelled the same everywhere.
 */
package com.instacart.client.api

object ICApiConsts {
    const val PARAM_ITEM_ID = "item_id"
    const val PARAM_AISLE_ID = "aisle_id"
    const val VALUE_ANDROID = "android"
    /**
     * The trailing brackets follow the common convention for array-valued query parameters.
     */
    const val PARAM_BRAND = "brand[]"
    const val PARAM_NUTRITION = "nutrition[]"
    const val PARAM_SOURCE = "source"
    const val PARAM_SOURCE_VALUE = "source_value"
    const val PARAM_SOURCE_TYPE = "source_type"
    const val PARAM_DEPT_ID = "dept_id"
    const val PARAM_BUSINESS = "business"
    const val PARAM_CACHE_KEY = "cache_key"
    /**
     * Groups the location permission parameter name with its two allowed values.
     */
    object LocationPermission {
        const val PARAM_LOCATION_PERMISSION_STATUS = "location_permission_status"
        const val ENABLED = "enabled"
        const val DISABLED = "disabled"
    }
}
