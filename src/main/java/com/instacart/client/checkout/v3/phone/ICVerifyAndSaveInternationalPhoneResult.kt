/*
 * Result of verifying and saving an international phone for a checkout step.
 */
package com.instacart.client.checkout.v3.phone

data class ICVerifyAndSaveInternationalPhoneResult(
    val stepId: String,
    val confirmedPhone: String?,
    val smsOptInError: Boolean?,
    val phoneErrorText: String?,
    val processed: Boolean = false
) {
    companion object {
        /**
         * Blank step, no data, and processed set to true, unlike the default false.
         */
        val EMPTY = ICVerifyAndSaveInternationalPhoneResult("", null, null, null, processed = true)
    }
}
