/*
 * Selection kinds for a configurable option; Jackson uses value as the JSON form, so
 * MULTI_SELECTION becomes multiple_selection.
 */
package com.instacart.client.api.orderahead

import com.fasterxml.jackson.annotation.JsonValue

enum class ICOrderAheadConfigurableProductsOptionType(@get:JsonValue val value: String) {
    BASE_SELECTION("base_selection"),
    SINGLE_SELECTION("single_selection"),
    MULTI_SELECTION("multiple_selection")
}
