/*
 * Immutable string holder in which only forgotPassword and signup are ordered lists of
 * ICAuthFormattedStringPiece rather than plain strings.
 */
package com.instacart.client.authv4.data.layout

data class ICAuthLayoutLoginEmail(
    val title: String,
    val subtitle: String,
    val emailHint: String,
    val passwordHint: String,
    val loginButton: String,
    val delimiterText: String,
    val googleSsoButton: String,
    val facebookSsoButton: String,
    val forgotPassword: List<ICAuthFormattedStringPiece>,
    val signup: List<ICAuthFormattedStringPiece>
)
