/*
 * Carries a delivery instruction plus an unattended flag, false by default and written as
 * is_unattended.
 */
package com.instacart.client.api.orders

import com.fasterxml.jackson.annotation.JsonProperty

data class InstructionUpdateParameterWithOptedIn(
    @JsonProperty("delivery_instruction") val instructions: String = "",
    @JsonProperty("is_unattended") val isUnattended: Boolean = false
)
