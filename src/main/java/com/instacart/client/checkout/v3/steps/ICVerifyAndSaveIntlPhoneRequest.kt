/*
 * Carries a step id and whether SMS opt-in is needed.
 */
package com.instacart.client.checkout.v3.steps

data class ICVerifyAndSaveIntlPhoneRequest(val stepId: String, val smsOptInNeeded: Boolean)
