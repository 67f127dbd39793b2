/*
 * Maps card product types to their JSON strings; unrecognised values can deserialize to UNKNOWN
 * through its default marker.
 */
package com.instacart.client.api.checkout.v3

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonValue

enum class ICV3CreditCardProductType constructor(
    @get:JsonValue val value: String
) {
    HSA_OR_FSA("hsa_or_fsa"),

    @JsonEnumDefaultValue
    UNKNOWN("")
}
