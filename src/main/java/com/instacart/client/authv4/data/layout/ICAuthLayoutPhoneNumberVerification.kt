/*
 * Immutable string holder in which only subtitle is a list of ICAuthFormattedStringPiece values.
 */
package com.instacart.client.authv4.data.layout

data class ICAuthLayoutPhoneNumberVerification(
    val title: String,
    val subtitle: List<ICAuthFormattedStringPiece>,
    val codeHint: String,
    val resendCodeButton: String,
    val resendCodeCountdown: String
)
