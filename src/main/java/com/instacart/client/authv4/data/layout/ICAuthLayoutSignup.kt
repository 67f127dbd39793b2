/*
 * Holds the signup screen's strings, including Google and Facebook sign-in button labels; the
 * terms and login lines come as lists of formatted string pieces rather than plain strings.
 */
package com.instacart.client.authv4.data.layout

data class ICAuthLayoutSignup(
    val title: String,
    val subtext: String,
    val emailHint: String,
    val terms: List<ICAuthFormattedStringPiece>,
    val buttonLabel: String,
    val delimiterText: String,
    val googleSsoButtonLabel: String,
    val facebookSsoButtonLabel: String,
    val login: List<ICAuthFormattedStringPiece>
)
