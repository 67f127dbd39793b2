/*
 * Holds the existing-user screen's copy; forgotPassword stays as ordered pieces so that its keyed
 * segment can be rendered or filtered apart from the plain text.
 */
package com.instacart.client.authv4.data.layout

data class ICAuthLayoutExistingUser(
    val title: String,
    val subtext: String,
    val passwordHint: String,
    val buttonLabel: String,
    val googleSsoSubtext: String,
    val googleSsoButtonLabel: String,
    val facebookSsoSubtext: String,
    val facebookSsoButtonLabel: String,
    val forgotPassword: List<ICAuthFormattedStringPiece>
)
