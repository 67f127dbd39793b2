/*
 * Holds the reset-password screen's strings; the signup line comes as a list of formatted string
 * pieces.
 */
package com.instacart.client.authv4.data.layout

data class ICAuthLayoutResetPassword(
    val title: String,
    val subtext: String,
    val emailPlaceholder: String,
    val buttonLabel: String,
    val signup: List<ICAuthFormattedStringPiece>
)
