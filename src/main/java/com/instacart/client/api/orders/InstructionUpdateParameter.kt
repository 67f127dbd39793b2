/*
 * Serializes a delivery instruction string under the JSON key delivery_instruction.
 */
package com.instacart.client.api.orders

import com.fasterxml.jackson.annotation.JsonProperty

data class InstructionUpdateParameter(
    @JsonProperty("delivery_instruction") val instructions: String = ""
)
