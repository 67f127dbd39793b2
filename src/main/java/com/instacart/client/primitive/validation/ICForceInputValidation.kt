/*
 * Pairs a data key with a flag for whether to request focus.
 */
package com.instacart.client.primitive.validation

data class ICForceInputValidation(
    val dataKey: String,
    val requestFocus: Boolean
)
