/*
 * Holds the strings for the screen where a security verification code is entered; only the email
 * subtext is a list of formatted pieces, and every other field is a plain string.
 */
package com.instacart.client.authv4.data.layout

data class ICAuthLayoutSubmitSecurityVerificationCode(
    val title: String,
    val cantAccessLabel: String,
    val checkSpamLabel: String,
    val codeHint: String,
    val resendCodeCountdown: String,
    val resendCodeLabel: String,
    val subtextEmail: List<ICAuthFormattedStringPiece>
)
