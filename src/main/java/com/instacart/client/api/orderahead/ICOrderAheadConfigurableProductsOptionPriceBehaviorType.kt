/*
 * Names how an option's price applies; Jackson writes each constant as its value string.
 */
package com.instacart.client.api.orderahead

import com.fasterxml.jackson.annotation.JsonValue

enum class ICOrderAheadConfigurableProductsOptionPriceBehaviorType(@get:JsonValue val value: String) {
    BASE_PRICE("base"),
    ADDITIVE_PRICE("additive")
}
