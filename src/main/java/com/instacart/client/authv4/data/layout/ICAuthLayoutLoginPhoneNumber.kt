/*
 * Immutable holder of six non-null strings; data class equality and copy cover every field.
 */
package com.instacart.client.authv4.data.layout

data class ICAuthLayoutLoginPhoneNumber(
    val phoneNumberHint: String,
    val phoneNumberButton: String,
    val smsLegalDisclaimer: String,
    val delimiterText: String,
    val googleSsoButton: String,
    val facebookSsoButton: String
)
