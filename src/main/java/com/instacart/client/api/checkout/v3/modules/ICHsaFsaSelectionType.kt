/*
 * Selection mode whose JSON form is its value string, through @JsonValue.
 */
package com.instacart.client.api.checkout.v3.modules

import com.fasterxml.jackson.annotation.JsonValue

enum class ICHsaFsaSelectionType(@get:JsonValue val value: String) {
    SINGLE("single_select"),
    MULTI("multi_select");
}
