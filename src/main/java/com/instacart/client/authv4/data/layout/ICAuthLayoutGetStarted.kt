/*
 * Wraps the get-started screen's legal terms as ordered formatted-string pieces.
 */
package com.instacart.client.authv4.data.layout

data class ICAuthLayoutGetStarted(
    val terms: List<ICAuthFormattedStringPiece>
)
